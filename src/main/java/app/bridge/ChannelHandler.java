/*
 * Bundles many small adapters into one class: each instance wraps one target object and a kind
 * number fixed at construction, and each method casts target to the type that method expects, so a
 * method only works on an instance built with a matching target. The behaviours include
 * dispatching accessibility channel messages, syncing camera presence with rollback, searching for
 * a supported feature group, merging data-store states with compare-and-set, registering analytics
 * listeners, routing and timing analytics events, parsing settings JSON, and forwarding image
 * plane calls. The kind number also picks the branch in equals, hashCode, toString, logEvent and
 * attachCompleter. Constructors decide what target holds.
 */
package app.bridge;

import analytics.OnEventListener;

import android.graphics.Rect;
import android.media.Image;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import androidx.datastore.core.Data;
import androidx.datastore.core.Final;
import androidx.datastore.core.ReadException;
import androidx.datastore.core.State;
import androidx.datastore.core.UnInitialized;

import androidx.lifecycle.C_2;

import callbacks.Callback;

import cameraimpl.CameraInfoInternal;
import cameraimpl.CameraPresenceListener;
import cameraimpl.CameraPresenceProvider;
import cameraimpl.CameraRepository;
import cameraimpl.Observer;
import cameraimpl.Source;
import cameraimpl.SourceProvider;

import camerautil.CameraQueryException;
import camerautil.UseCaseTypes;

import channels.BinaryMessenger;
import channels.MessageHandler;
import channels.MethodChannel;
import channels.StandardMethodCodec;

import checks.FeatureSupport;
import checks.Preconditions;

import collections.ArrayAsCollection;
import collections.ReversedIterator;
import collections.ReversedList;

import com.follow.clash.core.InvokeInterface;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.RegisterListenerTask;

import core.AccessibilityChannel;
import core.CameraIdentifier;
import core.ImageCapture;
import core.ImageHandle;
import core.Logger;
import core.PlaneProxy;
import core.Preview;
import core.ResolutionInfoData;
import core.SessionRequest;
import core.UseCase;

import crashsettings.DefaultSettingsTransform;

import dart.DartExecutor;

import datastore.CollectorAdapter;

import factory.CameraFactory;

import feature.Feature;

import featuregroup.FeatureGroup;
import featuregroup.UseCaseType;

import futures.FutureCallback;
import futures.FutureChain;
import futures.ListFuture;

import handlers.CallHandler;

import io.flutter.view.AccessibilityBridge;
import io.flutter.view.AccessibilityMessageHandler;

import jsonencoding.JsonDataEncoder;
import jsonencoding.JsonValueObjectEncoder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import measurement.AnalyticsLogger;
import measurement.AnalyticsRuntime;
import measurement.AnalyticsService;
import measurement.ClientEvents;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.Flags;
import measurement.LogEventTask;
import measurement.LogForwarder;
import measurement.LogLevelLogger;
import measurement.LongPreference;
import measurement.Preferences;
import measurement.RuntimeComponent;
import measurement.Scheduler;

import messaging.Reply;

import resolution.FeatureIncompatibility;
import resolution.ResolutionResult;
import resolution.Supported;
import resolution.Unsupported;

import results.PendingResult;

import settings.VersionedSettingsTransform;

import support.CurrentTimeProvider;
import support.InputHandler;
import support.Settings;
import support.SettingsJsonTransform;

import tasks.PendingTask;

import featuretype.FeatureTypeId;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

// One class for several small behaviours; kind selects which one an instance provides.
public class ChannelHandler implements Observer, PlaneProxy, FutureCallback, SourceProvider, Resolver, InvokeInterface, Callback, Flow, MessageHandler {
    /**
     * Fixed per instance. It chooses between branches in equals, hashCode, toString, logEvent and
     * attachCompleter, and the int constructor uses it to decide what target is created.
     */
    public final int kind;
    /**
     * The wrapped object that every method casts before use. Its expected type differs per method,
     * so a mismatched instance fails with ClassCastException.
     */
    public Object target;

