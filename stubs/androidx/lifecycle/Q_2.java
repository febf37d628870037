// Stand-in for outside code: the clock asked for the current time.
package androidx.lifecycle;

public class Q_2 {
    public long a() {
        return System.currentTimeMillis();
    }
}
