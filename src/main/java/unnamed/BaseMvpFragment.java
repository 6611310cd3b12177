/*
 * Base for fragments with an injected presenter: initialize runs the parent setup, then initView,
 * then attaches this view to the presenter, and onDestroyView detaches the presenter and drops it.
 */
package unnamed;

import com.velvenix.trip.app.App;

import javax.inject.Inject;

public abstract class BaseMvpFragment<P extends PresenterContract> extends BaseFragment {

	@Inject
	public P presenter;

	@Override
	public void initialize() {
		super.initialize();
		initView();
		// The presenter stays null when nothing was injected, so attaching is skipped.
		if (null != presenter)
			presenter.attachView(this);
	}

	public FragmentComponent getComponent() {
		return FragmentComponent.builder()
			.appComponent(App.getAppComponent())
			.fragmentModule(new FragmentModule(this)).build();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (null != presenter) {
			presenter.detachView();
			presenter = null;
		}
	}


	public abstract void initView();

	@Override
	public boolean isLazyLoad() {
		return false;
	}
}
