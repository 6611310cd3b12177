package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines terminated by '\r\n' or '\n' from a stream.
 *
 */
public class LineReader implements Closeable {
    /**
     * Only a CR directly before the LF is dropped from a line; a lone CR stays in the text.
     */
    public static final byte CR = (byte) '\r';
    public static final byte LF = (byte) '\n';

    /*
     * Buffered data is stored in {@code buffer}. The data in the range
     * [pos, end) is buffered for reading.
     */
    public final InputStream stream;

    public final Charset           charset;
    public       byte[]            buffer;
    // End of the buffered data; set to -1 while a long line is being collected.
    public       int               end;
    // Position of the next unread byte. pos always <= end.
    public       int               pos;

    /**
     * Constructs a new {@code LineReader} with the specified capacity and the
     * specified encapsulated {@code InputStream}. Any charset other than the
     * supported one results in an exception.
     *
     * @param in
     *         the stream from which to read characters.
     * @param capacity
     *         the capacity of the intermediate buffer used to read
     *         data from the provided stream.
     * @param charset
     *         the charset used to decode bytes.
     */
    public LineReader(InputStream in, int capacity, Charset charset) {
        // Both are used on every read, so reject null here rather than on first use.
        if (in == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity <= 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only EncodingUtil.CHARSET is accepted; bytes are then decoded by that charset's name.
        if (!(charset.equals(EncodingUtil.CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream  = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    /**
     * Constructs a new {@code LineReader} with a buffer of 8192 bytes and the
     * specified encapsulated {@code InputStream}. Any charset other than the
     * supported one results in an exception.
     *
     * @param in
     *         the stream from which to read characters.
     * @param charset
     *         the charset used to decode bytes.
     */
    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    /**
     * Closes this reader. This implementation closes the underlying stream
     * and releases the buffer. Nothing else can be done with this
     * reader once closed.
     */
    @Override
    public void close() throws IOException {
        // Locks the same monitor as readLine, so a close cannot interleave with a read. A null
        // buffer marks the reader closed, and a second close does nothing.
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    /**
     * Returns the charset used by the given reader.
     *
     * @return The Charset that this reader is
     * wrapping.
     */
    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }

    /**
     * Returns whether the buffered data has been marked as consumed.
     *
     * @return {@code true} if the end marker is -1, {@code false} otherwise.
     */
    public boolean isEof() {
        return this.end == -1;
    }

    /**
     * Overwrites the buffer from index 0, so bytes in [pos, end) must already be copied out. At
     * end of stream it throws EOFException, so a final line without LF is not returned.
     */
    private void fill() throws IOException {
        int result = this.stream.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        this.pos = 0;
        this.end = result;
    }

    /**
     * Returns the next line from the input stream.
     *
     * @return the next line as a String.
     * @throws IOException
     *         If a problem occurs reading from this reader, the reader
     *         is closed or the end of the stream has been reached.
     */
    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            if (this.pos >= this.end) {
                // A fresh reader has pos and end both 0, so the first call fills here.
                fill();
            }
            // Try to find LF in the buffered data and return the line if we
            // find it.
            int cut = this.pos;
            while (cut != this.end) {
                if (buffer[cut] == LF) {
                    // A CR is dropped only if it lies inside this line; at cut == pos the previous
                    // byte belongs to an earlier line. Example: "ab\r\n" from pos 0 gives cut 3,
                    // endLine 2, line "ab".
                    int endLine = (cut == this.pos || buffer[cut - 1] != CR)
                            ? cut : cut - 1;
                    String res = new String(this.buffer, this.pos, endLine - this.pos,
                            this.charset.name());
                    // Skip past the LF so the next call starts on the following line.
                    this.pos = cut + 1;
                    return res;
                }
                cut++;
            }

            // Let's anticipate up to 80 characters on top of those
            // already read.
            LineBuffer out = new LineBuffer(this, this.end - this.pos + 80);

            // No LF in the buffered bytes, so the line spans refills; collect it in a LineBuffer
            // sized to the leftover bytes plus 80.
            while (true) {
                // Copy the unread tail out before fill() overwrites the buffer.
                out.write(this.buffer, this.pos, this.end - this.pos);
                // Mark unread data as read.
                this.end = -1;
                fill();
                cut = this.pos;
                while (cut != this.end) {
                    if (this.buffer[cut] == LF) {
                        // Nothing is written when the LF is the first byte after a refill.
                        if (cut != this.pos) {
                            out.write(this.buffer, this.pos, cut - this.pos);
                        }
                        // Bytes after the LF stay buffered for the next call.
                        this.pos = cut + 1;
                        return out.toString();
                    }
                    cut++;
                }
            }
        }
    }
}
