/*
 * Tests several support helpers: closeQuietly, component registrations, MessageFormatter.format,
 * the Result helpers and the schema encoders. Most tests call one static helper and compare its
 * output or the exact exception instance. The encoder test also checks the entries that the
 * encoders add to AnnotationSupport.registered, counted from the list size before the encoders are
 * touched.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static reflection.AnnotationSupport.registered;

import android.content.Context;
import components.ComponentSpec;
import encoding.ObjectEncoder;
import java.io.Closeable;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import versions.LibraryVersion;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * One shared exception, so assertSame can prove that the helpers rethrow or attach the very
     * same instance rather than a wrapper.
     */
    private final IOException failure = new IOException();

    @Test
    public void closeQuietly() {
        Closeable failing = () -> {
            throw failure;
        };
        // With no cause given, the close failure propagates unchanged.
        assertSame(failure, assertThrows(IOException.class, () -> CloseablesKt.closeQuietly(failing, null)));
        // A null closeable is expected to be a no-op.
        CloseablesKt.closeQuietly(null, null);
        Exception cause = new Exception();
        // With a cause given, the close failure is added to the cause as suppressed and is not
        // thrown.
        CloseablesKt.closeQuietly(failing, cause);
        assertSame(failure, cause.getSuppressed()[0]);
    }

    @Test
    public void registrations() {
        Context context = RuntimeEnvironment.getApplication();
        // The first registration always yields version "1". The second one computes its version
        // from the Context it receives, giving "b" for the app context and "" for anything else.
        ComponentSpec fixed = ComponentFactory.createRegistration("a", "1");
        ComponentSpec spec = ComponentFactory.createComponentWithContext("a", c -> c == context ? "b" : "");
        // Both registrations are expected to have type 1. The context-based one depends on
        // Context, and its factory looks Context up in the map passed to apply.
        assertEquals(List.of(1, 1, Context.class, new LibraryVersion("a", "1"), new LibraryVersion("a", "b")),
                List.of(fixed.type(), spec.type(), spec.dependencies().get(0).type(), fixed.factory().apply(null),
                        spec.factory().apply(Map.of(Context.class, context))));
    }

    @Test
    public void format() {
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // "a%sb" with 1 gives "a1b". The surplus argument is appended in brackets, and its
        // throwing toString is replaced by a "<class@hash threw exception>" marker instead of
        // failing the call.
        assertTrue(MessageFormatter.format("a%sb", 1, bad).matches("a1b \\[<.+\\$1@\\w+ threw .+IllegalStateException>]"));
    }

    @Test
    public void results() {
        // A plain value is not a failure, so throwOnFailure returns normally.
        ResultKt.throwOnFailure(1);
        // A failure made by createFailure rethrows the exact exception it wraps.
        assertSame(failure, assertThrows(IOException.class, () -> ResultKt.throwOnFailure(ResultKt.createFailure(failure))));
    }

    @Test
    public void encoders() {
        // Registrations are appended to a shared list, so the check starts at the current size
        // instead of at 0.
        int next = registered.size();
        // Touching the encoders in this order is expected to register their fields. They have 2,
        // 2, 3, 3 and 7 fields, and each encoder rejects encode with
        // UnsupportedOperationException.
        for (ObjectEncoder encoder : new ObjectEncoder[] {TwoSchemaEncoder.INSTANCE, TwoSchemaEncoderAlt.INSTANCE,
            ThreeSchemaEncoder.INSTANCE, ThreeSchemaEncoderAlt.INSTANCE, SevenSchemaEncoder.INSTANCE}) {
            assertThrows(UnsupportedOperationException.class, () -> encoder.encode("x", null));
        }
        // The digits spell the expected tags in order: 1-2, 1-2, 1-3, 1-3 and 1-7. Each tag is
        // registered as a ProtoField with default int encoding.
        for (char tag : "12121231231234567".toCharArray()) {
            assertEquals(Map.entry(ProtoField.class, new ProtoFieldValue(tag - '0', IntEncoding.DEFAULT)), registered.get(next++));
        }
        // No entries may be registered beyond those 17.
        assertEquals(next, registered.size());
    }
}
