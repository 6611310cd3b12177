/*
 * Reads and writes Number values as JSON. A JSON null is consumed and read as null, and a
 * NumberFormatException from the reader is rethrown as JsonSyntaxException.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapterBase<Number> {
  @Override
  public Number read(JsonReader in) {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      return in.nextNumber();
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }

  }

  @Override
  public void write(JsonWriter out, Number value) throws IOException {
    out.value(value);
  }
}
