// Stand-in for outside code: the builder of a component registration.
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ComponentBuilder {
    private final Class<?> provided;
    private final List<DependencySpec> dependencies = new ArrayList<>();
    public int type;
    public Function<Map<Class<?>, Object>, Object> factory;

    ComponentBuilder(Class<?> provided) {
        this.provided = provided;
    }

    public void addDependency(DependencySpec dependency) {
        dependencies.add(dependency);
    }

    /**
     * Firebase's Component.Builder rejects a missing factory here; this stub does not.
     */
    public ComponentSpec build() {
        return new ComponentSpec(provided, type, factory, List.copyOf(dependencies));
    }
}
