// Stand-in for outside code: the measurement configuration.
package measurement;

public class Config {
    /**
     * In this stub, appId is ignored and the flag's default value is always returned, so no
     * per-app override is ever read.
     */
    public long getLong(String appId, Flags flag) {
        return flag.defaultValue;
    }
}
