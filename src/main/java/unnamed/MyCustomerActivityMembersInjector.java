package unnamed;

import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;

import javax.inject.Provider;

/**
 * Injects MyCustomerActivity's presenter through a supplied provider.
 */
public final class MyCustomerActivityMembersInjector implements Injector<MyCustomerActivity> {
    public final Provider<MyCustomerPresenter> presenterProvider;

    public MyCustomerActivityMembersInjector(Provider<MyCustomerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static Injector<MyCustomerActivity> create(Provider<MyCustomerPresenter> presenterProvider) {
        return new MyCustomerActivityMembersInjector(presenterProvider);
    }


    @Override
    public void inject(MyCustomerActivity instance) {
        // get() is called on every injection, so whether activities share a presenter depends only
        // on the provider.
        ShareHelper.injectPresenter(instance, presenterProvider.get());
    }
}
