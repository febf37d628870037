// Stand-in for outside code: a builder of detector options.
package options;

import java.util.List;

public class OptionsBuilder {
    public final int kind;
    public List<Integer> formats;

    public OptionsBuilder(int kind) {
        this.kind = kind;
    }
}
