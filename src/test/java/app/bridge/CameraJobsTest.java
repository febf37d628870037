/*
 * Checks, under Robolectric, what ChannelHandler does with camera objects. It rejects features the
 * bound use cases can't carry and picks optional features by priority on top of required ones. It
 * pushes camera lists to a repository and its listeners, rolling back newest first when one
 * throws, and refreshes only while the provider is active. It also compares resolution info by
 * value and forwards plane getters and close to the wrapped image. Each test builds ChannelHandler
 * around the object under test and reads results from shared lists, counters or provider fields.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;

import cameraimpl.CameraInfoInternal;
import cameraimpl.CameraPresenceListener;
import cameraimpl.CameraPresenceProvider;
import cameraimpl.CameraRepository;
import core.CameraIdentifier;
import core.ImageCapture;
import core.ImageHandle;
import core.Preview;
import core.SessionRequest;
import factory.CameraFactory;
import feature.Feature;
import featuretype.FeatureTypeId;
import kotlin.collections.EmptyList;
import resolution.Supported;
import resolution.Unsupported;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * Three features, each keyed by a type id with a value; jpeg is reused by both the support
     * test and the resolution test.
     */
    Feature fps = new Feature(FeatureTypeId.FPS_RANGE, 30);
    Feature hdr = new Feature(FeatureTypeId.DYNAMIC_RANGE, 10);
    Feature jpeg = new Feature(FeatureTypeId.IMAGE_FORMAT, 256);

    /**
     * checkFeatureSupport returns null when a given use case supports the feature. Otherwise its
     * reason names the use cases that would, e.g. IMAGE_CAPTURE for jpeg with only a Preview.
     */
    @Test
    public void checkFeatureSupport() {
        assertNull(ChannelHandler.checkFeatureSupport(jpeg, List.of(new ImageCapture())));
        assertEquals("IMAGE_CAPTURE", ChannelHandler.checkFeatureSupport(jpeg, List.of(new Preview())).reason());
        // The dynamic range feature accepts either of two use cases, so the reason joins them with
        // "or".
        assertEquals("PREVIEW or VIDEO_CAPTURE", ChannelHandler.checkFeatureSupport(hdr, List.of(new ImageCapture())).reason());
    }

    @Test
    public void resolveFeatureGroupByPriority() {
        // Optional features in priority order, held in a mutable list.
        ArrayList optional = new ArrayList<>(List.of(hdr, new Feature(FeatureTypeId.VIDEO_STABILIZATION, true), jpeg));
        // Only fps is required, and the one bound use case is a Preview.
        SessionRequest request = new SessionRequest(Set.of(fps), List.of(new Preview()), null);
        // jpeg needs ImageCapture; camera lacks stabilization
        Supported result = (Supported) new ChannelHandler(new CameraInfoInternal(Set.of(fps, hdr, jpeg)), 1)
                .resolveFeatureGroup(request, optional, 0, EmptyList.INSTANCE);
        // Of the optional features only hdr survives, and the group lists the required fps before
        // it.
        assertEquals(List.of(fps, hdr), new ArrayList<>(result.featureGroup().features()));
        // A camera that supports hdr but not the required fps yields Unsupported.INSTANCE, not a
        // group of whatever it can support.
        assertSame(Unsupported.INSTANCE, new ChannelHandler(new CameraInfoInternal(Set.of(hdr)), 1)
                .resolveFeatureGroup(request, optional, 0, EmptyList.INSTANCE));
    }

    /**
     * Wraps each id in its own CameraIdentifier, so the same helper builds both inputs and
     * expected values that compare equal.
     */
    static List cameras(String... ids) {
        return Stream.of(ids).map(id -> new CameraIdentifier(List.of(id), null)).toList();
    }

    /**
     * Traces the order of repository and listener calls across a good update and a failing one,
     * then checks the provider was put back to the earlier list.
     */
    @Test
    public void updateCameraPresenceAndRollback() {
        List<String> calls = new ArrayList<>();
        // The repository records each update as "repo" followed by the list, e.g. repo[A, B].
        CameraPresenceProvider provider = new CameraPresenceProvider(new CameraFactory(), new CameraRepository() {
            @Override
            public void onCamerasUpdated(List ids) {
                calls.add("repo" + ids);
            }
        }, null);
        // The cast gives the lambda its listener type before it joins the provider's list.
        provider.listeners.add((CameraPresenceListener) ids -> calls.add("one" + ids));
        ChannelHandler handler = new ChannelHandler(provider, 1);
        assertSame(provider, handler.getSource());
        // The first update succeeds and is seen by the repository, then by the listener.
        handler.updateCameraPresence(cameras("A", "B"));

        // A second listener that throws makes the next update fail after the repository and the
        // first listener have already taken it.
        provider.listeners.add((CameraPresenceListener) ids -> {
            throw new IllegalStateException();
        });
        // No exception escapes this call; the failure is handled by restoring the previous
        // cameras.
        handler.updateCameraPresence(cameras("B", "C"));
        // roll back newest first
        assertEquals(List.of("repo[A, B]", "one[A, B]", "repo[B, C]", "one[B, C]", "one[A, B]", "repo[A, B]"), calls);
        // Both the camera list and the id set end at A, B, which was the state before the failed
        // update.
        assertEquals(cameras("A", "B"), provider.currentCameras);
        assertEquals(Set.of("A", "B"), provider.cameraIds);
    }

    /**
     * Counts refreshes of the session request. A failing factory update and an error each reach it
     * while the provider is active, and neither does after active is cleared.
     */
    @Test
    public void refreshOnlyWhileActive() {
        int[] refreshes = new int[1];
        // The factory throws on every id update, so each presence update takes the failure path.
        CameraPresenceProvider provider = new CameraPresenceProvider(new CameraFactory() {
            @Override
            public void onCameraIdsUpdated(List ids) {
                throw new IllegalStateException();
            }
        }, null, new SessionRequest(Set.of(), List.of(), () -> refreshes[0]++));
        ChannelHandler handler = new ChannelHandler(provider, 1);
        handler.updateCameraPresence(cameras("A"));
        handler.onError(new Exception());
        // The two calls together raise the count to 2.
        assertEquals(2, refreshes[0]);

        // With active cleared, the same two calls leave the count at 2.
        provider.active.set(false);
        handler.updateCameraPresence(cameras("A"));
        handler.onError(new Exception());
        assertEquals(2, refreshes[0]);
    }

    /**
     * Two ChannelHandlers built from the same size, equal crop rects and 1 must behave as one
     * value.
     */
    @Test
    public void resolutionInfoByValue() {
        Size size = new Size(4, 3);
        ChannelHandler info = new ChannelHandler(size, new Rect(0, 0, 4, 3), 1);
        ChannelHandler same = new ChannelHandler(size, new Rect(0, 0, 4, 3), 1);
        assertEquals(same, info);
        // Equal values must also agree on hashCode and toString.
        assertEquals(same.hashCode() + same.toString(), info.hashCode() + info.toString());
        // An empty Rect in place of 0,0,4,3 makes them unequal.
        assertNotEquals(new ChannelHandler(size, new Rect(), 1), info);
    }

    /**
     * Checks that a wrapped plane forwards its getters and that closing a wrapped image handle
     * closes the Image.
     */
    @Test
    public void planeAndClose() {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        // An anonymous plane that overrides just the three getters the handler forwards.
        ChannelHandler plane = new ChannelHandler(new Image.Plane() {
            public int getRowStride() {
                return 16;
            }

            public int getPixelStride() {
                return 4;
            }

            public ByteBuffer getBuffer() {
                return buffer;
            }
        }, 1);
        assertEquals(16, plane.getRowStride());
        assertEquals(4, plane.getPixelStride());
        // The same buffer object comes back.
        assertSame(buffer, plane.getBuffer());

        // A 4 by 2 RGBA reader that holds at most one image.
        ImageReader reader = ImageReader.newInstance(4, 2, PixelFormat.RGBA_8888, 1);
        // Locking and posting the surface queues one frame, so acquireNextImage has an image to
        // return rather than null.
        reader.getSurface().unlockCanvasAndPost(reader.getSurface().lockCanvas(null));
        Image image = reader.acquireNextImage();
        new ChannelHandler(new ImageHandle(image), 1).close(null);
        // A closed Image throws IllegalStateException from its getters, which shows that close
        // reached it.
        assertThrows(IllegalStateException.class, image::getTimestamp);
    }
}
