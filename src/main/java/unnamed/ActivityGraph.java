/*
 * Declares one inject overload per screen that takes dependencies from the activity graph, plus
 * the activity the graph was built for. BaseMvpActivity.createPresenter looks up the overload
 * whose parameter type is exactly the running activity's class and calls it by reflection. A
 * screen with no overload of its own here therefore fails there with an IllegalStateException.
 */
package unnamed;

import android.app.Activity;

import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginBindingActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginMobileActivity;
import com.velvenix.trip.ui.view.gank.activity.SearchActivity;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity;
import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;
import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity;
import com.velvenix.trip.ui.view.main.MainActivity;
import com.velvenix.trip.ui.view.user_center.activity.AttentionListActivity;

public interface ActivityGraph {
    /**
     * The same activity that was handed to ActivityModule when the graph was built.
     */
    Activity getActivity();

    void inject(MainActivity activity);

    void inject(LoginMobileActivity activity);

    void inject(LoginGuideActivity activity);

    void inject(LoginBindingActivity activity);

    void inject(DetailsLoupanActivity activity);

    void inject(ReportedToCustomerActivity activity);

    void inject(MyCustomerActivity activity);

    void inject(SearchActivity activity);

    void inject(ShareActivity activity);

    void inject(AttentionListActivity activity);

    void inject(DownloadActivity activity);
}
