// Stand-in for outside code: a read-only collection over an array.
package collections;

import java.util.AbstractList;

public class ArrayAsCollection extends AbstractList {
    private final Object[] values;

    public ArrayAsCollection(Object[] values, boolean isVarargs) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
