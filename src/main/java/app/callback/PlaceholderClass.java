/*
 * Declares an empty public class with no fields or methods.
 */
package app.callback;

public class PlaceholderClass {
}
