/*
 * Subclasses supply a layout and fill in the empty hooks. Only initialize, initData and
 * initContent are called here, in that order after view binding; inject and isLazyLoad are left
 * for subclasses to use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates getLayoutId, binds views, then initialize (presenter set-up in
 * subclasses), initData and initContent. onDestroyView unbinds and unregisters from EventBus.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout params.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so the views are set before any init hook touches them.
        unbinder = ButterKnife.bind(this, view);
        initialize();
        initData();
        initContent();
    }

    public abstract int getLayoutId();

    public void initialize() {
    }

    public boolean isLazyLoad() {
        return false;
    }

    public void inject() {
    }

    public void initData() {
    }

    public void initContent() {
    }

    /**
     * Both may return null while the fragment is not attached.
     */
    public Context getHostContext() {
        return getContext();
    }

    public Activity getAttachActivity() {
        return getActivity();
    }

    /**
     * Sets the title; a navigation arrow only when a listener is given.
     */
    public void setupToolbar(Toolbar toolbar, String title, View.OnClickListener navigationListener) {
        toolbar.setTitle(title);
        // Without a listener, no navigation click handler is set, and no icon is set here in
        // either case.
        if (navigationListener != null) {
            toolbar.setNavigationOnClickListener(navigationListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Clearing the field stops a second onDestroyView from unbinding twice.
            unbinder = null;
        }
        EventBusUtils.unregister(this);
    }
}
