/*
 * Dagger component that gives each of eleven activities its own presenter, built on the
 * DataManager taken from the parent AppComponent. Each public inject overload forwards to a
 * private helper that creates a new presenter and passes it to the activity through
 * ShareHelper.injectPresenter. The Activity itself comes from the ActivityModule factory behind a
 * DoubleCheck provider, so getActivity returns one cached instance for the life of the component.
 * Instances are made through Builder, which needs both the module and the AppComponent before
 * build succeeds.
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

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class ActivityComponent implements ActivityGraph {
    /**
     * Assigned once in initialize; DoubleCheck keeps the first result of the module factory, so
     * every later get returns that same Activity.
     */
    public Provider<Activity> activityProvider;
    /**
     * Parent component; the presenter factories ask it for the DataManager on every call instead
     * of keeping a copy.
     */
    public final AppComponent appComponent;

    /**
     * The parent is stored before initialize runs; the presenter factories read this field later,
     * not the constructor argument.
     */
    public ActivityComponent(ActivityModule activityModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(activityModule, appComponent);
    }

    private void initialize(ActivityModule activityModule, AppComponent appComponent) {
        // Without the DoubleCheck wrapper each get would go to the factory again and could produce
        // a different Activity per call.
        activityProvider = DoubleCheck.provider(ActivityModuleProvideActivityFactory.create(activityModule));
    }

    /**
     * Both setters on the returned Builder must be called before build, or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call builds a new presenter, so no two injections share one; a null DataManager from
     * the parent throws NullPointerException with this message before any constructor runs.
     */
    private AttentionListPresenter attentionListPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new AttentionListPresenter(dataManager);
    }

    /**
     * Named detailsLoupanPresenter but builds a LoupanDetailsPresenter; only
     * injectDetailsLoupanActivity calls it.
     */
    private LoupanDetailsPresenter detailsLoupanPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new LoupanDetailsPresenter(dataManager);
    }

    /**
     * Like the other factories: a new instance per call and a null DataManager rejected first.
     */
    private DownloadPresenter downloadPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new DownloadPresenter(dataManager);
    }

    private LoginBindingPresenter loginBindingPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new LoginBindingPresenter(dataManager);
    }

    private LoginGuidePresenter loginGuidePresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new LoginGuidePresenter(dataManager);
    }

    private LoginMobilePresenter loginMobilePresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new LoginMobilePresenter(dataManager);
    }

    /**
     * MainActivity gets its presenter from here through injectMainActivity; like every factory, it
     * creates a new instance on each call.
     */
    private MainPresenter mainPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new MainPresenter(dataManager);
    }

    private MyCustomerPresenter myCustomerPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new MyCustomerPresenter(dataManager);
    }

    private ReportedToCustomerPresenter reportedToCustomerPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new ReportedToCustomerPresenter(dataManager);
    }

    private SearchPresenter searchPresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new SearchPresenter(dataManager);
    }

    private SharePresenter sharePresenter() {
        DataManager dataManager = appComponent.getDataManager();
        Preconditions.checkNotNull(dataManager, "Cannot return null from a non-@Nullable component method");
        return new SharePresenter(dataManager);
    }

    /**
     * The first call runs the module factory through DoubleCheck; later calls return the cached
     * Activity.
     */
    @Override
    public Activity getActivity() {
        return activityProvider.get();
    }

    /**
     * The overload is picked at compile time from the argument's static type; each one forwards to
     * the helper for that activity class.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(LoginMobileActivity loginMobileActivity) {
        injectLoginMobileActivity(loginMobileActivity);
    }

    @Override
    public void inject(LoginGuideActivity loginGuideActivity) {
        injectLoginGuideActivity(loginGuideActivity);
    }

    @Override
    public void inject(LoginBindingActivity loginBindingActivity) {
        injectLoginBindingActivity(loginBindingActivity);
    }

    @Override
    public void inject(DetailsLoupanActivity detailsLoupanActivity) {
        injectDetailsLoupanActivity(detailsLoupanActivity);
    }

    @Override
    public void inject(ReportedToCustomerActivity reportedToCustomerActivity) {
        injectReportedToCustomerActivity(reportedToCustomerActivity);
    }

    @Override
    public void inject(MyCustomerActivity myCustomerActivity) {
        injectMyCustomerActivity(myCustomerActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public void inject(ShareActivity shareActivity) {
        injectShareActivity(shareActivity);
    }

    @Override
    public void inject(AttentionListActivity attentionListActivity) {
        injectAttentionListActivity(attentionListActivity);
    }

    @Override
    public void inject(DownloadActivity downloadActivity) {
        injectDownloadActivity(downloadActivity);
    }

    /**
     * Each helper passes a newly built presenter and returns the same activity it was given; the
     * inject overloads ignore that return value.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
        ShareHelper.injectPresenter(activity, mainPresenter());
        return activity;
    }

    private LoginMobileActivity injectLoginMobileActivity(LoginMobileActivity activity) {
        ShareHelper.injectPresenter(activity, loginMobilePresenter());
        return activity;
    }

    private LoginGuideActivity injectLoginGuideActivity(LoginGuideActivity activity) {
        ShareHelper.injectPresenter(activity, loginGuidePresenter());
        return activity;
    }

    private LoginBindingActivity injectLoginBindingActivity(LoginBindingActivity activity) {
        ShareHelper.injectPresenter(activity, loginBindingPresenter());
        return activity;
    }

    private DetailsLoupanActivity injectDetailsLoupanActivity(DetailsLoupanActivity activity) {
        ShareHelper.injectPresenter(activity, detailsLoupanPresenter());
        return activity;
    }

    private ReportedToCustomerActivity injectReportedToCustomerActivity(ReportedToCustomerActivity activity) {
        ShareHelper.injectPresenter(activity, reportedToCustomerPresenter());
        return activity;
    }

    private MyCustomerActivity injectMyCustomerActivity(MyCustomerActivity activity) {
        ShareHelper.injectPresenter(activity, myCustomerPresenter());
        return activity;
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
        ShareHelper.injectPresenter(activity, searchPresenter());
        return activity;
    }

    private ShareActivity injectShareActivity(ShareActivity activity) {
        ShareHelper.injectPresenter(activity, sharePresenter());
        return activity;
    }

    private AttentionListActivity injectAttentionListActivity(AttentionListActivity activity) {
        ShareHelper.injectPresenter(activity, attentionListPresenter());
        return activity;
    }

    private DownloadActivity injectDownloadActivity(DownloadActivity activity) {
        ShareHelper.injectPresenter(activity, downloadPresenter());
        return activity;
    }

    /**
     * Collects the two required inputs; the setters reject null at once, and build rejects any
     * that were never set.
     */
    public static final class Builder {
        public ActivityModule activityModule;

        public AppComponent appComponent;

        public Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // A null module throws NullPointerException here instead of at build.
            Preconditions.checkNotNull(activityModule);
            this.activityModule = activityModule;
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public ActivityGraph build() {
            // checkBuilderRequirement throws IllegalStateException naming the class whose setter
            // was never called; the module is checked before the AppComponent.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new ActivityComponent(activityModule, appComponent);
        }
    }
}
