/*
 * Pairs a ChangeKind with a name string; both come from the constructor and are exposed through
 * getters.
 */
package app.bus;

public class TypedNameEvent {
    public ChangeKind type;
    public String name;
    public TypedNameEvent(ChangeKind type,String name) {
        this.type = type;
        this.name = name;
    }

    public ChangeKind getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
