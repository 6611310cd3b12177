package com.velvenix.trip.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpActivity;
import unnamed.CollectionUtils;
import unnamed.EventBusUtils;
import unnamed.ImageLoader;
import unnamed.PhotoPageListener;
import unnamed.PhotoPagerAdapter;
import uk.co.senab.photoview.PhotoView;
import unnamed.PhotoViewEvent;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Description: 楼盘图片详情展示页面
 */
public class PhotoViewActivity extends BaseMvpActivity {

    // 顶部标题文字
    @BindView(R.id.tv_photo_view_title)
    public TextView mPhotoViewTitleTv;
    // 顶部当前页数文字
    @BindView(R.id.tv_count)
    public TextView mCountTv;
    // 照片标题
    @BindView(R.id.tv_house_title)
    public TextView mHouseTitleTv;
    // 图片滑动视图
    @BindView(R.id.vp_photo_view)
    public ViewPager mVp;

    /**
     * Created in init before event registration, because the sticky handler uses it as soon as it
     * is registered.
     */
    public CompositeDisposable disposable;
    public List<View> pageViews;
    // 每张图片对应的楼盘标题
    public List<String> houseTitles;
    // 顶部标题
    public String title;
    public PhotoPagerAdapter pagerAdapter;

    @Override
    public void bindPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 标题布局下移状态栏高度
        // The cast requires the title's parent to be a ConstraintLayout. The margin is raised in
        // place by the status bar height.
        final ConstraintLayout.LayoutParams titleLp = (ConstraintLayout.LayoutParams) mPhotoViewTitleTv.getLayoutParams();
        titleLp.topMargin += StatusBarUtils.getStatusBarHeight(this);

        // The adapter must exist before registration, because the sticky event's completion
        // callback calls it.
        setupViewPager();

        // 基础对象
        disposable = new CompositeDisposable();
        pageViews = new ArrayList<>();

        // 注册事件
        EventBusUtils.register(this);
    }

    // 设置图片滑动视图
    private void setupViewPager() {
        pagerAdapter = new PhotoPagerAdapter();
        mVp.setAdapter(pagerAdapter);
        mVp.addOnPageChangeListener(new PhotoPageListener(this));
    }

    // 创建图片滑动页面视图
    private PhotoView createPageView(String url) {
        // Each page fills the pager and starts its own image load.
        PhotoView imageView = new PhotoView(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        ImageLoader.loadImage(this, url, imageView);
        return imageView;
    }

    // 刷新标题
    @SuppressLint("SetTextI18n")
    private void updateTitle() {
        mPhotoViewTitleTv.setText(title);
    }

    // 刷新楼盘标题
    @SuppressLint("SetTextI18n")
    private void updateHouseTitle(int position) {
        // position indexes houseTitles, so it must be below that list's size.
        mHouseTitleTv.setText(houseTitles.get(position));
    }

    // 刷新计数
    @SuppressLint("SetTextI18n")
    private void updateCount(int position) {
        // Positions are zero-based and shown one-based. Position 0 of 5 shows "1/5".
        mCountTv.setText((position + 1) + "/" + houseTitles.size());
    }

    // 关闭页面
    @OnClick(R.id.iv_close)
    public void closeClickEvent() {
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a destroy before init created the manager. Disposing stops page
        // creation that is still in progress.
        if (null != disposable) disposable.dispose();

        CollectionUtils.clearIfNotEmpty(pageViews);
        pageViews = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void photoViewEvent(PhotoViewEvent event) {
        // One page view is added per URL, in list order. The adapter gets the whole list and jumps
        // to the event's position only after every URL is handled. The titles are set first, so
        // the page listener can read them when that jump selects a page.
        this.title = event.getTitle();
        this.houseTitles = event.getHouseTitles();
        disposable.add(Observable
                .fromIterable(event.getImageUrls())
                .doOnComplete(() -> {
                    pagerAdapter.setViews(pageViews);

                    // 设置当前照片下标
                    mVp.setCurrentItem(event.getPosition());
                })
                .subscribe(url -> pageViews.add(createPageView(url)))
        );
        updateTitle();
        // 进入页面计数为所点的图片 (jumping to page 0 selects no new page, so the listener does not run)
        updateCount(event.getPosition());
        updateHouseTitle(event.getPosition());

        // Removes every sticky event of this type, so reopening the page does not replay old
        // photos.
        EventBusUtils.removeStickyEventOfType(event.getClass());
    }

    public static void refreshCount(PhotoViewActivity activity, int position) {
        activity.updateCount(position);
    }

    public static void refreshHouseTitle(PhotoViewActivity activity, int position) {
        activity.updateHouseTitle(position);
    }

    /**
     * Returns the raw list, without a type parameter, to code outside the class.
     */
    public static List getHouseTitles(PhotoViewActivity activity) {
        return activity.houseTitles;
    }

    public static void refreshTitle(PhotoViewActivity activity) {
        activity.updateTitle();
    }
}
