// Stand-in for outside code: a reversed view of a list.
package collections;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

public class ReversedList extends AbstractList {
    private final List list;

    public ReversedList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(list.size() - 1 - index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Iterator iterator() {
        return new ReversedIterator(list.listIterator(list.size()));
    }
}
