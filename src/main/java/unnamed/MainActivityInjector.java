/*
 * Injects a MainPresenter into a MainActivity. It asks the provider for a value on each inject
 * call and hands it to ShareHelper to assign.
 */
package unnamed;

import com.velvenix.trip.ui.view.main.MainActivity;

public final class MainActivityInjector implements Injector<MainActivity> {
    public final javax.inject.Provider<MainPresenter> provider;

    public MainActivityInjector(javax.inject.Provider<MainPresenter> provider) {

        this.provider = provider;

    }


    public static Injector<MainActivity> create(javax.inject.Provider<MainPresenter> provider) {

        return new MainActivityInjector(provider);

    }

    @Override
    public void inject(MainActivity mainActivity) {

        ShareHelper.injectPresenter(mainActivity, this.provider.get());

    }

}
