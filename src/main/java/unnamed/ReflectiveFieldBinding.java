/*
 * Reflective JSON binding for one field. write reads the field from an object and emits it through
 * its adapter; read parses a value and stores it in the field; writeField decides whether the
 * field takes part in output. The adapter is used directly when directlyAdapted is set; otherwise
 * it is wrapped so that an adapter can be picked from the value's runtime type.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * 反射字段的绑定
 */
public class ReflectiveFieldBinding extends ReflectiveAdapterFactory.BoundField {
    public final ReflectiveAdapterFactory parent;
    public final Field field;
    public final boolean directlyAdapted;
    public final ValueAdapter typeAdapter;
    public final JsonMapper gson;
    public final TypeDescriptor fieldType;
    public final boolean skipNullValues;

    /**
     * @param parent    所属的ReflectiveAdapterFactory
     * @param name      Json字段名
     * @param serialized    是否被序列化
     * @param deserialized  是否被反序列化
     * @param field     字段对象
     * @param directlyAdapted   是否直接使用typeAdapter
     * @param typeAdapter   字段的类型适配器
     * @param gson      JsonMapper
     * @param fieldType    字段类型信息
     * @param skipNullValues    读取到null值时是否跳过赋值
     */
    public ReflectiveFieldBinding(ReflectiveAdapterFactory parent,
                                  String name, boolean serialized, boolean deserialized, Field field,
                                  boolean directlyAdapted, ValueAdapter typeAdapter,
                                  JsonMapper gson, TypeDescriptor fieldType,
                                  boolean skipNullValues) {
        super(name, serialized, deserialized);
        this.parent = parent;
        this.field = field;
        this.directlyAdapted = directlyAdapted;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.fieldType = fieldType;
        this.skipNullValues = skipNullValues;
    }

    @Override
    public void write(JsonOutput writer, Object value) throws IOException, IllegalAccessException {
        // field.get throws IllegalAccessException unless the field is accessible to this code.
        Object fieldValue = field.get(value);
        final ValueAdapter contextual;
        if (directlyAdapted) {
            contextual = typeAdapter;
        } else {
            // A new wrapper is built on every write and is given the declared field type to
            // compare against the runtime class.
            contextual = new RuntimeTypeValueAdapter<>(gson, typeAdapter, fieldType.getType());
        }
        contextual.write(writer, fieldValue);
    }

    @Override
    public void read(JsonInput reader, Object value) throws IllegalAccessException {
        Object fieldValue = typeAdapter.read(reader);
        // A null that was read is stored unless skipNullValues is set; with skipping on, a JSON
        // null leaves the field's current value in place.
        if (fieldValue != null || !skipNullValues) {
            field.set(value, fieldValue);
        }
    }

    @Override
    public boolean writeField(Object value) throws IllegalAccessException {

        // Fields not marked as serialized are never written.
        if (!serialized) return false;
        return field.get(value) != value;
    }
}
