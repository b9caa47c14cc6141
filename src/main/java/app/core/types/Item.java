package app.core.types;

/**
 * One item described by a Descriptor.
 */
public interface Item {
}
