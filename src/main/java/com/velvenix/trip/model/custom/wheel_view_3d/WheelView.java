/*
 * Wraps NumberPicker so that an Adapter's labels become its displayed values and the picker's
 * value is the selected index. setAdapter links the adapter back to this view, so
 * notifyDataChanged rebuilds the labels through refresh.
 */
package com.velvenix.trip.model.custom.wheel_view_3d;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Vertical picker of an adapter's labels; reports the selected index.
 */
public class WheelView extends NumberPicker {

    /** Labels of a wheel; notifyDataChanged redraws the wheel it is set on. */
    public abstract static class Adapter {
        WheelView wheelView;

        public abstract int getCount();

        public abstract String getLabel(int index);

        public void notifyDataChanged() {
            if (wheelView != null) wheelView.refresh();
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public Adapter adapter;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus on the picker's inner text field, so the value can only be scrolled, not
        // typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.wheelView = this;
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        setValue(index);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        // NumberPicker keeps one value-change listener, so each call replaces the previous one.
        setOnValueChangedListener((picker, oldIndex, newIndex) -> listener.onItemSelected(newIndex));
    }

    void refresh() {
        // There is always at least one slot: an empty adapter gives a single blank label, so min
        // and max both stay 0.
        String[] labels = new String[Math.max(1, adapter.getCount())];
        for (int i = 0; i < labels.length; i++) labels[i] = i < adapter.getCount() ? adapter.getLabel(i) : "";
        // Displayed values are cleared before the range changes. Otherwise, going from 3 to 5
        // labels, setMaxValue(4) would index past the old three-entry array.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(false);
    }
}
