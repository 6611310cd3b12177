/*
 * Date-range selection for a calendar grid: the first tap sets a start date, the next sets an end
 * date on or after it, and a further tap starts over. Day cells are styled as selected, today or
 * plain, using style ids read once from the theme. drawSelection paints filled bars across the
 * month grid between the two ends, clipped to the month shown. State is written to a Parcel in a
 * fixed field order, and the static setters assign fields from outside an instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RestrictTo;

import com.google.android.material.picker.MaterialCalendarGridView;

import java.util.Calendar;

/**
 * 范围日期选择器
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class RangeDateSelector implements DateSelector<Pair<Calendar, Calendar>> {

    /**
     * Both ends must be set for a selection to count; getStartDate, getEndDate and getSelection
     * return null while only the start is chosen.
     */
    public Calendar startDate = null;
    public Calendar endDate = null;
    public Paint rangePaint;
    @ColorInt
    public int rangeFillColor;
    @StyleRes
    public int dayStyle;
    @StyleRes
    public int daySelectedStyle;
    @StyleRes
    public int dayTodayStyle;
    /**
     * Guards loadStyles so the theme attributes are read once per instance; it is parcelled
     * together with the style ids it guards.
     */
    public boolean styleLoaded = false;

    public RangeDateSelector() {
    }

    //------Parcelable------------
    public static final Parcelable.Creator<RangeDateSelector> CREATOR = new RangeDateSelectorCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the Parcel layout: start, end, styleLoaded, fill color, then
        // the three style ids; reading must follow the same order.
        dest.writeSerializable(this.startDate);
        dest.writeSerializable(this.endDate);
        // writeValue boxes the boolean, unlike the plain ints that follow.
        dest.writeValue(this.styleLoaded);
        dest.writeInt(this.rangeFillColor);
        dest.writeInt(this.dayStyle);
        dest.writeInt(this.daySelectedStyle);
        dest.writeInt(this.dayTodayStyle);
    }

    @Nullable
    public Calendar getStartDate() {
        return startDate != null && endDate != null ? startDate : null;
    }

    @Nullable
    public Calendar getEndDate() {
        return startDate != null && endDate != null ? endDate : null;
    }

    @Override
    public void select(Calendar date) {
        // Trace: with no start, start becomes the date. Start on the 5th and tap the 9th: end
        // becomes the 9th. Tap the 5th again with no end: end becomes the 5th, a one-day range.
        // Tap the 3rd with start on the 5th and no end, or tap anything once both ends are set:
        // end is cleared and start becomes the tapped date.
        if (startDate == null) {
            startDate = date;
        } else if (endDate == null && (date.after(startDate) || date.equals(startDate))) {
            endDate = date;
        } else {
            endDate = null;
            startDate = date;
        }
    }

    @Nullable
    @Override
    public Pair<Calendar, Calendar> getSelection() {
        return startDate != null && endDate != null ? new Pair<>(startDate, endDate) : null;
    }

    private void loadStyles(Context context) {
        if (styleLoaded) return;
        styleLoaded = true;
        int themeAttr = ThemeAttributes.resolveOrThrow(context, MaterialR.attr.materialCalendarStyle,
                CalendarPicker.class.getCanonicalName());
        TypedArray styledAttributes =
                context.obtainStyledAttributes(
                        themeAttr,
                        MaterialR.styleable.MaterialCalendar);
        ColorStateList rangeFillColorStateList =
                MaterialResourceUtils.getColorStateList(
                        context, styledAttributes, MaterialR.styleable.MaterialCalendar_rangeFillColor);
        // A missing style attribute yields 0, which is passed to setTextAppearance as it is.
        dayStyle = styledAttributes.getResourceId(MaterialR.styleable.MaterialCalendar_dayStyle, 0);
        daySelectedStyle = styledAttributes.getResourceId(MaterialR.styleable.MaterialCalendar_daySelectedStyle, 0);
        dayTodayStyle = styledAttributes.getResourceId(MaterialR.styleable.MaterialCalendar_dayTodayStyle, 0);
        // Only the default color of the state list is used for the range fill.
        rangeFillColor = rangeFillColorStateList.getDefaultColor();
        // Recycled only after every value has been read; the TypedArray must not be used after
        // this.
        styledAttributes.recycle();
    }

    @Override
    public void styleDay(TextView view, Calendar date) {
        loadStyles(view.getContext());
        // The selected style wins over today's style when today is one of the range ends.
        if (date.equals(startDate) || date.equals(endDate)) {
            TextAppearanceUtils.setTextAppearance(view, daySelectedStyle);
        } else if (DateUtils.isToday(date.getTimeInMillis())) {
            TextAppearanceUtils.setTextAppearance(view, dayTodayStyle);
        } else {
            TextAppearanceUtils.setTextAppearance(view, dayStyle);
        }
    }

    @Override
    public void drawSelection(Canvas canvas, MaterialCalendarGridView gridView) {
        loadStyles(gridView.getContext());

        // The Paint is created lazily with the color loaded above; changing rangeFillColor later
        // does not reach a Paint that already exists.
        if (rangePaint == null) {
            rangePaint = new Paint();
            rangePaint.setColor(rangeFillColor);
        }

        MonthAdapter monthAdapter = gridView.getAdapter();
        // Grid positions of the first and last day of the month itself, used to clip the range to
        // this month.
        Calendar firstVisible = monthAdapter.getItem(monthAdapter.firstPositionInMonth());
        Calendar lastVisible = monthAdapter.getItem(monthAdapter.lastPositionInMonth());
        // Nothing is drawn without a full range, or when the range lies wholly before or after
        // this month.
        if (isOutOfRange(firstVisible, lastVisible, startDate, endDate)) {
            return;
        }
        int visibleStartPosition = 0;
        int visibleEndPosition = 0;
        int left;
        int right;
        // set left position
        if (startDate.before(firstVisible)) {
            visibleStartPosition = monthAdapter.firstPositionInMonth();
            left =
                    visibleStartPosition == 0
                            ? 0 : gridView.getChildAt(visibleStartPosition - 1).getRight();
        } else {
            visibleStartPosition = monthAdapter.getPositionForDay(startDate.get(Calendar.DAY_OF_MONTH));
            left = getViewCenterX(gridView.getChildAt(visibleStartPosition));
        }
        // set right
        if (endDate.after(lastVisible)) {
            visibleEndPosition = monthAdapter.lastPositionInMonth();
            right =
                    visibleEndPosition == gridView.getCount() - 1
                            ? gridView.getWidth() : gridView.getChildAt(visibleEndPosition + 1).getLeft();
        } else {
            visibleEndPosition = monthAdapter.getPositionForDay(endDate.get(Calendar.DAY_OF_MONTH));
            right = getViewCenterX(gridView.getChildAt(visibleEndPosition));
        }

        // The adapter's item id serves as the row index, since the loop below multiplies it by the
        // column count.
        int startRow = (int) monthAdapter.getItemId(visibleStartPosition);
        int endRow = (int) monthAdapter.getItemId(visibleEndPosition);

        // Draws one rectangle per row: rows after the first start at 0, and rows before the last
        // run to the grid width. For example, with 7 columns, a start at position 10 and an end at
        // 16 give row ids 1 and 2. Row 1 covers positions 7–13 and draws from left to the full
        // width; row 2 covers 14–20 and draws from 0 to right.
        for (int i = startRow; i <= endRow; i++) {
            int firstPositionInRow = i * gridView.getNumColumns();
            int lastPositionInRow = firstPositionInRow + gridView.getNumColumns() - 1;
            // Top and bottom come from the row's first child, so every cell in a row is taken to
            // have that height.
            View firstInRow = gridView.getChildAt(firstPositionInRow);
            int top = firstInRow.getTop();
            int bottom = firstInRow.getBottom();

            int start = firstPositionInRow > visibleStartPosition ? 0 : left;
            int end = visibleEndPosition > lastPositionInRow ? gridView.getWidth() : right;
            canvas.drawRect(start, top, end, bottom, rangePaint);
        }
    }

    private boolean isOutOfRange(
            Calendar firstVisibleDay,
            Calendar lastVisibleDay,
            Calendar startDay,
            Calendar endDay) {
        // A null end counts as out of range, so the before and after calls in drawSelection never
        // see null.
        return startDay == null
                || endDay == null
                || startDay.after(lastVisibleDay)
                || endDay.before(firstVisibleDay);
    }

    private int getViewCenterX(View v) {
        // Uses integer halving: a 45-px cell at left 90 gives 90 + 22 = 112.
        return v.getLeft() + v.getWidth() / 2;
    }

    /**
     * Each static setter assigns one field and returns the assigned value, so it can be used as an
     * expression.
     */
    public static Calendar setStartDate(RangeDateSelector selector, Calendar startDate) {
        selector.startDate = startDate;
        return startDate;
    }

    public static Calendar setEndDate(RangeDateSelector selector, Calendar endDate) {
        selector.endDate = endDate;
        return endDate;
    }

    public static boolean setStyleLoaded(RangeDateSelector selector, boolean styleLoaded) {
        selector.styleLoaded = styleLoaded;
        return styleLoaded;
    }

    public static int setRangeFillColor(RangeDateSelector selector, int rangeFillColor) {
        selector.rangeFillColor = rangeFillColor;
        return rangeFillColor;
    }

    public static int setDayStyle(RangeDateSelector selector, int dayStyle) {
        selector.dayStyle = dayStyle;
        return dayStyle;
    }

    public static int setDaySelectedStyle(RangeDateSelector selector, int daySelectedStyle) {
        selector.daySelectedStyle = daySelectedStyle;
        return daySelectedStyle;
    }

    public static int setDayTodayStyle(RangeDateSelector selector, int dayTodayStyle) {
        selector.dayTodayStyle = dayTodayStyle;
        return dayTodayStyle;
    }
}
