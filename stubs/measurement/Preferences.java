// Stand-in for outside code: the measurement preferences over the context's SharedPreferences.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    public final StringPreference eventUri;
    public final LongPreference eventUriTime;

    public Preferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
        eventUri = new StringPreference(prefs, "event_uri");
        eventUriTime = new LongPreference(prefs, "event_uri_time");
    }

    public static final class StringPreference {
        private final SharedPreferences prefs;
        private final String key;

        StringPreference(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String getString() {
            return prefs.getString(key, null);
        }

        public void set(String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
