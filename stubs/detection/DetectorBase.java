// Stand-in for outside code: a detector's reference count and state.
package detection;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DetectorBase {
    public final AtomicInteger refCount = new AtomicInteger(1);
    public final AtomicBoolean active = new AtomicBoolean(true);
}
