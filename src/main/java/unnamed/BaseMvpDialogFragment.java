/*
 * The presenter is filled by a subclass's setupComponent, attached in initViews, and detached and
 * dropped in onDestroyView. buildComponent gives subclasses a fragment graph built from the app
 * component.
 */
package unnamed;

import com.velvenix.trip.app.App;

import javax.inject.Inject;

/**
 * MVP框架基类
 */

public abstract class BaseMvpDialogFragment<P extends PresenterContract> extends BaseDialogFragment {
    /**
     * Stays null until setupComponent injects it.
     */
    @Inject
    public P presenter;

    @Override
    public void initViews() {
        super.initViews();
        // setupComponent must run first so injection fills presenter before attachView; without
        // injection the attach is skipped.
        setupComponent();
        if (presenter != null) presenter.attachView(this);
    }

    public abstract void setupComponent();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach and drop the presenter along with the view so it keeps no stale view.
        if(presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    public FragmentComponent buildComponent() {
        // Each call builds a new component bound to this fragment through FragmentModule.
        return FragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }
}
