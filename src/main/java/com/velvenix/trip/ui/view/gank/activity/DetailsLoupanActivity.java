/*
 * Shows a property's detail page. onInit reads the id from the intent extras, builds five stacked
 * sections into the scroll container, then asks the presenter to load the details and the
 * attention state. The presenter calls back through the DetailsView methods to fill the banner,
 * the text fields, three lists and the map marker. When logged out, the attention and forward
 * buttons subscribe to LoginEvent, open the login screen and record the button in pendingActionId,
 * so that loginTypeEvent can re-check attention and replay a pending forward. onDestroy clears the
 * subscriptions and releases the map objects.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.LoupanDetailsBean;
import com.youth.banner.Banner;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.HouseTypeAdapter;
import unnamed.NewsAdapter;
import unnamed.RecommendLoupanAdapter;
import unnamed.ScreenUtils;
import unnamed.ViewUtils;
import unnamed.EventBusUtils;
import unnamed.LoupanDetailsContract;
import unnamed.ApiClient;
import unnamed.IntentUtils;
import unnamed.PermissionUtils;
import unnamed.AppUtils;
import unnamed.SpanUtils;
import unnamed.BannerImageLoader;
import unnamed.BannerPageChangeListener;
import unnamed.DividerDecoration;
import androidx.core.content.ContextCompat;
import unnamed.BaiduMapController;
import unnamed.MapViewHelper;
import unnamed.LogUtils;
import unnamed.LoginEvent;
import unnamed.PhotoViewEvent;
import unnamed.LoupanDetailsPresenter;
import unnamed.BaseMvpActivity;
import io.reactivex.disposables.CompositeDisposable;

/**
 * <p>
 * 楼盘详情 Activity
 */
