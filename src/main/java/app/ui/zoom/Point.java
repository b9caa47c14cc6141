/*
 * Immutable pair of view coordinates; of() is a short factory for the constructor.
 */
package app.ui.zoom;

/**
 * A point in view coordinates.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static Point of(float x, float y) {
        return new Point(x, y);
    }
}
