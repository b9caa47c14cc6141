/*
 * Enum with two constants, UPDATE and FAIL, declared in that order.
 */
package app.bus;

public enum UpdateFailType {
    UPDATE,FAIL
}
