/*
 * Builds the cells of one month for a Sunday-first seven-column calendar: blank padding cells
 * first, then one cell per day, with the selected day flagged.
 */
package app.util;

import com.gallelia.site.bean.MyCalendarBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Day cells of a month for a seven-column grid that starts on Sunday.
 */
public class CalendarUtil {
    /** Cell type of a day (type 1 is a weekday title). */
    public static final int TYPE_DAY = 2;

    /**
     * month is 1-12. Cells before the 1st have day 0; selectedDay's cell is selected.
     */
    public static List<MyCalendarBean> getMonthDays(int year, int month, int selectedDay) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the given year, month and day decide the
        // weekday.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so blanks is 0 to 6; a month whose 1st is
        // a Wednesday (4) gets 3 blanks.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<MyCalendarBean> cells = new ArrayList<>();
        for (int i = 0; i < blanks; i++) {
            cells.add(new MyCalendarBean(TYPE_DAY, ""));
        }
        for (int day = 1; day <= days; day++) {
            MyCalendarBean cell = new MyCalendarBean(TYPE_DAY, String.valueOf(day));
            cell.day = day;
            // A selectedDay outside 1..days, such as 0, flags no cell.
            cell.select = day == selectedDay;
            cells.add(cell);
        }
        return cells;
    }
}
