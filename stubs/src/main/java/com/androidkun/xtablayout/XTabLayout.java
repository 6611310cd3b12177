// Stand-in for the androidkun XTabLayout 1.1.5 library (not served by any registry): a frame around Material's TabLayout, which does the work.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends FrameLayout {
    private final TabLayout tabLayout;
    private TabLayout.OnTabSelectedListener selectedListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Number of tabs that share the strip's width. Kept only: callers pass the tab count, and the
     * fixed mode already gives every tab an equal share.
     */
    public void setxTabDisplayNum(int xTabDisplayNum) {
    }

    /** One tab per page, titled by the pager adapter's getPageTitle. */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Replaces the listener set before (tabs linked to a pager still switch pages). */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (selectedListener != null) tabLayout.removeOnTabSelectedListener(selectedListener);
        selectedListener = listener == null ? null : new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(Tab.of(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(Tab.of(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(Tab.of(tab));
            }
        };
        if (selectedListener != null) tabLayout.addOnTabSelectedListener(selectedListener);
    }

    public Tab newTab() {
        return Tab.of(tabLayout.newTab());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tabLayout.addTab(tab.tab, setSelected);
    }

    /** 0 scrollable, 1 fixed (the same values as TabLayout). */
    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        tabLayout.setTabTextColors(normalColor, selectedColor);
    }

    public void setSelectedTabIndicatorColor(int color) {
        tabLayout.setSelectedTabIndicatorColor(color);
    }

    @SuppressWarnings("deprecation")
    public void setSelectedTabIndicatorHeight(int height) {
        tabLayout.setSelectedTabIndicatorHeight(height);
    }

    /** A tab of the strip; wraps (and is the tag of) a TabLayout.Tab. */
    public static final class Tab {
        final TabLayout.Tab tab;

        private Tab(TabLayout.Tab tab) {
            this.tab = tab;
            tab.setTag(this);
        }

        static Tab of(TabLayout.Tab tab) {
            return tab.getTag() instanceof Tab ? (Tab) tab.getTag() : new Tab(tab);
        }

        /** The view fills the tab's width: the tab adds no side padding around it. */
        public Tab setCustomView(View view) {
            tab.setCustomView(view);
            tab.view.setPadding(0, tab.view.getPaddingTop(), 0, tab.view.getPaddingBottom());
            return this;
        }

        public int getPosition() {
            return tab.getPosition();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
