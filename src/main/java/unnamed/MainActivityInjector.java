package unnamed;

import com.velvenix.trip.ui.view.main.MainActivity;

public final class MainActivityInjector implements Injector<MainActivity> {
    public final javax.inject.Provider<DataSource2> provider;

    public MainActivityInjector(javax.inject.Provider<DataSource2> provider) {

        this.provider = provider;

    }


    public static Injector<MainActivity> create(javax.inject.Provider<DataSource2> provider) {

        return new MainActivityInjector(provider);

    }

    @Override
    public void inject(MainActivity mainActivity) {

        // Asks the provider on each inject call, so each activity gets what it returns at that
        // time.
        Injector2.injectDataSource(mainActivity, this.provider.get());

    }

}
