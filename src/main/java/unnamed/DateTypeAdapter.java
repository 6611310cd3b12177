/*
 * A Gson TypeAdapter for Date. The constructor builds an ordered list of formats. read tries each
 * format in turn and then ISO 8601. write always formats with the first, US-locale entry.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes dates with the locale date/time formats, falling back to
 * ISO 8601 parsing when none of them matches.
 * 
 */
public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new DateTypeAdapterFactory();

    /**
     * Order matters: parsing returns the first format that succeeds, and writing always uses index
     * 0.
     */
    public final List<DateFormat> formats = new ArrayList<DateFormat>();

    public DateTypeAdapter() {
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        // On Java 9 or later a third format from UsDateFormats is appended after the locale ones.
        if (RuntimeVersion.isJava9OrLater()) {
            formats.add(UsDateFormats.dateTimeFormat(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
    }

    @Override
    public Date read(JsonReader in) {
        // A JSON null token yields a null Date without any parsing.
        if (in.peek() == JsonToken.NULL) {
            in.F();
            return null;
        }

        return deserializeToDate(in.G());
    }

    /**
     * Synchronized because DateFormat instances are not thread-safe. Each format's ParseException
     * is swallowed so the next one can try. If every format fails, ISO8601Utils parses from
     * position 0, and its failure becomes a JsonSyntaxException carrying the raw string.
     */
    private synchronized Date deserializeToDate(String json) {
        for (DateFormat format : formats) {
            try {
                return format.parse(json);
            } catch (ParseException ignored) {
            }
        }
        try {
            return ISO8601Utils.parse(json, new ParsePosition(0));
        } catch (ParseException e) {
            throw new JsonSyntaxException(json, e);
        }
    }

    @Override public synchronized void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.y();
            return;
        }

        // Output always uses the US format, whatever the device locale.
        out.e(formats.get(0).format(value));
    }
}
