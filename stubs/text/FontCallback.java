// Stand-in for outside code: the caller's font callback.
package text;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontRetrieved(Typeface typeface);
}