    public ChannelHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns null when the group can host the feature, and otherwise an incompatibility naming
     * the missing use case. IMAGE_FORMAT needs an ImageCapture. DYNAMIC_RANGE, FPS_RANGE and
     * VIDEO_STABILIZATION need a Preview or a video capture. Any other feature type throws
     * NoWhenBranchMatchedException. An empty group sets both flags false, so every handled feature
     * is reported incompatible. Example: FPS_RANGE with only an ImageCapture gives the PREVIEW and
     * VIDEO_CAPTURE names joined by " or ".
     */
    public static FeatureIncompatibility checkFeatureSupport(Feature feature, List<UseCase> useCaseGroup) {
        boolean hasImageCapture = false;
        for (UseCase useCase : useCaseGroup) {
            if (useCase instanceof ImageCapture) {
                hasImageCapture = true;
                break;
            }
        }
        boolean hasPreviewOrVideoCapture = false;
        for (UseCase useCase : useCaseGroup) {
            if (useCase instanceof Preview || UseCaseTypes.isVideoCapture(useCase)) {
                hasPreviewOrVideoCapture = true;
                break;
            }
        }
        String reasonToDisableFeature;
        switch (feature.getFeatureTypeId()) {
            case IMAGE_FORMAT:
                reasonToDisableFeature = hasImageCapture ? null : UseCaseType.IMAGE_CAPTURE.toString();
                break;
            case DYNAMIC_RANGE:
            case FPS_RANGE:
            case VIDEO_STABILIZATION:
                reasonToDisableFeature = hasPreviewOrVideoCapture ? null : UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (reasonToDisableFeature != null) {
            return new FeatureIncompatibility(reasonToDisableFeature, feature);
        }
        return null;
    }

    /**
     * A null string, an empty string or one longer than a single character gives UNINITIALIZED.
     * Otherwise the one character is mapped through ConsentSettings. The status is wrapped as kind
     * 8.
     */
    public static ChannelHandler fromSingleChar(String value) {
        ConsentStatus fromChar =
                (TextUtils.isEmpty(value) || value.length() > 1)
                        ? ConsentStatus.UNINITIALIZED
                        : ConsentSettings.statusFromChar(value.charAt(0));
        return new ChannelHandler(fromChar, 8);
    }

    /**
     * The payload is a map. The event name is under "type", the message text is inside the nested
     * "data" map, and "nodeId" is read from the top-level map, not from "data". Unknown types fall
     * through to the default, and the sender still gets a null reply.
     */
    @Override
    public void onMethodCall(final Object jsonObj, Reply result) {
        final AccessibilityChannel accessibilityChannel = (AccessibilityChannel) this.target;

        // With no handler attached, the call is acknowledged with null and nothing is dispatched.
        if (accessibilityChannel.handler == null) {
            result.reply(null);
        } else {
            final HashMap obj = (HashMap) jsonObj;
            final String eventType = (String) obj.get("type");
            final HashMap dataMap = (HashMap) obj.get("data");

            switch (eventType) {
                case "tooltip": {
                    String msg = (String) dataMap.get("message");
                    if (msg != null) {
                        final AccessibilityBridge bridge = (AccessibilityBridge) ((AccessibilityMessageHandler) accessibilityChannel.handler).bridge;
                        // The tooltip is sent as a window-state-changed event only below API 28.
                        // On newer releases this branch sends nothing.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            final AccessibilityEvent tooltip = bridge.obtainAccessibilityEvent(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                            tooltip.getText().add(msg);
                            bridge.sendAccessibilityEvent(tooltip);
                        }
                    }
                    break;
                }
                case "longPress": {
                    final Integer nodeId = (Integer) obj.get("nodeId");
                    if (nodeId != null) {
                        final AccessibilityMessageHandler messageHandler = (AccessibilityMessageHandler) accessibilityChannel.handler;
                        ((AccessibilityBridge) messageHandler.bridge).sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED);
                    }
                    break;
                }
                case "tap": {
                    final Integer nodeId = (Integer) obj.get("nodeId");
                    if (nodeId != null) {
                        final AccessibilityMessageHandler messageHandler = (AccessibilityMessageHandler) accessibilityChannel.handler;
                        ((AccessibilityBridge) messageHandler.bridge).sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED);
                    }
                    break;
                }
                case "announce": {
                    final String msg = (String) dataMap.get("message");
                    if (msg != null) {
                        final AccessibilityMessageHandler messageHandler = (AccessibilityMessageHandler) accessibilityChannel.handler;
                        // From API 36 onward a deprecation warning is logged first, but the
                        // announcement is still made.
                        if (Build.VERSION.SDK_INT >= 36) {
                            Log.w("AccessibilityBridge",
                                    "Using AnnounceSemanticsEvent for accessibility is deprecated on Android. Migrate to using semantic properties for a more robust and accessible user experience.\nFlutter: If you are unsure why you are seeing this bug, it might be because you are using a widget that calls this method. See https://github.com/flutter/flutter/issues/165510 for more details.\nAndroid documentation: https://developer.android.com/reference/android/view/View#announceForAccessibility(java.lang.CharSequence)");
                        }
                        ((AccessibilityBridge) messageHandler.bridge).rootAccessibilityView.announceForAccessibility(msg);
                    }
                    break;
                }
                case "focus": {
                    final Integer nodeId = (Integer) obj.get("nodeId");
                    if (nodeId != null) {
                        final AccessibilityMessageHandler messageHandler = (AccessibilityMessageHandler) accessibilityChannel.handler;
                        ((AccessibilityBridge) messageHandler.bridge).sendAccessibilityEvent(nodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                    break;
                }
                default:
                    break;
            }

            // Each handled message is answered with null after dispatch, so the caller's pending
            // reply is completed.
            result.reply(null);
        }
    }

