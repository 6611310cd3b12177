/*
 * Screen for reporting a customer. It collects a name, gender, phone number and remark, lets the
 * user pick a city and a loupan from two wheels in a drop-down popup, and leaves the submission to
 * the presenter, which reads the values back through the getters. initContent creates the
 * disposables, sets up the toolbar, binds the input watchers and then reads city and details id
 * from the intent extras, which must be present. The popup is built only after the toolbar reports
 * a size, and each build asks the presenter to load data, which comes back through showCityList
 * and showLoupanList. Confirming a wheel pick, or a call to showSelected, overwrites city and
 * businessStyle, and these two values gate submission.
 */
package com.velvenix.trip.ui.view.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.ReportedLoupanListBean;
import com.velvenix.trip.model.custom.wheel_view_3d.WheelView;

import java.util.List;
import java.util.Objects;

import unnamed.IntentUtils;
import unnamed.BaseMvpActivity;
import unnamed.CityWheelAdapter;
import unnamed.LogUtils;
import unnamed.LoupanWheelAdapter;
import unnamed.PopupWindowBuilder;
import unnamed.ReportedToCustomerContract;
import unnamed.ReportedToCustomerPresenter;
import unnamed.ResUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.ValidateUtil;
import unnamed.ViewUtils;
import androidx.core.widget.PopupWindowCompat;
import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxRadioGroup;
import com.jakewharton.rxbinding2.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 发报给客户.
 */
