package com.velvenix.trip.loupan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;
import com.velvenix.trip.ui.view.loupan.NavLoupanFragment;
import com.velvenix.trip.ui.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoupanTabTest {
    private FiltrateLoupanListFragment list;

    @Before
    public void setUp() {
        TestBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbtn_loupan).performClick();
        TestBackend.idleUntil(() -> main.loupanFragment != null && main.loupanFragment.listFragment != null
                && main.loupanFragment.listFragment.adapter != null
                && main.loupanFragment.listFragment.adapter.getItemCount() > 0
                && main.loupanFragment.listFragment.tabViews.size() == 4);
        list = main.loupanFragment.listFragment;
    }

    private List<String> titles() {
        RecyclerView rv = list.mRcv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<String> t = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            t.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_loupan_title)).getText().toString());
        }
        return t;
    }

    @Test
    public void firstPage() {
        System.out.println("TITLES " + titles());
        System.out.println("TAB0 " + ((TextView) list.tabViews.get(0).get("TextView")).getText());
        System.out.println("LM " + list.mRefreshLayout.autoLoadMore());
        TestBackend.idleUntil(() -> list.adapter.getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("TITLES " + titles() + " state " + list.mRefreshLayout.getState());
        System.out.println("LM " + list.mRefreshLayout.autoLoadMore() + " page " + list.presenter.page);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TestBackend.idleUntil(() -> list.mRefreshLayout.getState().toString().equals("None"));
        System.out.println("LM " + list.mRefreshLayout.autoLoadMore() + " page " + list.presenter.page + " " + list.adapter.getItemCount());
        list.setValueAndRefresh("西");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        TestBackend.idleUntil(() -> list.adapter.getItemCount() == 2);
        System.out.println("TITLES " + titles() + " state " + list.mRefreshLayout.getState());
        System.out.println("LM " + list.mRefreshLayout.autoLoadMore() + " page " + list.presenter.page);
    }
}
