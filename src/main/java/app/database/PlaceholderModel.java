/*
 * An empty class with no fields, methods or base type.
 */
package app.database;

public class PlaceholderModel {

}
