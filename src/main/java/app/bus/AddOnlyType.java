/*
 * Enum with one constant, ADD, so only one value can be compared.
 */
package app.bus;

public enum AddOnlyType {
    ADD
}
