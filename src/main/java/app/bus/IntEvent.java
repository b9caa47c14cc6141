/*
 * Carries one int value, set at construction and exposed through getValue.
 */
package app.bus;

public class IntEvent {
    public int value;
    public IntEvent(int value) {
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
