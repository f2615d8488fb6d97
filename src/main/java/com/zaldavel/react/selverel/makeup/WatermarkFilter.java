/*
 * Overlays a watermark on each frame canvas the video composer provides: a solid-colour band
 * across the bottom, with the watermark scaled to two thirds of the frame width and centred on it.
 * The filter owns the bitmap and recycles it on release.
 */
package com.zaldavel.react.selverel.makeup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.daasuu.mp4compose.filter.GlOverlayFilter;

public final class WatermarkFilter extends GlOverlayFilter {
  
  private final Bitmap watermark;
  private final int backgroundColor;
  
  public WatermarkFilter(Bitmap watermark, int backgroundColor) {
    this.watermark = watermark;
    this.backgroundColor = backgroundColor;
  }
  
  @Override
  protected void drawCanvas(Canvas canvas) {
    
    // Skipped once release has recycled the bitmap. For example, a 1280x720 canvas and a 600x150
    // watermark give width 853.3, scale 1.42, height 213.3 and top 506.7.
    if (!watermark.isRecycled()) {
      final float canvasWidth = canvas.getWidth();
      final float canvasHeight = canvas.getHeight();
      final float watermarkWidth = canvasWidth * 2 / 3;
      final float scale = watermarkWidth / watermark.getWidth();
      final float watermarkHeight = watermark.getHeight() * scale;
      final float top = canvasHeight - watermarkHeight;
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(backgroundColor);
      canvas.drawRect(0, top, canvasWidth, canvasHeight, paint);
      RectF destRectF = new RectF((canvasWidth - watermarkWidth) / 2.0f, top, (canvasWidth + watermarkWidth) / 2.0f, canvasHeight);
      canvas.drawBitmap(watermark, null, destRectF, new Paint(Paint.ANTI_ALIAS_FLAG));
    }
  }
  
  @Override
  public void release() {
    super.release();
    Bitmap toRecycle = watermark.isRecycled() ? null : watermark;
    if (toRecycle != null) {
      toRecycle.recycle();
    }
  }
}
