/*
 * Converts JSON numbers to and from AtomicInteger: read wraps the reader's next int, turning a
 * NumberFormatException into JsonSyntaxException, and write emits the current value as a plain
 * number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerAdapter
extends JsonAdapterBase<AtomicInteger> {

	@Override
	public final AtomicInteger read(final JsonReader reader)
	{
		try {

			return new AtomicInteger(reader.nextInt());
		}
		catch (final NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
	}

	@Override
	public final void write(final JsonWriter writer, final AtomicInteger integer)
	throws IOException
	{
		writer.value(integer.get());
	}
}
