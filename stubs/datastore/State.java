// Stand-in for outside code: a state of a data store.
package datastore;

public abstract class State {
    public final int version;

    protected State(int version) {
        this.version = version;
    }
}
