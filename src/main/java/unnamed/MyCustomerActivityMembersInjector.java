/*
 * Dagger MembersInjector that takes a presenter from its provider each time it injects a
 * MyCustomerActivity and passes it through ShareHelper.injectPresenter.
 */
package unnamed;

import com.velvenix.trip.ui.view.home.activity.MyCustomerActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCustomerActivityMembersInjector implements MembersInjector<MyCustomerActivity> {
    public final Provider<MyCustomerPresenter> presenterProvider;

    public MyCustomerActivityMembersInjector(Provider<MyCustomerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyCustomerActivity> create(Provider<MyCustomerPresenter> presenterProvider) {
        // Each call wraps the provider in a new injector.
        return new MyCustomerActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(MyCustomerActivity instance) {
        // The provider is asked on every injection, so whether activities share a presenter
        // depends on that provider.
        ShareHelper.injectPresenter(instance, presenterProvider.get());
    }
}
