/*
 * Enum with two constants, CREATE and UPDATE, declared in that order.
 */
package app.bus;

public enum CreateUpdateType {
CREATE,UPDATE
}