public class DetailsLoupanActivity extends BaseMvpActivity<LoupanDetailsPresenter>
        implements LoupanDetailsContract.DetailsView {

    /**
     * These four are assigned by DetailsLoupanActivity_ViewBinding; the section fields below are
     * looked up by hand in the create methods instead.
     */
    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.module_nested_scoll)
    public NestedScrollView mNestedScollView;
    @BindView(R.id.ll_nested_child)
    public LinearLayout mNestedChildLl;
    @BindView(R.id.rbtn_attention)
    public RadioButton mAttentionRbtn;

    /**
     * Set in createBasicInfoView during onInit and written by showDetails, so they are null until
     * addSections runs.
     */
    public Banner banner;
    public TextView detailsName;
    public TextView status;
    public TextView projectType;
    public TextView averagePrice;
    public TextView startPrice;
    public TextView openingDate;
    public TextView houseType;
    public TextView address;
    public ConstraintLayout moreLayout;
    public TextView moreInfo;
    public TextView salesAddress;
    public TextView developers;
    public TextView moreProjectType;
    public TextView area;
    public TextView deliveryDate;
    public TextView greeningRate;
    public TextView totalHouseholds;
    public TextView propertyCompany;
    public TextView traffic;
    public TextView fitment;
    public TextView constructionArea;
    public TextView propertyFee;
    public TextView plotRatio;
    public TextView parkingSpacesNumber;
    /**
     * Created in the section builders; the presenter's show callbacks replace their data.
     */
    public HouseTypeAdapter houseTypeAdapter;
    public NewsAdapter newsAdapter;
    public RecommendLoupanAdapter recommendAdapter;
    /**
     * Both wrap the MapView built in createMapView and are released and nulled in onDestroy.
     */
    public MapViewHelper mapHelper;
    public BaiduMapController mapController;
    public TextView mapTitle;
    public TextView mapAddress;
    /**
     * Holds the call-permission request subscriptions, so onDestroy can dispose any that are still
     * pending.
     */
    public CompositeDisposable disposables;
    /**
     * Remembers which button is waiting for a login. It is 0 until the first click and -1 after
     * loginTypeEvent has handled it, or once the report screen has opened.
     */
    public int pendingActionId;
    /**
     * Read from the extra details_id; returned by getDetailsId and used for the share and report
     * actions.
     */
    public String loupanId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_loupan;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void initPresenter() {
        // onInit calls mPresenter straight away, so it relies on this injection having filled it.
        getActivityComponent().inject(this);
    }

    @Override
    public void onInit(Bundle state) {
        // Created before the sections and the click handlers that may add to it.
        disposables = new CompositeDisposable();
        // requireNonNull throws if the activity was opened without extras; a missing key leaves
        // loupanId null.
        loupanId = Objects.requireNonNull(getIntent().getExtras()).getString(
                "details_id");
        setupToolbar();
        addSections();
        // Sections must exist first, because the presenter's callbacks write straight into their
        // views and adapters.
        mPresenter.loadDetails();
        mPresenter.checkAttention();
    }

    /**
     * 添加Sections
     */
    private void addSections() {
        // The order of these calls is the top-to-bottom order of the sections on screen.
        mNestedChildLl.addView(createBasicInfoView());
        mNestedChildLl.addView(createHouseTypeView());
        mNestedChildLl.addView(createMapView());
        mNestedChildLl.addView(createNewsView());
        mNestedChildLl.addView(createRecommendView());

        // The cast picks NestedScrollView's own listener type, since a five-argument lambda would
        // also fit View's listener. The toolbar shows only once the content is scrolled: a scrollY
        // of 0 hides it, and any positive value shows it.
        mNestedScollView.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    ViewUtils.setVisible(mToolbar, scrollY > 0);
                });
    }

    private void setupToolbar() {
        initToolbar(mToolbar, "", null);
        // Hidden at start; the scroll listener in addSections brings it back.
        ViewUtils.setVisible(mToolbar, false);
    }

    private View createBasicInfoView() {
        final View basicInfo
                = ViewUtils.inflate(this, R.layout.details_loupan_default_info, mNestedChildLl);
        banner = basicInfo.findViewById(R.id.banner);
        TextView numIndicator = basicInfo.findViewById(R.id.tv_number_indicator);
        detailsName = basicInfo.findViewById(R.id.tv_details_name);
        status = basicInfo.findViewById(R.id.tv_status);
        projectType = basicInfo.findViewById(R.id.tv_project_type);
        averagePrice = basicInfo.findViewById(R.id.tv_average_price);
        startPrice = basicInfo.findViewById(R.id.tv_start_price);
        openingDate = basicInfo.findViewById(R.id.tv_opening_date);
        houseType = basicInfo.findViewById(R.id.tv_house_type);
        address = basicInfo.findViewById(R.id.tv_address);
        moreLayout = basicInfo.findViewById(R.id.cl_more);
        moreInfo = basicInfo.findViewById(R.id.tv_more_info);
        salesAddress = basicInfo.findViewById(R.id.tv_sales_address);
        developers = basicInfo.findViewById(R.id.tv_developers);
        moreProjectType = basicInfo.findViewById(R.id.tv_more_project_type);
        area = basicInfo.findViewById(R.id.tv_area);
        deliveryDate = basicInfo.findViewById(R.id.tv_delivery_date);
        greeningRate = basicInfo.findViewById(R.id.tv_greening_rate);
        totalHouseholds = basicInfo.findViewById(R.id.tv_total_households);
        propertyCompany = basicInfo.findViewById(R.id.tv_property_company);
        traffic = basicInfo.findViewById(R.id.tv_traffic);
        fitment = basicInfo.findViewById(R.id.tv_fitment);
        constructionArea = basicInfo.findViewById(R.id.tv_construction_area);
        propertyFee = basicInfo.findViewById(R.id.tv_property_fee);
        plotRatio = basicInfo.findViewById(R.id.tv_plot_rati);
        parkingSpacesNumber = basicInfo.findViewById(R.id.tv_parking_spaces_number);

        // The extra details stay hidden until moreInfo is tapped, which swaps the link for the
        // full block; nothing here hides it again.
        ViewUtils.setVisible(moreLayout, false);
        moreInfo.setOnClickListener(v -> {
            ViewUtils.setVisible(moreInfo, false);
            ViewUtils.setVisible(moreLayout, true);
        });

        banner.isAutoPlay(false)
                .setBannerStyle(0)
                .setOnBannerListener(position -> {
                    // Posted sticky before PhotoViewActivity starts, so the event is still held
                    // when that screen subscribes. It carries the tapped index along with the
                    // presenter's image and title lists.
                    EventBusUtils.postSticky(new PhotoViewEvent("效果图",
                            position, mPresenter.getBannerImages(), mPresenter.getBannerTitles()));
                    IntentUtils.startActivity(this, PhotoViewActivity.class);
                })
                .setOnPageChangeListener(new BannerPageChangeListener(this, numIndicator));

        // 轮播图高度为屏幕宽度的 3/4
        FrameLayout.LayoutParams layoutParams
                = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // Width times 0.75, truncated to int: a 1080-pixel-wide screen gives an 810-pixel banner.
        layoutParams.height = (int) (ScreenUtils.getScreenWidth(this) * 0.75d);
        banner.setLayoutParams(layoutParams);
        return basicInfo;
    }

    private View createHouseTypeView() {
        final View houseTypeView
                = ViewUtils.inflate(this, R.layout.module_details_tips_and_recyclerview, mNestedChildLl);
        TextView tipsName = houseTypeView.findViewById(R.id.tv_tips_name);
        RecyclerView houseTypeRecyclerView = houseTypeView.findViewById(R.id.module_recyclerview);

        // The house-type, news and recommendation sections share one layout and differ in their
        // title and list setup.
        tipsName.setText(getString(R.string.tips_house_type));
        houseTypeRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // House types scroll sideways; the news and recommendation lists below are vertical.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        houseTypeRecyclerView.setLayoutManager(manager);
        houseTypeAdapter = new HouseTypeAdapter(this);
        houseTypeRecyclerView.setAdapter(houseTypeAdapter);
        houseTypeAdapter.setOnItemClickListener((view, position) -> {
            // Same sticky-event handoff as the banner, but with the house-type images and titles.
            EventBusUtils.postSticky(new PhotoViewEvent("户型图",
                    position, mPresenter.getHouseTypeImages(), mPresenter.getHouseTypeTitles()));
            IntentUtils.startActivity(this, PhotoViewActivity.class);
        });
        return houseTypeView;
    }

    private View createRecommendView() {
        final View recommendView
                = ViewUtils.inflate(this, R.layout.module_details_tips_and_recyclerview, mNestedChildLl);
        TextView tipsName = recommendView.findViewById(R.id.tv_tips_name);
        RecyclerView recommendRecyclerView = recommendView.findViewById(R.id.module_recyclerview);

        tipsName.setText(getString(R.string.str_recommend_loupan));
        // Nested scrolling is off, so this list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is drawn between rows, the same as in the news list.
        recommendRecyclerView.addItemDecoration(
                new DividerDecoration(this, 0, R.drawable.divider_horizontal_list));
        recommendAdapter = new RecommendLoupanAdapter(this);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((view, position) -> {
            // Opens another details screen for the tapped recommendation's id.
            AppUtils.openLoupanDetails(this, recommendAdapter.getItem(position).getId());
        });
        return recommendView;
    }

    private View createNewsView() {
        final View relevantInformationView
                = ViewUtils.inflate(this, R.layout.module_details_tips_and_recyclerview, mNestedChildLl);
        TextView tipsName = relevantInformationView.findViewById(R.id.tv_tips_name);
        RecyclerView newsRecyclerView
                = relevantInformationView.findViewById(R.id.module_recyclerview);

        tipsName.setText(getString(R.string.tips_relevant_information));
        newsRecyclerView.setNestedScrollingEnabled(false);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        newsRecyclerView.addItemDecoration(
                new DividerDecoration(this, 0, R.drawable.divider_horizontal_list));
        newsAdapter = new NewsAdapter(this);
        newsRecyclerView.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((view, position) -> {
            // Opens the tapped news item's URL as a web page.
            AppUtils.openWebPage(this, newsAdapter.getItem(position).getUrl());
        });
        return relevantInformationView;
    }

    private View createMapView() {
        final View mapView = ViewUtils.inflate(this, R.layout.item_details_map, mNestedChildLl);
        TextView mapTitleTv = mapView.findViewById(R.id.tv_tips_name);
        FrameLayout mapViewLayout = mapView.findViewById(R.id.fl_mapview);
        mapTitle = mapView.findViewById(R.id.tv_map_title);
        mapAddress = mapView.findViewById(R.id.tv_map_address);

        // The MapView is created here in code and placed into the layout's frame.
        MapView realViewMap = new MapView(this);
        // MATCH_PARENT in both directions, so the map fills the frame from the layout.
        realViewMap.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mapViewLayout.addView(realViewMap);

        mapTitleTv.setText(getString(R.string.tips_rim));
         // The helper keeps a hold on the MapView so onDestroy can release it; the chained calls
         // hide the logo and both controls.
         mapHelper = new MapViewHelper().attach(realViewMap).hideLogo().showZoomControls(false).showScaleControl(false);

        // The controller turns gestures off on the map; showMapLocation later moves its camera to
        // the marker.
        mapController = new BaiduMapController().setMap(realViewMap.getMap()).disableGestures();
        return mapView;
    }

    @OnClick({R.id.rbtn_call, R.id.btn_reported_to_customer, R.id.btn_forward_to_promote,
            R.id.rbtn_attention})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rbtn_attention:
                pendingActionId = R.id.rbtn_attention;
                // Logged out: subscribe to LoginEvent, open the login screen and return, so the
                // toggle does not run on this path.
                if (!ApiClient.isLoggedIn()) {
                    EventBusUtils.register(this);
                    AppUtils.openLogin(this);
                    return;
                }
                // Logged in: the presenter toggles attention straight away.
                mPresenter.toggleAttention();
                break;
            case R.id.rbtn_call:
                // The permission request's disposable is kept so onDestroy can clear it. The dial
                // callback reads the phone number from the presenter only when it runs.
                disposables.add(
                        PermissionUtils.requestCallPhone(this,
                                () -> IntentUtils.dial(this, mPresenter.getPhone())
                        )
                );
                break;
            case R.id.btn_reported_to_customer:
                // Registration happens without a login check, and the report screen opens at once,
                // so nothing is left pending for a later LoginEvent to open a second time.
                pendingActionId = -1;
                // Subscribes here too, so a LoginEvent that arrives while the report screen is
                // open still re-checks attention.
                EventBusUtils.register(this);
                reportToCustomer();
                break;
            case R.id.btn_forward_to_promote:
                // Recorded before the login check, so a LoginEvent can replay this forward with
                // the same id.
                pendingActionId = R.id.btn_forward_to_promote;
                // Same logged-out path as attention: subscribe, open login, and return without
                // sharing.
                if (!ApiClient.isLoggedIn()) {
                    EventBusUtils.register(this);
                    AppUtils.openLogin(this);
                    return;
                }
                AppUtils.openShare(this, "xf", loupanId);
                break;
            default:
                break;
        }
    }

    private void reportToCustomer() {
        AppUtils.openReportCustomer(this, mPresenter.getCity(), loupanId);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public String getDetailsId() {
        return loupanId;
    }

   @Override
    public void showDetails(List<LoupanDetailsBean.Banner.BannerItem> bannerBeans,
                            String detailsName,
                            String status,
                            String projectType,
                            String averagePrice,
                            String startPrice,
                            String openingDate,
                            String houseType,
                            String address,
                            String salesAddress,
                            String developers,
                            String moreProjectType,
                            String area,
                            String deliveryDate,
                            String greeningRate,
                            String totalHouseholds,
                            String propertyCompany,
                            String traffic,
                            String fitment,
                            String constructionArea,
                            String propertyFee,
                            String plotRatio,
                            String parkingSpacesNumber) {
       // The banner starts only after its images and loader are set; each call makes a new
       // BannerImageLoader.
       banner.setImages(bannerBeans)
               .setImageLoader(new BannerImageLoader(this))
               .start();
       this.detailsName.setText(detailsName);
       this.status.setText(status);
       // Styles the status view from its own text, after that text is set.
       AppUtils.applyStatusStyle(this, this.status, status);
       this.projectType.setText(projectType);

       String atext;
       // The string "0" marks an unset price, and a null averagePrice makes equals throw. Example:
       // "12000" becomes "12000" followed by the str_yuan_m2 text, in orange, with the first five
       // characters enlarged 1.1 times. "0" becomes the undetermined text, in grey, enlarged in
       // full.
       boolean priceUnset = averagePrice.equals("0");
       if (priceUnset) {
           atext = getString(R.string.undetermined);
       } else {
           atext = averagePrice + getString(R.string.str_yuan_m2);
       }
       SpannableStringBuilder priceSpan = new SpanUtils.Builder()
               .append(atext)
               .setForegroundColor(0,
                       atext.length(),
                       priceUnset ? R.color.colorGrey6F : R.color.colorOrange)
               .setRelativeSize(
                       0,
                       priceUnset ? atext.length() : averagePrice.length(),
                       1.1f)
               .build();
       // Hidden when startPrice is null or empty; the text is set either way.
       ViewUtils.setVisible(this.startPrice, !TextUtils.isEmpty(startPrice));
       this.startPrice.setText(startPrice);

       this.averagePrice.setText(priceSpan);
       this.openingDate.setText(openingDate);
       this.houseType.setText(houseType);
       this.address.setText(address);

       this.salesAddress.setText(salesAddress);
       this.developers.setText(developers);
       this.moreProjectType.setText(moreProjectType);
       this.area.setText(area);
       this.deliveryDate.setText(deliveryDate);
       this.greeningRate.setText(greeningRate);
       this.totalHouseholds.setText(totalHouseholds);
       this.propertyCompany.setText(propertyCompany);
       this.traffic.setText(traffic);
       this.fitment.setText(fitment);
       this.constructionArea.setText(constructionArea);
       this.propertyFee.setText(propertyFee);
       this.plotRatio.setText(plotRatio);
       this.parkingSpacesNumber.setText(parkingSpacesNumber);
   }

    @Override
    public void showHouseTypeList(List<LoupanDetailsBean.LayoutItem> layoutItems) {
        // Each list callback hands the presenter's data straight to the adapter built in
        // addSections.
        houseTypeAdapter.setData(layoutItems);
    }

    @Override
    public void showNewsList(List<LoupanDetailsBean.NewsBean> newsBeans) {
        newsAdapter.setData(newsBeans);
    }

    @Override
    public void showRecommendList(List<LoupanDetailsBean.HouseSummary> houseSummaries) {
        recommendAdapter.setData(houseSummaries);
    }

    @Override
    public void showMapLocation(String title, String address, LatLng latLng) {
        // Adds a marker with the location icon at latLng, then animates the camera there at zoom
        // level 14.
        mapController.addOverlay(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.ic_map_location))
                        .position(latLng))
                .animateTo(latLng, 14f);
        mapTitle.setText(title);
        mapAddress.setText(address);
    }

    @Override
    public void setAttentionState(boolean attentioned) {
        // Only the top compound drawable is set: the filled icon when attentioned, otherwise the
        // default one.
        mAttentionRbtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
        ContextCompat.getDrawable(this, attentioned ? R.mipmap.ic_attention
                        : R.mipmap.ic_default_attention),
                null,
                null);
    }

    /**
     * 登陆成功,收到事件
     *
     * @param event 事件
     */
    @Subscribe(priority = 1997, threadMode = ThreadMode.POSTING)
    public void loginTypeEvent(LoginEvent event) {
        // Priority 1997 ranks this subscriber among the other LoginEvent subscribers, and POSTING
        // runs it on the thread that posted the event.
        LogUtils.log("loginTypeEvent: " + DetailsLoupanActivity.class.getName());
        LogUtils.log("登陆成功,返回登陆成功类型: " + event.getType());
        // Attention is only re-queried after login, not toggled. A pending forward is replayed
        // from pendingActionId; the report opens at once and is not left pending.
        mPresenter.checkAttention();
        // The attention and call buttons have no case here; only a recorded forward or report is
        // replayed.
        switch (pendingActionId) {
            case R.id.btn_forward_to_promote:
                AppUtils.openShare(this, "xf", loupanId);
                break;
            case R.id.btn_reported_to_customer:
                reportToCustomer();
                break;
        }
        // Reset afterwards so a later LoginEvent does not replay the same action.
        pendingActionId = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // clear disposes any permission request still in flight. Each block nulls its field
            // after release, so a later pass skips what is already freed.
            disposables.clear();
            disposables = null;
        }
        if (mapHelper != null) {
            mapHelper.release();
            mapHelper = null;
        }
        if (mapController != null) {
            mapController.run();
            mapController = null;
        }
    }

}
