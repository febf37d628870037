// Stand-in for outside code: a JSON data encoder with its registered encoders.
package jsonencoding;

import encoding.ObjectEncoder;
import java.util.HashMap;
import java.util.Map;

public class JsonDataEncoder {
    public final Map<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final Map<Class<?>, ObjectEncoder> valueEncoders = new HashMap<>();
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;

    public JsonDataEncoder(ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
