/*
 * Draws a pie chart from a map of labels to values. A lazily created shared instance turns each
 * entry into a slice, gives the set a fixed palette and redraws the chart; it keeps no state
 * between calls.
 */
package app.site.core.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills a pie chart from label -> share pairs.
 */
public class ChartHelper {
    /**
     * Fixed palette given to every data set.
     */
    private static final int[] COLORS = {Color.parseColor("#2F7CF6"), Color.parseColor("#FD6905"),
            Color.parseColor("#19BE6B"), Color.parseColor("#FD0505"), Color.parseColor("#9B59B6"),
            Color.parseColor("#F1C40F"), Color.parseColor("#1ABC9C"), Color.parseColor("#7F8C8D")};
    /**
     * Created on first use; the class has no fields, so sharing one instance carries no state.
     */
    private static ChartHelper instance;

    public static synchronized ChartHelper getInstance() {
        if (instance == null) instance = new ChartHelper();
        return instance;
    }

    /** One slice per entry; label names the data set, showLegend shows the slice names beside it. */
    public void showPieChart(PieChart chart, HashMap<String, Float> data, String label, boolean showLegend) {
        List<PieEntry> entries = new ArrayList<>();
        // HashMap order is not insertion order, so slice order and colours may differ from the
        // order the caller filled in.
        for (Map.Entry<String, Float> e : data.entrySet()) {
            // The value is the raw slice size and the key is the slice name; the chart works out
            // each slice's share of the total.
            entries.add(new PieEntry(e.getValue(), e.getKey()));
        }
        PieDataSet dataSet = new PieDataSet(entries, label);
        // Colours are handed out by slice index and start again from the first after eight slices.
        dataSet.setColors(COLORS);
        chart.setData(new PieData(dataSet));
        chart.getLegend().setEnabled(showLegend);
        // Forces a redraw so the new data appears at once.
        chart.invalidate();
    }
}
