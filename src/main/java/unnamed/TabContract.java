/*
 * The view creates one list fragment per position, shows the titles with their pages, and receives
 * search keywords.
 */
package unnamed;

import java.util.List;

/**
 * A page of tabs, one list fragment per tab.
 */
public interface TabContract {

    interface View extends BaseView {
        void showTabPages(List<String> titles, List<BaseMvpListFragment> fragments);

        void showTabs(int count);

        BaseMvpListFragment createFragment(int position);

        void onSearch(String keyword);
    }
}
