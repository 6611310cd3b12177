/*
 * Supplies a pull-to-refresh header whose single text view shows a message for the current refresh
 * state. The refresh layout calls onStateChanged on each transition, and the header sets the text
 * to the matching static string.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.velvenix.trip.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

public class ClassicHeader extends SimpleComponent implements RefreshHeader {
    public TextView headerMessage;

    /**
     * These strings are static and mutable, so changing one affects every header instance.
     */
    public static String pullDownText = "下拉可以刷新";
    public static String releaseText = "释放立即刷新";
    public static String refreshingText = "正在加载...";
    public static String finishText = "刷新成功";
    public static String failText = "刷新失败";

    public ClassicHeader(@NonNull View headerView) {
        super(headerView);
        // The inflated view must contain tv_header_message; otherwise the field is null and the
        // first state change throws.
        headerMessage = headerView.findViewById(R.id.tv_header_message);
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                headerMessage.setText(pullDownText);
                break;
            case ReleaseToRefresh:
                headerMessage.setText(releaseText);
                break;
            case Refreshing:
                headerMessage.setText(refreshingText);
                break;
            case RefreshFinish:
                headerMessage.setText(finishText);
                break;
            // Any other state leaves the last message showing.
            default:
                break;
        }
    }
}
