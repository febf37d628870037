// Stand-in for outside code: the settings transform that reads version-3 settings JSON.
package settings;

import crashsettings.DefaultSettingsTransform;
import org.json.JSONObject;
import support.CurrentTimeProvider;
import support.Settings;

public class VersionedSettingsTransform extends DefaultSettingsTransform {
    public VersionedSettingsTransform(int kind) {
        super(kind);
    }

    @Override
    public Settings buildFromJson(CurrentTimeProvider clock, JSONObject json) {
        // In this stub, the override only delegates to the inherited read, so version-3 JSON is
        // read exactly as the parent transform reads it.
        return read(clock, json);
    }
}
