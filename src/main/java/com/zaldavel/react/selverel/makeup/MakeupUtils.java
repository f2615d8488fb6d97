/*
 * Converts shade data between React Native bridge maps, the model's ShadeInfo and the makeup kit's
 * MFEMakeupProduct and effect layers, and handles the files and bitmaps the feature produces.
 * Bridge arrays pass through toMakeupList and toMakeupItem into ShadeInfo objects. toMakeupProduct
 * turns those into kit products, which the layer builders wrap in presets chosen by a ShadeIndex
 * position. matchProductCodes goes the other way: it matches live-scan colours to products and
 * maps the winners back to product codes. The remaining methods create storage directories, save
 * JPEGs, and stamp a watermark band onto photos or, through WatermarkFilter, onto videos.
 */
package com.zaldavel.react.selverel.makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.facebook.react.bridge.ReadableArray;
import com.selverel.mfelivescan.MFELiveScan;
import com.selverel.mfemakeupkit.effects.MFEMakeupBlushLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeLinerLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupEyeshadowLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.zaldavel.react.selverel.ColorIds;
import com.zaldavel.react.selverel.ResourceIds;
import com.zaldavel.react.selverel.callback.BitmapCallback;
import com.zaldavel.react.selverel.model.ShadeIndex;
import com.zaldavel.react.selverel.model.ShadeInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class MakeupUtils {
    
    /**
     * The two types name their fields differently, so the mapping follows meaning rather than
     * names. For example, a bridge map with foundationSmoothing 40 is stored by toMakeupItem as
     * count 40 and lands here as skinClearing 40. Both hex strings go through Color.parseColor,
     * which accepts forms such as #RRGGBB, so both must be present and parseable or the call
     * throws.
     */
    public static MFEMakeupProduct toMakeupProduct(ShadeInfo item) {
      MFEMakeupProduct product = new MFEMakeupProduct();
      product.color = Color.parseColor(item.getColorHex());
      product.glitter = item.getSecondaryValue();
      product.gloss = item.getTertiaryValue();
      product.amount = item.getPrimaryValue();
      product.skinClearing = item.getCount();
      product.skinGlow = item.getSortOrder();
      product.contrastBoost = item.getLevel();
      product.glitterColor = Color.parseColor(item.getHighlightColorHex());
      return product;
    }
    
    /**
     * Appends at most one layer to the caller's list and returns that same list. Position 0 gives
     * Blush, 1 gives Contour and 2 gives Highlight; any other position leaves the list unchanged.
     */
    public static ArrayList<MFEMakeupBlushLayer> addBlushLayers(ArrayList<MFEMakeupBlushLayer> layers, ShadeInfo shadeResponse, ShadeIndex found) {
      switch(found.getPosition()) {
        case 1:
          layers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Contour, toMakeupProduct(shadeResponse)));
          break;
        case 2:
          layers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Highlight, toMakeupProduct(shadeResponse)));
          break;
        case 0:
          layers.add(new MFEMakeupBlushLayer(MFEMakeupBlushLayer.Presets.Blush, toMakeupProduct(shadeResponse)));
          break;
      }
      return layers;
    }

    /**
     * Follows the same pattern as addBlushLayers with six placements. Positions 0 to 5 map to
     * FullLid, Lid, Outer, Crease, BrowHighlight and Inner; other positions add nothing.
     */
    public static ArrayList<MFEMakeupEyeshadowLayer> addEyeshadowLayers(ArrayList<MFEMakeupEyeshadowLayer> layers, ShadeInfo shadeResponse, ShadeIndex found) {
      switch(found.getPosition()) {
        case 0:
          layers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.FullLid, toMakeupProduct(shadeResponse)));
          break;
        case 1:
          layers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Lid, toMakeupProduct(shadeResponse)));
          break;
        case 2:
          layers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Outer, toMakeupProduct(shadeResponse)));
          break;
        case 3:
          layers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Crease, toMakeupProduct(shadeResponse)));
          break;
        case 4:
          layers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.BrowHighlight, toMakeupProduct(shadeResponse)));
          break;
        case 5:
          layers.add(new MFEMakeupEyeshadowLayer(MFEMakeupEyeshadowLayer.Presets.Inner, toMakeupProduct(shadeResponse)));
          break;
      }
      return layers;
    }

    /**
     * Unlike the blush and eyeshadow builders, this returns a fresh list instead of appending.
     * Positions 0 to 4 pick CatEye, Natural, Puppy, Smoky or Winged, and fullCoverage swaps in the
     * matching Full preset: position 2 with fullCoverage true gives PuppyFull. Any other position
     * yields an empty list.
     */
    public static ArrayList<MFEMakeupEyeLinerLayer> createEyeLinerLayers(ShadeInfo shadeResponse, ShadeIndex found, boolean fullCoverage) {
      ArrayList<MFEMakeupEyeLinerLayer> layers = new ArrayList<>();
      switch(found.getPosition()) {
        case 0:
          if(fullCoverage) {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.CatEyeFull, toMakeupProduct(shadeResponse)));
          }else {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.CatEye, toMakeupProduct(shadeResponse)));
          }
          break;
        case 1:
          if(fullCoverage) {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.NaturalFull, toMakeupProduct(shadeResponse)));
          }else {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.Natural, toMakeupProduct(shadeResponse)));
          }
          break;
        case 2:
          if(fullCoverage) {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.PuppyFull, toMakeupProduct(shadeResponse)));
          }else {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.Puppy, toMakeupProduct(shadeResponse)));
          }
          break;
        case 3:
          if(fullCoverage) {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.SmokyFull, toMakeupProduct(shadeResponse)));
          }else {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.Smoky, toMakeupProduct(shadeResponse)));
          }
          break;
        case 4:
          if(fullCoverage) {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.WingedFull, toMakeupProduct(shadeResponse)));
          }else {
            layers.add(new MFEMakeupEyeLinerLayer(MFEMakeupEyeLinerLayer.Presets.Winged, toMakeupProduct(shadeResponse)));
          }
          break;
      }
      return layers;
    }
    
  /**
   * The mascara style, which toMakeupItem stores as the image path, is first turned into an int
   * code and then into a preset, so the result always holds exactly one layer.
   */
  public static ArrayList<MFEMakeupMascaraLayer> createMascaraLayers(ShadeInfo shadeResponse) {
    ArrayList<MFEMakeupMascaraLayer> layers = new ArrayList<>();
    int style = -1;
    // A switch on a String throws NullPointerException when the value is null, so a shade without
    // a mascara style fails here instead of falling back to Natural.
    switch (shadeResponse.getImagePath()) {
      case "doll": {style = 0;break;}
      case "length": {style = 1;break;}
      case "volume": {style = 2;break;}
      case "lower": {style = 3;break;}
      // natural gets code 5, which has no case below, so it reaches default together with any
      // unknown string; both become the Natural preset.
      case "natural": {style = 5;break;}
    }
    switch (style) {
      case 0:
        layers.add(new MFEMakeupMascaraLayer(MFEMakeupMascaraLayer.Presets.Doll, toMakeupProduct(shadeResponse)));
        break;
      case 1:
        layers.add(new MFEMakeupMascaraLayer(MFEMakeupMascaraLayer.Presets.Length, toMakeupProduct(shadeResponse)));
        break;
      case 2:
        layers.add(new MFEMakeupMascaraLayer(MFEMakeupMascaraLayer.Presets.Volume, toMakeupProduct(shadeResponse)));
        break;
      case 3:
        layers.add(new MFEMakeupMascaraLayer(MFEMakeupMascaraLayer.Presets.Lower, toMakeupProduct(shadeResponse)));
        break;
      default:
        layers.add(new MFEMakeupMascaraLayer(MFEMakeupMascaraLayer.Presets.Natural, toMakeupProduct(shadeResponse)));
        break;
    }
    return layers;
  }

    /**
     * Returns null both when the key is absent and when it maps to null; any other value is
     * rendered with toString.
     */
    public static String getStringValue(HashMap<String, Object> map, String key) {
      if(map.get(key) != null)
        return map.get(key).toString();
      else
        return null;
    }


    /**
     * The cast needs the stored value to be a Double, which is how bridge maps hold numbers; any
     * other type throws ClassCastException. Narrowing truncates toward zero, so 42.9 gives 42 and
     * -1.5 gives -1. A missing key gives 0 rather than null.
     */
    public static Integer getIntValue(HashMap<String, Object> map, String key) {
      if(map.get(key) != null) {
        double result = (double)map.get(key);
        return (int)result;
      }
      else
        return 0;
    }


    /**
     * Linear search that returns the first index whose key equals the given key, or null when none
     * does, so callers must check for null before reading a position.
     */
    public static ShadeIndex findTypeByName(String key, ArrayList<ShadeIndex> shadeIndices) {
        for (ShadeIndex shadeIndex : shadeIndices) {
            if(shadeIndex.getKey().equals(key)) {
                return shadeIndex;
            }
        }

        return null;
    }
    
      /**
       * Returns the first shade whose label equals type, skipping shades whose label is null, and
       * returns null when nothing matches.
       */
      public static ShadeInfo findProductByType(String type, ArrayList<ShadeInfo> items) {
        for (ShadeInfo shadeResponse : items) {
          if (shadeResponse.getLabel() != null && shadeResponse.getLabel().equals(type))
            return shadeResponse;
        }
        return null;
      }
    
    /**
     * Uses the shared public Pictures directory on external storage and creates it when absent;
     * mkdir creates only that last path level.
     */
    public static File getPicturesDirectory() {
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    
        // Make sure the Pictures directory exists.
        if (!picturesDir.exists()) {
            picturesDir.mkdir();
        }
        return picturesDir;
    }
    
    /**
     * A subdirectory of the app's private files directory, created on first use and returned
     * whether or not it already existed.
     */
    public static File getHairArDirectory(Context context) {
        File fileDir = new File(context.getFilesDir(), "hair_ar");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        return fileDir;
    }
    
    /**
     * Same scheme as getHairArDirectory; saveBitmapToFile writes its JPEGs here.
     */
    public static File getSelverelDirectory(Context context) {
        File fileDir = new File(context.getFilesDir(), "selverel");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        return fileDir;
    }
    
    /**
     * Calls getPicturesDirectory first so the parent exists, because mkdir creates only the final
     * path element.
     */
    public static File getPicturesSelverelDirectory() {
        File fileDir = new File(getPicturesDirectory(), "selverel");
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        return fileDir;
    }
    
  /**
   * The shade name tc selects the alternate watermark resource, as in addWatermark. The decoded
   * bitmap is handed to a WatermarkFilter, which recycles it on release, so the bitmap must not be
   * reused after this call. Progress, completion and failure reach the caller only through the
   * supplied listener.
   */
  public static void composeVideoWithWatermark(Context context, String src, String destination, String shadeName, Mp4Composer.Listener listener) {
    int watermarkId = shadeName.equals("tc") ? ResourceIds.watermark_zt : ResourceIds.watermark;
    final Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), watermarkId);
    final int color = ContextCompat.getColor(context, ColorIds.watermark_background_color);
    Mp4Composer processor = new Mp4Composer(src, destination);
    processor.filter(new WatermarkFilter(watermark, color));
    processor.listener(listener);
    processor.start();
  }
  
  /**
   * Each array element must be a map. It is flattened with toHashMap and converted by
   * toMakeupItem, and the result keeps the array order.
   */
  public static ArrayList<ShadeInfo> toMakeupList(ReadableArray colors) {
    ArrayList<ShadeInfo> makeupItems = new ArrayList<>();
    for (int i = 0; i < colors.size(); i++) {
      HashMap<String, Object> item = colors.getMap(i).toHashMap();
      makeupItems.add(toMakeupItem(item));
    }
    return makeupItems;
  }
  
  /**
   * Bridge keys map onto generically named ShadeInfo fields: color to colorHex, makeupType to
   * label, intensity to primaryValue, glitter and gloss to the secondary and tertiary values, and
   * sparkleHex to highlightColorHex. The three foundation values go to count, sortOrder and level,
   * mascaraStyle to imagePath and productCode to name. Missing numbers become 0 and missing
   * strings become null.
   */
  public static ShadeInfo toMakeupItem(HashMap<String, Object> map) {
    ShadeInfo item = new ShadeInfo();
    item.setColorHex(getStringValue(map, "color"));
    item.setLabel(getStringValue(map, "makeupType"));
    item.setSecondaryValue(getIntValue(map, "glitter"));
    item.setTertiaryValue(getIntValue(map, "gloss"));
    item.setPrimaryValue(getIntValue(map, "intensity"));
    item.setHighlightColorHex(getStringValue(map, "sparkleHex"));
    item.setCount(getIntValue(map, "foundationSmoothing"));
    item.setSortOrder(getIntValue(map, "foundationGlow"));
    item.setLevel(getIntValue(map, "foundationMatteness"));
    item.setImagePath(getStringValue(map, "mascaraStyle"));
    item.setName(getStringValue(map, "productCode"));
    return item;
  }

    /**
     * Builds kit products for four labels and asks the live-scan library for one match per scanned
     * colour. It then walks the original shades again and keeps the product code of every shade
     * whose values equal a matched product. The result follows the order of productInfos and can
     * hold more than four codes when several shades share identical values.
     */
    public static ArrayList<String> matchProductCodes(MFELiveScan.Result scanResult, ArrayList<ShadeInfo> productInfos) {
        ArrayList<MFEMakeupProduct> blushProducts = new ArrayList<>();
        ArrayList<MFEMakeupProduct> eyelinerProducts = new ArrayList<>();
        ArrayList<MFEMakeupProduct> eyeshadowProducts = new ArrayList<>();
        ArrayList<MFEMakeupProduct> liplinerProducts = new ArrayList<>();

        for (ShadeInfo product : productInfos) {
            // choose products for different types
            if (product.getLabel() != null) {
                String label = product.getLabel();
                // Any other label is ignored, including lipstick. The scanned lipstick colour is
                // matched against the lipliner group below.
                switch (label) {
                    case "blush":
                        blushProducts.add(toMakeupProduct(product));
                        break;
                    case "eyeliner":
                        eyelinerProducts.add(toMakeupProduct(product));
                        break;
                    case "eyeshadow":
                        eyeshadowProducts.add(toMakeupProduct(product));
                        break;
                    case "lipliner":
                        liplinerProducts.add(toMakeupProduct(product));
                        break;
                }
            }
        }

        // Each call adds at most one result, so this list ends with zero to four entries. A group
        // whose library match list is null or empty contributes nothing.
        ArrayList<MFELiveScan.ProductMatchResult> productMatchResults = new ArrayList<>();
        addBestMatch(scanResult.blushColor, blushProducts, productMatchResults);
        addBestMatch(scanResult.eyelinerColor, eyelinerProducts, productMatchResults);
        addBestMatch(scanResult.eyeshadowColor, eyeshadowProducts, productMatchResults);
        addBestMatch(scanResult.lipstickColor, liplinerProducts, productMatchResults);

        ArrayList<String> productCodes = new ArrayList<>();

        // Matches carry MFEMakeupProduct values rather than shades, so codes are recovered by
        // comparing every field through matchesProduct. This costs one comparison per shade and
        // match, with at most four matches.
        for (ShadeInfo product : productInfos) {
            boolean exists = false;
            for (MFELiveScan.ProductMatchResult match : productMatchResults) {
                if (matchesProduct(match.product, product)) {
                    exists = true;
                    break;
                }
            }

            if (exists) {
                productCodes.add(product.getName());
            }
        }
        return productCodes;
    }

    /**
     * Takes only the first element of the library's match list as the chosen match. It returns the
     * same list it was given, which the caller ignores.
     */
    private static ArrayList<MFELiveScan.ProductMatchResult> addBestMatch(int color, ArrayList<MFEMakeupProduct> products, ArrayList<MFELiveScan.ProductMatchResult> matchResults) {
        List<MFELiveScan.ProductMatchResult> matches = MFELiveScan.productMatches(color, products);
        if (matches != null && matches.size() != 0) {
            matchResults.add(matches.get(0));
        }

        return matchResults;
    }

    // A missing highlight colour on the shade counts as equal to the product's glitter colour.
    private static boolean matchesProduct(MFEMakeupProduct product, ShadeInfo shade) {
        // Compares by value across all eight fields that toMakeupProduct fills. Colours compare as
        // parsed ints, so #FF0000 and #ff0000 count as equal.
        int shadeHighlight;
        int productHighlight = product.glitterColor;

        if ( shade.getHighlightColorHex() != null) {
            shadeHighlight = Color.parseColor(shade.getHighlightColorHex());
        } else {
            shadeHighlight = productHighlight;
        }

        return product.color == shade.getColorValue() &&
                product.glitter == shade.getSecondaryValue() &&
                product.gloss == shade.getTertiaryValue() &&
                product.amount == shade.getPrimaryValue() &&
                product.skinClearing == shade.getCount() &&
                product.skinGlow == shade.getSortOrder() &&
                product.contrastBoost == shade.getLevel() && product.glitterColor == shadeHighlight;
    }
  
    /**
     * Writes the bitmap at JPEG quality 100. If the file cannot be opened, the exception is logged
     * and nothing is written; the finally block closes the stream whenever it was opened.
     */
    public static void saveJpeg(File file, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * The file is named with a millisecond timestamp plus .jpg inside the private selverel
     * directory. The bitmap is recycled after saving, so callers must not draw or reuse it
     * afterwards.
     */
    public static String saveBitmapToFile(Context context, Bitmap bitmap) {
        final File directory = getSelverelDirectory(context);
        File file = new File(directory, System.currentTimeMillis() + ".jpg");
        saveJpeg(file, bitmap);
        bitmap.recycle();
        return file.getAbsolutePath();
    }
    
    /**
     * Returns a new bitmap and does not recycle input. It returns null when loading the watermark
     * fails or is interrupted.
     */
    public static Bitmap addWatermark(Context context, Bitmap input, String shadeName) {
        Bitmap result;

        result = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(input, 0, 0, null);
        // Uses integer arithmetic: a 1080 px wide input gives 1080 * 2 / 3 = 720 px as the
        // watermark's maximum width.
        final int watermarkWidth = input.getWidth() * 2 / 3;
        int watermarkId = shadeName.equals("tc") ? ResourceIds.watermark_zt : ResourceIds.watermark;

        try {
            // submit().get() blocks the calling thread until the resource is decoded. Caching is
            // off, and FIT_CENTER scales the watermark to fit inside the width limit and the input
            // height while keeping its aspect ratio.
            Bitmap watermark = Glide.with(context)
                .asBitmap()
                .load(watermarkId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .downsample(DownsampleStrategy.FIT_CENTER)
                .override(watermarkWidth, input.getHeight())
                .submit()
                .get();
            // For example, a 1080x1920 input with a watermark decoded at 720x180 gives left (1080
            // - 720) / 2 = 180 and top 1920 - 180 = 1740. The band then covers rows 1740 to 1920
            // across the full width, with the watermark centred on it.
            final float left = (input.getWidth() - watermark.getWidth()) / 2.0f;
            final float top = input.getHeight() - watermark.getHeight();
            Paint backgroundColor = new Paint(Paint.ANTI_ALIAS_FLAG);
            backgroundColor.setColor(ContextCompat.getColor(context, ColorIds.watermark_background_color));
            // The band is drawn before the watermark so the watermark ends up on top of it.
            canvas.drawRect(0, top, input.getWidth(), input.getHeight(), backgroundColor);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(watermark, left, top, paint);
            watermark.recycle();
            return result;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }
    
    /**
     * Loads asynchronously with memory and disk caching off. Only onResourceReady is overridden to
     * forward the bitmap, so the callback never hears about a failed load.
     */
    public static void loadBitmapFromUri(Context context, Uri uri, final BitmapCallback callback) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    callback.onBitmapReady(resource);
                }
            });
    }
}
