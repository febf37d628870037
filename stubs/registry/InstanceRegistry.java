// Stand-in for outside code: the registry of detector instances.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {
    public static final Map<Object, Object> instances = new ConcurrentHashMap<>();
}
