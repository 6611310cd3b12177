/*
 * Declares accept checks for Gson field attributes and for classes.
 */
package unnamed;

import com.google.gson.FieldAttributes;

public interface DayFilter {
    boolean accepts(FieldAttributes field);
    boolean accepts(Class<?> type);
}
