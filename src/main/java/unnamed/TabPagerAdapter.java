/*
 * Holds parallel title and fragment lists for a ViewPager; each setter replaces its list wholesale
 * and then notifies the pager.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab strip: one fragment and one title per tab.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<String> titles = new ArrayList<>();
    public final List<Fragment> fragments = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page's fragment reaches
        // RESUMED and the others stay at most STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setTitles(List<String> list) {
        titles.clear();
        titles.addAll(list);
        notifyDataSetChanged();
    }

    public void setFragments(List<? extends Fragment> list) {
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must hold at least as many entries
        // or getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
