/*
 * Subclasses give a layout and override the hooks. The presenter field, if one of the inject hooks
 * sets it, is attached to this activity and detached on destroy. createPresenter reaches the
 * matching ActivityGraph.inject overload by reflection, and each getComponent call builds a new
 * graph from the app component and this activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velvenix.trip.R;
import com.velvenix.trip.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every activity. onCreate: layout, bind views, the inject hooks (each screen overrides
 * one of them), attach the presenter, then the init hooks. onDestroy: detach, unbind and
 * unregister from EventBus.
 */
public abstract class BaseMvpActivity<P extends PresenterContract> extends AppCompatActivity implements BaseView {

    /**
     * Only this field is attached and detached by the base class; mPresenter is never touched
     * here.
     */
    public P presenter;
    public P mPresenter;
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutId());
        // Views are bound before the inject hooks, so screens can reach them while setting up.
        unbinder = ButterKnife.bind(this);
        inject();
        bindPresenter();
        initPresenter();
        initInjector();
        // A screen that sets no presenter in the hooks above skips the attach.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // All the init hooks run after the attach, so a presenter can be used inside them.
        initState(savedInstanceState);
        init(savedInstanceState);
        onInit(savedInstanceState);
        initData(savedInstanceState);
        initContent(savedInstanceState);
    }

    public abstract int getLayoutId();

    public boolean isFullScreen() {
        return false;
    }

    public boolean hasTitleBar() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isBackEnabled() {
        return true;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    public void inject() {
    }

    public void bindPresenter() {
    }

    public void initPresenter() {
    }

    public void initInjector() {
    }

    public void initState(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initContent(Bundle savedInstanceState) {
    }

    /**
     * Injects this activity through its ActivityGraph overload (chosen by the runtime class) and
     * returns the presenter that was set.
     */
    public P createPresenter() {
        ActivityGraph graph = getActivityComponent();
        try {
            // getMethod matches the parameter type exactly, so a subclass of a listed screen finds
            // no overload and an IllegalStateException is thrown. On success, presenter is
            // returned as it stands after the inject call.
            ActivityGraph.class.getMethod("inject", getClass()).invoke(graph, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No inject method for " + getClass(), e);
        }
        return presenter;
    }

    public ActivityGraph getComponent() {
        // A new component is built on every call, so each caller gets a distinct graph.
        return ActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    public ActivityGraph getActivityComponent() {
        return getComponent();
    }

    public void finishActivity() {
        finish();
    }

    public void finishPage() {
        finish();
    }

    /**
     * Title and a back arrow; the arrow finishes the page unless a listener is given.
     */
    public void setupToolbar(Toolbar toolbar, String title, View.OnClickListener navigationListener) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        // A given listener replaces the default finish entirely.
        toolbar.setNavigationOnClickListener(navigationListener != null ? navigationListener : v -> finish());
    }

    public void initToolbar(Toolbar toolbar, String title, View.OnClickListener navigationListener) {
        setupToolbar(toolbar, title, navigationListener);
    }

    public String getScreenName() {
        return PageUtils.getScreenName(this);
    }

    public void setStatusBar(String color) {
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to PermissionUtils along with the request code.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // With BasePresenter, detaching also disposes the pending requests.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Unregistering runs for every screen, whether it registered or not.
        EventBusUtils.unregister(this);
    }
}
