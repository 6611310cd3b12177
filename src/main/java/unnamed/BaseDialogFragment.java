/*
 * Base dialog fragment whose view callbacks do nothing by default. It keeps its host activity from
 * attach until the view is destroyed, and it sets itself up in a fixed order: the subclass layout
 * is inflated into a dialog with no title, ButterKnife binds the view, initViews runs, back-key
 * handling is installed, and then initData runs. When the view is destroyed it reports to App,
 * drops the activity, unbinds ButterKnife and unregisters from the event bus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvenix.trip.app.App;

import java.util.Objects;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * BaseDialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseView {
    public Activity activity;

    public Unbinder unbinder;

    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * 获得数据前
     */
    @Override
    public void showLoading() {
    }

    /**
     * 获得数据后
     */
    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the attached context is not an Activity;
        // onDestroyView clears the reference again.
        this.activity = (Activity) context;
    }


    /**
     * 绑定布局
     */
    public abstract int getLayoutId();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title must be removed before the content is inflated; requireNonNull throws
        // NullPointerException when getDialog() returns null.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(getLayoutId(), container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.onComponentDestroyed(this);
        //解除对activity的引用
        if (activity != null) {
            activity = null;
        }
        //解除butterKnife的绑定
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViews so that bound fields are usable there; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        //view被绑定，完成
        initViews();
        // The back key dismisses the dialog and returns true, which consumes the event and stops
        // the dialog's default back handling; other keys return false and fall through.
        Objects.requireNonNull(getDialog()).setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return false;
        });
        initData();
    }

    /**
     * Call this only once the dialog and its window exist, since both are dereferenced without
     * checks; the transparent background leaves only the layout's own background visible.
     */
    public void setWindowLayout(int width, int height, int gravity) {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = width;    //宽度
        p.height = height;    //高度
        p.gravity = gravity;
        dialogWindow.setAttributes(p);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//dialog背景透明
    }

    /**
     * Called last in onViewCreated, after the views are bound and initViews has run.
     */
    public abstract void initData();

    public void initViews() {
    }

}
