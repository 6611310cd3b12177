/*
 * A Gson TypeAdapter that reads a JSON number as a short and writes any Number as it is.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class ShortTypeAdapter extends TypeAdapter<Number> {

    @Override 
    public Number read(JsonReader reader) {
        // A null token yields null instead of a number.
        if (reader.peek() == JsonToken.NULL) {
            reader.F();
            return null;
        }
        
        try {
        	// The cast to short performs no range check. A NumberFormatException is rethrown as
        	// JsonSyntaxException.
        	return (short) reader.C();
		} catch (NumberFormatException e) {
			throw new JsonSyntaxException(e);
		}
    }

    @Override 
    public void write(JsonWriter writer, Number value) throws IOException {
        // The Number is passed to the writer unchanged.
        writer.value(value);
    }
}
