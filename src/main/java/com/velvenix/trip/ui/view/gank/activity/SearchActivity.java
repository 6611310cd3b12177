/*
 * Search page that reads whether results should open directly, moves the search box below the
 * status bar, and wires the SearchView's keyboard search action. A non-empty query is either
 * posted as a SearchEvent before the page closes, or, when the caller asked for it, opened as a
 * results screen through AppUtils. An empty query only shows a toast. The cancel button and a
 * posted search close through closeSearch, while losing focus in the query field runs the back
 * action.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;

import java.util.Objects;

import unnamed.BaseMvpActivity;
import unnamed.EventBusUtils;
import unnamed.KeyboardUtils;
import unnamed.ResUtils;
import unnamed.SearchContract;
import unnamed.SearchEvent;
import unnamed.SearchPresenter;
import unnamed.SearchQueryListener;
import unnamed.AppUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

/**
 * <p>
 * 功能简介：搜索
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter>
        implements SearchContract.ActivityView {

    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.fl_search)
    public FrameLayout mSearchFl;

    /**
     * Read from the launching intent, and false when the extra is absent because getBoolean
     * defaults to false.
     */
    public boolean returnToPreviousPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Throws NullPointerException when the activity starts without extras, so every caller
        // must pass a bundle.
        Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
        returnToPreviousPage = bundle.getBoolean("return_to_previous_page");
        ((ConstraintLayout.LayoutParams) mSearchFl.getLayoutParams()).topMargin +=
                StatusBarUtils.getStatusBarHeight(this);
        // The margin step above adds the status bar height to the frame's existing top margin, so
        // running init again would shift it twice.
        initSearchView();
    }

    @Override
    public void bindPresenter() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.tv_cancel})
    public void clickEvent(View view) {
        if (view.getId() == R.id.tv_cancel) {
            closeSearch();
        }
    }

    private void doSearch(String query) {
        EventBusUtils.post(new SearchEvent(query));
        closeSearch();
    }

    private void initSearchView() {
        SearchView.SearchAutoComplete searchText =
                mSearchView.findViewById(R.id.search_src_text);
        searchText.setTextSize(14);
        // Returning true consumes every editor action, not only search, so the keyboard's default
        // handling never runs.
        searchText.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                CharSequence sequence = mSearchView.getQuery();
                if (!TextUtils.isEmpty(sequence)) {
                    String content = String.valueOf(sequence);
                    // false: post the query as a SearchEvent and close; true: open the result
                    // through AppUtils.openSearchResult instead.
                    if (!returnToPreviousPage) {
                        doSearch(content);
                    } else {
                        AppUtils.openSearchResult(SearchActivity.this, content);
                    }
                } else {
                    ToastUtils.showToast("请输入要搜索的内容");
                }
            }
            return true;
        });
        ImageView closeButton = mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setBackgroundColor(ResUtils.getColor(this, R.color.colorTransparent));
        // Losing focus runs the back action rather than closeSearch, so this path does not
        // explicitly hide the keyboard.
        mSearchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                onBackPressed();
            }
        });
        mSearchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    private void closeSearch() {
        // The check skips the hide call when no keyboard is shown, and finishPage then ends the
        // activity.
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this, mSearchView);
        }
        finishPage();
    }

}
