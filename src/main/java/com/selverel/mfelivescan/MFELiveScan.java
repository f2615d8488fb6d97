package com.selverel.mfelivescan;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Utility Java class to provide "live scan" functionality. Uses native code internally.
 */
public final class MFELiveScan {

    // Load native library
    static {
        // Loading must come first: registerNatives is itself native and has nothing to bind to
        // until the library is loaded. If either call fails, the class fails to initialize and no
        // method here can be used.
        System.loadLibrary("MFELiveScan");
        registerNatives();
    }

    /**
     * Computes the distance between two colors based on a special metric.
     *
     * @param a First input color.
     * @param b Second input color.
     *
     * @return The "distance" between the two colors.
     */
    public static float getColorDistance(int a, int b)
    {
        // Only the red, green and blue channels are passed, so alpha never affects the distance.
        return jniCalculateColorDistance(Color.red(a), Color.green(a), Color.blue(a), Color.red(b), Color.green(b), Color.blue(b));
    }

    /**
     * Runs the face tracker on the input image and returns detected color information.
     * Handler will get the tracked bitmap and either the result of the operation or an error.
     *
     * @param engine Engine to use to track face data.
     * @param bitmap Input photo.
     * @param completionHandler Handler to get results on completion.
     *
     * @throws IllegalArgumentException If either the engine or bitmap are invalid.
     */
    public static void liveScanFace(MFEMakeupEngine engine, Bitmap bitmap, LiveScanFaceCompletionHandler completionHandler) throws IllegalArgumentException {
        if(engine == null) {
            throw new IllegalArgumentException("makeup engine cannot be null when doing live scan");
        } else if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("invalid image to perform live scan on");
        } else if (completionHandler == null) {
            // A null handler still gets the engine and bitmap checked, but then returns without
            // starting tracking, because nobody would receive the result.
            return;
        }

        // Start tracking engine
        engine.trackFaceOnPhotoInBackground(bitmap, false, new MFEMakeupEngine.FaceTrackedOnPhotoCompletionHandler() {
            @Override
            public void onFaceTrackedOnPhoto(Bitmap photo, MFETrackingData trackingData) {
                // A result is produced only when a face has points; otherwise the handler gets a
                // null result and Face_not_detected.
                if (trackingData == null || !trackingData.hasFacePoints()) {
                    // To error if no face detected
                    completionHandler.onLiveScanCompleted(photo, null, Error.Face_not_detected);
                } else {
                    // Else get color information and send result
                    final Result result = new Result();
                    // The result fields start out null and are filled in here. The handler is
                    // passed the photo the engine returned, not necessarily the input bitmap.
                    jniLiveScanFace(photo, trackingData, result);
                    completionHandler.onLiveScanCompleted(photo, result, null);
                }
            }
        });
    }

    /**
     * Interface to get completion information on the live scan feature.
     * The image is the one based on which the data was generated; the result is null on error,
     * and the error is null if face detection succeeded.
     */
    public interface LiveScanFaceCompletionHandler {
        void onLiveScanCompleted(Bitmap image, Result result, Error error);
    }

    /**
     * Product information along with its distance metric as computed internally.
     */
    public static final class ProductInfoMatchResult {
        public final MFEMakeupProductInfo productInfo;
        public final float                distance;

        ProductInfoMatchResult(MFEMakeupProductInfo info, float d) {
            productInfo = info;
            distance    = d;
        }
    }

    /**
     * Product along with its distance metric as computed internally.
     */
    public static final class ProductMatchResult {
        public final MFEMakeupProduct product;
        public final float            distance;

        ProductMatchResult(MFEMakeupProduct p, float d) {
            product  = p;
            distance = d;
        }
    }

    /**
     * For every input MFEMakeupProductInfo, returns a structure that contains the input product and a "distance" to the input color along with the list in the input sorted by increasing distance.
     *
     * @param baseColor Color to match products with.
     * @param products Input products.
     *
     * @return List of products and distance to the input color.
     */
    static public List<ProductInfoMatchResult> productInfoMatches(final int baseColor, Collection<MFEMakeupProductInfo> products) {
        final List<ProductInfoMatchResult> work = new ArrayList<>();

        for (MFEMakeupProductInfo p : products) {
            // Null entries are dropped, so the returned list can be shorter than the input.
            if (p == null) {
                continue;
            }

            // Expects each product info to have at least one shade: the first shade's layer color
            // is used, and an empty shade list makes get(0) throw.
            final float distance = MFELiveScan.getColorDistance(baseColor, p.shadeInfoList.get(0).makeupLayer.product.color);

            work.add(new ProductInfoMatchResult(p, distance));
        }

        // Collections.sort is stable, so products at equal distance keep their input order.
        // Float.compare puts any NaN distance last.
        Collections.sort(work, new Comparator<ProductInfoMatchResult>() {
            @Override
            public int compare(ProductInfoMatchResult a, ProductInfoMatchResult b) {
                return Float.compare(a.distance, b.distance);
            }
        });

        return work;
    }

    /**
     * For every input MFEMakeupProduct, returns a structure that contains the input product and a "distance" to the input color along with the list in the input sorted by increasing distance.
     *
     * @param baseColor Color to match products with.
     * @param products Input products.
     *
     * @return List of products and distance to the input color.
     */
    static public List<ProductMatchResult> productMatches(final int baseColor, Collection<MFEMakeupProduct> products) {
        final List<ProductMatchResult> work = new ArrayList<>();

        for (MFEMakeupProduct p : products) {
            // Null entries are dropped, so the returned list can be shorter than the input.
            if (p == null) {
                continue;
            }

            final float distance = MFELiveScan.getColorDistance(baseColor, p.color);

            work.add(new ProductMatchResult(p, distance));
        }

        // The sort is stable, so equal distances keep their input order, and Float.compare puts
        // NaN last.
        Collections.sort(work, new Comparator<ProductMatchResult>() {
            @Override
            public int compare(ProductMatchResult a, ProductMatchResult b) {
                return Float.compare(a.distance, b.distance);
            }
        });

        return work;
    }

    /**
     * Result structure.
     */
    public static final class Result {

        /**
         * Boxed so that null can mean "not filled in"; callers must null-check before unboxing.
         */
        public Integer lipstickColor = null;
        public Integer blushColor = null;
        public Integer eyeshadowColor = null;
        public Integer eyelinerColor = null;
    }

    /**
     * Possible error from a live scan call.
     */
    public enum Error {
        Face_not_detected("Failed to detect a face in image, cannot perform live scan. ");

        public final String description;

        private Error(String description) {
            this.description = description;
        }
    }

    /**
     * Converts an input bitmap to a set of colors.
     *
     * @param image Input image.
     * @param trackingData Tracking data to run on the image.
     * @param result Result structure.
     */
    private static native void jniLiveScanFace(Bitmap image, MFETrackingData trackingData, Result result);

    /**
     * Computes a distance between 2 input colors.
     *
     * @param r0 Red Channel of first color.
     * @param g0 Green Channel of first color.
     * @param b0 Blue Channel of first color.
     * @param r1 Red Channel of second color.
     * @param g1 Green Channel of second color.
     * @param b1 Blue Channel of second color.
     *
     * @return Color distance metric.
     */
    private static native float jniCalculateColorDistance(int r0, int g0, int b0, int r1, int g1, int b1);

    /**
     * Registers the required JNI functions.
     */
    private static native void registerNatives();
}
