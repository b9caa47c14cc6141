/*
 * Enum with the single constant REFSH, so only one value exists.
 */
package app.bus;

public enum RefreshType {
    REFSH
}
