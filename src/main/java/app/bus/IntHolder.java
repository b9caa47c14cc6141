/*
 * Holds one int value, mutable through the public field and read by getValue.
 */
package app.bus;

public class IntHolder {
    public int value;
    public IntHolder(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
