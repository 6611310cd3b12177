/*
 * Animator listener that, as its animation starts, turns the host's flipView 180 degrees about the
 * vertical axis.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class FlipStartListener extends AnimatorListenerAdapter
{
    public FlipStartListener(CardFlipAnimator host)
    {
        this.host = host;
    }

    @Override
    public
    void onAnimationStart(

            Animator animation
    )
    {
        final View view = this.host.flipView;
        // flipView may be null; then the animation starts without any rotation being applied.
        if ( view != null )
        {
            // 180 degrees shows the view from its back side at the start of the flip.
            view.setRotationY( 180.0f );
        }
    }

    public final CardFlipAnimator host;
}
