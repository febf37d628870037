// Stand-in for outside code: the clock asked for the current time.
package support;

public class CurrentTimeProvider {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
