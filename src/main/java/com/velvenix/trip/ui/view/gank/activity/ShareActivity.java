/*
 * Sharing panel that fills a two-column grid with platform entries, slides the panel up once the
 * root's height is known, and slides it back down while fading the root. Tapping an entry records
 * the chosen platform, asks the presenter to proceed and to track the share, then dismisses. The
 * presenter later calls share, which sends a web page to that platform through ShareHelper.
 * dismiss reads the animating flag to drop repeat requests, and the static helpers set that flag
 * and finish the page from outside the instance.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.BaseMvpActivity;
import unnamed.BaseRecyclerAdapter;
import unnamed.ResUtils;
import unnamed.ShareActivityAnimatorListener;
import unnamed.ShareContract;
import unnamed.ShareHelper;
import unnamed.ShareItemAdapter;
import unnamed.SharePresenter;
import unnamed.ViewUtils;

/**
 * <p>
 * 功能简介：分享
 */
public class ShareActivity extends BaseMvpActivity<SharePresenter>
        implements ShareContract.ActivityView {

    @BindView(R.id.fl_root)
    public FrameLayout mRootFl;
    @BindView(R.id.cl_share)
    public ConstraintLayout mShareCl;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    public final String WEIXIN_FRIEND_PLATFORM_NAME = "微信好友";
    public final String WEIXIN_CIRCLE_PLATFORM_NAME = "微信朋友圈";

    /**
     * Panel travel distance in pixels, equal to the root's height. The panel is hidden at this
     * translationY and shown at 0.
     */
    public int slideOffset;
    /**
     * Set only by an item click, and stays null until position 0 or 1 is tapped.
     */
    public String platform;
    public boolean animating;
    public String modelId;
    public String detailsId;

    public static boolean setAnimating(ShareActivity activity, boolean animating) {
        activity.animating = animating;
        return animating;
    }

    public static void finishShare(ShareActivity activity) {
        activity.finishPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void bindPresenter() {
        getActivityComponent().inject(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupShareList();
        // 动态获取View大小
        ViewUtils.setOnSizeChangedListener(mRootFl, (width, height) -> {
            slideOffset = height;
            showPanel();
        });
        // Requires extras. Either id is null if its key is missing, and getModelId and
        // getDetailsId return the values as they are.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        modelId = bundle.getString("model_id");
        detailsId = bundle.getString("details_id");
    }

    /**
     * Back slides the panel out instead of finishing at once, and it does nothing while animating
     * is true.
     */
    @Override
    public void onBackPressed() {
        dismiss();
    }

    @OnClick({R.id.fl_root, R.id.tv_cancel})
    public void clickEvent(View view) {
        int id = view.getId();
        if (id == R.id.fl_root || id == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void dismiss() {
        if (animating) {
            return;
        }
        // Slides back from 0, where showPanel left it, to slideOffset while fading the root out.
        // With root 1800, the panel moves from 0 to 1800.
        animatePanel(0, slideOffset, 1f, 0f, new ShareActivityAnimatorListener(this));
    }

    private void setupShareList() {
        mRcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRcv.setBackgroundColor(ResUtils.getColor(this, R.color.colorWhite));
        // 标题
        String[] module_names = getResources().getStringArray(R.array.share_platform);
        // 图标
        int[] imageId = {R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle};
        // 模块数据
        List<Map<String, Object>> moduleData = new ArrayList<>();
        Map<String, Object> map;
        // Builds one row per name in the share_platform array, paired by index with imageId, which
        // holds two icons.
        for (int i = 0; i < module_names.length; i++) {
            map = new HashMap<>();
            map.put("plat_form_name", module_names[i]);
            map.put("plat_form_image", imageId[i]);
            moduleData.add(map);
        }
        BaseRecyclerAdapter<Map<String, Object>> adapter = new ShareItemAdapter(this, this);
        mRcv.setAdapter(adapter);
        adapter.setData(moduleData);
        // Positions other than 0 and 1 keep the previous platform value, but the presenter is
        // still told and the panel is still dismissed.
        adapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    platform = WEIXIN_FRIEND_PLATFORM_NAME;
                    break;
                case 1:
                    platform = WEIXIN_CIRCLE_PLATFORM_NAME;
                    break;
                default:
                    break;
            }
            mPresenter.onShareSelected();
            mPresenter.trackShare();
            dismiss();
        });
    }

    private void showPanel() {
        // With a root of 1800, the panel moves from 1800 up to 0 while the root fades from
        // transparent to opaque. No listener is attached.
        animatePanel(slideOffset, 0, 0, 1, null);
    }

    private void animatePanel(int from, int to, float from_alpha, float to_alpha,
                              AnimatorListenerAdapter listener) {
        ObjectAnimator slideAnimator =
                ObjectAnimator.ofFloat(mShareCl, "translationY", from, to);
        ObjectAnimator alphaAnimator =
                ObjectAnimator.ofFloat(mRootFl, "alpha", from_alpha, to_alpha);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(slideAnimator, alphaAnimator);
        // Both animators share this 300 ms duration and accelerating curve, so the slide and the
        // fade finish together.
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    @Override
    public String getModelId() {
        return modelId;
    }

    @Override
    public String getDetailsId() {
        return detailsId;
    }

    @Override
    public void share(String link, String cover, String title, String description) {
        // The friend label maps to WEIXIN, and any other platform string, including the circle
        // label, maps to WEIXIN_CIRCLE.
        ShareHelper.shareWebPage(ShareActivity.this,
                platform.equals(WEIXIN_FRIEND_PLATFORM_NAME) ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE,
                title, link, cover, description);
    }

}
