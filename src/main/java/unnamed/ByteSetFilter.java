/*
 * Trove byte procedure whose execute reports whether a byte is in otherBytes, so a forEach over
 * another set stops at the first byte missing from it.
 */
package unnamed;

import gnu.trove.TByteHashSet;
import gnu.trove.TByteProcedure;

public
class ByteSetFilter
implements TByteProcedure {

	public final TByteHashSet bytesSet;
	public final TByteHashSet otherBytes;

	public ByteSetFilter(final TByteHashSet bytesSet, final TByteHashSet otherBytes)
	{
		this.bytesSet = bytesSet;
		this.otherBytes = otherBytes;
	}

	@Override
	public final boolean execute(final byte value)
	{
		return this.otherBytes.contains(value);
	}
}
