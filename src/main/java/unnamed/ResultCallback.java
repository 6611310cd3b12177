/*
 * A callback that is handed a non-null RefreshLayout.
 */
package unnamed;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

public interface ResultCallback {
    void handle(@NonNull RefreshLayout refLayout);
}
