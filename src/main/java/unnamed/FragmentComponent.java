/*
 * The builder collects the app graph and a fragment module, and the constructor resolves the
 * DataManager once from the app graph. Each inject overload assigns a newly built presenter to the
 * given fragment's presenter field. The pairing of fragment to presenter type lives only in these
 * overloads.
 */
package unnamed;

import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;
import com.velvenix.trip.ui.view.headline.HousingHeadlinesListFragment;
import com.velvenix.trip.ui.view.headline.NavHousingHeadlinesFragment;
import com.velvenix.trip.ui.view.home.NavHomeFragment;
import com.velvenix.trip.ui.view.home.fragment.MyCustomerListFragment;
import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment;

import dagger.internal.Preconditions;

/**
 * Per-fragment injection graph. Like ActivityComponent, each inject builds a new presenter around
 * the app's DataManager.
 */
public final class FragmentComponent {
    public final FragmentModule fragmentModule;
    public final DataManager dataManager;

    public FragmentComponent(FragmentModule fragmentModule, AppComponent appComponent) {
        this.fragmentModule = fragmentModule;
        // Read once here, so every presenter this component builds shares it. A null from the app
        // graph fails at construction, not at first injection.
        this.dataManager = Preconditions.checkNotNull(appComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(FiltrateLoupanListFragment fragment) {
        // Each call builds a new presenter, so injecting the same fragment twice replaces the
        // first one.
        fragment.presenter = new LoupanListPresenter(dataManager);
    }

    public void inject(NavHousingHeadlinesFragment fragment) {
        fragment.presenter = new NavHousingPresenter(dataManager);
    }

    public void inject(HousingHeadlinesListFragment fragment) {
        fragment.presenter = new HousingHeadlinesPresenter(dataManager);
    }

    public void inject(NavHomeFragment fragment) {
        fragment.presenter = new HomePresenter(dataManager);
    }

    public void inject(NavUserCenterFragment fragment) {
        // The user-center tab gets the logout presenter.
        fragment.presenter = new LogoutPresenter(dataManager);
    }

    public void inject(MyCustomerListFragment fragment) {
        fragment.presenter = new CustomerListPresenter(dataManager);
    }

    public static final class Builder {
        public AppComponent appComponent;
        public FragmentModule fragmentModule;

        public Builder appComponent(AppComponent appComponent) {
            // A null argument fails immediately, not at build time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public FragmentComponent build() {
            // Both parts must have been set; otherwise build throws IllegalStateException naming
            // the missing class.
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new FragmentComponent(fragmentModule, appComponent);
        }
    }
}