public class ReportedToCustomerActivity extends BaseMvpActivity<ReportedToCustomerPresenter>
        implements ReportedToCustomerContract.IView {
    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.edit_customer_name)
    public EditText mCustomerNameEdit;
    @BindView(R.id.radio_group_gender)
    public RadioGroup mGenderRadioGroup;
    @BindView(R.id.edit_customer_phone)
    public EditText mCustomerPhoneEdit;
    @BindView(R.id.edit_reported_remark)
    public EditText mReportedRemarkEdit;
    @BindView(R.id.ibtn_cancel_customer_name)
    public ImageButton mCancelCustomerNameIbtn;
    @BindView(R.id.ibtn_cancel_phone_number)
    public ImageButton mCancelPhoneNumberIbtn;
    @BindView(R.id.tv_selected_business_style)
    public TextView mSelectedBusinessStyleTv;
    @BindView(R.id.btn_commit)
    public Button mCommitBtn;
    @BindView(R.id.tv_content_count)
    public TextView mContentCountTv;
    /**
     * Holds the input-watcher subscription; it is created in initContent, then disposed and nulled
     * in onDestroy.
     */
    public CompositeDisposable disposables;
    /**
     * Set to 0 when the man button is checked and 1 otherwise; the input watcher updates it and
     * getGender reads it.
     */
    public int gender;
    /**
     * city and detailsId start from the intent extras and are replaced when the popup's confirm
     * text is tapped; businessStyle stays null until showSelected runs.
     */
    public String city;
    public String detailsId;
    public String businessStyle;

    /**
     * Sets the clear-button visibility, gender and remark counter on every change in the four
     * inputs. Subscribes through disposables, so initContent must create disposables before calling
     * this.
     */
    @SuppressLint("SetTextI18n")
    private void bindInputWatchers() {
        InitialValueObservable<CharSequence> nameObservable = RxTextView.textChanges(mCustomerNameEdit);
        InitialValueObservable<Integer> genderObservable = RxRadioGroup.checkedChanges(mGenderRadioGroup);
        InitialValueObservable<CharSequence> phoneObservable = RxTextView.textChanges(mCustomerPhoneEdit);
        InitialValueObservable<CharSequence> remarkObservable = RxTextView.textChanges(mReportedRemarkEdit);
        // combineLatest emits only after all four sources have emitted; each source sends its
        // current value on subscription, so the first run happens at once with the views' present
        // state.
        disposables.add(Observable.combineLatest(nameObservable, genderObservable, phoneObservable,
                remarkObservable, (name, sex, phone, remark) -> {
            final boolean hasName = !TextUtils.isEmpty(name);
            final boolean hasPhone = !TextUtils.isEmpty(phone);
            // 有内容时显示清除按钮
            ViewUtils.setVisible(mCancelCustomerNameIbtn, hasName);
            ViewUtils.setVisible(mCancelPhoneNumberIbtn, hasPhone);
            // Any other checked id, including -1 when nothing is checked, maps to 1.
            gender = sex == R.id.rbtn_man ? 0 : 1;

            // Shows the remark length out of 50; e.g. a 12-character remark shows "12/50", an
            // empty one "0/50".
            mContentCountTv.setText(remark.length() + "/50");
            // The combiner always yields true, so the subscriber always makes the commit button
            // clickable with the highlighted background; the field checks are done in clickEvent.
            return true;
        }).subscribe(enable -> {
            mCommitBtn.setClickable(enable);
            LogUtils.d("是否可点击: " + mCommitBtn.isClickable());

            mCommitBtn.setBackground(ResUtils.getDrawable(
                    ReportedToCustomerActivity.this,
                    enable ? R.drawable.shape_bg_commit_ff : R.drawable.shape_bg_commit_default));
        }));
    }

    private void initToolbar() {
        setupToolbar(mToolbar, getString(R.string.str_reported_to_customer), null);
        // 选择业务类型
        ViewUtils.setOnSizeChangedListener(mToolbar, (width, height) -> showWheelPopup(height));
    }

    public WheelView cityWheelView;
    public WheelView loupanWheelView;
    public CityWheelAdapter cityAdapter;
    public LoupanWheelAdapter loupanAdapter;
    public PopupWindow popupWindow;

    /**
     * Shared by the popup's backdrop and its cancel text, so a tap outside the wheels or on cancel
     * closes the popup.
     */
    public View.OnClickListener clickListener = v -> togglePopup();

    /**
     * Shows the popup just below the toolbar, or dismisses it if it is already open; popupWindow
     * must already have been built by showWheelPopup.
     */
    private void togglePopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            PopupWindowCompat.showAsDropDown(popupWindow, mToolbar, 0, 0, Gravity.BOTTOM);
        }
    }

    /**
     * 创建选择城市与楼盘的滚轮弹窗
     */
    private void showWheelPopup(int offset) {
        // Each call inflates a fresh layout and replaces the wheel, adapter and popup fields from
        // any earlier build.
        View view = ViewUtils.inflate(this, R.layout.popup_wheel_view_3d);
        FrameLayout flRootFrameLayout;
        TextView cancelTextView;
        TextView confirmTextView;
        flRootFrameLayout = view.findViewById(R.id.fl_root);
        cancelTextView = view.findViewById(R.id.tv_cancel);
        confirmTextView = view.findViewById(R.id.tv_confirm);
        // 城市
        cityWheelView = view.findViewById(R.id.wheel_view_city);
        // 楼盘
        loupanWheelView = view.findViewById(R.id.wheel_view_loupan);

        flRootFrameLayout.setOnClickListener(clickListener);
        cancelTextView.setOnClickListener(clickListener);
        // 确定
        confirmTextView.setOnClickListener(v -> {
            // Reads both wheels at their current positions: the city name comes from the city
            // adapter, and the loupan id and name come from the loupan adapter at the same index.
            city = cityAdapter.getItem(cityWheelView.getCurrentItem());
            detailsId = loupanAdapter.getId(loupanWheelView.getCurrentItem());
            // showSelected stores the loupan name as businessStyle and shows "city/name" in the
            // selector text.
            showSelected(city, loupanAdapter.getName(loupanWheelView.getCurrentItem()));
            LogUtils.d("当前城市名称: " + city + " 当前楼盘ID: " + detailsId + " 当前楼盘名称: " + loupanAdapter.getName(loupanWheelView.getCurrentItem()));
            togglePopup();
        });
        // 城市
        cityAdapter = new CityWheelAdapter();
        cityWheelView.setAdapter(cityAdapter);
        // 切换监听
        cityWheelView.setOnItemSelectedListener(index -> {
            LogUtils.d("当前城市名称: " + cityAdapter.getItem(index));
            // Changing the city loads that city's loupan list from the presenter and resets the
            // loupan wheel to its first item.
            showLoupanList(mPresenter.getLoupanList(index), 0);
        });
        // 楼盘
        loupanAdapter = new LoupanWheelAdapter();
        loupanWheelView.setAdapter(loupanAdapter);
        // 切换监听
        loupanWheelView.setOnItemSelectedListener(index ->
                LogUtils.d("当前楼盘ID: " + loupanAdapter.getId(index)
                        + " 当前楼盘名称: " + loupanAdapter.getName(index)));

        // offset is the toolbar height, so the popup fills the screen below the toolbar; for
        // example, a 1920 px screen with a 168 px toolbar gives a 1752 px popup.
        popupWindow = PopupWindowBuilder.create()
                .setContentView(this, view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) - offset)
                .setFocusable()
                .build();
        // The wheels exist only now: fill them (again, if the popup was rebuilt).
        mPresenter.loadData();
    }

    @OnClick({R.id.tv_selected_business_style,
            R.id.btn_commit,
            R.id.ibtn_cancel_customer_name,
            R.id.ibtn_cancel_phone_number})
    public void clickEvent(View view) {
        // Before any of the four bound views is handled, focus is cleared from both text fields.
        if (mCustomerNameEdit.isFocusable()) {
            mCustomerNameEdit.clearFocus();
        }
        if (mCustomerPhoneEdit.isFocusable()) {
            mCustomerPhoneEdit.clearFocus();
        }

        switch (view.getId()) {
            case R.id.ibtn_cancel_customer_name:
                mCustomerNameEdit.setText("");
                break;
            case R.id.ibtn_cancel_phone_number:
                mCustomerPhoneEdit.setText("");
                break;
            case R.id.tv_selected_business_style:
                togglePopup();
                break;
            case R.id.btn_commit:
                LogUtils.d("提交按扭: " + businessStyle);
                // The checks run in order and stop at the first failure: a blank trimmed name,
                // then a phone number that ValidateUtil rejects, then a missing city and
                // businessStyle. submitReport is called only when all of them pass.
                if (TextUtils.isEmpty(mCustomerNameEdit.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.hint_please_enter_name));
                } else if (!ValidateUtil.isPhoneNumber(mCustomerPhoneEdit.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.str_phone_error));
                } else if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(businessStyle)) {
                    mPresenter.submitReport();
                } else {
                    ToastUtils.show(getString(R.string.str_selected_business_style));
                }
                break;
            default:
                break;
        }
    }

    /**************************************** Activity回调 ****************************************/
    @Override
    public int getLayoutId() {
        return R.layout.activity_reported_to_customer;
    }

    @Override
    public void initPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        initToolbar();
        bindInputWatchers();
        // requireNonNull throws at once if the activity was started without extras; a missing key
        // only leaves city or detailsId null.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        city = bundle.getString("city");
        detailsId = bundle.getString("details_id");
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposables is nulled after dispose, so a repeated call skips this block.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public String getCustomerName() {
        // The getters return trimmed text, the same form that clickEvent checks, so the presenter
        // receives the validated values.
        return mCustomerNameEdit.getText().toString().trim();
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public String getCustomerPhone() {
        return mCustomerPhoneEdit.getText().toString().trim();
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getRemark() {
        return mReportedRemarkEdit.getText().toString().trim();
    }

    @Override
    public String getDetailsId() {
        return detailsId;
    }

    @Override
    public String getBusinessStyle() {
        return businessStyle;
    }

    @Override
    public void showCityList(List<String> list, int defaultSelectedItem) {
        // Loads the list into the city wheel, selects defaultSelectedItem and then refreshes the
        // wheel's adapter; showWheelPopup must already have created cityAdapter and cityWheelView.
        cityAdapter.setData(list);
        cityWheelView.setCurrentItem(defaultSelectedItem);
        if (cityWheelView.getAdapter() != null) {
            cityWheelView.getAdapter().notifyDataChanged();
        }
    }

    @Override
    public void showLoupanList(List<ReportedLoupanListBean.ListBean.LoupanBean> list, int index) {
        // Follows the same pattern for the loupan wheel; the city wheel's listener also calls it,
        // with index 0.
        loupanAdapter.setData(list);
        loupanWheelView.setCurrentItem(index);
        if (loupanWheelView.getAdapter() != null) {
            loupanWheelView.getAdapter().notifyDataChanged();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showSelected(String city, String businessStyle) {
        this.city = city;
        this.businessStyle = businessStyle;
        // For example, city "A" and style "B" show "A/B"; a null value appears as the text null
        // through string concatenation.
        mSelectedBusinessStyleTv.setText(city + "/" + businessStyle);
    }

    @Override
    public void close() {
        finishPage();
    }

    @Override
    public void toMyCustomer() {
        IntentUtils.startActivity(ReportedToCustomerActivity.this, MyCustomerActivity.class);
    }
}
