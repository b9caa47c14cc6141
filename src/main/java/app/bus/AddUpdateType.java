/*
 * Enum with two constants, ADD and UPDATE, declared in that order.
 */
package app.bus;

public enum AddUpdateType {
    ADD,UPDATE
}
