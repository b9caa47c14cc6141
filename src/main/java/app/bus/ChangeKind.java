/*
 * Enum with two constants, CHANGE and MEMBER; TypedNameEvent carries one as its type.
 */
package app.bus;

public enum ChangeKind {
   CHANGE,MEMBER
}
