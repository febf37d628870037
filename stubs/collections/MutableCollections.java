// Stand-in for outside code: collection additions of a language runtime.
package collections;

import java.util.Collection;

public final class MutableCollections {
    public static Collection addAll(Collection target, Iterable elements) {
        for (Object element : elements) {
            target.add(element);
        }
        return target;
    }
}
