/*
 * Contract between the headline presenter and its view: the presenter asks the view to build each
 * category page, then hands back the titles and pages to show.
 */
package unnamed;

import java.util.List;

/**
 * 房产头条: one tab per news category.
 */
public interface NavContract {

    interface View extends BaseView {
        void showCategories(List<String> categories, List<BaseMvpListFragment> list);

        void setTabCount(int count);

        /**
         * The page of the category with this server type id.
         */
        BaseMvpListFragment createFragment(int typeId);
    }
}
