/*
 * Animation listener that passes each frame's animated value from a refresh animation to
 * refreshLayout.Aa.a.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public RefreshUpdateListener(SmartRefreshLayout refreshLayout)
    {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The cast to int needs an Integer animated value, as from ValueAnimator.ofInt; a float
        // animator throws ClassCastException here.
        refreshLayout.Aa.a((int) animation.getAnimatedValue(),false);
    }

    public final SmartRefreshLayout refreshLayout;
}
