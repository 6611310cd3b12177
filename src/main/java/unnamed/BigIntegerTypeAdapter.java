/*
 * Adapts BigInteger for Gson-style JSON streams: read returns null on a JSON null token and
 * otherwise parses a string taken from the reader, while write passes the value to the writer.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigInteger;

public final class BigIntegerTypeAdapter extends TypeAdapter<BigInteger> {
    @Override
    public BigInteger read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            in.F();
            return null;
        }
        try {
            return new BigInteger(in.G());
        } catch (NumberFormatException e) {
            // A string that is not an integer is rethrown as a JSON syntax error.
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public void write(JsonWriter out, BigInteger value) throws IOException {
        out.value(value);
    }
}
