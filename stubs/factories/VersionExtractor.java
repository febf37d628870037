// Stand-in for outside code: the caller's source of a library version.
package factories;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
