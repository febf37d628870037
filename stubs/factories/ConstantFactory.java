// Stand-in for outside code: a component factory that creates a given value.
package factories;

import java.util.Map;
import java.util.function.Function;

public record ConstantFactory(Object value, int kind) implements Function<Map<Class<?>, Object>, Object> {
    @Override
    public Object apply(Map<Class<?>, Object> dependencies) {
        return value;
    }
}
