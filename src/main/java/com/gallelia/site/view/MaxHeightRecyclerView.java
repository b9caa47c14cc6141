/*
 * Caps the RecyclerView's measured height at mMaxHeight, which is read from the
 * MaxHeightRecyclerView styleable, while letting shorter content stay shorter.
 */
package com.gallelia.site.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.gallelia.site.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * 0 or below means no cap; the single-argument constructor never reads attributes, so there it
     * stays 0.
     */
    public int mMaxHeight;


    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Reads the first styleable attribute; if it is absent, the current value 0 is kept.
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthSpecification, int heightSpecification) {
        // AT_MOST lets the list measure smaller than mMaxHeight but never larger.
        heightSpecification = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpecification;
        super.onMeasure(widthSpecification, heightSpecification);
    }

}
