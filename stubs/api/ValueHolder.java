// Stand-in for outside code: one value in a linked list of values to describe.
package api;

public class ValueHolder {
    public ValueHolder next;
    public Object value;
    public final boolean omitIfNull;

    public ValueHolder(int kind, boolean omitIfNull) {
        this.omitIfNull = omitIfNull;
    }
}
