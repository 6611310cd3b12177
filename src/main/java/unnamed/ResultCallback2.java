package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

/**
 * Callback that receives a {@link RefreshLayout}.
 */
public interface ResultCallback2 {
    /**
     * Receives a layout that is declared non-null.
     */
    void onResult(@NonNull RefreshLayout refreshLayout);
}
