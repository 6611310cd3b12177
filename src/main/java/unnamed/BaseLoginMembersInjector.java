/*
 * A Dagger MembersInjector that fills the presenter of a BaseLoginOrBindingActivity. Each
 * injectMembers call asks the stored provider for a presenter and passes it, with the activity, to
 * ShareHelper.injectPresenter.
 */
package unnamed;

import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class BaseLoginMembersInjector<P extends PresenterContract> implements MembersInjector<BaseLoginOrBindingActivity<P>> {
    public final Provider<P> presenterProvider;

    public BaseLoginMembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseLoginOrBindingActivity<P> activity) {
        // get() runs on every injection, so the provider alone decides whether several activities
        // receive the same presenter.
        ShareHelper.injectPresenter(activity, this.presenterProvider.get());
    }

    public static <P extends PresenterContract> MembersInjector<BaseLoginOrBindingActivity<P>> create(Provider<P> provider) {
        return new BaseLoginMembersInjector<>(provider);
    }
}
