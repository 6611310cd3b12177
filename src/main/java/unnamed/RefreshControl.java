/*
 * Declares the control surface of a pull-to-refresh layout: setting and reading the header and
 * footer, finishing refresh and load-more, forcing a header state, enabling refresh and starting a
 * spring animation. Most calls return the control itself so they can be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import androidx.annotation.NonNull;

public interface RefreshControl {

    @NonNull
    RefreshHeader getRefreshHeader();

    /**
     * 完成刷新
     */
    RefreshControl finishRefresh(int delayed, boolean success);

    RefreshControl setRefreshHeader(@NonNull RefreshComponent header);
    /**
     * Variants that also take a height or an index-in-parent flag when installing the header.
     */
    RefreshControl setRefreshHeaderWithHeight(@NonNull RefreshComponent header, int height);
    RefreshControl setRefreshHeaderWithFlag(@NonNull RefreshComponent header, boolean indexInParent);
    /**
     * 指定刷新头部状态
     */
    RefreshControl setRefreshState(@NonNull RefreshState state);


    /**
     * 设置是否启用刷新功能
     */
    RefreshControl setRefreshEnabled(boolean enabled);

    /**
     * Returns the ValueAnimator so callers can follow the animation toward the given offset.
     */
    ValueAnimator animateSpring(int offset);
    /**
     * 结束加载更多
     */
    RefreshControl finishLoadMore();

    RefreshControl setLoadMoreDelay(int millis);

    RefreshControl setRefreshFooter(@NonNull RefreshComponent footer, boolean indexInParent);

    @NonNull
    RefreshFooter getRefreshFooter();
}
