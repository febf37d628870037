/*
 * Runs a few ChannelHandler jobs the way an app would and prints their results. The jobs are
 * resolving a camera feature group, applying three state updates, forwarding one log event, and
 * formatting a message that has a surplus argument. Each part builds its own handler, so nothing
 * is shared between parts except the Robolectric log, which is cleared before it is read.
 */
package example;

import androidx.datastore.core.Data;
import app.bridge.ChannelHandler;
import app.support.MessageFormatter;
import cameraimpl.CameraInfoInternal;
import core.Preview;
import core.SessionRequest;
import feature.Feature;
import featuretype.FeatureTypeId;
import kotlin.collections.EmptyList;
import measurement.AnalyticsRuntime;
import measurement.LogForwarder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Calls a few jobs as an app would and prints what they return: mvn -q test -Dtest=Example
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        // The camera offers three features (60 fps, dynamic range 10 and image format 256), and
        // the request requires only the fps range.
        Feature fps = new Feature(FeatureTypeId.FPS_RANGE, 60);
        Feature hdr = new Feature(FeatureTypeId.DYNAMIC_RANGE, 10);
        Feature jpeg = new Feature(FeatureTypeId.IMAGE_FORMAT, 256);
        ChannelHandler camera = new ChannelHandler(new CameraInfoInternal(Set.of(fps, hdr, jpeg)), 1);
        SessionRequest request = new SessionRequest(Set.of(fps), List.of(new Preview()), null);
        // The jpeg and hdr features are passed as further candidates for the group resolution.
        System.out.println("resolved feature group: "
                + camera.resolveFeatureGroup(request, new ArrayList<>(List.of(jpeg, hdr)), 0, EmptyList.INSTANCE));

        ChannelHandler state = new ChannelHandler(99);
        state.updateState(new Data<>("first", 0, 1));
        // This update's third argument (0) is lower than that of the update before it, so the
        // printed value shows whether an older update is applied or skipped.
        state.updateState(new Data<>("older", 0, 0));
        state.updateState(new Data<>("second", 0, 2));
        System.out.println("state after three updates: " + ((Data) state.getState()).getValue());

        // Cleared so that entry 0 is the line produced by the forwarded event.
        ShadowLog.clear();
        new ChannelHandler(new LogForwarder(new AnalyticsRuntime(RuntimeEnvironment.getApplication())), 0)
                .dispatchEvent(5, "Upload delayed", List.of("network", 3), false, true);
        ShadowLog.LogItem line = ShadowLog.getLogs().get(0);
        // Android log levels start at VERBOSE = 2, so subtracting 2 indexes "VDIWE". For example,
        // WARN (5) gives index 3, which is 'W'.
        System.out.println("log line: " + "VDIWE".charAt(line.type - 2) + "/" + line.tag + ": " + line.msg);

        // Two placeholders take 2 and 3, and the surplus "extra" is appended in brackets, giving
        // "2 of 3 cameras [extra]".
        System.out.println("formatted: " + MessageFormatter.format("%s of %s cameras", 2, 3, "extra"));
    }
}
