/*
 * Holds the four corner and four edge treatments of a shape and tells registered listeners when
 * any of them is replaced or resized. Construction fills all eight slots from defaults, from style
 * attributes, or by cloning another model. Each slot has a private setter that swaps the reference
 * only when it differs and returns whether it did. Public setters call these setters and notify
 * listeners once if anything changed. Corner sizes are written into the existing corner objects
 * rather than replacing them.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.Set;

/** Defines the {@link CornerTreatment} of each corner and the {@link EdgeTreatment} of each edge. */
public class ShapeAppearanceModel {

	/**
	 * Corner size that means unset, checked by isAllCornerSizesUnset.
	 */
	public static final int NO_VALUE = -1;
	public EdgeTreatment bottomEdge;
	public EdgeTreatment leftEdge;
	public EdgeTreatment rightEdge;
	public EdgeTreatment topEdge;
	public CornerTreatment topRightCorner;
	public CornerTreatment topLeftCorner;
	public CornerTreatment bottomLeftCorner;
	public CornerTreatment bottomRightCorner;
	/**
	 * LinkedHashSet keeps listeners in registration order and ignores a listener added twice.
	 */
	public final Set<OnShapeChangedListener> listeners = new LinkedHashSet<>();

	public ShapeAppearanceModel() {
		setTopLeftCornerInternal(CornerTreatments.createDefault());
		setTopRightCornerInternal(CornerTreatments.createDefault());
		setBottomRightCornerInternal(CornerTreatments.createDefault());
		setBottomLeftCornerInternal(CornerTreatments.createDefault());

		setLeftEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		setTopEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		setRightEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		setBottomEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		// The listener set is still empty at this point, so this call reaches no one.
		notifyShapeChanged();
	}

	/** Reads the shape appearance from the given attributes. */
	public ShapeAppearanceModel(Context context, AttributeSet attrs, @AttrRes int shapeAppearanceAttr,
			@StyleRes int defaultShapeAppearanceResId) {
		this(context, attrs, shapeAppearanceAttr, defaultShapeAppearanceResId, 0);
	}

