/*
 * Declares accessors for a parent descriptor, a target class and Item array.
 */
package app.types.descriptor;

import app.core.types.Item;

public interface Descriptor {
    Descriptor getParent();
    Class<?> getTargetClass();
    Item[] getItems();
}
