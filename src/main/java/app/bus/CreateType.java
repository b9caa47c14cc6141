/*
 * Enum with the single constant CREATE, so only one value exists.
 */
package app.bus;

public enum CreateType {
    CREATE }
