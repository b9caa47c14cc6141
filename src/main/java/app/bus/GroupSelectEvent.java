/*
 * Carries a picked department from the chooser to any bus subscriber; the fields are public and
 * also exposed through getters.
 */
package app.bus;

/**
 * Bus event carrying the chosen department's id and name.
 */
public class GroupSelectEvent {
    public String id;
    public String name;

    public GroupSelectEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
