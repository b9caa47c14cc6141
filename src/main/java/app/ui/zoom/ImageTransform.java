/*
 * Keeps an image matrix for zooming and panning inside a content rectangle of a view. It clamps
 * scale to per-axis limits and clamps translation to the rectangle plus margins. Callers hand a
 * candidate matrix to updateMatrix or translateBy. It is copied into imageMatrix, corrected by
 * applyTransform, optionally followed by a view invalidate, and the corrected values are written
 * back. setBounds reads the current view size, so the view size must be set first for the gaps to
 * land right.
 */
package app.ui.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ImageTransform
{
    public final Matrix imageMatrix;

    public RectF  bounds;
    public float  viewWidth;
    public float  viewHeight;

    /**
     * The setters never let a minimum drop below 1. The maximums default to Float.MAX_VALUE, which
     * means no upper limit.
     */
    public float  minScaleX;
    public float  maxScaleX;

    public float  minScaleY;
    public float  maxScaleY;

    public float  scaleX;
    public float  scaleY;

    public float  translateX;
    public float  translateY;

    public float  marginX;
    public float  marginY;

    public float[] valueBuffer;
    public Matrix  tempMatrix;

    public final float[] matrixValues;

    public ImageTransform()
    {
        this.imageMatrix = new Matrix();
        this.bounds = new RectF();
        this.viewWidth = 0.0F;
        this.viewHeight = 0.0F;
        this.minScaleX = 1.0F;
        this.minScaleY = 1.0F;
        this.maxScaleX = 3.4028235E+38F;
        this.maxScaleY = 3.4028235E+38F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.translateX = 0.0F;
        this.translateY = 0.0F;
        this.marginX = 0.0F;
        this.marginY = 0.0F;
        this.valueBuffer = new float[9];
        this.tempMatrix = new Matrix();

        this.matrixValues = new float[9];
    }

    public void setBounds(float left, float top, float right, float bottom)
    {
        // right and bottom are gaps from the view's right and bottom edges, not coordinates. In a
        // 1000x800 view, gaps of 10 and 20 give right 990 and bottom 780.
        this.bounds.set(left, top, this.viewWidth - right, this.viewHeight - bottom);
    }

    public void setViewSize(float width, float height)
    {
        // Captures the current insets before the size changes, then reapplies them. Bounds
        // 10,20,990,780 at 1000x800 become 10,20,490,380 at 500x400.
        float left = getLeftOffset();
        float top = getTopOffset();
        float right = getRightGap();
        float bottom = getBottomGap();

        this.viewHeight = height;
        this.viewWidth = width;

        setBounds(left, top, right, bottom);
    }

    public boolean isAtRightEdge(float width)
    {
        // width is truncated to two decimals and given a 1-pixel tolerance. For example, 500.129
        // becomes 500.12, so any right edge from 499.12 up passes.
        return this.bounds.right >= (int)(width * 100.0F) / 100.0F - 1.0F;
    }

    public boolean isAtTopEdge(float height)
    {
        return this.bounds.top <= height;
    }

    public float getBottom()
    {
        return this.bounds.bottom;
    }

    public float getHeight()
    {
        return this.bounds.height();
    }

    public float getLeft()
    {
        return this.bounds.left;
    }

    public float getRight()
    {
        return this.bounds.right;
    }

    public float getTop()
    {
        return this.bounds.top;
    }

    public float getWidth()
    {
        return this.bounds.width();
    }

    public float getViewHeight()
    {
        return this.viewHeight;
    }

    public float getViewWidth()
    {
        return this.viewWidth;
    }

    public Point getCenter()
    {
        return Point.of(this.bounds.centerX(), this.bounds.centerY());
    }

    public RectF getBounds()
    {
        return this.bounds;
    }

    public Matrix getImageMatrix()
    {
        return this.imageMatrix;
    }

    public float getScaleX()
    {
        return this.scaleX;
    }

    public float getScaleY()
    {
        return this.scaleY;
    }

    public float getMinDimension()
    {
        return Math.min(this.bounds.width(), this.bounds.height());
    }

    public boolean hasNoMargin()
    {
        return (this.marginX <= 0.0F) && (this.marginY <= 0.0F);
    }

    public boolean isScaleValid()
    {
        return (isScaleXValid()) && (isScaleYValid());
    }

    public boolean isScaleXValid()
    {
        // True only when scaleX has not grown past the minimum and that minimum is at most 1.
        return (!(this.scaleX > this.minScaleX)) && (!(this.minScaleX > 1.0F));
    }

    public boolean isScaleYValid()
    {
        return (!(this.scaleY > this.minScaleY)) && (!(this.minScaleY > 1.0F));
    }

    public float getBottomGap()
    {
        return this.viewHeight - this.bounds.bottom;
    }

    public float getLeftOffset()
    {
        return this.bounds.left;
    }

    public float getRightGap()
    {
        return this.viewWidth - this.bounds.right;
    }

    public float getTopOffset()
    {
        return this.bounds.top;
    }

    public void scaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY, Matrix matrix)
    {
        // Builds a preview in the given matrix without touching imageMatrix. The scale is applied
        // after the current transform, about the pivot.
        matrix.reset();
        matrix.set(this.imageMatrix);
        matrix.postScale(scaleX, scaleY, pivotX, pivotY);
    }

    public boolean isScaledX()
    {
        return this.scaleX > this.minScaleX;
    }

    public boolean isScaledY()
    {
        return this.scaleY > this.minScaleY;
    }

    public boolean isHorizontalInside(float x)
    {
        return (isLeftWithin(x)) && (isAtRightEdge(x));
    }

    public boolean isVerticalInside(float y)
    {
        return (isAtTopEdge(y)) && (isBottomWithin(y));
    }

    public void setMarginX(float margin)
    {
        this.marginX = DisplayUtils.toPixels(margin);
    }

    public void setMarginY(float margin)
    {
        this.marginY = DisplayUtils.toPixels(margin);
    }

    public void setMaxScaleX(float max)
    {
        // A max of 0 means no limit. The current matrix is then clamped to the new limit straight
        // away.
        this.maxScaleX = (max == 0.0F ? 3.4028235E+38F : max);

        applyTransform(this.imageMatrix, this.bounds);
    }

    public void setMaxScaleY(float max)
    {
        this.maxScaleY = (max == 0.0F ? 3.4028235E+38F : max);

        applyTransform(this.imageMatrix, this.bounds);
    }

    public void setMinScaleX(float min)
    {
        // Values below 1 are raised to 1, then the current matrix is re-clamped.
        this.minScaleX = (min < 1.0F ? 1.0F : min);

        applyTransform(this.imageMatrix, this.bounds);
    }

    public void setMinScaleY(float min)
    {
        this.minScaleY = (min < 1.0F ? 1.0F : min);

        applyTransform(this.imageMatrix, this.bounds);
    }

    public void translateBy(float[] vec, View view)
    {
        this.tempMatrix.reset();
        this.tempMatrix.set(this.imageMatrix);

        // Shifts the matrix so the point in vec lands on the bounds' top-left corner. With left 10
        // and vec[0] 110, the shift is -100.
        this.tempMatrix.postTranslate(-(vec[0] - getLeftOffset()), -(vec[1] - getTopOffset()));

        updateMatrix(this.tempMatrix, view, true);
    }

    public boolean isLeftWithin(float x)
    {
        // One pixel of tolerance, so a left edge up to x + 1 still counts.
        return this.bounds.left <= x + 1.0F;
    }

    public boolean isScaleYBelowMax()
    {
        return this.scaleY < this.maxScaleY;
    }

    public Matrix updateMatrix(Matrix imageMatrix, View view, boolean invalidate)
    {
        // Copies first, so the clamp works on imageMatrix. The result is then copied back into the
        // caller's matrix, which is modified and returned.
        this.imageMatrix.set(imageMatrix);

        applyTransform(this.imageMatrix, this.bounds);

        if (invalidate) {
            view.invalidate();
        }
        imageMatrix.set(this.imageMatrix);

        return imageMatrix;
    }

    public void applyTransform(Matrix matrix, RectF bounds)
    {
        // Indices 0, 2, 4 and 5 hold the x scale, x translation, y scale and y translation in
        // Android's 3x3 layout. The other entries pass through unchanged.
        matrix.getValues(this.matrixValues);

        float currentTranslateX = this.matrixValues[2];
        float currentScaleX = this.matrixValues[0];
        float currentTranslateY = this.matrixValues[5];
        float currentScaleY = this.matrixValues[4];

        this.scaleX = Math.min(Math.max(this.minScaleX, currentScaleX), this.maxScaleX);
        this.scaleY = Math.min(Math.max(this.minScaleY, currentScaleY), this.maxScaleY);

        float width = 0.0F;
        float height = 0.0F;
        // Without bounds, width and height stay 0, so translation is limited to plus or minus the
        // margin.
        if (bounds != null)
        {
            width = bounds.width();
            height = bounds.height();
        }
        // With width 500, scaleX 2 and no margin, translateX is kept between -500 and 0.
        this.translateX = Math.min(Math.max(currentTranslateX, -width * (this.scaleX - 1.0F) - this.marginX), this.marginX);
        // The y range is mirrored: with height 400, scaleY 2 and no margin, translateY is kept
        // between 0 and 400.
        this.translateY = Math.max(Math.min(currentTranslateY, height * (this.scaleY - 1.0F) + this.marginY), -this.marginY);

        this.matrixValues[2] = this.translateX;
        this.matrixValues[0] = this.scaleX;

        this.matrixValues[5] = this.translateY;
        this.matrixValues[4] = this.scaleY;

        matrix.setValues(this.matrixValues);
    }

    public boolean isInside(float x, float y)
    {
        return (isHorizontalInside(x)) && (isVerticalInside(y));
    }

    public boolean isBottomWithin(float height)
    {
        // Truncates height to two decimals, as isAtRightEdge does, but without the 1-pixel
        // tolerance.
        return this.bounds.bottom >= (int)(height * 100.0F) / 100.0F;
    }

    public boolean isScaleXBelowMax()
    {
        return this.scaleX < this.maxScaleX;
    }
}
