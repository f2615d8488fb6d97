// Stand-in for the makeup kit's native makeup filter (mfea): lays each layer of the look on the
// frame as plain colour over the face part the tracker found (opacity = the product's amount)
// instead of the kit's shaded rendering.
package com.selverel.mfemakeupkit.mfea;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.selverel.mfemakeupkit.data.MFETrackingData;
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupLook;

public class NativeFilter {

    public static void onLibraryLoaded() {
    }

    /**
     * Returns a copy of the frame with the look applied; with no face or no look, a plain copy.
     */
    public Bitmap apply(Bitmap frame, MFETrackingData data, MFEMakeupLook look) {
        Bitmap out = frame.copy(Bitmap.Config.ARGB_8888, true);
        if (look == null || data == null || !data.hasFacePoints()) {
            return out;
        }
        Canvas canvas = new Canvas(out);
        paint(canvas, look.foundationLayer, data.face);
        for (MFEMakeupLayer layer : look.blushLayers) paint(canvas, layer, data.leftCheek, data.rightCheek);
        for (MFEMakeupLayer layer : look.eyeShadowLayers) paint(canvas, layer, data.leftLid, data.rightLid);
        for (MFEMakeupLayer layer : look.eyeLinerLayers) paint(canvas, layer, edge(data.leftEye), edge(data.rightEye));
        for (MFEMakeupLayer layer : look.mascaraLayers) paint(canvas, layer, edge(data.leftEye), edge(data.rightEye));
        paint(canvas, look.browLayer, data.leftBrow, data.rightBrow);
        paint(canvas, look.lipLayer, data.lips);
        paint(canvas, look.lipLinerLayer, edge(data.lips));
        return out;
    }

    private static void paint(Canvas canvas, MFEMakeupLayer layer, Rect... regions) {
        if (layer == null || layer.product == null) return;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(layer.product.color);
        paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, layer.product.amount))));
        for (Rect r : regions) {
            if (r != null) canvas.drawOval(new RectF(r), paint);
        }
    }

    // the upper edge of a part, where liner and mascara go
    private static Rect edge(Rect r) {
        return r == null ? null : new Rect(r.left, r.top, r.right, r.top + Math.max(1, r.height() / 4));
    }
}
