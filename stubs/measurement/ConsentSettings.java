// Stand-in for outside code: the measurement consent settings.
package measurement;

public final class ConsentSettings {
    public static ConsentStatus statusFromChar(char c) {
        return c == '0' ? ConsentStatus.DENIED : c == '1' ? ConsentStatus.GRANTED : ConsentStatus.UNINITIALIZED;
    }
}
