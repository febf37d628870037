/*
 * Packs one of fifteen small deferred actions into a Runnable. The constructors store a task code
 * plus two untyped objects, and run() switches on the code to a private method that casts target
 * and payload to the types that action needs. Codes 0 through 13 each have a method, and any other
 * code takes the default branch. The actions cover progress futures, measurement-service calls,
 * task continuations, item change animations, sign-in results, detector shutdown and font
 * delivery. Fields are final, so the code and its objects must match when the instance is built.
 */
package app.support;

import android.app.Application;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runnable that performs one of several small tasks, selected by {@code taskType}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Action selector read by run() and toString(). Codes 0 to 13 pick a private method; any other
     * value picks the message-channel callback.
     */
    public final int taskType;
    /**
     * Untyped first operand. Each action casts it to its own type, so it must match the kind of
     * object that taskType's method expects.
     */
    public final Object target;
    /**
     * Untyped second operand, often the listener, client or owner that receives the action's
     * outcome.
     */
    public final Object payload;

    /**
     * Stores both objects exactly as passed; no type is checked until run() casts them.
     */
    public TaskRunnable(Object target, Object payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    // Same as the three-argument constructor, but with the two objects given in reverse order.
    public TaskRunnable(Object payload, Object target, int taskType, boolean argumentsSwapped) {
        // The boolean is not read; it only gives this overload a distinct signature.
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    public TaskRunnable(analytics.InstallReferrerClient referrerClient,
            com.google.android.gms.internal.measurement.InstallReferrerService service, analytics.InstallReferrerClient origin) {
        // Code 1 layout: the service is the target and the referrer client is the payload, as
        // runInstallReferrer reads them.
        this.taskType = 1;
        this.target = service;
        this.payload = referrerClient;
    }

    public TaskRunnable(analytics.ServiceClient serviceClient, analytics.ScreenInfo screen) {
        // Code 4 layout: the screen, possibly null, is the target and the service client is the
        // payload.
        this.taskType = 4;
        this.target = screen;
        this.payload = serviceClient;
    }

    @Override
    public final void run() {
        // Dispatch is by code only. An object pair that does not match the selected method fails
        // with ClassCastException at the cast.
        switch (taskType) {
            case 0:
                runProgressCallback();
                break;
            case 1:
                runInstallReferrer();
                break;
            case 2:
                runSetEventHook();
                break;
            case 3:
                runResetData();
                break;
            case 4:
                runSendCurrentScreen();
                break;
            case 5:
                runFinishJob();
                break;
            case 6:
                runNotifyComplete();
                break;
            case 7:
                runContinuation();
                break;
            case 8:
                runFutureCompletion();
                break;
            case 9:
                runChangeAnimations();
                break;
            case 10:
                runUnregisterCallbacks();
                break;
            case 11:
                runSignInResult();
                break;
            case 12:
                runDetectorClose();
                break;
            case 13:
                runFontLoaded();
                break;
            // Any code outside 0 to 13 lands here. It tells the session's callback that its
            // message channel is ready, passing the target as a Bundle.
            default:
                ((browser.MessageSession) this.payload).callback.onMessageChannelReady((Bundle) this.target);
        }
    }

    @Override
    public String toString() {
        // Only code 0 gets a custom description, naming the progress callback; other codes fall
        // back to Object.toString.
        switch (taskType) {
            case 0: {
                ObjectDescriber describer = new ObjectDescriber(TaskRunnable.class.getSimpleName());
                ProgressCallback callback = (ProgressCallback) payload;
                // The holder is linked after the describer's current tail and becomes the new
                // tail, so the callback becomes the last entry printed.
                api.ValueHolder holder = new api.ValueHolder(22, false);
                ((api.ValueHolder) describer.tail).next = holder;
                describer.tail = holder;
                holder.value = callback;
                return describer.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Reports a finished progress future to the payload callback. A stored failure, a future that
     * is not done, or any exception from get goes to onFailure. A Float value of at least 1.0
     * updates and reports the tracker.
     */
    private void runProgressCallback()
    {
        ResultFuture resultFuture = (ResultFuture) this.target;
        Object obj = resultFuture.value;
        Throwable t = null;
        // A FailureResult already held in the future's value field goes straight to onFailure,
        // without calling get.
        if (obj instanceof FailureResult) {
            t = ((FailureResult) obj).exception;
        }
        if (t == null) {
            Object value;
            try {
                ObservableFuture future = resultFuture;
                if (!future.isDone()) {
                    // This IllegalStateException is caught below and routed to onFailure like any
                    // other error.
                    throw new IllegalStateException(MessageFormatter.format("Future was expected to be done: %s", future));
                }
                // get is retried after each interruption until it returns or fails for another
                // reason. The interruption is remembered and the thread's interrupt flag restored
                // afterwards, so the wait is not cut short but the interrupt is not lost.
                boolean interrupted = false;
                while (true) {
                    try {
                        value = future.get();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        continue;
                    } catch (Throwable e) {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        throw e;
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    break;
                }
            } catch (ExecutionException e) {
                ((ProgressCallback) payload).onFailure(e.getCause());
                return;
            } catch (Throwable th) {
                ((ProgressCallback) payload).onFailure(th);
                return;
            }
            // Reached only after a successful get. Values below 1.0 skip the tracker update; for
            // example, 0.5 only clears busy.
            ProgressCallback callback = (ProgressCallback) payload;
            Float f = (Float) value;
            if (f.floatValue() >= 1.0f) {
                ProgressTracker tracker = callback.tracker;
                float progress = f.floatValue();
                // Progress is written and update(false) is called while holding the tracker's lock
                // across both steps.
                synchronized (tracker.lock) {
                    tracker.progress = progress;
                    tracker.update(false);
                }
                callback.tracker.reportProgress(callback.context, callback.key, f, callback.listener);
            }
            // busy is cleared on every successful path, whatever the value, but not after a
            // failure.
            callback.tracker.busy.set(false);
        } else {
            ((ProgressCallback) payload).onFailure(t);
        }
    }

    /**
     * Runs on the measurement worker thread and asserts that thread both before and after the
     * remote call, then hands the response, or null, to the client.
     */
    private void runInstallReferrer()
    {
        analytics.InstallReferrerClient referrerClient = (analytics.InstallReferrerClient) payload;
        analytics.MeasurementRuntime runtime = referrerClient.owner.runtime;
        analytics.WorkerScheduler worker = runtime.worker;
        analytics.MeasurementRuntime.checkInitialized(worker);
        worker.assertOnThread();
        // The request carries only the client's package name, under the key package_name.
        Bundle request = new Bundle();
        request.putString("package_name", referrerClient.packageName);
        com.google.android.gms.internal.measurement.InstallReferrerService service = (com.google.android.gms.internal.measurement.InstallReferrerService) target;
        Bundle response = null;
        try {
            com.google.android.gms.internal.measurement.BinderProxy proxy = (com.google.android.gms.internal.measurement.InstallReferrerServiceProxy) service;
            Parcel data = proxy.obtainData();
            com.google.android.gms.internal.measurement.ParcelHelper.writeParcelable(data, request);
            // Sends the request as transaction code 1 and reads back one Bundle, which may be
            // null.
            Parcel reply = proxy.transact(data, 1);
            response = (Bundle) com.google.android.gms.internal.measurement.ParcelHelper.readParcelable(reply, Bundle.CREATOR);
            // The reply parcel is recycled once its Bundle has been read.
            reply.recycle();
            if (response == null) {
                analytics.MeasurementLog log = runtime.log;
                analytics.MeasurementRuntime.checkInitialized(log);
                log.warnings.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            // An exception during the call is logged with its message; response keeps whatever it
            // held, null if the call itself failed, and is still stored in the client below.
            analytics.MeasurementLog log = runtime.log;
            analytics.MeasurementRuntime.checkInitialized(log);
            log.warnings.logWithArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
        }
        analytics.WorkerScheduler workerAfter = runtime.worker;
        analytics.MeasurementRuntime.checkInitialized(workerAfter);
        workerAfter.assertOnThread();
        referrerClient.referrer = response;
    }

    /**
     * Installs the target as the frontend's event hook, after asserting the worker thread and
     * frontend initialization.
     */
    private void runSetEventHook()
    {
        analytics.FrontendState frontend = ((AppMeasurementDynamiteService) this.payload).runtime.frontend;
        analytics.MeasurementRuntime.checkActive(frontend);
        hooks.EventHook eventHook = (hooks.EventHook) this.target;
        frontend.assertOnWorker();
        frontend.assertInitialized();
        hooks.EventHook currentHook = frontend.eventHook;
        // Repeating the current hook is allowed. Once a hook is installed, any different value,
        // null included, fails the state check.
        if (eventHook != currentHook) {
            common.Checks.checkStateWithMessage("EventInterceptor already set.", currentHook == null);
        }
        frontend.eventHook = eventHook;
    }

    /**
     * Asks the connected service to reset data for the target's app metadata. With no service,
     * only a warning is logged and no timeout is scheduled.
     */
    private void runResetData()
    {
        analytics.ServiceClient serviceClient = (analytics.ServiceClient) this.payload;
        analytics.RemoteMeasurement service = serviceClient.service;
        analytics.MeasurementRuntime runtime = (analytics.MeasurementRuntime) serviceClient.host;
        if (service == null) {
            analytics.MeasurementLog log = runtime.log;
            analytics.MeasurementRuntime.checkInitialized(log);
            log.warnings.log("Failed to reset data on the service: not connected to service");
        } else {
            try {
                service.resetData((analytics.AppMetadata) this.target);
            } catch (RemoteException e) {
                analytics.MeasurementLog log = runtime.log;
                analytics.MeasurementRuntime.checkInitialized(log);
                log.warnings.logWithArg(e, "Failed to reset data on the service: remote exception");
            }
            // The timeout is rescheduled even after a RemoteException. runSendCurrentScreen
            // differs: it reschedules only when the call succeeds.
            serviceClient.scheduleTimeout();
        }
    }

    private void runSendCurrentScreen()
    {
        analytics.ServiceClient serviceClient = (analytics.ServiceClient) this.payload;
        analytics.RemoteMeasurement service = serviceClient.service;
        analytics.MeasurementRuntime runtime = (analytics.MeasurementRuntime) serviceClient.host;
        if (service == null) {
            analytics.MeasurementLog log = runtime.log;
            analytics.MeasurementRuntime.checkInitialized(log);
            log.warnings.log("Failed to send current screen to service");
        } else {
            try {
                analytics.ScreenInfo screen = (analytics.ScreenInfo) this.target;
                // A null screen is sent as id 0 with null name and class, still tagged with the
                // app's package name.
                if (screen == null) {
                    service.setCurrentScreen(0L, null, null, runtime.context.getPackageName());
                } else {
                    service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, runtime.context.getPackageName());
                }
                serviceClient.scheduleTimeout();
            } catch (RemoteException e) {
                analytics.MeasurementLog log = runtime.log;
                analytics.MeasurementRuntime.checkInitialized(log);
                log.warnings.logWithArg(e, "Failed to send current screen to the service");
            }
        }
    }

    /**
     * Logs a verbose note under tag FA, then tells the bound service that the job in the payload
     * is finished.
     */
    private void runFinishJob()
    {
        embedding.ServiceBinding binding = (embedding.ServiceBinding) this.target;
        JobParameters jobParameters = (JobParameters) this.payload;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((analytics.JobCallbacks) binding.service).finishJob(jobParameters);
    }

    private void runNotifyComplete() {
        // The secondary listener is called while holding the primary object's monitor, so it runs
        // exclusively with other code that locks the same object.
        synchronized (((tasks.ContinuationRunner) payload).primary)
        {
            ((tasks.CompleteListener) ((tasks.ContinuationRunner) this.payload).secondary).onComplete((tasks.PendingResult) target);
        }
    }

    /**
     * Applies the runner's continuation to the target's result value and forwards the outcome of
     * the returned task into the runner.
     */
    private void runContinuation() {
        tasks.ContinuationRunner runner = (tasks.ContinuationRunner) payload;
        tasks.ResultTask next;
        try {
            next = ((tasks.ResultContinuation) runner.primary).apply(((tasks.PendingResult) target).resultValue());
        } catch (tasks.ResultExecutionException e) {
            // A ResultExecutionException is unwrapped when its cause is an Exception. Otherwise,
            // for example with an Error cause, the wrapper itself is stored.
            if (e.getCause() instanceof Exception) {
                runner.setException((Exception) e.getCause());
                return;
            }
            runner.setException(e);
            return;
        } catch (CancellationException cancellationException) {
            // Cancellation inside the continuation marks the runner canceled instead of failed.
            runner.markCanceled();
            return;
        } catch (Exception e) {
            runner.setException(e);
            return;
        }
        // The runner is added as success and failure listener on the direct executor. A further
        // ContinuationRunner wrapping it is enqueued on the task's listener queue, and
        // flushIfComplete is called only after all three are registered.
        executors.DirectExecutor direct = tasks.DefaultExecutors.direct;
        next.addSuccessListener(direct, runner);
        next.addFailureListener(direct, runner);
        tasks.ContinuationRunner cancelRunner = new tasks.ContinuationRunner(direct, runner);
        next.listenerQueue.enqueue(cancelRunner);
        next.flushIfComplete();
    }

    /**
     * Waits for the target future and passes its value, or its failure cause, to the payload's
     * sink when one is set. If the target was cancelled, the payload is cancelled without
     * interrupting.
     */
    private void runFutureCompletion() {
        // inputFuture is cleared in the finally block on every path, including exceptions not
        // caught here.
        try {
            futures.CompleterFuture future = (futures.ChainedFuture) payload;
            Object value = futures.FutureValues.awaitValue((concurrent.PendingFuture) target);
            callbacks.ResultSink sink = future.sink;
            // With no sink set, the value or failure is dropped.
            if (sink != null) {
                sink.deliver(value);
            }
        } catch (CancellationException e) {
            ((futures.ChainedFuture) payload).cancel(false);
        } catch (ExecutionException e) {
            futures.CompleterFuture future = (futures.ChainedFuture) payload;
            Throwable cause = e.getCause();
            callbacks.ResultSink sink = future.sink;
            if (sink != null) {
                sink.fail(cause);
            }
        } finally {
            ((futures.ChainedFuture) payload).inputFuture = null;
        }
    }

    /**
     * Starts the animations for one batch of pending change records, then empties the batch and
     * drops it from pendingChangeLists.
     */
    private void runChangeAnimations()
    {
        animation.ItemChangeAnimator itemAnimator = (animation.ItemChangeAnimator) this.payload;
        ArrayList changes = (ArrayList) this.target;
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            animation.ChangeRecord change = (animation.ChangeRecord) changes.get(i);
            ArrayList runningChanges = itemAnimator.runningChanges;
            long duration = itemAnimator.changeDuration;
            animation.ItemHolder oldHolder = change.oldHolder;
            View view = oldHolder == null ? null : oldHolder.itemView;
            animation.ItemHolder newHolder = change.newHolder;
            View newView = null;
            if (newHolder != null) {
                newView = newHolder.itemView;
            }
            // The old view moves by the change delta and fades out. With fromX 10 and toX 40, its
            // translationX animates to 30 and its alpha to 0.
            if (view != null) {
                ViewPropertyAnimator animate = view.animate().setDuration(duration);
                // Each holder is added to runningChanges before its animation starts. The
                // listener's last argument is 0 for the old view and 1 for the new view.
                runningChanges.add(change.oldHolder);
                animate.translationX(change.toX - change.fromX);
                animate.translationY(change.toY - change.fromY);
                animate.alpha(0.0f).setListener(new animation.ChangeAnimationListener(itemAnimator, change, animate, view, 0)).start();
            }
            // The new view animates back to zero translation and full alpha over the same
            // duration.
            if (newView != null) {
                ViewPropertyAnimator animate2 = newView.animate();
                runningChanges.add(change.newHolder);
                animate2.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new animation.ChangeAnimationListener(itemAnimator, change, animate2, newView, 1)).start();
            }
        }
        changes.clear();
        itemAnimator.pendingChangeLists.remove(changes);
    }

    private void runUnregisterCallbacks()
    {
        Application application = (Application) this.target;
        application.unregisterActivityLifecycleCallbacks((lifecycle.ActivityCallbacks) this.payload);
    }

    /**
     * Completes a sign-in attempt. Error code 0 leads to account resolution, and any other code is
     * reported to the manager as the failure. The sign-in client is disconnected exactly once on
     * every path that returns normally.
     */
    private void runSignInResult()
    {
        api.SignInHandler handler = (api.SignInHandler) this.payload;
        auth.SignInResponse response = (auth.SignInResponse) this.target;
        connection.ConnectionStatus status = response.connectionResult;
        if (status.errorCode == 0) {
            common.ResolveResponse resolveResponse = response.resolveResponse;
            // A success status requires a resolve response; checkNotNull rejects a null one.
            common.Checks.checkNotNull(resolveResponse);
            connection.ConnectionStatus resolveStatus = resolveResponse.connectionResult;
            // A failed resolve is logged as unexpected, reported and disconnected here. It then
            // returns, so the final disconnect is not repeated.
            if (resolveStatus.errorCode != 0) {
                Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(resolveStatus)), new Exception());
                handler.manager.onSignInFailed(resolveStatus);
                handler.signInClient.disconnect();
                return;
            }
            api.ClientManager manager = handler.manager;
            IBinder iBinder = resolveResponse.accountBinder;
            common.AccountAccessor accessor = null;
            // A binder that already implements AccountAccessor locally is used directly; otherwise
            // it is wrapped in a RemoteProxy with the accessor interface descriptor. A null binder
            // leaves accessor null.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                if (queryLocalInterface instanceof common.AccountAccessor) {
                    accessor = (common.AccountAccessor) queryLocalInterface;
                } else {
                    accessor = new common.RemoteProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                }
            }
            Set scopes = handler.scopes;
            // A missing accessor or missing scopes are reported as a new ConnectionStatus with
            // code 4.
            if (accessor == null || scopes == null) {
                Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                manager.onSignInFailed(new connection.ConnectionStatus(4));
            } else {
                manager.accountAccessor = accessor;
                manager.scopes = scopes;
                // Accessor and scopes are saved either way; the remote service is requested right
                // away only if the manager is connected.
                if (manager.connected) {
                    ((client.RemoteClient) manager.client).getRemoteService(accessor, scopes);
                }
            }
        } else {
            handler.manager.onSignInFailed(status);
        }
        handler.signInClient.disconnect();
    }

    /**
     * Drops one reference to the detector. The last release shuts the barcode engine down and logs
     * a close event. Every call clears both registries and completes the payload's source with
     * null.
     */
    private void runDetectorClose()
    {
        detection.DetectorBase detector = (detection.DetectorBase) this.target;
        tasks.CompletionHandle completion = (tasks.CompletionHandle) this.payload;
        int remaining = detector.refCount.decrementAndGet();
        // If the count goes negative this check fails, so the registries are not cleared and the
        // completion is never signalled.
        common.Checks.checkState(remaining >= 0);
        if (remaining == 0) {
            // The target is cast to BarcodeDetector only when the count reaches zero.
            barcode.BarcodeDetector barcodeDetector = (barcode.BarcodeDetector) detector;
            synchronized (barcodeDetector) {
                barcodeDetector.engine.release();
                barcode.BarcodeDetector.released = true;
                logging.EventBuilder event = new logging.EventBuilder();
                // The event records thick or thin mode and the configured formats. It is sent from
                // the background executor with a fresh session id.
                DetectorType detectorType = barcodeDetector.thickMode ? DetectorType.TYPE_THICK : DetectorType.TYPE_THIN;
                EventLogger eventLogger = barcodeDetector.eventLogger;
                event.detectorType = detectorType;
                options.OptionsBuilder optionsBuilder = new options.OptionsBuilder(9);
                optionsBuilder.formats = barcode.FormatConverter.convert(barcodeDetector.settings);
                event.detectorOptions = new DetectorOptions(optionsBuilder);
                records.LogRecord logRecord = new records.LogRecord(event, 0);
                EventName eventName = EventName.ON_DEVICE_BARCODE_CLOSE;
                String sessionId = eventLogger.nextSessionId();
                detection.BackgroundExecutor.INSTANCE.execute(new analytics.DeferredCall(eventLogger, logRecord, eventName, sessionId, 10));
            }
            // active is cleared only after the detector's lock has been released.
            detector.active.set(false);
        }
        // Both registries are cleared on each call, not only when the last reference is dropped.
        registry.HandlerRegistry.handlers.clear();
        registry.InstanceRegistry.instances.clear();
        completion.source.complete(null);
    }

    /**
     * Delivers the typeface to the holder's callback; if the callback is null, the typeface is
     * dropped.
     */
    private void runFontLoaded()
    {
        fonts.FontRequestHolder holder = (fonts.FontRequestHolder) this.target;
        Typeface typeface = (Typeface) this.payload;
        text.FontCallback callback = (text.FontCallback) holder.callback;
        if (callback != null) {
            callback.onFontRetrieved(typeface);
        }
    }
}
