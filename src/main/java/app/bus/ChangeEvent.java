/*
 * Enum with the single constant CHANGE, used as a one-value signal.
 */
package app.bus;

public enum ChangeEvent {
   CHANGE
}
