/*
 * Enum with two constants, UPDATE then ADD, in that declaration order.
 */
package app.bus;

public enum ListOperation {
    UPDATE, ADD
}
