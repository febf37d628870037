// Stand-in for outside code: the settings transform that gives default values.
package crashsettings;

import org.json.JSONObject;
import support.CurrentTimeProvider;
import support.Settings;
import support.SettingsJsonTransform;

public class DefaultSettingsTransform implements SettingsJsonTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(CurrentTimeProvider clock, JSONObject json) {
        return read(clock, new JSONObject());
    }

    protected static Settings read(CurrentTimeProvider clock, JSONObject json) {
        int cacheDuration = json.optInt("cache_duration", 3600);
        JSONObject features = json.optJSONObject("features");
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        long expiresAt = json.optLong("expires_at", clock.getCurrentTimeMillis() + cacheDuration * 1000L);
        return new Settings(collectReports, cacheDuration, expiresAt);
    }
}
