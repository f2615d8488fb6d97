package com.selverel.mfemakeupkit.shadematch;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.selverel.mfemakeupkit.MFEMSMInt;
import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductCategory;
import com.selverel.mfemakeupkit.shadematch.util.NativeLibraryLoader;
import com.selverel.mfemakeupkit.widgets.MFEBeforeAfterMakeupView;
import com.selverel.mfemakeupkit.widgets.MFEMakeupView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * MFEMakeupShadeMatcher accepts a MFEMakeupEngine object and use it internally
 * to get shade match results (color, or UPC+delta) to a given product category.
 * <p>
 * A MFEMakeupShadeMatchingView which is a special cursor view can be attached to
 * a makeup view, e.g., MFEBeforeAfterMakeupView. Once it's attached, moving the
 * cursor element (by tapping at a desired position on screen or dragging the
 * cursor view) will update the RGB color at the corresponding location on the
 * live image. The users can also "freeze" the color at an arbitrary time by calling
 * {@link #finishShadeMatching}.
 */
public final class MFEMakeupShadeMatcher implements MFEMSMInt.CaptureListener, MFEMakeupShadeMatchingView.CursorPositionListener {

    // -----------------------------------------------
    // Nested definition
    // -----------------------------------------------

    public static interface Delegate {
        void shadeMatcherDidChangeColor(int argb);
    }

    /**
     * One candidate product with its score. DEScore stays -1 until matching sets it; result lists
     * are sorted by ascending DEScore.
     */
    public static class Result {
        public MFEMakeupProduct product;
        public float DEScore = -1;
    }

    // -----------------------------------------------
    // Members
    // -----------------------------------------------

    // a static flag to specify if the native libs are loaded (only load it once!)
    private static boolean sNativeLibsLoaded = false;

    // private members
    private final MFEMSMInt mShadeMatcherInternal;

    private final WeakReference<MFEMakeupEngine> mMakeupEngineRef;

    private WeakReference<Delegate> mDelegateRef = new WeakReference<>(null);

    private WeakReference<View> mMakeupViewRef = new WeakReference<>(null);

    private WeakReference<MFEMakeupShadeMatchingView> mShadeMatchingViewRef =
            new WeakReference<>(null);

    private int mCapturedColor = 0;

    // -----------------------------------------------
    // Methods
    // -----------------------------------------------

    /**
     * @param engine A MFEMakeupEngine object that MFEMakeupShadeMatcher will
     *               internally use to get makeup parameters to do shade
     *               matching.
     */
    public MFEMakeupShadeMatcher(MFEMakeupEngine engine) {
        // initialize the internal ShadeMatcher object
        mShadeMatcherInternal = new MFEMSMInt(engine, this);
        // The engine is held weakly, so this matcher does not keep it alive; render requests are
        // skipped once the engine is collected.
        mMakeupEngineRef = new WeakReference<>(engine);

        // if needed, load the native library for the first time
        if (!sNativeLibsLoaded) {
            // The library must load before registerNatives, which binds native methods in it. The
            // static flag limits both steps to the first constructed instance.
            NativeLibraryLoader.load("MFEMakeupKitShadeMatch");
            // register the native methods
            MFEMakeupShadeMatcher.registerNatives();
            sNativeLibsLoaded = true;
        }
    }

    /**
     * Returns products in ascending score order against color, at most nResults of them; a
     * negative nResults keeps all and 0 keeps none. For example, scores 3.1, 0.8 and 2.0 with
     * nResults 2 give 0.8 then 2.0.
     */
    private static ArrayList<Result> matchColorToUPCsInCategory(
            int color, List<MFEMakeupProduct> productList, int nResults) {
        ArrayList<Result> answer = new ArrayList<>();

        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // mCapturedColor starts at 0, whose alpha is 0, so finishing before any capture arrives
        // yields an empty list.
        if (Color.alpha(color) <= 0 || productList == null)
            return answer;

        float[] labSample = new float[3];
        a(r, g, b, labSample);

        ArrayList<Result> pl = new ArrayList<>();
        for (MFEMakeupProduct p : productList) {
            // Null entries are skipped, so the result can be shorter than the input even with a
            // negative nResults.
            if (p == null)
                continue;

            Result pt = new Result();
            pt.product = p;

            float[] labCurrent = new float[3];
            // Only the product color's RGB channels are used; its alpha is ignored.
            a(Color.red(p.color), Color.green(p.color), Color.blue(p.color), labCurrent);
            pt.DEScore = b(labSample[0], labSample[1], labSample[2],
                    labCurrent[0], labCurrent[1], labCurrent[2]);
            pl.add(pt);
        }

        // Collections.sort is stable, so products with equal scores keep their input order.
        Collections.sort(pl, new Comparator<Result>() {
            @Override
            public int compare(Result o1, Result o2) {
                return Float.compare(o1.DEScore, o2.DEScore);
            }
        });

        if (nResults >= 0) {
            answer.addAll(pl.subList(0, Math.min(pl.size(), nResults)));
        } else {
            answer.addAll(pl);
        }

        return answer;
    }

    /**
     * The listener is unhooked before the capture params are zeroed. Otherwise a later cursor
     * update could set a non-empty capture rect again.
     */
    private void stopColorCapturing() {
        // drop the reference to the makeup view
        mMakeupViewRef = new WeakReference<>(null);

        final MFEMakeupShadeMatchingView chldView = mShadeMatchingViewRef.get();
        if (chldView != null) {
            chldView.setCursorPositionUpdateListener(null);
        }
        // drop the reference to the shade matching view
        mShadeMatchingViewRef = new WeakReference<>(null);

        // clear the capture param to stop capturing
        mShadeMatcherInternal.setCaptureParam(new MFEMSMInt.CaptureParams(new RectF(), 0.0F));
    }

    /**
     * The makeup view is stored before the listener is set, because setting it triggers an
     * immediate position callback that reads mMakeupViewRef. The previous child is unhooked first,
     * so only the newest cursor drives capture.
     */
    private void addShadeMatchingViewToMakeupViewInternal(final MFEMakeupShadeMatchingView child, View makeupView) {
        // these references are cleared when finishShadeMatching is called.
        mMakeupViewRef = new WeakReference<>(makeupView);

        final MFEMakeupShadeMatchingView previousChild = mShadeMatchingViewRef.get();
        if (previousChild != null) {
            // detach the previous view
            previousChild.setCursorPositionUpdateListener(null);
        }
        mShadeMatchingViewRef = new WeakReference<>(child);
        // listen to the child's cursor position updates
        child.setCursorPositionUpdateListener(this);
    }

    /**
     * Attach a MFEMakeupShadeMatchingView to a MFEMakeupView. From the
     * moment this method is called, as long as the cursor view has
     * non-zero size, the color under the cursor view will be captured
     * from the live image.
     * <p>
     * The users can "freeze" the color by calling
     * {@link #finishShadeMatching}.
     * <p>
     * The users MUST make sure that the size of the MFEMakeupView is big
     * enough to accept the MFEMakeupShadeMatchingView. In particular,
     * the MFEMakeupShadeMatchingView must be touchable.
     * <p>
     * Attaching another MFEMakeupShadeMatchingView detaches the previous one.
     *
     * @param makeupView The MFEMakeupView which the MFEMakeupShadeMatchingView will
     *                   be attached to.
     */
    public void addShadeMatchingViewToMakeupView(
            MFEMakeupShadeMatchingView child, MFEMakeupView makeupView) {
        addShadeMatchingViewToMakeupViewInternal(child, makeupView);
    }

    /**
     * Attach a MFEMakeupShadeMatchingView to a MFEBeforeAfterMakeupView.
     * From the moment this method is called, as long as the cursor
     * view has non-zero size, the color under the cursor view will be
     * captured from the live image.
     * <p>
     * The users can "freeze" the color by calling
     * {@link #finishShadeMatching}.
     * <p>
     * The users MUST make sure that the size of the
     * MFEBeforeAfterMakeupView is big enough to accept the
     * MFEMakeupShadeMatchingView. In particular, the
     * MFEMakeupShadeMatchingView must be touchable.
     *
     * @param makeupView the MFEBeforeAfterMakeupView which the
     *                   MFEMakeupShadeMatchingView will be attached to.
     */
    public void addShadeMatchingViewToMakeupView(
            MFEMakeupShadeMatchingView child,
            MFEBeforeAfterMakeupView makeupView
    ) {
        addShadeMatchingViewToMakeupViewInternal(child, makeupView);
    }

    /**
     * This method stops capturing colors from the live image and detaches the
     * cursor view. Calling it also compute and return the UPC+delta of the
     * captured colors.
     *
     * @param products    List of MFEMakeupProduct objects to select from for Shade Matching
     * @param maxMatches Maximum number of Delta-E Results to include in the answer
     * @return A vector of results sorted by the DE score in Results.
     */
    public ArrayList<Result> finishShadeMatching(List<MFEMakeupProduct> products, int maxMatches) {
        // The color used is the last value stored on the main thread by onNewImageCaptured.
        stopColorCapturing();

        // capture the color selected by the cursor
        final int finalColor = mCapturedColor;

        return matchColorToUPCsInCategory(finalColor, products, maxMatches);
    }

    /**
     * Converts the cursor's screen rectangle into fractions of the makeup view's content area. For
     * example, with the view at screen (0,100), a 1000x500 content area, no padding, and a 50x50
     * cursor centered at (500,350), the rect is (0.475, 0.45, 0.525, 0.55) and the aspect ratio is
     * 2.0.
     */
    @Override
    public void onCursorPositionUpdated(int x, int y, int w, int h) {
        final View makeupView = mMakeupViewRef.get();

        float x0, y0, x1, y1, aspect;
        x0 = y0 = x1 = y1 = aspect = 0;
        // With no view, or a zero content size, an all-zero rect and aspect ratio are sent, the
        // same values stopColorCapturing uses to clear capture.
        if (makeupView != null) {

            // in Android, (0, 0) is the top-left corner

            int[] loc0 = {0, 0};
            makeupView.getLocationOnScreen(loc0);
            int makeupWidth = makeupView.getWidth() - makeupView.getPaddingLeft() - makeupView.getPaddingRight();
            int makeupHeight = makeupView.getHeight() - makeupView.getPaddingTop() - makeupView.getPaddingBottom();
            if (makeupWidth > 0 && makeupHeight > 0) {
                // The fractions are not clamped, so a cursor reaching past the view edge gives
                // values below 0 or above 1.
                x0 = (x - w / 2.0F - loc0[0] - makeupView.getPaddingLeft()) / (float) (makeupWidth);
                x1 = (x + w / 2.0F - loc0[0] - makeupView.getPaddingLeft()) / (float) (makeupWidth);
                y0 = (y - h / 2.0F - loc0[1] - makeupView.getPaddingTop()) / (float) (makeupHeight);
                y1 = (y + h / 2.0F - loc0[1] - makeupView.getPaddingTop()) / (float) (makeupHeight);
                aspect = (float) (makeupWidth) / (float) (makeupHeight);
            }
        }

        // Now setup the capture parameters: capture rect and aspect ratio of the makeup view
        MFEMSMInt.CaptureParams p = new MFEMSMInt.CaptureParams(
                new RectF(x0, y0, x1, y1),
                aspect);

        mShadeMatcherInternal.setCaptureParam(p);

        // Asks for a render so the new capture params take effect. This is skipped when the engine
        // has been collected.
        MFEMakeupEngine eng = mMakeupEngineRef.get();
        if (eng != null) {
            eng.requestRender();
        }
    }

    /**
     * The call may come from any thread. Posting to the main looper keeps every write of
     * mCapturedColor and every delegate call on the main thread.
     */
    @Override
    public void onNewImageCaptured() {
        // use a handler to make sure the callback works on the main thread
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final MFEMakeupShadeMatcher self = this;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // update the captured color
                self.mCapturedColor = self.mShadeMatcherInternal.getCapturedImageAverageColor();

                final Delegate dlg = self.mDelegateRef.get();
                if (dlg != null) {
                    dlg.shadeMatcherDidChangeColor(mCapturedColor);
                }
            }
        });
    }

    /**
     * Sets the delegate notified of captured color changes. It is held weakly.
     */
    public void setDelegate(Delegate delegate) {
        mDelegateRef = new WeakReference<>(delegate);
    }

    private static native void registerNatives();

    // converts an RGB color to Lab
    private static native void a(int r, int g, int b, float[] lab);

    // color difference between two Lab colors
    private static native float b(float l1, float a1, float b1, float l2, float a2, float b2);

    /**
     * This method stops capturing colors from the live image and detaches the
     * cursor view. Calling it also compute and return the UPC+delta of the
     * captured colors.
     *
     * @param productMap    a mapping of category -> list of MFEMakeupProduct objects to select from for Shade Matching
     * @param maxMatches Maximum number of Delta-E Results to include in the answer for any category
     * @return A vector of results sorted by the DE score in Results.
     */
    public EnumMap<MFEMakeupProductCategory, ArrayList<Result>> finishShadeMatching(
            EnumMap<MFEMakeupProductCategory, List<MFEMakeupProduct>> productMap, int maxMatches)
    {
        stopColorCapturing();
        // Every category is matched against the same color, read once after capture stops. A null
        // map gives an empty map, and a null product list gives an empty result for its category.
        final int finalColor = mCapturedColor;

        final EnumMap<MFEMakeupProductCategory, ArrayList<Result>> answer =
                new EnumMap<>(MFEMakeupProductCategory.class);

        if (productMap != null) {
            for (Map.Entry<MFEMakeupProductCategory, List<MFEMakeupProduct>> c : productMap.entrySet()) {
                if (c == null) continue;

                final MFEMakeupProductCategory cat = c.getKey();
                final List<MFEMakeupProduct> list = c.getValue();

                final ArrayList<Result> matches = matchColorToUPCsInCategory(finalColor, list, maxMatches);
                answer.put(cat, matches);
            }
        }
        return answer;
    }
}
