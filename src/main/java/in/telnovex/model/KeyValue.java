package in.telnovex.model;

/**
 * One menu entry: the key is the label shown, the value picks the action.
 */
public class KeyValue {
    /**
     * Both are set once in the constructor, and a null is kept as given.
     */
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
