/*
 * Enum with four constants: CHANGE, UPDATE, OUT and SELECT, in that order.
 */
package app.bus;

public enum MemberAction {
    CHANGE,UPDATE,OUT,SELECT
}
