/*
 * Holds the fragment a FragmentComponent is built for, and provideFragment returns it unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class FragmentModule {
    public final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment provideFragment() {
        return fragment;
    }
}
