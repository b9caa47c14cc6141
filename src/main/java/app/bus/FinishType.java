/*
 * Enum with the single constant FINISH, so only one value exists.
 */
package app.bus;

public enum FinishType {
    FINISH
}
