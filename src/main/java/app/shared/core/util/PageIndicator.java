/*
 * Page-position dots for a ViewPager. init() builds one empty dot view per page and registers this
 * object as the pager's listener; refresh() paints every dot, the current page's in the highlight
 * colour. init() gives the dots no background, so refresh() must be called once after it, and from
 * then on every page selection repaints them.
 */
package app.shared.core.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots under a pager, one per page, the current page's dot highlighted.
 */
public class PageIndicator extends ViewPager.SimpleOnPageChangeListener {
    private final Context context;
    private final LinearLayout layout;
    private final int count;
    private final ViewPager pager;

    public PageIndicator(Context context, LinearLayout layout, int count, ViewPager pager) {
        this.context = context;
        this.layout = layout;
        this.count = count;
        this.pager = pager;
    }

    /** Puts one dot per page into the layout and follows the pager. */
    public void init() {
        // Clears old dots, so calling init() again does not double the row.
        layout.removeAllViews();
        // Dots are 6 dp squares with half that as margin on each side, so neighbours sit 6 dp
        // apart; at density 2 that is 12 px dots with 6 px margins.
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            layout.addView(dot, params);
        }
        // Adds a listener without removing any earlier one, so calling init() again registers it
        // twice.
        pager.addOnPageChangeListener(this);
    }

    /** Highlights the dot of the pager's current page. */
    public void refresh() {
        int current = pager.getCurrentItem();
        // Loops over the children actually present, not over count.
        for (int i = 0; i < layout.getChildCount(); i++) {
            // A new oval is built for every dot on every refresh, so no drawable is shared between
            // dots.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == current ? Color.parseColor("#2F7CF6") : Color.parseColor("#D8D8D8"));
            layout.getChildAt(i).setBackground(circle);
        }
    }

    @Override
    public void onPageSelected(int position) {
        refresh();
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density, rounded; 6 dp at density 1.5 is 9 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
