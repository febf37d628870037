// Stand-in for outside code: the registry of detector handlers.
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HandlerRegistry {
    public static final Map<Object, Object> handlers = new ConcurrentHashMap<>();
}
