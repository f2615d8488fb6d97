/*
 * Static helpers for a rendering pipeline, in three groups. The geometry helpers turn pixel
 * rectangles into GL vertex and texture coordinates and compute centered crop or fit rectangles.
 * The asset helpers mirror an APK asset folder into app-private storage: copyAssetsToDir checks
 * the top-level listing with assetFolderMatches and, on a mismatch, recursively copies with
 * copyAssetDirectory, hasAssetEntries and copyAssetFile. The remaining helpers convert dp to
 * pixels, allocate bitmaps and detect the main thread.
 */
package com.selverel.hairtracker.render;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class GraphicsUtils {

    private static final String TAG = "MFEHair";

    /* Calculation helpers */
    public static float[] rectToVertices(Rect r, int w, int h) {
        if (w > 0 && h > 0) {
            float left = (float) r.left / (float) w * 2.0f - 1.0f;
            float top = (float) r.top / (float) h * 2.0f - 1.0f;
            float right = (float) r.right / (float) w * 2.0f - 1.0f;
            float bottom = (float) r.bottom / (float) h * 2.0f - 1.0f;

            // Corners are emitted in the order top-left, top-right, bottom-left, bottom-right, two
            // floats each.
            return new float[] {
                    left, top,
                    right, top,
                    left, bottom,
                    right, bottom
            };
        }
        throw new IllegalArgumentException("Cannot convert rect to vertices when the width or height is less than or equal to zero");
    }

    /**
     * Maps pixel coordinates to 0..1, so with h = 200, top = 50 gives 0.25; unlike rectToVertices,
     * each corner pairs with the opposite vertical edge, flipping the image vertically.
     */
    public static float[] rectToTexCoords(Rect r, int w, int h) {
        if (w > 0 && h > 0) {
            float left = r.left / (float) w;
            float top = r.top / (float) h;
            float right = r.right / (float) w;
            float bottom = r.bottom / (float) h;

            return new float[] {
                    left, bottom,
                    right, bottom,
                    left, top,
                    right, top
            };
        }
        throw new IllegalArgumentException("Cannot convert rect to texture coordinate when the width or height is less than or equal to zero");
    }

    /**
     * Returns the largest input-sized region with the output aspect ratio, centered, or an empty
     * Rect if any size is not positive.
     */
    public static Rect getCropRect(int inputWidth, int inputHeight, int returnWidth, int returnHeight) {
        if (inputWidth > 0 && inputHeight > 0 && returnWidth > 0 && returnHeight > 0) {
            // Gets centered crop rect based on the ratio of the output size
            float widthRatio = inputWidth / (float) inputHeight;
            float heightRatio = returnWidth / (float) returnHeight;

            // Input 1920x1080 against output 1000x1000: 1.78 >= 1, so width 1080 is kept and the
            // rect is (420, 0, 1500, 1080); a 1080x1920 input takes the else branch and gives (0,
            // 420, 1080, 1500).
            if (widthRatio >= heightRatio) {
                int widthOffset = Math.round((float) inputHeight * heightRatio);
                return new Rect((inputWidth - widthOffset) / 2, 0, (inputWidth + widthOffset) / 2, inputHeight);
            } else {
                int heightOffset = Math.round(inputWidth / heightRatio);
                return new Rect(0, (inputHeight - heightOffset) / 2, inputWidth, (inputHeight + heightOffset) / 2);
            }
        }
        return new Rect();
    }

    /**
     * Returns where the whole input fits inside the output area with bars on two sides, or an
     * empty Rect for non-positive sizes.
     */
    public static Rect getFitRect(int inputWidth, int inputHeight, int returnWidth, int returnHeight) {
        if (inputWidth > 0 && inputHeight > 0 && returnWidth > 0 && returnHeight > 0) {
            // Gets centered fit rect based on the ratio of the output size
            float aspectRatio = inputWidth / (float) inputHeight;
            float viewAspectRatio = returnWidth / (float) returnHeight;

            // A 1600x800 input (ratio 2) in a 1000x1000 view gives height 1000 / 2 = 500, so the
            // rect is (0, 250, 1000, 750).
            if (aspectRatio >= viewAspectRatio) {
                int heightOffset = Math.round((float) returnWidth / aspectRatio);
                return new Rect(0, (returnHeight - heightOffset) / 2, returnWidth, (returnHeight + heightOffset) / 2);
            } else {
                int widthOffset = Math.round((float) returnHeight * aspectRatio);
                return new Rect((returnWidth - widthOffset) / 2, 0, (returnWidth + widthOffset) / 2, returnHeight);
            }
        }
        return new Rect();
    }

    /* Assets helpers */
    public static String copyAssetsToDir(Context context, String assetPath, String dirName) {
        final File resourceDir = new File(context.getFilesDir(), dirName);

        // Matching compares only top-level names, so files with changed contents are not recopied.
        if (!assetFolderMatches("asset://" + assetPath, resourceDir, context)) {
            final boolean copied = copyAssetDirectory(assetPath, resourceDir, context);
            final String message = "AFC copy assets to dir: " + copied;
            if (!copied) {
                // A failed copy is fatal here, while every other helper reports failure through
                // its return value.
                throw new RuntimeException("Could not copy assets to dir: " + resourceDir.getAbsolutePath());
            }
        } else {
            final String message = "asset path files not copied to dir:" + resourceDir.getAbsolutePath();
        }

        return resourceDir.getAbsolutePath();
    }

    /**
     * Returns false on empty arguments, on an asset path that lists nothing, on any failed child
     * copy, or when the thread is interrupted; files already copied stay in place.
     */
    public static boolean copyAssetDirectory(String assetPath, File destDir, Context appContext) {
        if (assetPath == null || assetPath.length() == 0 || destDir == null) {
            return false;
        }

        if (!destDir.exists()) {
            // mkdir creates only the last level, so destDir's parent must already exist; the
            // isDirectory check below catches a failed creation.
            destDir.mkdir();
        }

        if (assetPath.startsWith("asset://")) {
            assetPath = assetPath.substring("asset://".length());
        }

        String[] assets = null;
        try {
            assets = appContext.getAssets().list(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (assets == null || assets.length <= 0 || !destDir.isDirectory()) {
            return false;
        }

        for (String asset : assets) {
            // Checked before every entry so a cancelled thread stops between files.
            if (Thread.currentThread().isInterrupted()) {
                return false;
            }

            final String assetItemPath = assetPath + "/" + asset;
            // An entry that lists children is treated as a subfolder and copied recursively; an
            // empty asset folder lists nothing and so falls to the file branch.
            if (hasAssetEntries(assetItemPath, appContext)) {
                final File destSubDir = new File(destDir, asset);

                if (!copyAssetDirectory(assetItemPath, destSubDir, appContext)) {
                    return false;
                }
            } else {
                final String assetExt = getExtension(asset);
                if (assetExt == null) {
                    final String message = "No extension found. Skipping asset: " + assetItemPath;
                } else {
                    if (!copyAssetFile(assetItemPath, new File(destDir, asset), appContext)) {
                        return false;
                    }
                }

            }
        }

        return true;
    }

    /**
     * On any failure the partly written destination is deleted so a truncated file is not left
     * behind.
     */
    public static boolean copyAssetFile(String assetPath, File destPath, Context appContext) {
        if (assetPath == null || assetPath.length() == 0) {
            return false;
        }

        if (assetPath.startsWith("asset://")) {
            assetPath = assetPath.substring("asset://".length());
        }

        InputStream in = null;
        OutputStream out = null;
        boolean returnValue = false;
        try {
            // Refusing a directory here routes it into the same catch and cleanup as an I/O error.
            if (destPath.exists() && !destPath.isFile()) {
                throw new IOException(destPath.getPath() + " must be a file.");
            }

            in = appContext.getAssets().open(assetPath);
            out = new FileOutputStream(destPath);

            IOUtils.copy(in, out);
            returnValue = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }

        if (!returnValue) {
            destPath.delete();
        }

        return returnValue;
    }

    /**
     * Listings are compared by position and case-insensitively, so a different listing order
     * counts as a mismatch.
     */
    private static boolean assetFolderMatches(String assetPath, File destDir, Context appContext) {
        if (assetPath.startsWith("asset://")) {
            assetPath = assetPath.substring("asset://".length());
        }

        boolean result = true;

        try {
            final String[] assets = appContext.getAssets().list(assetPath);
            final String[] dirList = destDir.list();

            // A missing source asset folder is thrown rather than reported as false.
            if (assets == null) {
                throw new RuntimeException("Could not find asset folder: " + assetPath);
            }

            // A missing destination directory gives a null listing and therefore a mismatch.
            result = dirList != null;

            if (result) {
                if (assets.length == dirList.length) {
                    for (int i = 0; i < assets.length; ++i) {
                        result = result && assets[i].equalsIgnoreCase(dirList[i]);
                    }
                } else {
                    result = false;
                }
            }
        } catch (IOException e) {
            // An IOException while listing leaves result at true, so the caller skips the copy.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * True only when the path lists at least one entry; files list as empty.
     */
    public static boolean hasAssetEntries(String assetPath, Context appContext) {
        if (assetPath == null || assetPath.length() == 0) {
            return false;
        }

        if (assetPath.startsWith("asset://")) {
            assetPath = assetPath.substring("asset://".length());
        }

        String[] assets = null;
        try {
            assets = appContext.getAssets().list(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return assets != null && assets.length != 0;
    }

    public static String getExtension(String filename) {
        // The greedy pattern drops everything through the last dot, so "model.tar.GZ" gives "gz";
        // a name without a dot is returned whole in lower case, never null.
        return filename.replaceAll(".*\\.", "").toLowerCase(Locale.US);
    }

    /* Etc helpers */
    public static int dpToPx(Context appContext, int dp) {
        Resources r = appContext.getResources();
        // Scales by densityDpi over the 160 dpi baseline: 10 dp at 480 dpi is 30 px.
        int px = Math.round(dp * ((float) r.getDisplayMetrics().densityDpi / 160));
        return px;
    }


    /**
     * A null config defaults to ARGB_8888, and a null result from Bitmap.createBitmap is raised as
     * OutOfMemoryError so callers never receive null.
     */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }

        if (width <= 0) {
            throw new IllegalArgumentException("width must be > 0: given " + width);
        } else if (height <= 0) {
            throw new IllegalArgumentException("height must be > 0: given " + height);
        } else {
            Bitmap outputBitmap = Bitmap.createBitmap(width, height, config);
            if (outputBitmap == null) {
                throw new OutOfMemoryError("Echoing silent out of memory error");
            }
            return outputBitmap;
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread().equals(Thread.currentThread());
    }
}