    /**
     * Only runs while the provider is active and has a factory. The factory gets the reported
     * internal ids first. If that throws, a refresh is requested and nothing else changes.
     * Otherwise the present cameras are rebuilt from the factory and compared with
     * updater.currentCameras. On a difference, cameras are removed, then the repository and
     * listeners are updated, then currentCameras is replaced, added cameras are registered and
     * observers are notified. Example: previous [A, B] and present [B, C] give added {C} and
     * removed {A}.
     */
    @Override
    public void updateCameraPresence(Object onPresenceResults) {
        Iterable presenceList = (List) onPresenceResults;

        final CameraPresenceProvider updater = (CameraPresenceProvider) this.target;
        if (updater.active.get()) {
            CameraFactory cameraFactory = updater.cameraFactory;
            if (cameraFactory != null) {
                List currentCamSelectors;
                if (presenceList != null) {
                    // collectionSizeOrDefault only sizes the list: it uses the real size for
                    // collections and 10 otherwise. A null report is treated as an empty id list.
                    ArrayList selectorIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(presenceList, 10));
                    currentCamSelectors = selectorIds;
                    for (CameraIdentifier identifier : (Iterable<CameraIdentifier>) presenceList) {
                        selectorIds.add(identifier.getInternalId());
                    }
                } else {
                    currentCamSelectors = EmptyList.INSTANCE;
                }
                try {
                    cameraFactory.onCameraIdsUpdated(currentCamSelectors);
                } catch (Exception e) {
                    Logger.e("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", e);
                    SessionRequest refresher = updater.refresher;
                    if (refresher != null) {
                        refresher.refresh();
                    }
                    return;
                }
                Iterable presentCameraIds = cameraFactory.getAvailableCameraIds();
                ArrayList presentCameras = new ArrayList(CollectionsKt.collectionSizeOrDefault(presentCameraIds, 10));
                Iterator iterator = presentCameraIds.iterator();
                while (iterator.hasNext()) {
                    String id = (String) iterator.next();
                    Intrinsics.checkNotNull(id);
                    // Each present id becomes its own CameraIdentifier, holding a single-element
                    // selector list.
                    ArrayList cameraSelectors = new ArrayList(new ArrayAsCollection(new String[]{id}, true));
                    presentCameras.add(new CameraIdentifier(cameraSelectors, null));
                }
                Iterable previousCameras = CollectionsKt.toList(updater.currentCameras);
                // This is list equality, so the same cameras in a new order count as a change. In
                // that case both the added and removed sets come out empty, but listeners are
                // still updated with the new order.
                if (!presentCameras.equals(previousCameras)) {
                    Set previousSet = CollectionsKt.toSet(previousCameras);
                    Set currentSet = CollectionsKt.toSet(presentCameras);
                    Set addedIds = SetsKt.minus(currentSet, previousSet);
                    Set removedIds = SetsKt.minus(previousSet, currentSet);
                    // Records each component whose onCamerasUpdated succeeded, so that only those
                    // are reverted if a later step throws.
                    ArrayList rollbackListeners = new ArrayList();
                    ArrayList presentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(presentCameras, 10));
                    int size = presentCameras.size();
                    int index = 0;
                    while (index < size) {
                        Object selector = presentCameras.get(index);
                        index++;
                        presentIds.add(((CameraIdentifier) selector).getInternalId());
                    }
                    try {
                        for (CameraIdentifier selector : (Iterable<CameraIdentifier>) removedIds) {
                            updater.removeCamera(selector.getInternalId());
                        }
                        CameraRepository cameraRepository = updater.cameraRepository;
                        if (cameraRepository != null) {
                            Logger.d("CameraPresencePrvdr", "Updating CameraRepository...");
                            cameraRepository.onCamerasUpdated(presentIds);
                            // The repository is recorded as a CameraPresenceListener, because the
                            // rollback loop casts every entry to that type.
                            rollbackListeners.add(cameraRepository);
                            Logger.d("CameraPresencePrvdr", "CameraRepository updated successfully.");
                        }
                        if (!updater.listeners.isEmpty()) {
                            Logger.d("CameraPresencePrvdr", "Updating " + updater.listeners.size() + " dependent listeners...");
                            for (CameraPresenceListener localListener : (CopyOnWriteArrayList<CameraPresenceListener>) updater.listeners) {
                                localListener.onCamerasUpdated(presentIds);
                                rollbackListeners.add(localListener);
                            }
                        }
                        // currentCameras is replaced only after the factory, repository and all
                        // listeners accepted the new ids.
                        updater.currentCameras = presentCameras;
                        for (CameraIdentifier selector : (Iterable<CameraIdentifier>) addedIds) {
                            updater.addCamera(selector.getInternalId());
                        }
                        updater.notifyCameraChanges(addedIds, removedIds);
                        return;
                    } catch (Exception e) {
                        Logger.e("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", e);
                        // The rollback hands each updated component the previous internal ids, in
                        // their previous order.
                        final ArrayList rollbackSnapshot = new ArrayList(CollectionsKt.collectionSizeOrDefault(previousCameras, 10));
                        for (CameraIdentifier selector : (Iterable<CameraIdentifier>) previousCameras) {
                            rollbackSnapshot.add(selector.getInternalId());
                        }
                        // Undo the listeners that were already updated, newest first.
                        ReversedIterator reversed = (ReversedIterator) new ReversedList(rollbackListeners).iterator();
                        // The ReversedList iterator is walked through its underlying list iterator
                        // with hasPrevious/previous, so it runs from last to first. A failing
                        // rollback is logged and the loop continues.
                        while (reversed.delegate.hasPrevious()) {
                            CameraPresenceListener rollbackListenerItem = (CameraPresenceListener) reversed.delegate.previous();
                            try {
                                rollbackListenerItem.onCamerasUpdated(rollbackSnapshot);
                            } catch (Exception rollbackException) {
                                Logger.e("CameraPresencePrvdr", "Failed to rollback listener: " + rollbackListenerItem, rollbackException);
                            }
                        }
                        // Camera registrations are undone in the opposite sense: removed ones are
                        // added back and added ones are removed.
                        for (CameraIdentifier selector : (Iterable<CameraIdentifier>) removedIds) {
                            updater.addCamera(selector.getInternalId());
                        }
                        for (CameraIdentifier selector : (Iterable<CameraIdentifier>) addedIds) {
                            updater.removeCamera(selector.getInternalId());
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * Expects a target that is another ChannelHandler whose own target is a PendingTask, as the
     * kind 15 constructor builds. The task is completed with a null result.
     */
    public void detach() {
        PendingTask task = (PendingTask) ((ChannelHandler) this.target).target;

        task.setResult(null);
    }

    /**
     * Builds a fresh encoder from the target's object encoders, value encoders, fallback and
     * null-skipping setting, and writes into a StringWriter. An IOException is swallowed, so the
     * caller gets whatever text was written before it.
     */
    public String encodeToString(Object obj) {
        final StringWriter writer = new StringWriter();
        try {
            JsonDataEncoder encoder = (JsonDataEncoder) this.target;

            final JsonValueObjectEncoder jsonGen = new JsonValueObjectEncoder(writer, encoder.objectEncoders, encoder.valueEncoders, encoder.fallbackEncoder, encoder.ignoreNullValues);
            jsonGen.encode(obj);
            jsonGen.close();
            jsonGen.jsonWriter.flush();
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    /**
     * Delegates to the wrapped flow after wrapping the collector in a kind 3 CollectorAdapter.
     * COROUTINE_SUSPENDED is passed back unchanged so the caller suspends, and any other result is
     * reported as Unit.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation completion) {
        Object collect = ((Flow) target).collect(new CollectorAdapter(collector, 3), completion);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED
                ? collect
                : Unit.INSTANCE;
    }

    /**
     * Reads the state flow's current value. A flow made by the int constructor starts as
     * UnInitialized.
     */
    public State getState() {
        return (State) ((MutableStateFlow) target).getValue();
    }

    /**
     * A depth-first search over optional features: index walks the list, and coreFeatureList holds
     * the features chosen so far. Each feature is tried included first, then excluded, and the
     * first Supported result wins. Example: with optional f1 and f2, the groups checked are {f1,
     * f2}, {f1}, {f2} and then only the required set. n optional features can need 2^n checks.
     * Unsupported is returned when none pass.
     */
    public ResolutionResult resolveFeatureGroup(SessionRequest request, final ArrayList useCases, final int index, List coreFeatureList) {
        if (index >= useCases.size()) {
            Set requiredFeatures = request.requiredFeatures;

            Intrinsics.checkNotNullParameter(requiredFeatures, "<this>");
            Intrinsics.checkNotNullParameter(coreFeatureList, "elements");

            int size = coreFeatureList.size();
            // A LinkedHashSet keeps the required features first and the chosen ones after in
            // insertion order, and it drops duplicates. mapCapacity sizes it for the combined
            // count.
            int capacity = MapsKt.mapCapacity(requiredFeatures.size() + size);
            LinkedHashSet aggregatedSet = new LinkedHashSet(capacity);
            aggregatedSet.addAll(requiredFeatures);
            CollectionsKt.addAll(aggregatedSet, coreFeatureList);
            Logger.d("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: " + "features = " + aggregatedSet + ", " + "useCases = " + request.useCases);
            CameraInfoInternal cameraInfo = (CameraInfoInternal) target;
            FeatureGroup featureGroup = new FeatureGroup(aggregatedSet);
            Iterator featureIterator = aggregatedSet.iterator();
            while (featureIterator.hasNext()) {
                // every entry must be a non-null feature
                ((Feature) featureIterator.next()).getClass();
            }

            try {
                FeatureSupport.check(cameraInfo, request, featureGroup);
            } catch (IllegalArgumentException | CameraQueryException cause) {
                Logger.w("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", cause);
                return Unsupported.INSTANCE;
            }
            return new Supported(new FeatureGroup(aggregatedSet));
        } else {
            int next = index + 1;
            Object feature = useCases.get(index);
            Intrinsics.checkNotNullParameter(coreFeatureList, "<this>");
            // A copy is made so that the excluded branch below still sees the original list
            // without this feature.
            final ArrayList newFeatures = new ArrayList(coreFeatureList.size() + 1);
            newFeatures.addAll(coreFeatureList);
            newFeatures.add(feature);
            ResolutionResult enabledResult = this.resolveFeatureGroup(request, useCases, next, newFeatures);
            if (enabledResult instanceof Supported) {
                return enabledResult;
            }
            return this.resolveFeatureGroup(request, useCases, next, coreFeatureList);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        Void value = (Void) obj;
    }

    /**
     * getInt throws JSONException when "settings_version" is missing or not numeric. Only version
     * 3 uses the versioned transform. Any other version is logged and falls back to the default
     * transform. The target supplies the current time to the transform.
     */
    public Settings parseSettings(JSONObject settingsJson) throws JSONException {
        final int settingsVersion = settingsJson.getInt("settings_version");
        SettingsJsonTransform transform;
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + settingsVersion
                    + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform(1);
        } else {
            transform = new VersionedSettingsTransform(1);
        }
        return transform.buildFromJson((CurrentTimeProvider) target, settingsJson);
    }

    /**
     * Listeners are deduplicated by equals against the first element of each stored Pair. A repeat
     * registration is logged and ignored, and no second wrapper is created.
     */
    public void addOnEventListener(OnEventListener listener) {
        MeasurementClient appMeasurement = (MeasurementClient) this.target;

        ArrayList listeners = appMeasurement.listeners;
        EventListenerWrapper wrapper;
        // The duplicate check and the add share one lock on the list, so two concurrent calls
        // cannot both register the same listener.
        synchronized (listeners) {
            for (int i = 0; i < listeners.size(); i++) {
                if (listener.equals(((Pair) listeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new EventListenerWrapper(listener);
            listeners.add(new Pair(listener, wrapper));
        }
        // A direct registration is tried only when service is set. If it throws one of these
        // exceptions, the same wrapper is handed to the queued path below instead.
        if (appMeasurement.service != null) {
            try {
                appMeasurement.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException exIgnored) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when no service is set or the direct call threw. The task carries the same
        // wrapper that was stored in the list.
        appMeasurement.runOnWorker(new RegisterListenerTask(appMeasurement, wrapper, 3));
    }

    /**
     * A compare-and-set loop. The current value is re-read on each retry, so a concurrent update
     * is merged rather than overwritten. A ReadException or UnInitialized current state is
     * replaced outright. A Data state is replaced only by a strictly higher version. A Final state
     * is kept. Any other state type throws. Example: current Data version 2 with new version 3
     * stores the new state, while a new version of 2 keeps the current one.
     */
    public void updateState(State newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        MutableStateFlow observableStateProvider = (MutableStateFlow) this.target;
        Object previousRawState;
        Object mergedState;
        do {
            previousRawState = observableStateProvider.getValue();
            State currentState = (State) previousRawState;
            if (currentState instanceof ReadException) {
                mergedState = newState;
            } else if (!Intrinsics.areEqual(currentState, UnInitialized.INSTANCE)) {
                if (currentState instanceof Data) {
                    mergedState = newState.getVersion() > currentState.getVersion() ? newState : currentState;
                } else {
                    if (!(currentState instanceof Final)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    mergedState = currentState;
                }
            } else {
                mergedState = newState;
            }
            // the flow keeps null as a surrogate symbol
            Symbol nullSymbol = NullSurrogateKt.NULL;
            // compareAndSet compares against the stored representation, so both the expected and
            // the new value must use the same surrogate.
            if (previousRawState == null) {
                previousRawState = nullSymbol;
            }
            if (mergedState == null) {
                mergedState = nullSymbol;
            }
        } while (!observableStateProvider.compareAndSet(previousRawState, mergedState));
    }

    /**
     * The logger is picked from hitType minus one. Case 0 (hitType 1) uses debug. Case 1 uses an
     * error logger. Case 3 uses verbose. Case 4 uses a warning logger. Every other value,
     * including 2, uses info. For error and warning, a true autoTrackingEnabled picks the service
     * variant. Otherwise a false last flag picks the monitor variant, and the plain logger is used
     * when both checks fail.
     */
    public void dispatchEvent(int hitType, String eventName, List eventParamValues, boolean autoTrackingEnabled, boolean firebaseStartupCompleted) {
        RuntimeComponent forwarder = (LogForwarder) this.target;

        AnalyticsLogger runtimeLogger;
        LogLevelLogger logger;
        switch (hitType - 1) {
            case 0: {
                runtimeLogger = forwarder.runtime.logger;
                // requireInitialized is called on the runtime logger in each branch before one of
                // its level loggers is read.
                AnalyticsRuntime.requireInitialized(runtimeLogger);
                logger = runtimeLogger.debug;
                break;
            }

            case 1: {
                if (autoTrackingEnabled) {
                    runtimeLogger = forwarder.runtime.logger;
                    AnalyticsRuntime.requireInitialized(runtimeLogger);
                    logger = runtimeLogger.serviceError;
                } else if (!firebaseStartupCompleted) {
                    runtimeLogger = forwarder.runtime.logger;
                    AnalyticsRuntime.requireInitialized(runtimeLogger);
                    logger = runtimeLogger.monitorError;
                } else {
                    runtimeLogger = forwarder.runtime.logger;
                    AnalyticsRuntime.requireInitialized(runtimeLogger);
                    logger = runtimeLogger.error;
                }
                break;
            }

            case 3: {
                runtimeLogger = forwarder.runtime.logger;
                AnalyticsRuntime.requireInitialized(runtimeLogger);
                logger = runtimeLogger.verbose;
                break;
            }

            case 4: {
                if (autoTrackingEnabled) {
                    runtimeLogger = forwarder.runtime.logger;
                    AnalyticsRuntime.requireInitialized(runtimeLogger);
                    logger = runtimeLogger.serviceWarn;
                } else if (!firebaseStartupCompleted) {
                    runtimeLogger = forwarder.runtime.logger;
                    AnalyticsRuntime.requireInitialized(runtimeLogger);
                    logger = runtimeLogger.monitorWarn;
                } else {
                    runtimeLogger = forwarder.runtime.logger;
                    AnalyticsRuntime.requireInitialized(runtimeLogger);
                    logger = runtimeLogger.warn;
                }
                break;
            }

            default: {
                runtimeLogger = forwarder.runtime.logger;
                AnalyticsRuntime.requireInitialized(runtimeLogger);
                logger = runtimeLogger.info;
                break;
            }
        }

        // One to three parameters are passed along. An empty list or more than three logs only the
        // event name, and the parameters are dropped. The argument order differs: the one- and
        // two-argument calls take the values before the name, while the three-argument call takes
        // the name first.
        int parameterCount = eventParamValues.size();
        switch (parameterCount) {
            case 1:
                logger.logArg(eventParamValues.get(0), eventName);
                break;
            case 2:
                Object param1 = eventParamValues.get(0);
                Object param2 = eventParamValues.get(1);
                logger.logTwoArgs(param1, param2, eventName);
                break;
            case 3:
                Object paramA = eventParamValues.get(0);
                Object paramB = eventParamValues.get(1);
                Object paramC = eventParamValues.get(2);
                logger.logThreeArgs(eventName, paramA, paramB, paramC);
                break;
            default:
                logger.log(eventName);
        }
    }

    /**
     * With kind 10 the target is client-side events. A non-empty origin is rejected with
     * IllegalStateException. Otherwise an "_err" event is logged under origin "auto", stamped with
     * the wall clock. Every other kind treats the target as the service.
     */
    public void logEvent(String origin, String name, Bundle bundle) {
        AnalyticsRuntime runtime;
        switch (this.kind) {
            case 10: {
                ClientEvents clientEvents = (ClientEvents) this.target;

                if (!TextUtils.isEmpty(origin)) {
                    clientEvents.getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                // null check on the clock
                clientEvents.runtime.clock.getClass();
                clientEvents.log("auto", "_err", bundle, true, true, System.currentTimeMillis());
                break;
            }
            default: {
                AnalyticsService service = (AnalyticsService) this.target;

                // An empty origin is only reported as an error, and only when the runtime exists.
                // A non-empty origin is posted to the scheduler as a task that carries this
                // handler.
                if (TextUtils.isEmpty(origin)) {
                    runtime = service.runtime;
                    if (runtime != null) {
                        AnalyticsLogger runtimeLogger = runtime.logger;
                        AnalyticsRuntime.requireInitialized(runtimeLogger);
                        runtimeLogger.error.logArg(name, "AppId not known when logging event");
                    }
                } else {
                    service.getScheduler().post(new LogEventTask(this, origin, name, bundle));
                }
                break;
            }
        }
    }

    /**
     * Must be called on the scheduler's thread, which checkOnThread verifies. Nothing is stored
     * while the runtime is restricted or when params is empty. Example: query "" with params {a:
     * "1"} gives path "auto" and the URI "auto?a=1". Values are read with getString, so non-string
     * entries become null parameters. The URI and its timestamp are written together.
     */
    public void sendEventUri(String query, Bundle params) {
        AnalyticsRuntime analytics = (AnalyticsRuntime) this.target;

        Scheduler scheduler = analytics.scheduler;
        Preferences preferences = analytics.preferences;
        AnalyticsRuntime.requireInitialized(scheduler);
        scheduler.checkOnThread();
        if (!analytics.isRestricted()) {
            String constructedUrl;
            if (params.isEmpty()) {
                constructedUrl = null;
            } else {
                String path = query.isEmpty() ? "auto" : query;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
                constructedUrl = builder.build().toString();
            }
            if (!TextUtils.isEmpty(constructedUrl)) {
                AnalyticsRuntime.requireStarted(preferences);
                preferences.eventUri.set(constructedUrl);
                LongPreference lastSentTimestamp = preferences.eventUriTime;
                // null check on the clock
                analytics.clock.getClass();
                lastSentTimestamp.set(System.currentTimeMillis());
            }
        }
    }

    /**
     * True only when a URI is pending and its age is strictly greater than the configured expiry.
     * Example: stored at 1000 ms, now 5000 ms and expiry 3000 ms give 4000 > 3000, so the result
     * is true.
     */
    public boolean shouldUpload() {
        boolean result = false;
        if (this.hasPendingData()) {
            AnalyticsRuntime tracker = (AnalyticsRuntime) target;

            // null check on the clock
            tracker.clock.getClass();
            long nowMillis = System.currentTimeMillis();
            Preferences preferences = tracker.preferences;
            AnalyticsRuntime.requireStarted(preferences);
            long queued = preferences.eventUriTime.get();
            long elapsedSince = nowMillis - queued;
            long threshold = tracker.config.getLong(null, Flags.eventUriExpiry);
            result = elapsedSince > threshold;
        }
        return result;
    }

    /**
     * A stored timestamp of zero or less means no event URI is waiting. sendEventUri sets it to
     * the wall-clock time.
     */
    public boolean hasPendingData() {
        Preferences preferences = ((AnalyticsRuntime) this.target).preferences;
        AnalyticsRuntime.requireStarted(preferences);
        return preferences.eventUriTime.get() > 0L;
    }

    /**
     * For kind 6, two handlers are equal when their wrapped ResolutionInfoData values are equal.
     * The other handler's kind is not compared. Every other kind uses identity.
     */
    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 6: {
                return other instanceof ChannelHandler && ((ResolutionInfoData) this.target).equals(((ChannelHandler) other).target);
            }
            default: {
                return super.equals(other);
            }
        }
    }

    /**
     * Matches equals: kind 6 hashes the wrapped ResolutionInfoData, and other kinds use the
     * identity hash.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 6: {
                return ((ResolutionInfoData) this.target).hashCode();
            }
            default: {
                return super.hashCode();
            }
        }
    }

    /**
     * The plane accessors forward directly to the wrapped Image.Plane.
     */
    @Override
    public int getRowStride() {
        return ((Image.Plane) this.target).getRowStride();
    }

    @Override
    public int getPixelStride() {
        return ((Image.Plane) target).getPixelStride();
    }

    @Override
    public ByteBuffer getBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    /**
     * The cause is not used. The wrapped image handle is simply closed.
     */
    @Override
    public void close(Throwable cause) {
        ((ImageHandle) this.target).close();
    }

    @Override
    public Source getSource() {
        return (Source) this.target;
    }

    /**
     * Kind 6 prints the wrapped ResolutionInfoData. Other kinds use Object's default form.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 6: {
                return ((ResolutionInfoData) this.target).toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Errors are handled only while the provider is active. They trigger the same refresh request
     * used when the factory fails in updateCameraPresence.
     */
    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        CameraPresenceProvider updater = (CameraPresenceProvider) this.target;
        if (updater.active.get()) {
            Logger.e("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", t);
            SessionRequest refresher = updater.refresher;
            if (refresher != null) {
                refresher.refresh();
            }
        }
    }

    @Override
    public void onResult(String result) {
        PendingResult completer = (PendingResult) target;
        completer.complete(result);
    }

    /**
     * Kind 21 stores the completer on a FutureChain, and every other kind stores it on a
     * ListFuture. Either target accepts only one completer, and a second call fails the
     * checkState. The returned string is a debug label: for kind 21 it embeds the chain, otherwise
     * it embeds this handler.
     */
    @Override
    public Object attachCompleter(Completer innerFuture) {
        if (kind == 21) {
            FutureChain chain = (FutureChain) target;

            boolean unset = chain.completer == null;
            Preconditions.checkState("The result can only set once!", unset);
            chain.completer = innerFuture;
            return "FutureChain[" + chain + "]";
        }

        ListFuture listFuture = (ListFuture) target;

        boolean unset = listFuture.resultCompleter == null;
        Preconditions.checkState("The result can only set once!", unset);
        listFuture.resultCompleter = innerFuture;
        return "ListFuture[" + this + "]";
    }

    /**
     * Kind 0. target becomes a HashMap filled from the set's entries, each keyed by
     * Component.class.
     */
    public ChannelHandler(Set components) {
        this.kind = 0;
        target = new HashMap<>();
        for (ComponentEntry elem : (Set<ComponentEntry>) components) {
            ((HashMap) target).put(Component.class, elem.component);
        }
    }

    /**
     * Kind 29. Registers a CallHandler of kind 22 wrapping this instance on the
     * "flutter/mousecursor" method channel, using the standard codec. target is not assigned.
     */
    public ChannelHandler(DartExecutor dartExecutor) {
        this.kind = 29;
        CallHandler callback = new CallHandler(this, 22);
        new MethodChannel(dartExecutor, "flutter/mousecursor", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(callback);
    }

    /**
     * Kind 15 wraps a kind 16 handler, whose PendingTask is what detach completes. Kind 16 holds a
     * PendingTask directly, kind 18 holds a C_2, and kind 25 leaves target null. Every other kind
     * gets a state flow starting at UnInitialized, which getState, updateState and collect rely
     * on.
     */
    public ChannelHandler(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 15: {
                this.target = new ChannelHandler(16);
                break;
            }
            case 16: {
                this.target = new PendingTask();
                break;
            }
            case 18: {
                this.target = new C_2();
                new HashMap();
                break;
            }
            case 25: {
                break;
            }
            default: {
                this.target = StateFlowKt.MutableStateFlow(UnInitialized.INSTANCE);
            }
        }
    }

    /**
     * Kind 13 keeps the flag in an AtomicBoolean, so it can be read and changed atomically.
     */
    public ChannelHandler(boolean stateFlag) {
        this.kind = 13;
        this.target = new AtomicBoolean(stateFlag);
    }

    /**
     * Kind 28. Routes "flutter/keyboard" method calls to an InputHandler wrapping this instance.
     * target is not assigned.
     */
    public ChannelHandler(BinaryMessenger messenger) {
        this.kind = 28;
        InputHandler callback = new InputHandler(this);
        new MethodChannel(messenger, "flutter/keyboard", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(callback);
    }

    /**
     * Kind 6 is the value-like variant: equals, hashCode and toString all defer to this
     * ResolutionInfoData.
     */
    public ChannelHandler(Size targetSize, Rect intersectionRect, int aliasIndex) {
        this.kind = 6;
        this.target = new ResolutionInfoData(targetSize, intersectionRect, aliasIndex);
    }

    /**
     * Kind 19 wraps the edit view in an InputHandler held as target.
     */
    public ChannelHandler(EditText editViewRef) {
        this.kind = 19;
        this.target = new InputHandler(editViewRef);
    }
}
