// Stand-in for outside code: a component factory that creates a library version from the Context.
package functions;

import android.content.Context;
import factories.VersionExtractor;
import java.util.Map;
import java.util.function.Function;
import versions.LibraryVersion;

public record VersionFactory(String name, VersionExtractor extractor, int kind)
        implements Function<Map<Class<?>, Object>, Object> {
    @Override
    public Object apply(Map<Class<?>, Object> dependencies) {
        return new LibraryVersion(name, extractor.extract((Context) dependencies.get(Context.class)));
    }
}
