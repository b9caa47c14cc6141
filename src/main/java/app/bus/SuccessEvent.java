/*
 * Enum with the single constant SCUSSE, so only one value exists.
 */
package app.bus;

public enum SuccessEvent {
    SCUSSE
}