	/** Reads the shape appearance from the given attributes, using a default corner size. */
	public ShapeAppearanceModel(Context context, AttributeSet attrs, @AttrRes int shapeAppearanceAttr,
			@StyleRes int defaultShapeAppearanceResId, int defaultCornerSize) {
		// The style attribute and default style resource let a theme or widget default supply the
		// two shape resource ids read next; 0 means none was found.
		TypedArray a = context.obtainStyledAttributes(
				attrs, R.styleable.MaterialShape, shapeAppearanceAttr, defaultShapeAppearanceResId);
		int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
		int shapeAppearanceOverlayResId =
				a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
		// The array is recycled before setShapeAppearance obtains its own.
		a.recycle();
		// None of the resource-based constructors notify; no listener can be registered yet.
		this.setShapeAppearance(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
	}

	public ShapeAppearanceModel(Context context, @StyleRes int shapeAppearanceResId,
			@StyleRes int shapeAppearanceOverlayResId) {
		// A default corner size of 0 applies when the style gives no corner size.
		this.setShapeAppearance(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
	}

	/**
	 * Builds one treatment from the family and size, then applies clones of it to all four
	 * corners.
	 */
	public void setAllCornerTreatments(int cornerFamily, @Dimension int size) {
		setAllCornerTreatments(CornerTreatments.create(cornerFamily, size));
	}

	public void setAllCornerTreatments(CornerTreatment cornerTreatment) {
		// Each corner gets its own clone, so later size changes through setCornerSizes touch one
		// corner only. The non-short-circuit | makes all four setters run even after the first
		// reports a change; || would leave later corners unset.
		final boolean topLeftChanged = setTopLeftCornerInternal(cornerTreatment.clone());
		boolean changed = topLeftChanged | setTopRightCornerInternal(cornerTreatment.clone());
		changed = changed | setBottomRightCornerInternal(cornerTreatment.clone());
		final boolean bottomLeftChanged = setBottomLeftCornerInternal(cornerTreatment.clone());
		// Listeners get at most one notification for the whole batch.
		if (changed | bottomLeftChanged) {
			notifyShapeChanged();
		}
	}

	/**
	 * Sets the same size on all four corners.
	 *
	 * @see #setCornerSizes(float, float, float, float)
	 */
	public void setAllCornerSizes(float cornerSize) {
		setCornerSizes(cornerSize, cornerSize, cornerSize, cornerSize);
	}

	public void setCornerSizes(
			float topLeftSize, float topRightSize, float bottomRightSize, float bottomLeftSize) {
		// Sizes are written into the current corner objects, and notification follows only when at
		// least one size actually differs; setting 8 on corners that are all already 8 stays
		// silent.
		boolean changed = setTopLeftCornerSize(topLeftSize);
		changed |= setTopRightCornerSize(topRightSize);
		changed |= setBottomRightCornerSize(bottomRightSize);
		final boolean bottomLeftChanged = setBottomLeftCornerSize(bottomLeftSize);
		if (changed | bottomLeftChanged) {
			notifyShapeChanged();
		}
	}

	public void setAllEdgeTreatments(EdgeTreatment edgeTreatment) {
		// Each side gets its own clone, and | keeps every setter running so all four sides are
		// assigned.
		final boolean leftChanged = setLeftEdgeInternal(edgeTreatment.clone());
		boolean changed = leftChanged | setTopEdgeInternal(edgeTreatment.clone());
		changed = changed | setRightEdgeInternal(edgeTreatment.clone());
		final boolean bottomChanged = setBottomEdgeInternal(edgeTreatment.clone());
		if (changed | bottomChanged) {
			notifyShapeChanged();
		}
	}

	public void setCornerTreatments(
			CornerTreatment topLeft,
			CornerTreatment topRight,
			CornerTreatment bottomRight,
			CornerTreatment bottomLeft) {
		// These treatments are stored as given, without cloning; one treatment passed for two
		// corners is a single object, so a later size change on either corner affects both.
		boolean changed = setTopLeftCornerInternal(topLeft);
		changed |= setTopRightCornerInternal(topRight);
		changed |= setBottomRightCornerInternal(bottomRight);
		final boolean bottomLeftChanged = setBottomLeftCornerInternal(bottomLeft);
		if (changed | bottomLeftChanged) {
			notifyShapeChanged();
		}
	}

	public void setEdgeTreatments(
			EdgeTreatment leftEdge,
			EdgeTreatment topEdge,
			EdgeTreatment rightEdge,
			EdgeTreatment bottomEdge) {
		// Edges are stored as given and change is judged by reference, so an equal but distinct
		// edge still counts as a change and notifies.
		boolean changed = setLeftEdgeInternal(leftEdge);
		changed |= setTopEdgeInternal(topEdge);
		changed |= setRightEdgeInternal(rightEdge);
		final boolean bottomChanged = setBottomEdgeInternal(bottomEdge);
		if (changed | bottomChanged) {
			notifyShapeChanged();
		}
	}

	public CornerTreatment getTopLeftCorner() {
		return topLeftCorner;
	}

	public CornerTreatment getBottomLeftCorner() {
		return bottomLeftCorner;
	}

	public CornerTreatment getBottomRightCorner() {
		return bottomRightCorner;
	}

	public CornerTreatment getTopRightCorner() {
		return topRightCorner;
	}

	/**
	 * The family and size go through CornerTreatments.create, then the one-argument setter, which
	 * notifies only on replacement.
	 */
	public void setTopLeftCorner(int cornerFamily, @Dimension int size) {
		setTopLeftCorner(CornerTreatments.create(cornerFamily, size));
	}

	public void setTopRightCorner(int cornerFamily, @Dimension int size) {
		setTopRightCorner(CornerTreatments.create(cornerFamily, size));
	}

	public void setBottomLeftCorner(int cornerFamily, @Dimension int size) {
		setBottomLeftCorner(CornerTreatments.create(cornerFamily, size));
	}

	public void setBottomRightCorner(int cornerFamily, @Dimension int size) {
		setBottomRightCorner(CornerTreatments.create(cornerFamily, size));
	}

	//边缘
	public EdgeTreatment getTopEdge() {
		return topEdge;
	}

	//边缘
	public EdgeTreatment getLeftEdge() {
		return leftEdge;
	}

	//边缘
	public EdgeTreatment getBottomEdge() {
		return bottomEdge;
	}

	public EdgeTreatment getRightEdge() {
		return rightEdge;
	}

	/**
	 * Null is accepted and stored; notifyShapeChanged skips it.
	 */
	public void addListener(@Nullable OnShapeChangedListener listener) {
		listeners.add(listener);
	}

	public void removeListener(@Nullable OnShapeChangedListener listener) {
		listeners.remove(listener);
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
	public boolean isRoundRect() {
		// An edge counts as default only when its class is exactly EdgeTreatment; any subclass
		// fails the test.
		final boolean hasDefaultEdges = leftEdge.getClass().equals(EdgeTreatment.class)
			&& rightEdge.getClass().equals(EdgeTreatment.class)
			&& topEdge.getClass().equals(EdgeTreatment.class)
		&& bottomEdge.getClass().equals(EdgeTreatment.class);
		// Every corner size is compared with exact float equality against the top-left size, so
		// sizes 8, 8, 8, 8.5 fail.
		final float sameCornerSize = topLeftCorner.getCornerSize();
		final boolean cornersHaveSameSize;
		if (topRightCorner.getCornerSize() == sameCornerSize
			&& bottomLeftCorner.getCornerSize() == sameCornerSize) {
			cornersHaveSameSize = bottomRightCorner.getCornerSize() == sameCornerSize;
		} else {
			cornersHaveSameSize = false;
		}
		boolean allRounded;
		if (topRightCorner instanceof RoundedCornerTreatment
			&& topLeftCorner instanceof RoundedCornerTreatment
			&& bottomRightCorner instanceof RoundedCornerTreatment) {
			allRounded = bottomLeftCorner instanceof RoundedCornerTreatment;
		}
		else {
			allRounded = false;
		}
		// True only when all three checks hold: default edges, equal sizes, and four
		// RoundedCornerTreatment corners.
		if (hasDefaultEdges && cornersHaveSameSize && allRounded) {
			return true;
		}
		return false;
	}

	public boolean isAllCornerSizesUnset() {
		// Each corner must hold exactly NO_VALUE (-1); one corner with a set size makes the result
		// false.
		if (getTopRightCorner().getCornerSize() == NO_VALUE
			&& getTopLeftCorner().getCornerSize() == NO_VALUE
			&& getBottomLeftCorner().getCornerSize() == NO_VALUE
			&& getBottomRightCorner().getCornerSize() == NO_VALUE) {
			return true;
		}
		return false;
	}

	private void setShapeAppearance(Context context, @StyleRes int shapeAppearanceResId,
			@StyleRes int shapeAppearanceOverlayResId, int defaultCornerSize) {
		// With an overlay, the base style becomes the theme and the overlay style is read.
		if (shapeAppearanceOverlayResId != 0) {
			context = new ContextThemeWrapper(context, shapeAppearanceResId);
			shapeAppearanceResId = shapeAppearanceOverlayResId;
		}
		// With no overlay (id 0), the base style resource itself is read here.
		final TypedArray a = context.obtainStyledAttributes(
				shapeAppearanceResId, R.styleable.ShapeAppearance);
		final int cornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
		// Each per-corner family falls back to the shared cornerFamily, which itself defaults to
		// 0.
		final int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
		final int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
		final int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
		final int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);
		// Sizes cascade the same way: with cornerSize 8px and only cornerSizeTopLeft 4px set, the
		// top left gets 4 and the other three get 8; with neither set, defaultCornerSize applies.
		final int cornerSize = a.getDimensionPixelSize(R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
		final int cornerSizeTopLeft = a.getDimensionPixelSize(R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
		final int cornerSizeTopRight = a.getDimensionPixelSize(R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
		final int cornerSizeBottomRight = a.getDimensionPixelSize(R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
		final int cornerSizeBottomLeft = a.getDimensionPixelSize(R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
		// Assigned through the internal setters without notification; all four edges are reset to
		// defaults here as well.
		this.setTopLeftCornerInternal(CornerTreatments.create(cornerFamilyTopLeft, cornerSizeTopLeft));
		this.setTopRightCornerInternal(CornerTreatments.create(cornerFamilyTopRight, cornerSizeTopRight));
		this.setBottomRightCornerInternal(CornerTreatments.create(cornerFamilyBottomRight, cornerSizeBottomRight));
		this.setBottomLeftCornerInternal(CornerTreatments.create(cornerFamilyBottomLeft,cornerSizeBottomLeft));
		this.setTopEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		this.setRightEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		this.setBottomEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		this.setLeftEdgeInternal(CornerTreatments.createDefaultEdgeTreatment());
		// Recycled only after every value has been read.
		a.recycle();
	}

	/**
	 * Each private setter compares by reference, assigns on a difference and returns true, so
	 * callers can combine the results and notify once.
	 */
	private boolean setRightEdgeInternal(EdgeTreatment edgeTreatment) {
		if (rightEdge != edgeTreatment) {
			rightEdge = edgeTreatment;
			return true;
		}
		return false;
	}

	private boolean setTopEdgeInternal(EdgeTreatment edgeTreatment) {
		if (topEdge != edgeTreatment) {
			topEdge = edgeTreatment;
			return true;
		}
		return false;
	}

	private boolean setLeftEdgeInternal(EdgeTreatment edgeTreatment) {
		if (leftEdge != edgeTreatment) {
			leftEdge = edgeTreatment;
			return true;
		}
		return false;
	}

	private boolean setBottomEdgeInternal(EdgeTreatment edgeTreatment) {
		if (bottomEdge != edgeTreatment) {
			bottomEdge = edgeTreatment;
			return true;
		}
		return false;
	}

	private boolean setTopRightCornerSize(float size) {
		// The size is compared and written on the corner object in place; exact float comparison
		// means going from 8.0 to 8.0 reports no change.
		if (topRightCorner.cornerSize != size) {
			topRightCorner.cornerSize = size;
			return true;
		}
		return false;
	}

	private boolean setTopLeftCornerSize(float size) {
		if (topLeftCorner.cornerSize != size) {
			topLeftCorner.cornerSize = size;
			return true;
		}
		return false;
	}

	private boolean setBottomRightCornerSize(float size) {
		if (bottomRightCorner.cornerSize != size) {
			bottomRightCorner.cornerSize = size;
			return true;
		}
		return false;
	}

	private boolean setBottomLeftCornerSize(float size) {
		if (bottomLeftCorner.cornerSize != size) {
			bottomLeftCorner.cornerSize = size;
			return true;
		}
		return false;
	}

	private boolean setBottomRightCornerInternal(CornerTreatment cornerTreatment) {
		if (bottomRightCorner != cornerTreatment) {
			bottomRightCorner = cornerTreatment;
			return true;
		}
		return false;
	}

	private boolean setBottomLeftCornerInternal(CornerTreatment cornerTreatment) {
		if (bottomLeftCorner != cornerTreatment) {
			bottomLeftCorner = cornerTreatment;
			return true;
		}
		return false;
	}

	private boolean setTopRightCornerInternal(CornerTreatment cornerTreatment) {
		if (topRightCorner != cornerTreatment) {
			topRightCorner = cornerTreatment;
			return true;
		}
		return false;
	}

	private boolean setTopLeftCornerInternal(CornerTreatment cornerTreatment) {
		if (topLeftCorner != cornerTreatment) {
			topLeftCorner = cornerTreatment;
			return true;
		}
		return false;
	}

	/**
	 * Runs listeners in insertion order and skips null entries that addListener may have stored.
	 */
	private void notifyShapeChanged() {
		for (OnShapeChangedListener listener : listeners) {
			if (listener != null) {
				listener.onShapeChanged();
			}
		}
	}

	/**
	 * Single-slot setters notify only when the stored reference actually changes; passing the
	 * current edge again does nothing.
	 */
	public void setTopEdge(EdgeTreatment edgeTreatment) {
		if (setTopEdgeInternal(edgeTreatment)) {
			notifyShapeChanged();
		}
	}

	public void setLeftEdge(EdgeTreatment edgeTreatment) {
		if (setLeftEdgeInternal(edgeTreatment)) {
			notifyShapeChanged();
		}
	}

	public void setBottomEdge(EdgeTreatment edgeTreatment) {
		if (setBottomEdgeInternal(edgeTreatment)) {
			notifyShapeChanged();
		}
	}

	public void setRightEdge(EdgeTreatment edgeTreatment) {
		if (setRightEdgeInternal(edgeTreatment)) {
			notifyShapeChanged();
		}
	}

	/**
	 * Same rule as the edge setters: setting the current corner again is a no-op.
	 */
	public void setBottomRightCorner(CornerTreatment cornerTreatment) {
		if (setBottomRightCornerInternal(cornerTreatment)) {
			notifyShapeChanged();
		}
	}

	public void setBottomLeftCorner(CornerTreatment cornerTreatment) {
		if (setBottomLeftCornerInternal(cornerTreatment)) {
			notifyShapeChanged();
		}
	}

	public void setTopRightCorner(CornerTreatment cornerTreatment) {
		if (setTopRightCornerInternal(cornerTreatment)) {
			notifyShapeChanged();
		}
	}

	public void setTopLeftCorner(CornerTreatment cornerTreatment) {
		if (setTopLeftCornerInternal(cornerTreatment)) {
			notifyShapeChanged();
		}
	}

	/** Copies clones of the corner and edge treatments of the given model. */
	public ShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
		// Each treatment is cloned, so the copy and the source can be resized independently;
		// listeners are not copied, and the copy starts with none.
		topLeftCorner = shapeAppearanceModel.getTopLeftCorner().clone();
		topRightCorner = shapeAppearanceModel.getTopRightCorner().clone();
		bottomRightCorner = shapeAppearanceModel.getBottomRightCorner().clone();
		bottomLeftCorner = shapeAppearanceModel.getBottomLeftCorner().clone();
		leftEdge = shapeAppearanceModel.getLeftEdge().clone();
		topEdge = shapeAppearanceModel.getTopEdge().clone();
		rightEdge = shapeAppearanceModel.getRightEdge().clone();
		bottomEdge = shapeAppearanceModel.getBottomEdge().clone();
	}

	/**
	 * Called after any change made through the model's public setters.
	 */
	public interface OnShapeChangedListener {

		void onShapeChanged();
	}
}
