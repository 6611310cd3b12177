/*
 * Callback the refresh layout invokes on each state transition, passing the layout with its old
 * and new states; the method is marked for use within the library and subclasses.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

/**
 * 刷新布局状态改变监听
 *
 */
public interface OnStateChangedListener
{
	@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
	void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
