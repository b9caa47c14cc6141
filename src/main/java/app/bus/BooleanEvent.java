/*
 * Wraps one boolean flag, set by the constructor and read through the public field.
 */
package app.bus;

public class BooleanEvent {
    public boolean enabled;
    public BooleanEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
