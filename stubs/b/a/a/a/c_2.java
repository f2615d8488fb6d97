// Stand-in for the shortened name b.a.a.a.c_2 (a QR code bitmap builder: c_2.a(text).a(width, height).a()):
// hands on to the served zxing core for the encoding and draws the modules into a Bitmap.
package b.a.a.a;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class c_2 {
    private final String text;
    private int width = 125;
    private int height = 125;

    private c_2(String text) {
        this.text = text;
    }

    /** The builder for the text. */
    public static c_2 a(String text) {
        return new c_2(text);
    }

    /** The bitmap's size in pixels. */
    public c_2 a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The QR code: black modules on white. */
    public Bitmap a() {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
