/*
 * Lays out one month as a fixed grid of day cells for a list-style view. The grid has daysInWeek
 * times the maximum weeks-per-month cells, and the month's days begin at the month's first-day
 * offset. Position and day number convert both ways through that offset. getView labels in-month
 * cells, hides the padding cells, and passes each in-month cell's Calendar to the day renderer for
 * further styling.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

public class CalendarDayAdapter extends BaseAdapter {
    /**
     * Largest WEEK_OF_MONTH the default calendar allows, so any month fits; if it is 6 and a week
     * has 7 days, getCount is 42.
     */
    public static final int MAXIMUM_WEEKS = Calendar.getInstance().getMaximum(Calendar.WEEK_OF_MONTH);
    public final CalendarMonth month;
    public final DayRenderer<?> dayRenderer;

    public CalendarDayAdapter(Context context, CalendarMonth model, DayRenderer<?> dayRenderer) {
        this.month = model;
        this.dayRenderer = dayRenderer;

    }

    public int getFirstPosition() {
        return month.firstDayOffset();
    }

    public int getLastPosition() {
        // Example: with offset 3 and 31 days the month occupies positions 3 through 33.
        return getFirstPosition() + month.daysInMonth - 1;
    }

    public boolean isInMonth(int position) {
        return position >= getFirstPosition() && position <= getLastPosition();
    }

    @Override
    public int getCount() {
        return month.daysInWeek * MAXIMUM_WEEKS;
    }

    @Override
    public long getItemId(int position) {
        // Row index of the cell: position 10 in a 7-day week is row 1.
        return position / month.daysInWeek;
    }

    public int getPositionForDay(int day) {
        return getFirstPosition() + (day - 1);
    }

    public int getDayForPosition(int position) {
        // Inverse of getPositionForDay; with offset 3, position 3 gives day 1, and results outside
        // 1..daysInMonth are not real days.
        return position - getFirstPosition() + 1;
    }

    @Nullable
    @Override
    public Calendar getItem(int position) {
        // Padding cells before and after the month have no Calendar.
        if (position < getFirstPosition() || position > getLastPosition()) return null;
        return month.getDay(getDayForPosition(position));
    }

    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) convertView;
        if (v == null)
            v = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(MaterialR.layout.mtrl_calendar_day, parent, false);
        // Zero-based day index; a negative value or one past the month's length means a padding
        // cell.
        final int day = position - getFirstPosition();
        if (day >= 0 && day < month.daysInMonth) {
            v.setText(String.valueOf(day + 1));
            v.setTag(month);
            v.setVisibility(View.VISIBLE);
        }
        else v.setVisibility(View.INVISIBLE);
        final Calendar item = getItem(position);
        if (item != null) {
            dayRenderer.renderDay(v, item);
        }
        return v;
    }
}
