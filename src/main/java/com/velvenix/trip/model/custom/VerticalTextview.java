/*
 * Cycles a list of strings through a TextSwitcher on a main-thread Handler. start runs the next
 * Runnable, which shows the following string and reposts itself after stillTime while there are at
 * least two strings. setTextStyle must come before any text is shown, and setAnimTime sets the
 * slide from below and out the top. A tap reports currentIndex to the listener; stop and release
 * cancel the pending switch.
 */
package com.velvenix.trip.model.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line ticker: shows each text for the still time, then scrolls the next one in from below.
 */
public class VerticalTextview extends TextSwitcher {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Owned by the view; setTextList replaces its contents, never the list object itself.
     */
    public final List<String> textList = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means nothing has been shown yet, so the first run shows index 0 and a click before then
     * reports nothing.
     */
    public int currentIndex = -1;
    public long stillTime = 3000;
    public OnItemClickListener itemClickListener;

    /**
     * Shows the next text and schedules the one after.
     */
    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.isEmpty()) return;
            // The index wraps around: with three texts it goes 0, 1, 2, 0, and after setTextList
            // resets it to -1 the next run starts at 0 again.
            currentIndex = (currentIndex + 1) % textList.size();
            setText(textList.get(currentIndex));
            // A single text stays in place; nothing is reposted, so no further switch happens
            // until start is called again.
            if (textList.size() > 1) handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (itemClickListener != null && currentIndex >= 0) itemClickListener.onItemClick(currentIndex);
        });
    }

    /**
     * Text size in sp, horizontal padding in px, text colour.
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        // Must run before any setText, because TextSwitcher creates its two child TextViews from
        // this factory.
        setFactory(() -> {
            TextView t = new TextView(getContext());
            t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            t.setMaxLines(1);
            // Vertical padding is a quarter of the horizontal: a padding of 40 gives 10 above and
            // 10 below.
            t.setPadding(padding, padding / 4, padding, padding / 4);
            t.setTextColor(textColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return t;
        });
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long animDuration) {
        // In: from one full height below up into place. Out: from its place to one full height
        // above.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        if (titles != null) textList.addAll(titles);
        currentIndex = -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void start() {
        // Removing the callback first keeps a second start from doubling the schedule.
        handler.removeCallbacks(next);
        next.run();
    }

    public void stop() {
        handler.removeCallbacks(next);
    }

    /**
     * Drops the pending switches (the view is going away).
     */
    public void release() {
        // Clears every callback and message on this Handler, not just next.
        handler.removeCallbacksAndMessages(null);
    }
}
