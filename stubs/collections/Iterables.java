// Stand-in for outside code: iterable conversions of a language runtime.
package collections;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Iterables {
    public static List toList(Iterable iterable) {
        return (List) MutableCollections.addAll(new ArrayList(), iterable);
    }

    public static Set toSet(Iterable iterable) {
        return (Set) MutableCollections.addAll(new LinkedHashSet(), iterable);
    }
}
