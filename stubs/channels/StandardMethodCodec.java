// Stand-in for outside code: the Flutter standard method codec.
package channels;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
