// Stand-in for outside code: the data-store state after a failed read.
package datastore;

public final class ReadException extends State {
    public final Throwable readException;

    public ReadException(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
