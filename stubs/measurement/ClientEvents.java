// Stand-in for outside code: the measurement events logged on the client.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientEvents extends RuntimeComponent {
    public final List<Event> logged = new CopyOnWriteArrayList<>();

    public ClientEvents(AnalyticsRuntime runtime) {
        super(runtime);
    }

    /**
     * In this stub, addDefaults and checkUnique are ignored. The event is only appended to logged,
     * with the origin, name, params and timestamp it was given.
     */
    public void log(String origin, String name, Bundle params, boolean addDefaults, boolean checkUnique, long timestamp) {
        logged.add(new Event(origin, name, params, timestamp));
    }

    public record Event(String origin, String name, Bundle params, long timestamp) {
    }
}
