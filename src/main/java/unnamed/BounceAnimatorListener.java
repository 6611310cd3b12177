/*
 * Drives a three-phase bounce on the target from a ValueAnimator's float value. Phase 0 waits for
 * the value to reach zero or below. Phase 1 follows the value while the derived velocity stays at
 * or above target.k. Phase 2 eases target.m toward half of target.j. After the phases, each frame
 * stores the value in target.i and redraws, unless target.u is set.
 */
package unnamed;

import android.animation.ValueAnimator;

public class BounceAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final float pullFactor;
    public final vT target;
    public int phase;
    public float velocity;
    public float step;
    public float startOffset;

    public BounceAnimatorListener(vT target, float pullFactor) {
        this.target = target;
        this.pullFactor = pullFactor;
        this.step = 0.0f;
        this.velocity = 0.0f;
        this.phase = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (Float) animation.getAnimatedValue();
        if (phase == 0 && animatedValue <= 0.0f) {
            phase = 1;
            step = Math.abs(animatedValue - target.i);
        }
        if (phase == 1) {
            // The velocity is the value negated and divided by pullFactor: with pullFactor 2, a
            // value of -10 gives 5.
            velocity = -animatedValue / pullFactor;
            if (velocity < target.k) {
                phase = 2;
                target.k = 0;
                target.n = true;
                target.o = true;
                startOffset = target.m;
            } else {
                target.k = velocity;
                target.m = target.j + animatedValue;
                step = Math.abs(animatedValue - target.i);
            }
        }
        if (phase == 2) {
            if (target.m > target.j / 2.0f) {
                target.m = Math.max(target.j / 2.0f, target.m - step);
                // limit moves in a straight line from startOffset at fraction 0 to target.j / 2 at
                // fraction 1, and m is pulled down to that line whenever it sits above it.
                float limit = animation.getAnimatedFraction() * (target.j / 2.0f - startOffset) + startOffset;
                if (target.m > limit) {
                    target.m = limit;
                }
            }
        }
        if (target.o && animatedValue < target.i) {
            target.p = true;
            target.o = false;
            target.t = true;
            target.s = 90;
            target.r = 90;
        }
        if (!target.u) {
            target.i = animatedValue;
            target.invalidate();
        }
    }
}
