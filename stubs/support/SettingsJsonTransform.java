// Stand-in for outside code: a transform from settings JSON to settings.
package support;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    Settings buildFromJson(CurrentTimeProvider clock, JSONObject json) throws JSONException;
}
