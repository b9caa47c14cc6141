/*
 * Declares an empty class with no fields or methods.
 */
package hik.player.impl;

public class StreamPlaceholder {
}
