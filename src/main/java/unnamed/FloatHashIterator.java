/*
 * Iterator over a Trove float hash; next advances the shared index, then returns the float stored
 * in that slot.
 */
package unnamed;

import gnu.trove.TFloatHash;

public class FloatHashIterator extends HashIterator {

	public final TFloatHash floats;

	public FloatHashIterator(final TFloatHash floatHash) {

		super(floatHash);
		this.floats = floatHash;
	}

	public float next()
	{
		moveToNextIndex();
		return  this.floats._set[index];
	}
}
