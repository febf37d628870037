// Stand-in for outside code: a transform from settings JSON to settings.
package support;

import androidx.lifecycle.Q_2;
import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(Q_2 clock, JSONObject json) throws JSONException;
}
