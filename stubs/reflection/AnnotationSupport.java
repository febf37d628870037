// Stand-in for outside code: a registry of annotation-based field descriptors.
package reflection;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnnotationSupport {
    public static final List<Map.Entry<Class<? extends Annotation>, Annotation>> registered =
            new CopyOnWriteArrayList<>();

    public static Map.Entry<Class<? extends Annotation>, Annotation> describe(Class<? extends Annotation> type,
            Annotation value) {
        return Map.entry(type, type.cast(value));
    }

    public static void register(Map.Entry<Class<? extends Annotation>, Annotation> descriptor) {
        registered.add(descriptor);
    }
}
