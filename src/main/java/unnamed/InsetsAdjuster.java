package unnamed;

import android.graphics.Rect;

/**
 * Replaces the top inset with the value the delegate computes from it.
 *
 */

public class InsetsAdjuster
implements ViewInsets.InsetsListener
{
	public final InsetsDelegate delegate;

	public InsetsAdjuster(final InsetsDelegate delegate) {

		super();
		this.delegate = delegate;
	}

	@Override
	public void applyInsets(final Rect rect)
	{
		// Only the top inset changes, and the rect is modified in place.
		rect.top = delegate.adjustTopInset(rect.top);
	}
}
