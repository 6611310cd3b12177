/*
 * Plain mutable holder filled through setters, with no constructor arguments; both fields stay
 * null until they are set.
 */
package unnamed;

/**
 * An option picked in a filter popup: key = its display name, value = the request value.
 */
public class OptionSelectedEvent {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
