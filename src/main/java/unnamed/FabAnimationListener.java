/*
 * Forwards an animation start to the bar's own listener, then sets the attached
 * FloatingActionButton's horizontal translation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabAnimationListener
extends AnimatorListenerAdapter {
    public final BottomAppBar bottomAppBar;

    public FabAnimationListener(BottomAppBar bar) {
        bottomAppBar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bottomAppBar.ka.onAnimationStart(animator);
        FloatingActionButton floatingActionButton = BottomAppBar.c(bottomAppBar);
        // A bar with no FloatingActionButton skips the translation.
        if (floatingActionButton != null) {
            floatingActionButton.setTranslationX(BottomAppBar.d(bottomAppBar));
        }
    }
}
