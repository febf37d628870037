// Stand-in for outside code: the symbol a flow stores in place of null.
package flowinternal;

import support.Symbol;

public final class NullSurrogate {
    public static final Symbol NULL = new Symbol("NULL");
}
