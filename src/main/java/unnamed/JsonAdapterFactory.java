/*
 * Builds Gson type adapters for classes annotated with @JsonAdapter. create reads the annotation
 * from the raw target class and returns null when it is absent, which lets Gson try its other
 * factories. createAdapter constructs the class the annotation names and turns it into an adapter
 * according to its kind.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonDeserializer;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TreeTypeAdapter;

/**
 * TypeAdapterFactory used for TypeAdapters configured using {@link JsonAdapter}.
 */
public final class JsonAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;

  public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
    this.constructorConstructor = constructorConstructor;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> targetType) {
    JsonAdapter annotation = targetType.getRawType().getAnnotation(JsonAdapter.class);
    if (annotation == null) {
      return null;
    }
    return (TypeAdapter<T>) createAdapter(constructorConstructor, gson, targetType, annotation);
  }

  public TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
    // The named class is constructed through constructorConstructor on every call, so each adapter
    // produced gets its own instance.
    Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();

    TypeAdapter<?> typeAdapter;
    // The checks run in order, so a class that is both a TypeAdapter and a TypeAdapterFactory is
    // used as a TypeAdapter.
    if (instance instanceof TypeAdapter) {
      typeAdapter = (TypeAdapter<?>) instance;
    } else if (instance instanceof TypeAdapterFactory) {
      // A factory may return null for this type; a null adapter skips the nullSafe wrap and is
      // returned as is.
      typeAdapter = ((TypeAdapterFactory) instance).create(gson, type);
    } else if (instance instanceof JsonSerializer || instance instanceof JsonDeserializer) {
      JsonSerializer serializer = instance instanceof JsonSerializer
              ? (JsonSerializer) instance : null;
      JsonDeserializer deserializer = instance instanceof JsonDeserializer
              ? (JsonDeserializer) instance : null;

      // Whichever side the instance does not implement is passed as null, and the last argument,
      // the factory to skip past, is null.
      typeAdapter = new TreeTypeAdapter<>(serializer, deserializer, gson, type, null);
    } else {
      throw new IllegalArgumentException("Invalid attempt to bind an instance of "
              + instance.getClass().getName() + " as a @JsonAdapter for " + type.toString()
              + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
              + " JsonSerializer or JsonDeserializer.");
    }

    // The nullSafe wrapper deals with nulls itself before the wrapped adapter is reached.
    if (typeAdapter != null && annotation.nullSafe()) {
      typeAdapter = typeAdapter.nullSafe();
    }

    return typeAdapter;
  }
}
