// Stand-in for outside code: the data-store state holding a read value.
package datastore;

public final class Data extends State {
    public final Object value;

    public Data(Object value, int version) {
        super(version);
        this.value = value;
    }
}
