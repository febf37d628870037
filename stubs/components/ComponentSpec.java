// Stand-in for outside code: a component registration of a dependency container.
package components;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

public record ComponentSpec(Class<?> provided, int type, Function<Map<Class<?>, Object>, Object> factory,
        List<DependencySpec> dependencies) {
    public static ComponentBuilder builder(Class<?> provided) {
        return new ComponentBuilder(provided);
    }
}
