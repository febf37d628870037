// Stand-in for outside code: a dependency of a component registration.
package components;

public record DependencySpec(Class<?> type, boolean isRequired) {
    public static DependencySpec required(Class<?> type) {
        return new DependencySpec(type, true);
    }
}
