package unnamed;

import gnu.trove.TByteHashSet;

public
class ByteSetFilter
implements ByteFilter {

	public final TByteHashSet bytesSet;
	public final TByteHashSet otherBytes;

	public ByteSetFilter(final TByteHashSet bytesSet, final TByteHashSet otherBytes)
	{
		this.bytesSet = bytesSet;
		this.otherBytes = otherBytes;
	}

	/**
	 * A byte passes only when otherBytes holds it.
	 */
	@Override
	public final boolean contains(final byte value)
	{
		return this.otherBytes.contains(value);
	}
}
