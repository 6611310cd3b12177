package unnamed;

import java.lang.reflect.Type;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;

/**
 * Interface for Json serialization. This interface is typically implemented
 * to customize serialization for a custom type.
 *
 */
public interface JsonSerializer<T> {

  /**
   * Called when an object of the appropriate type needs to be serialized.
   *
   * @param src the object that needs to be converted to Json.
   * @param typeOfSrc the actual type (fully genericized version) of the source
   * object.
   * @return a JsonElement corresponding to the specified object.
   */
  public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
