/*
 * Enum with the single constant UPDATE; distinct from UpdateOnlyType and UpdateType.
 */
package app.bus;

public enum UpdateOnlyType2 {
    UPDATE
}
