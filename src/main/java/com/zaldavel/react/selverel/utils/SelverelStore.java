/*
 * Keeps one process-wide makeup engine and records who may drive it: a React view owner, the Color
 * Picker (no owner), or a React owner suspended while the Color Picker borrows the engine. The
 * engine moves from CLOSED to PAUSED when created or bound, to RUNNING on resume, back to PAUSED
 * on pause, and to CLOSED through detachEngine, which resets every field. The public methods check
 * the caller by reference or view id before delegating to the private pauseEngine and
 * resumeEngine. Camera facing and rotation are cached so startReactCamera reconfigures only on
 * change. A restore flag makes the next resume or start re-run view setup after the Color Picker
 * hands the engine back. The expected order is createProcessOwnedEngine, then bindEngine, then
 * startReactCamera, then resume.
 */
package com.zaldavel.react.selverel.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.selverel.hairtracker.api.MFEHairView;
import com.selverel.mfecommon.camera.MFEAndroidCameraParameters;
import com.selverel.mfelivescan.MFELiveScan;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.shadematch.MFEMakeupShadeMatchingView;
import com.selverel.mfemakeupkit.widgets.MFEBeforeAfterMakeupView;

import io.sentry.android.core.L0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SelverelStore {
    private static final String TAG = "SelverelStore";

    private MFELiveScan.Result liveScanResult = null;

    /**
     * Volatile so the unsynchronized getters see the latest value; it mirrors engineOwner whenever
     * a React owner is bound and is null otherwise.
     */
    private volatile MFEBeforeAfterMakeupView mfeMakeupView = null;
    private volatile MFEHairView mfeHairView = null;
    private volatile MFEMakeupShadeMatchingView makeupShadeMatchingView = null;
    private volatile MFEMakeupEngine engine = null;
    /**
     * Non-null only while a React view controls the engine; null when the Color Picker holds it or
     * nothing is bound.
     */
    private volatile MFEBeforeAfterMakeupView engineOwner = null;
    /**
     * React view displaced by acquireEngineForColorPicker; restoreOrCloseColorPickerEngine
     * reinstates it, and while it is set, closing through that view only drops the suspension.
     */
    private volatile MFEBeforeAfterMakeupView suspendedEngineOwner = null;
    private volatile EngineState engineState = EngineState.CLOSED;
    private Context engineResourceContext = null;
    private AssetManager engineAssetManager = null;
    /**
     * Every AssetManager seen by createProcessOwnedEngine, compared by identity; this class only
     * adds entries, so earlier managers stay referenced.
     */
    private final ArrayList<AssetManager> engineAssetManagerAnchors = new ArrayList<>();
    /**
     * True once startRunningWithCamera has run for the current React owner; resumeEngine refuses
     * an owned engine until it is set.
     */
    private boolean reactCameraStarted = false;
    /**
     * Null means no React camera has been configured, which forces startReactCamera to treat the
     * orientation as changed.
     */
    private Boolean reactCameraIsFront = null;
    private Boolean suspendedReactCameraIsFront = null;
    private MFEAndroidCameraParameters.CameraRotation reactCameraRotation = null;
    private MFEAndroidCameraParameters.CameraRotation suspendedReactCameraRotation = null;
    /**
     * Set when a suspended owner is reinstated; the next startReactCamera or owner resume must
     * call setup on the view before the camera runs again.
     */
    private boolean reactViewNeedsCameraRestore = false;
    /**
     * Weak so the store does not keep the listener alive; notifyReactEngineAvailable skips it once
     * it is collected.
     */
    private volatile WeakReference<ReactEngineAvailabilityListener>
            reactEngineAvailabilityListener = new WeakReference<>(null);

    private enum EngineState {
        RUNNING,
        PAUSED,
        CLOSED
    }

    public interface ReactEngineAvailabilityListener {
        void onReactEngineAvailable();
    }

    private static volatile SelverelStore instance = null;

    /**
     * Double-checked locking; the volatile field makes the unsynchronized first read see a fully
     * built instance.
     */
    public static SelverelStore getInstance() {
        if (instance == null) {
            synchronized (SelverelStore.class) {
                if (instance == null) {
                    instance = new SelverelStore();
                }
            }
        }
        return instance;
    }

    public MFELiveScan.Result getLiveScanResult() {
        return liveScanResult;
    }

    public void setLiveScanResult(MFELiveScan.Result liveScanResult) {
        this.liveScanResult = liveScanResult;
    }

    public MFEMakeupShadeMatchingView getMakeupShadeMatchingView() {
        return makeupShadeMatchingView;
    }

    public void setMakeupShadeMatchingView(MFEMakeupShadeMatchingView makeupShadeMatchingView) {
        this.makeupShadeMatchingView = makeupShadeMatchingView;
    }

    public MFEHairView getMfeHairView() {
        return mfeHairView;
    }

    public void setMfeHairView(MFEHairView mfeHairView) {
        this.mfeHairView = mfeHairView;
    }

    public MFEBeforeAfterMakeupView getMfeMakeupView() {
        return mfeMakeupView;
    }

    public synchronized void setReactEngineAvailabilityListener(
            ReactEngineAvailabilityListener listener) {
        // Replaces any earlier listener; passing null clears it.
        reactEngineAvailabilityListener = new WeakReference<>(listener);
    }

    public synchronized boolean pauseEngine(MFEBeforeAfterMakeupView owner) {
        if (!isOwner(owner)) return false;
        return pauseEngine();
    }

    /**
     * No ownership check: pauses whichever engine is running, owned or not.
     */
    public synchronized boolean pauseCurrentEngine() {
        return pauseEngine();
    }

    private boolean isOwner(int tag) {
        // Matches by view id; a tag of zero or below never matches, even if the owner's id has
        // that value.
        return tag > 0 && engineOwner != null && engineOwner.getId() == tag;
    }

    public synchronized boolean pauseEngine(int tag) {
        if (!isOwner(tag)) return false;
        return pauseEngine();
    }

    public synchronized boolean resumeEngine(MFEBeforeAfterMakeupView owner, Context context) {
        if (!isOwner(owner)) return false;
        // After a Color Picker handoff the camera is stopped, and resumeEngine needs
        // reactCameraStarted, so the camera must be restored first or the resume fails.
        if (reactViewNeedsCameraRestore && !restoreReactCamera(context)) return false;
        return resumeEngine(context);
    }

    public synchronized boolean resumeCurrentEngine(Context context) {
        // Without an owner (Color Picker or unbound engine) the camera check is skipped and
        // resumeEngine decides.
        if (engineOwner != null && reactViewNeedsCameraRestore && !restoreReactCamera(context))
            return false;
        return resumeEngine(context);
    }

    public boolean closeEngine(MFEBeforeAfterMakeupView owner) {
        MFEMakeupEngine engineToClose;
        synchronized (this) {
            if (!isOwner(owner)) {
                // A suspended owner that closes gives up only its claim: the engine stays with the
                // Color Picker, and restoreOrCloseColorPickerEngine will later close it instead of
                // restoring.
                if (owner != null && owner == suspendedEngineOwner) {
                    suspendedEngineOwner = null;
                    suspendedReactCameraIsFront = null;
                    suspendedReactCameraRotation = null;
                    return true;
                }
                return false;
            }
            // The store is reset under the lock, but the engine is closed after leaving it, so
            // other callers are not held on the store while close runs.
            engineToClose = detachEngine();
        }
        closeEngine(engineToClose);
        return true;
    }

    public boolean closeCurrentEngine() {
        MFEMakeupEngine engineToClose;
        synchronized (this) {
            // Returns false for an engine with no React owner, so an engine held by the Color
            // Picker is left open here.
            if (engine == null || engineOwner == null || engineState == EngineState.CLOSED)
                return false;
            engineToClose = detachEngine();
        }
        closeEngine(engineToClose);
        return true;
    }

    public synchronized MFEMakeupEngine getEngine() {
        // Hides the engine while the Color Picker holds it, returning null even though the field
        // is set.
        return engineOwner == null ? null : engine;
    }

    public synchronized MFEMakeupEngine createProcessOwnedEngine(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is required to create a makeup engine");
        }
        // detachEngine nulls the field, so this rejects a second create while any engine is bound
        // or held.
        if (engine != null && engineState != EngineState.CLOSED) {
            throw new IllegalStateException("A makeup engine is already active");
        }

        // The application context is used when available, so the engine and cached resource
        // context are not tied to the caller's possibly short-lived context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }

        AssetManager currentAssetManager = context.getAssets();
        // Set only by the first create; later creates keep the original context.
        if (engineResourceContext == null) {
            engineResourceContext = context;
        }

        // Compared by identity, not equals: a different AssetManager instance is logged and added
        // alongside the old one, and the old one is never dropped.
        if (!containsIdentity(engineAssetManagerAnchors, currentAssetManager)) {
            if (engineAssetManager != null) {
                L0_2.w(TAG, "Application AssetManager identity changed; retaining both anchors"
                        + " previous=" + identity(engineAssetManager)
                        + " current=" + identity(currentAssetManager));
            }
            engineAssetManagerAnchors.add(currentAssetManager);
        }
        engineAssetManager = currentAssetManager;

        MFEMakeupEngine engine = new MFEMakeupEngine(context, MFEMakeupEngine.Region.US);
        engine.loadResources(context, null);
        this.engine = engine;
        // A new engine starts PAUSED with no owner; bindEngine or bindColorPickerEngine must come
        // next.
        engineState = EngineState.PAUSED;
        Log.i(TAG, "Created process-owned engine engine=" + identity(engine)
                + " context=" + identity(context)
                + " assets=" + identity(currentAssetManager));
        return engine;
    }

    /**
     * Re-binding the same engine is allowed. It drops any React owner without recording it as
     * suspended, unlike acquireEngineForColorPicker, and leaves an existing suspended owner
     * untouched.
     */
    public synchronized void bindColorPickerEngine(MFEMakeupEngine engine) {
        if (engine == null) {
            throw new IllegalArgumentException("Color Picker engine is required");
        }
        if (this.engine != null && this.engine != engine) {
            throw new IllegalStateException("A different makeup engine is already active");
        }
        this.engine = engine;
        engineOwner = null;
        mfeMakeupView = null;
        engineState = EngineState.PAUSED;
        reactCameraStarted = false;
        reactCameraIsFront = null;
        reactCameraRotation = null;
        reactViewNeedsCameraRestore = false;
        Log.i(TAG, "Bound Color Picker engine engine=" + identity(this.engine)
                + " assets=" + identity(engineAssetManager));
    }

    /**
     * Clears any suspended owner, because the new owner takes over. The camera state is reset, so
     * startReactCamera will start the camera fresh.
     */
    public void bindEngine(MFEBeforeAfterMakeupView engineOwner, MFEMakeupEngine engine) {
        synchronized (this) {
            if (engineOwner == null || engine == null) {
                throw new IllegalArgumentException("Engine and owner are required");
            }
            if (this.engine != null && this.engine != engine) {
                throw new IllegalStateException("A different makeup engine is already active");
            }
            this.engine = engine;
            this.engineOwner = engineOwner;
            suspendedEngineOwner = null;
            suspendedReactCameraIsFront = null;
            suspendedReactCameraRotation = null;
            mfeMakeupView = engineOwner;
            engineState = EngineState.PAUSED;
            reactCameraStarted = false;
            reactCameraIsFront = null;
            reactCameraRotation = null;
            reactViewNeedsCameraRestore = false;
            Log.i(TAG, "Bound React engine engine=" + identity(this.engine)
                    + " owner=" + identity(engineOwner)
                    + " assets=" + identity(engineAssetManager));
        }
        // Called after leaving the lock, so the listener can call back into the store without
        // running inside the monitor.
        notifyReactEngineAvailable();
    }

    public synchronized boolean startColorPickerCamera(
            MFEMakeupEngine colorPickerEngine,
            Context context,
            MFEAndroidCameraParameters cameraParameters) {
        // Only the Color Picker may start the camera this way, which means the engine must be
        // bound and have no React owner.
        if (!isEngine(colorPickerEngine)
                || engineOwner != null
                || context == null
                || cameraParameters == null) {
            return false;
        }
        colorPickerEngine.setCameraParameters(context, cameraParameters);
        colorPickerEngine.startRunningWithCamera(context);
        Log.i(TAG, "Started Color Picker camera engine=" + identity(colorPickerEngine)
                + " front=" + cameraParameters.isFrontCamera);
        return true;
    }

    /**
     * Pauses if running, then stores the owner and its camera facing and rotation so
     * restoreOrCloseColorPickerEngine can hand them back. Returns null if no engine is open.
     */
    public synchronized MFEMakeupEngine acquireEngineForColorPicker() {
        if (engine == null || engineState == EngineState.CLOSED) return null;
        pauseEngine();
        suspendedEngineOwner = engineOwner;
        suspendedReactCameraIsFront = reactCameraIsFront;
        suspendedReactCameraRotation = reactCameraRotation;
        engineOwner = null;
        mfeMakeupView = null;
        reactCameraStarted = false;
        reactCameraIsFront = null;
        reactCameraRotation = null;
        reactViewNeedsCameraRestore = false;
        Log.i(TAG, "Handed engine to Color Picker engine=" + identity(engine)
                + " suspendedOwner=" + identity(suspendedEngineOwner));
        return engine;
    }

    /**
     * Unlike the Color Picker handoff, any suspended owner is discarded, so the caller must bind a
     * new owner with bindEngine.
     */
    public synchronized MFEMakeupEngine acquireEngineForReactView() {
        if (engine == null || engineState == EngineState.CLOSED) return null;
        pauseEngine();
        engineOwner = null;
        suspendedEngineOwner = null;
        suspendedReactCameraIsFront = null;
        suspendedReactCameraRotation = null;
        mfeMakeupView = null;
        reactCameraStarted = false;
        reactCameraIsFront = null;
        reactCameraRotation = null;
        reactViewNeedsCameraRestore = false;
        Log.i(TAG, "Handed engine to React view engine=" + identity(engine));
        return engine;
    }

    public boolean restoreOrCloseColorPickerEngine(MFEMakeupEngine colorPickerEngine) {
        MFEMakeupEngine engineToClose = null;
        boolean restoredPreviousOwner = false;
        synchronized (this) {
            // Fails if the engine differs or is closed, or if a React owner already holds it.
            if (!isEngine(colorPickerEngine) || engineOwner != null) return false;
            if (suspendedEngineOwner != null) {
                engineOwner = suspendedEngineOwner;
                suspendedEngineOwner = null;
                reactCameraIsFront = suspendedReactCameraIsFront;
                reactCameraRotation = suspendedReactCameraRotation;
                suspendedReactCameraIsFront = null;
                suspendedReactCameraRotation = null;
                mfeMakeupView = engineOwner;
                // Recorded as PAUSED with the camera marked stopped, so the owner's next start or
                // resume re-runs setup and restarts the camera.
                engineState = EngineState.PAUSED;
                reactCameraStarted = false;
                reactViewNeedsCameraRestore = true;
                restoredPreviousOwner = true;
            } else {
                // With no owner to return to, the engine is torn down and later closed outside the
                // lock.
                engineToClose = detachEngine();
            }
        }
        if (restoredPreviousOwner) {
            notifyReactEngineAvailable();
        } else {
            closeEngine(engineToClose);
        }
        return true;
    }

    /**
     * Only records RUNNING and does not call onResume, so the engine must already be running; it
     * succeeds from PAUSED or RUNNING.
     */
    public synchronized boolean markEngineRunning(MFEBeforeAfterMakeupView owner) {
        if (!isOwner(owner)) return false;
        if (engine == null || engineState == EngineState.CLOSED) return false;
        engineState = EngineState.RUNNING;
        return true;
    }

    // Lifecycle hooks for an engine that is held without a React view owner.
    public synchronized boolean pauseEngine(MFEMakeupEngine engine) {
        // These lifecycle calls are refused while a React view owns the engine, so the two kinds
        // of holders cannot pause or resume each other.
        if (!isEngine(engine) || engineOwner != null) return false;
        return pauseEngine();
    }

    public synchronized boolean resumeEngine(MFEMakeupEngine engine, Context context) {
        if (!isEngine(engine) || engineOwner != null) return false;
        return resumeEngine(context);
    }

    private boolean isEngine(MFEMakeupEngine candidate) {
        // Reference equality plus a closed check, so a stale engine reference from before a close
        // never matches.
        return candidate != null && candidate == engine && engineState != EngineState.CLOSED;
    }

    private boolean isOwner(MFEBeforeAfterMakeupView candidate) {
        return candidate != null && candidate == engineOwner;
    }

    private boolean resumeEngine(Context context) {
        // Only PAUSED moves to RUNNING; an engine that is already RUNNING returns false, and so
        // does a null context.
        if (engine == null || engineState != EngineState.PAUSED || context == null) return false;
        // An owned engine resumes only after startReactCamera or restoreReactCamera has set
        // reactCameraStarted.
        if (engineOwner != null && !reactCameraStarted) return false;
        engine.onResume(context);
        engineState = EngineState.RUNNING;
        Log.i(TAG, "Resumed engine engine=" + identity(engine)
                + " owner=" + identity(engineOwner));
        return true;
    }

    private boolean pauseEngine() {
        // Returns false unless RUNNING, so callers can invoke it unconditionally before a handoff.
        if (engine == null || engineState != EngineState.RUNNING) return false;
        engine.onPause();
        engineState = EngineState.PAUSED;
        Log.i(TAG, "Paused engine engine=" + identity(engine)
                + " owner=" + identity(engineOwner));
        return true;
    }

    public synchronized boolean startReactCamera(
            Context context,
            com.selverel.mfecommon.camera.MFEAndroidCameraParameters cameraParameters,
            boolean resumeAfterStart) {
        if (engine == null
                || engineOwner == null
                || engineState == EngineState.CLOSED
                || context == null
                || cameraParameters == null) {
            return false;
        }
        // First start after a restore: the view is set up with the engine once before the camera
        // is configured.
        if (reactViewNeedsCameraRestore) {
            engineOwner.setup(engine);
            reactViewNeedsCameraRestore = false;
        }
        // Example: the cache holds front camera with ROTATE_0, and the call passes front camera
        // with ROTATE_90. The orientation has changed, and since the camera is already started,
        // the parameters are set and restartCamera runs.
        boolean orientationChanged =
                reactCameraIsFront == null
                        || reactCameraIsFront != cameraParameters.isFrontCamera
                        || reactCameraRotation != cameraParameters.cameraRotation;
        // The first start always sets parameters; later calls set them only when facing or
        // rotation differ.
        if (!reactCameraStarted || orientationChanged) {
            engine.setCameraParameters(context, cameraParameters);
        }
        if (!reactCameraStarted) {
            engine.startRunningWithCamera(context);
            reactCameraStarted = true;
            Log.i(TAG, "Started React camera engine=" + identity(engine)
                    + " owner=" + identity(engineOwner)
                    + " front=" + cameraParameters.isFrontCamera
                    + " rotation=" + cameraParameters.cameraRotation);
        } else if (orientationChanged) {
            engine.restartCamera(context);
            Log.i(TAG, "Restarted React camera engine=" + identity(engine)
                    + " front=" + cameraParameters.isFrontCamera
                    + " rotation=" + cameraParameters.cameraRotation);
        }
        reactCameraIsFront = cameraParameters.isFrontCamera;
        reactCameraRotation = cameraParameters.cameraRotation;
        // The resume result is ignored, so the method returns true even when the engine was
        // already running or resume was refused.
        if (resumeAfterStart) resumeEngine(context);
        return true;
    }

    public synchronized boolean updateReactCameraRotation(Context context) {
        // Applies only while the camera runs and the engine is RUNNING; the rotation of a paused
        // engine is left as it is.
        if (!reactCameraStarted || engine == null || context == null || engineState != EngineState.RUNNING) {
            return false;
        }
        MFEAndroidCameraParameters.CameraRotation rotation = WtcFoldCameraRotation.forContext(context);
        // Returns false when the display still maps to the cached rotation, avoiding a needless
        // camera restart.
        if (rotation == reactCameraRotation) {
            return false;
        }
        MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
        // A null cached facing is treated as the back camera.
        cameraParameters.isFrontCamera = Boolean.TRUE.equals(reactCameraIsFront);
        cameraParameters.cameraRotation = rotation;
        engine.setCameraParameters(context, cameraParameters);
        engine.restartCamera(context);
        reactCameraRotation = rotation;
        Log.i(TAG, "Updated React camera rotation engine=" + identity(engine)
                + " rotation=" + rotation
                + " state=" + engineState);
        return true;
    }

    /**
     * Resets every engine and camera field to the CLOSED baseline and returns the engine for
     * closing outside the lock; the asset anchors, resource context and listener are kept.
     */
    private MFEMakeupEngine detachEngine() {
        MFEMakeupEngine engineToClose = this.engine;
        engine = null;
        engineOwner = null;
        suspendedEngineOwner = null;
        suspendedReactCameraIsFront = null;
        suspendedReactCameraRotation = null;
        mfeMakeupView = null;
        engineState = EngineState.CLOSED;
        reactCameraStarted = false;
        reactCameraIsFront = null;
        reactCameraRotation = null;
        reactViewNeedsCameraRestore = false;
        return engineToClose;
    }

    /**
     * A null engine is ignored. A RuntimeException from close is logged and swallowed, so callers
     * still report success after the store is reset.
     */
    private void closeEngine(MFEMakeupEngine engineToClose) {
        if (engineToClose != null) {
            try {
                Log.i(TAG, "Closing engine engine=" + identity(engineToClose)
                        + " assets=" + identity(engineAssetManager));
                engineToClose.close();
            } catch (RuntimeException e) {
                L0_2.e(TAG, "Failed to close makeup engine", e);
            }
        }
    }

    /**
     * Identity search, matching the same instance, unlike ArrayList.contains, which uses equals.
     */
    private static boolean containsIdentity(ArrayList<?> values, Object target) {
        for (Object value : values) {
            if (value == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Produces the class simple name and identity hash in hex, for example
     * "MFEMakeupEngine@1b6d3586", so log lines can tell instances apart.
     */
    private static String identity(Object value) {
        if (value == null) {
            return "null";
        }
        return value.getClass().getSimpleName() + "@" + Integer.toHexString(
                System.identityHashCode(value));
    }

    private void notifyReactEngineAvailable() {
        // The volatile field is read once into a local, so a concurrent listener change cannot
        // swap it between the null check and the call.
        WeakReference<ReactEngineAvailabilityListener> listenerReference =
                reactEngineAvailabilityListener;
        ReactEngineAvailabilityListener listener =
                listenerReference == null ? null : listenerReference.get();
        if (listener != null) {
            listener.onReactEngineAvailable();
        }
    }

    /**
     * Called only from owner resume paths when the restore flag is set. The camera was stopped by
     * the handoff, so it uses startRunningWithCamera instead of restartCamera and sets
     * reactCameraStarted for resumeEngine.
     */
    private boolean restoreReactCamera(Context context) {
        if (engine == null || engineOwner == null || context == null) return false;
        engineOwner.setup(engine);
        MFEAndroidCameraParameters cameraParameters = new MFEAndroidCameraParameters();
        // Facing comes from the suspended owner's cached value, and null falls back to the back
        // camera.
        cameraParameters.isFrontCamera = Boolean.TRUE.equals(reactCameraIsFront);
        // Recompute the rotation for the current display instead of reusing the stored value.
        cameraParameters.cameraRotation = WtcFoldCameraRotation.forContext(context);
        engine.setCameraParameters(context, cameraParameters);
        engine.startRunningWithCamera(context);
        reactCameraStarted = true;
        reactCameraIsFront = cameraParameters.isFrontCamera;
        reactCameraRotation = cameraParameters.cameraRotation;
        reactViewNeedsCameraRestore = false;
        Log.i(TAG, "Restored React camera engine=" + identity(engine)
                + " owner=" + identity(engineOwner)
                + " front=" + cameraParameters.isFrontCamera);
        return true;
    }
}
