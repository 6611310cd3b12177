package unnamed;

import java.io.Reader;

/**
 * A reader whose every operation throws an {@link AssertionError}.
 */
public
final class ThrowingReader extends Reader {

	/**
	 * Close fails too, so even try-with-resources around this reader throws.
	 */
	@Override
	public
	void close() {
		throw new AssertionError();
	}

	@Override
	public
	int read(char[] cbuf, int off, int len) {
		throw new AssertionError();
	}
}
