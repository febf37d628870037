// Stand-in for outside code: set operations of a language runtime.
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Sets {
    public static Set minus(Set set, Set elements) {
        Set result = new LinkedHashSet(set);
        result.removeAll(elements);
        return result;
    }
}
