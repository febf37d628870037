// Stand-in for outside code: Play services' measurement service, which keeps what it is told.
package analytics;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.EventListenerWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMeasurement {
    public final List<EventListenerWrapper> listeners = new CopyOnWriteArrayList<>();
    public AppMetadata data;
    public ScreenInfo screen;
    public String screenPackage;
    public volatile boolean dead;

    public void resetData(AppMetadata metadata) throws RemoteException {
        checkAlive();
        data = metadata;
    }

    public void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException {
        checkAlive();
        screen = new ScreenInfo(screenId, screenName, screenClass);
        screenPackage = packageName;
    }

    public void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException {
        checkAlive();
        listeners.add(listener);
    }

    private void checkAlive() throws DeadObjectException {
        if (dead) {
            throw new DeadObjectException();
        }
    }
}
