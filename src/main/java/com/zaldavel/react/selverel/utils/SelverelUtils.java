/*
 * Converts product data received from React Native into makeup-kit layers and product infos,
 * matches colours from a live scan against those products, and writes, watermarks and composes
 * photos and videos. Product maps flow through reactProductToArray, hashMapToProduct and
 * hashMapToShadeArray into Product objects. Each layer builder then maps one style key string to
 * one layer, building the layer's product with convertToMFEMakeupProduct and using a default style
 * for unknown keys. findMatchProduct reuses convertToMFEMakeupProductInfo to build per-category
 * candidate lists and returns at most one matched code per category. Media helpers differ in
 * threading: bitmapToFilePath writes synchronously, addWaterMarkToBitmap blocks on a Glide load,
 * and saveVideoToAlbumMp4Composer and uriToBitMap report back later through their listener or
 * callback.
 */
package com.zaldavel.react.selverel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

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
import com.selverel.mfemakeupkit.effects.MFEMakeupLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupMascaraLayer;
import com.selverel.mfemakeupkit.effects.MFEMakeupProduct;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductCategory;
import com.selverel.mfemakeupkit.effects.MFEMakeupProductInfo;
import com.selverel.mfemakeupkit.effects.MFEMakeupShadeInfo;
import com.zaldavel.react.selverel.R;
import com.zaldavel.react.selverel.callback.UriToBitMapCallback;
import com.zaldavel.react.selverel.item.Product;
import com.zaldavel.react.selverel.item.SelectedEffect;
import com.zaldavel.react.selverel.item.ShadeArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers that turn React product maps into SelveRel makeup layers, match scanned colours
 * to products, and save or watermark photos and videos. The class holds no state apart from
 * constants.
 */
public class SelverelUtils {
  /**
   * Makeup type keys compared against Product.getMakeupType. findMatchProduct's switch compares
   * them with the raw value, so the match is exact and case-sensitive.
   * convertToMFEMakeupProductInfo lowercases and trims the type first. As a result, a product
   * typed "Blush" gets a Blush category there but is skipped by findMatchProduct's switch. The
   * lowercased category names of scan matches are also compared against these keys when matched
   * codes are sorted.
   */
  public static final String MAKEUP_TYPE_BLUSH = "blush";
  public static final String MAKEUP_TYPE_BROW = "brow";
  public static final String MAKEUP_TYPE_EYELINER = "eyeliner";
  public static final String MAKEUP_TYPE_EYESHADOW = "eyeshadow";
  /**
   * "brow" and "foundation" have no branch in findMatchProduct or convertToMFEMakeupProductInfo.
   * Products of these types are never matched against a scan, and when converted they keep the
   * Undefined category.
   */
  public static final String MAKEUP_TYPE_FOUNDATION = "foundation";
  /**
   * Lip products are grouped under this key. findMatchProduct compares them with the scan's
   * lipstick colour, so lipstick and lip liner products share one candidate list.
   */
  public static final String MAKEUP_TYPE_LIPLINER = "lipliner";

  /**
   * Blush
   */
  public static final int BLUSH_TYPE_BLUSH = 0;
  /**
   * Blush kind numbers: blush is 0, contour 1 and highlight 2. They are plain ints, each distinct,
   * declared next to the blush effect keys.
   */
  public static final int BLUSH_TYPE_CONTOUR = 1;
  public static final int BLUSH_TYPE_HIGHLIGHT = 2;

  /**
   * Blush effect keys. getBlushLayers's switch matches them exactly and case-sensitively, and any
   * other string, including "Apple" with a capital letter, falls to the default Blush style. Some
   * values repeat keys of other groups, such as "contour" and "custom", or equal MAKEUP_TYPE_BLUSH
   * ("blush"). This does no harm because each group is switched on in its own method.
   */
  public static final String BLUSH_EFFECT_APPLEBLENDED = "appleblended";
  public static final String BLUSH_EFFECT_APPLEINTENSE = "appleintense";
  public static final String BLUSH_EFFECT_BLUSHDEFAULT = "blushdefault";
  public static final String BLUSH_EFFECT_FULLCHEEK = "fullcheek";
  public static final String BLUSH_EFFECT_APPLE = "apple";
  public static final String BLUSH_EFFECT_HIGHLIGHTDEFAULT = "highlightdefault";
  public static final String BLUSH_EFFECT_CUSTOM = "custom";
  public static final String BLUSH_EFFECT_EYEBROW = "eyebrow";
  public static final String BLUSH_EFFECT_EYEBROW2 = "eyebrow2";
  public static final String BLUSH_EFFECT_CONTOURDEFAULT = "contourdefault";
  public static final String BLUSH_EFFECT_INNEREYEBROW = "innereyebrow";
  public static final String BLUSH_EFFECT_INNEREYEBROW2 = "innereyebrow2";
  public static final String BLUSH_EFFECT_APPLEBLENDEDINTENSE = "appleblendedintense";
  public static final String BLUSH_EFFECT_APPLE2 = "apple2";
  public static final String BLUSH_EFFECT_UNDEREYE = "undereye";
  /**
   * getBlushLayers maps this key to Style.Contour, the same style that "contour" selects. Two
   * different keys therefore give the same layer.
   */
  public static final String BLUSH_EFFECT_CONTOURHIGHLIGHT = "contourhighlight";
  public static final String BLUSH_EFFECT_CHIN = "chin";
  public static final String BLUSH_EFFECT_NOSE1 = "nose1";
  public static final String BLUSH_EFFECT_NOSE3 = "nose3";
  public static final String BLUSH_EFFECT_CHEEK1 = "cheek1";
  public static final String BLUSH_EFFECT_CHEEK2 = "cheek2";
  public static final String BLUSH_EFFECT_CHEEK3 = "cheek3";
  public static final String BLUSH_EFFECT_CHEEK6 = "cheek6";
  public static final String BLUSH_EFFECT_CHEEK4 = "cheek4";
  public static final String BLUSH_EFFECT_GLOW1CHERIE = "glow1cherie";
  public static final String BLUSH_EFFECT_GLOW2MONAMOUR = "glow2monamour";
  public static final String BLUSH_EFFECT_GLOW3LAVIEENGLOW = "glow3lavieenglow";
  public static final String BLUSH_EFFECT_GLOW4SORBET = "glow4sorbet";
  /**
   * getBlushLayers maps this key to Style.Highlight, the same style that "highlight" selects. Two
   * different keys therefore give the same layer.
   */
  public static final String BLUSH_EFFECT_HIGHLIGHTCONTOUR = "highlightcontour";
  public static final String BLUSH_EFFECT_UPPERCHEEKINTENSE = "uppercheekintense";
  public static final String BLUSH_EFFECT_FULLCHEEKINTENSE = "fullcheekintense";
  public static final String BLUSH_EFFECT_LOWERCHEEK = "lowercheek";
  public static final String BLUSH_EFFECT_LOWERCHEEKINTENSE = "lowercheekintense";
  public static final String BLUSH_EFFECT_CHEEKBONE = "cheekbone";
  public static final String BLUSH_EFFECT_CHEEKBONEINTENSE = "cheekboneintense";
  public static final String BLUSH_EFFECT_CONTOUR = "contour";
  public static final String BLUSH_EFFECT_HIGHLIGHT = "highlight";
  public static final String BLUSH_EFFECT_DEFAULT2 = "default2";
  public static final String BLUSH_EFFECT_DEFAULT3 = "default3";
  public static final String BLUSH_EFFECT_DEFAULT4 = "default4";
  public static final String BLUSH_EFFECT_DEFAULTINTENSE = "defaultintense";
  /**
   * Has the same value as MAKEUP_TYPE_BLUSH. Passing a product's makeup type straight in as the
   * style therefore selects the Blush style, which is also what the default branch gives.
   */
  public static final String BLUSH_EFFECT_BLUSH = "blush";

  /**
   * A string key that is separate from the effect keys above. If it were passed to getBlushLayers
   * as a style, it would match no case and produce the default Blush layer.
   */
  public static final String BLUSH_COLOR = "blushcolor";

  /**
   * Eye Shadow
   */
  public static final String  EYESHADOW_EFFECT_BROWHIGHLIGHT = "browhighlight";
  /**
   * Eyeshadow effect keys, matched exactly and case-sensitively by getEyeShadowLayers. A string
   * that matches none of them produces a BrowHighlight layer, the same style as "browhighlight".
   */
  public static final String  EYESHADOW_EFFECT_BROWHIGHLIGHTSHARP = "browhighlightsharp";
  public static final String  EYESHADOW_EFFECT_BLACK = "black";
  public static final String  EYESHADOW_EFFECT_BLUELOOK1B = "bluelook1b";
  public static final String  EYESHADOW_EFFECT_BROWLINE = "browline";
  public static final String  EYESHADOW_EFFECT_CENTER = "center";
  public static final String  EYESHADOW_EFFECT_CONTOUR = "contour";
  /**
   * "custom" is also the value of BLUSH_EFFECT_CUSTOM and EYE_LINER_EFFECT_CUSTOM. Each builder
   * switches separately, so here it selects the eyeshadow Custom style.
   */
  public static final String EYESHADOW_EFFECT_CUSTOM = "custom";
  public static final String EYESHADOW_EFFECT_CREASE = "crease";
  public static final String EYESHADOW_EFFECT_CREASE3 = "crease3";
  public static final String EYESHADOW_EFFECT_CREASESHARP = "creasesharp";
  public static final String EYESHADOW_EFFECT_FULLLID = "fulllid";
  public static final String EYESHADOW_EFFECT_GOLD = "gold";
  public static final String EYESHADOW_EFFECT_INNER = "inner";
  public static final String EYESHADOW_EFFECT_INNERCORNER = "innercorner";
  public static final String EYESHADOW_EFFECT_INNERHALF = "innerhalf";
  public static final String EYESHADOW_EFFECT_INNERLID = "innerlid";
  public static final String EYESHADOW_EFFECT_ELONGATEDLID = "elongatedlid";
  public static final String EYESHADOW_EFFECT_CONFIDENTEYESHADOW = "confidenteyeshadow";
  public static final String EYESHADOW_EFFECT_DEEPAQUA = "deepaqua";
  public static final String EYESHADOW_EFFECT_BLUELOOK1B1 = "bluelook1b1";
  public static final String EYESHADOW_EFFECT_BLUELOOK1B2 = "bluelook1b2";
  public static final String EYESHADOW_EFFECT_BLUELOOK2A = "bluelook2a";
  public static final String EYESHADOW_EFFECT_BLUELOOK3A = "bluelook3a";
  public static final String EYESHADOW_EFFECT_BLUELOOK3B = "bluelook3b";
  public static final String EYESHADOW_EFFECT_DEEPBLUEFADE = "deepbluefade";
  public static final String EYESHADOW_EFFECT_EYESHADOWBLUE = "eyeshadowblue";
  public static final String EYESHADOW_EFFECT_INNERSHARP = "innersharp";
  public static final String EYESHADOW_EFFECT_LID = "lid";
  public static final String EYESHADOW_EFFECT_LIDSHARP = "lidsharp";
  public static final String EYESHADOW_EFFECT_LOWERLASHSHARP = "lowerlashsharp";
  public static final String EYESHADOW_EFFECT_OUTER = "outer";
  public static final String EYESHADOW_EFFECT_OUTERHALF = "outerhalf";
  public static final String EYESHADOW_EFFECT_OUTERSHARP = "outersharp";
  public static final String EYESHADOW_EFFECT_RECTANGULAR = "rectangular";
  public static final String EYESHADOW_EFFECT_CENTRELID = "centrelid";
  public static final String EYESHADOW_EFFECT_SHARPLID = "sharplid";
  public static final String EYESHADOW_EFFECT_SPORTYKICKPART3 = "sportykickpart3";
  public static final String EYESHADOW_EFFECT_SUMMERPUNCHPART4 = "summerpunchpart4";
  public static final String EYESHADOW_EFFECT_EYEGOWILDLOOK6 = "eyegowildlook6";
  public static final String EYESHADOW_EFFECT_CHEETAHLID = "cheetahlid";
  public static final String EYESHADOW_EFFECT_DEEPBLUE2 = "deepblue2";
  public static final String EYESHADOW_EFFECT_EYEGOWILDLOOK2UPPER = "eyegowildlook2upper";
  public static final String EYESHADOW_EFFECT_FULLCATEYE = "fullcateye";
  public static final String EYESHADOW_EFFECT_FULLLID2 = "fulllid2";
  public static final String EYESHADOW_EFFECT_FULLLID3 = "fulllid3";
  public static final String EYESHADOW_EFFECT_FULLLIDWINGED = "fulllidwinged";
  public static final String EYESHADOW_EFFECT_FULLSMOKYWINGED = "fullsmokywinged";
  public static final String EYESHADOW_EFFECT_SMOKYCATEYE = "smokycateye";
  public static final String EYESHADOW_EFFECT_HALLOWEEN1 = "halloween1";
  public static final String EYESHADOW_EFFECT_SHARPLID2 = "sharplid2";
  public static final String EYESHADOW_EFFECT_SHARPINNERLID = "sharpinnerlid";
  public static final String EYESHADOW_EFFECT_OUTERCORNERFRAMED = "outercornerframed";
  public static final String EYESHADOW_EFFECT_ANGULARFULL = "angularfull";
  public static final String EYESHADOW_EFFECT_ANGULAROVERLAY = "angularoverlay";
  public static final String EYESHADOW_EFFECT_WINGEDCREASE = "wingedcrease";
  public static final String EYESHADOW_EFFECT_FULLSMOKYLID = "fullsmokylid";
  public static final String EYESHADOW_EFFECT_ORANGELOOK5C = "orangelook5c";
  public static final String EYESHADOW_EFFECT_EYEGOWILDLOOK6LINER = "eyegowildlook6liner";
  public static final String EYESHADOW_EFFECT_ENERGETICORANGEPART1 = "energeticorangepart1";
  public static final String EYESHADOW_EFFECT_MNYFASHIONWEEKLOOK1SHADOW1 = "mnyfashionweeklook1shadow1";
  public static final String EYESHADOW_EFFECT_ASIAN1COLOR = "asian1color";
  public static final String EYESHADOW_EFFECT_ASIAN2COLORA1 = "asian2colora1";
  public static final String EYESHADOW_EFFECT_ASIAN2COLORA2 = "asian2colora2";
  public static final String EYESHADOW_EFFECT_ASIAN2COLORB1 = "asian2colorb1";
  public static final String EYESHADOW_EFFECT_ASIAN2COLORB2 = "asian2colorb2";
  public static final String EYESHADOW_EFFECT_ASIAN3COLORA1 = "asian3colora1";
  public static final String EYESHADOW_EFFECT_ASIAN3COLORA2 = "asian3colora2";
  public static final String EYESHADOW_EFFECT_ASIAN3COLORA3 = "asian3colora3";
  public static final String EYESHADOW_EFFECT_ASIAN3COLORB1 = "asian3colorb1";
  public static final String EYESHADOW_EFFECT_ASIAN3COLORB2 = "asian3colorb2";
  public static final String EYESHADOW_EFFECT_ASIAN3COLORB3 = "asian3colorb3";
  public static final String EYESHADOW_EFFECT_COLOURQUEENLOOK3PART1 = "colourqueenlook3part1";
  public static final String    EYESHADOW_EFFECT_COLOURQUEENLOOK1PART1 = "colourqueenlook1part1";
  public static final String EYESHADOW_EFFECT_OPLOOK2CS1 = "oplook2cs1";
  public static final String EYESHADOW_EFFECT_OPLOOK3P1 = "oplook3p1";
  public static final String EYESHADOW_EFFECT_OPLOOK6ME5 = "oplook6me5";
  public static final String EYESHADOW_EFFECT_OPLOOK6M4 = "oplook6m4";
  public static final String EYESHADOW_EFFECT_OPLOOK7P1 = "oplook7p1";
  public static final String EYESHADOW_EFFECT_OPLOOK8G1 = "oplook8g1";
  public static final String EYESHADOW_EFFECT_OPLOOK8ME2 = "oplook8me2";
  public static final String EYESHADOW_EFFECT_LATEAR = "latear";
  public static final String EYESHADOW_EFFECT_SHARPLIDFULL = "sharplidfull";
  public static final String EYESHADOW_EFFECT_FASHIONLOOK2PART1 = "fashionlook2part1";
  public static final String EYESHADOW_EFFECT_FASHIONLOOK2PART2 = "fashionlook2part2";
  public static final String EYESHADOW_EFFECT_FASHIONLOOK3PART2 = "fashionlook3part2";

  /**
   * A key kept apart from the effect keys. As an eyeshadow style it would match no case and give
   * the default BrowHighlight layer.
   */
  public static final String EYESHADOW_COLOR = "eyeshadowcolor";

  /**
   * Eye Liner
   */
  public static final int EYE_LINER_TYPE_CATEYE = 0;
  /**
   * Eyeliner kind numbers: cat-eye 0, natural 1, puppy 2, smokey 3 and winged 4. Each value is
   * distinct.
   */
  public static final int EYE_LINER_TYPE_NATURAL = 1;
  public static final int EYE_LINER_TYPE_PUPPY = 2;
  public static final int EYE_LINER_TYPE_SMOKEY = 3;
  public static final int EYE_LINER_TYPE_WINGED = 4;
  /**
   * Eyeshadow kind numbers are declared out of numeric order: full 0, default 1, outer 2, crease
   * 3, brow 4, inner 5. Together they cover 0 through 5 with no gaps or repeats. The constant
   * EYE_SHADOW_TYPE_DEFAUL must be referenced with exactly that spelling.
   */
  public static final int EYE_SHADOW_TYPE_DEFAUL  = 1;
  public static final int EYE_SHADOW_TYPE_CREASE = 3;
  public static final int EYE_SHADOW_TYPE_FULL  = 0;
  public static final int EYE_SHADOW_TYPE_BROW  = 4;
  public static final int EYE_SHADOW_TYPE_OUTER = 2;
  public static final int EYE_SHADOW_TYPE_INNER = 5;

  /**
   * Eyeliner effect keys. Many end in "top", "both" or "full". On the front camera,
   * getEyeLinerLayers appends "full" to any key that does not already contain it. Such a key keeps
   * a matching style only if its "...full" form has its own case. For example, "winged" becomes
   * "wingedfull", while "wingedtop" becomes "wingedtopfull", which matches nothing and yields the
   * Natural style.
   */
  public static final String EYE_LINER_EFFECT_SMOKYBOTH = "smokyboth";
  public static final String EYE_LINER_EFFECT_SMOKYFULL = "smokyfull";
  public static final String EYE_LINER_EFFECT_SMOKYWINGEDFULL = "smokywingedfull";
  public static final String EYE_LINER_EFFECT_ELONGATEDLIDSHADOWTOP = "elongatedlidshadowtop";
  public static final String EYE_LINER_EFFECT_SMOKEYFULLTOP = "smokeyfulltop";
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK1BOTH = "oaphalloween2020look1both";
  /**
   * This key contains an underscore, unlike its siblings "oaphalloween2020look1top" and
   * "oaphalloween2020look3top". Callers must send it exactly as written, or it falls to the
   * default Natural style.
   */
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK2_TOP = "oaphalloween2020look2_top";
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK2BOTH = "oaphalloween2020look2both";
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK3BOTH = "oaphalloween2020look3both";
  public static final String EYE_LINER_EFFECT_CREASEBOXBOTH= "creaseboxboth";
  public static final String EYE_LINER_EFFECT_DOUBLEWINGEDBOTH= "doublewingedboth";
  public static final String EYE_LINER_EFFECT_ELONGATEDBOTTOMBOTH= "elongatedbottomboth";
  public static final String EYE_LINER_EFFECT_WINGEDSIMPLEFULL= "wingedsimplefull";
  public static final String EYE_LINER_EFFECT_WHISPYFLUTTER= "whispyflutter";
  public static final String EYE_LINER_EFFECT_WINGEDTHICKTOP= "wingedthicktop";
  public static final String EYE_LINER_EFFECT_WINGEDTHINBOTH= "wingedthinboth";
  public static final String EYE_LINER_EFFECT_WINGEDTHINFULL= "wingedthinfull";
  public static final String EYE_LINER_EFFECT_CREASEFLARETOP= "creaseflaretop";
  public static final String EYE_LINER_EFFECT_WINGEDSIMPLETOP= "wingedsimpletop";
  public static final String EYE_LINER_EFFECT_TEARTOP= "teartop";
  public static final String EYE_LINER_EFFECT_CATEYE= "cateye";
  /**
   * Shares its value with the blush and eyeshadow "custom" keys. On the front camera it becomes
   * "customfull", which has no case, so the front camera gets Natural rather than Custom.
   */
  public static final String EYE_LINER_EFFECT_CUSTOM= "custom";
  public static final String EYE_LINER_EFFECT_WINGEDSIMPLE= "wingedsimple";
  public static final String EYE_LINER_EFFECT_SMALLWINGEDTOP= "smallwingedtop";
  public static final String EYE_LINER_EFFECT_WINGEDSMALLFULL= "wingedsmallfull";
  public static final String EYE_LINER_EFFECT_SMOKY2= "smoky2";
  public static final String EYE_LINER_EFFECT_SUBTLE= "subtle";
  public static final String EYE_LINER_EFFECT_TOPTOP= "toptop";
  public static final String EYE_LINER_EFFECT_PUPPYEYETOP= "puppyeyetop";
  public static final String EYE_LINER_EFFECT_WINGED= "winged";
  public static final String EYE_LINER_EFFECT_SMUDGEDBOTTOMTOP= "smudgedbottomtop";
  public static final String EYE_LINER_EFFECT_HALLOWEEN1TOP= "halloween1top";
  public static final String EYE_LINER_EFFECT_HALLOWEEN4TOP= "halloween4top";
  public static final String EYE_LINER_EFFECT_SMOKY2BOTH= "smoky2both";
  public static final String EYE_LINER_EFFECT_SMOKY2FULL= "smoky2full";
  public static final String EYE_LINER_EFFECT_KOHLTOP= "kohltop";
  /**
   * "smokynautraltop" and "smokynautralboth" are spelled as written and map to the SmokynautralTop
   * and SmokynautralBoth styles. The separate key "smokynatural" maps to SmokyNatural, so the two
   * spellings select different layers.
   */
  public static final String EYE_LINER_EFFECT_SMOKYNAUTRALTOP= "smokynautraltop";
  public static final String EYE_LINER_EFFECT_WINGEDTHICKBOTH= "wingedthickboth";
  public static final String EYE_LINER_EFFECT_WINGEDEXTRASMALLFULL= "wingedextrasmallfull";
  public static final String EYE_LINER_EFFECT_WATERLINEBOTH= "waterlineboth";
  public static final String EYE_LINER_EFFECT_BOLDEYELINERTOP= "boldeyelinertop";
  public static final String EYE_LINER_EFFECT_SMALLWINGEDBOTH= "smallwingedboth";
  public static final String EYE_LINER_EFFECT_SMOKYTOP= "smokytop";
  public static final String EYE_LINER_EFFECT_PUPPYEYEBOTH= "puppyeyeboth";
  public static final String EYE_LINER_EFFECT_WINGEDTOP= "wingedtop";
  public static final String EYE_LINER_EFFECT_SUBTLEBOTH= "subtleboth";
  public static final String EYE_LINER_EFFECT_SUBTLEFULL= "subtlefull";
  public static final String EYE_LINER_EFFECT_WINGED2TOP= "winged2top";
  public static final String EYE_LINER_EFFECT_WINGEDBOTH= "wingedboth";
  public static final String EYE_LINER_EFFECT_WINGEDFULL= "wingedfull";
  public static final String EYE_LINER_EFFECT_WINGEDTHIN= "wingedthin";
  public static final String EYE_LINER_EFFECT_MNYHOLIDAYLOOK2EYELINEROUTERTOP= "mnyholidaylook2eyelineroutertop";
  public static final String EYE_LINER_EFFECT_CATEYE2BOTH= "cateye2both";
  public static final String EYE_LINER_EFFECT_CATEYE2FULL= "cateye2full";
  public static final String EYE_LINER_EFFECT_KOHL= "kohl";
  public static final String EYE_LINER_EFFECT_PUPPY= "puppy";
  public static final String EYE_LINER_EFFECT_SMOKY= "smoky";
  public static final String EYE_LINER_EFFECT_CREASEBOXTOP= "creaseboxtop";
  public static final String EYE_LINER_EFFECT_WINGEDTHINTOP= "wingedthintop";
  public static final String EYE_LINER_EFFECT_CHEETAHWINGEDTOP= "cheetahwingedtop";
  public static final String EYE_LINER_EFFECT_FEBRUARYLINER9BOTH= "februaryliner9both";
  public static final String EYE_LINER_EFFECT_WATERLINETHICKTOP= "waterlinethicktop";
  public static final String EYE_LINER_EFFECT_KOHLBOTH= "kohlboth";
  public static final String EYE_LINER_EFFECT_WATERLINETHICKBOTH= "waterlinethickboth";
  public static final String EYE_LINER_EFFECT_PRIMABALLERINALINERTOP= "primaballerinalinertop";
  public static final String EYE_LINER_EFFECT_KOHLFULL= "kohlfull";
  public static final String EYE_LINER_EFFECT_WINGEDEXTRASMALL= "wingedextrasmall";
  public static final String EYE_LINER_EFFECT_EXTRASMALLWINGEDTOP= "extrasmallwingedtop";
  public static final String EYE_LINER_EFFECT_SUBTLETOP= "subtletop";
  public static final String EYE_LINER_EFFECT_CATEYE2= "cateye2";
  public static final String EYE_LINER_EFFECT_LAINNERWINGEDTOP= "lainnerwingedtop";
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK1TOP= "oaphalloween2020look1top";
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK4TOP= "oaphalloween2020look4top";
  public static final String EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK3TOP= "oaphalloween2020look3top";
  public static final String EYE_LINER_EFFECT_DOUBLEWINGEDTOP= "doublewingedtop";
  public static final String EYE_LINER_EFFECT_CONFIDENTEYELINERBOTH= "confidenteyelinerboth";
  public static final String EYE_LINER_EFFECT_NATURALTOP= "naturaltop";
  public static final String EYE_LINER_EFFECT_KAJABOTH= "kajaboth";
  public static final String EYE_LINER_EFFECT_EXTRASMALLWINGEDBOTH= "extrasmallwingedboth";
  public static final String EYE_LINER_EFFECT_NATURAL2BOTH= "natural2both";
  public static final String EYE_LINER_EFFECT_NATURAL2FULL= "natural2full";
  public static final String EYE_LINER_EFFECT_SMOKYNATURAL= "smokynatural";
  public static final String EYE_LINER_EFFECT_PUPPYFULL= "puppyfull";
  public static final String EYE_LINER_EFFECT_SMOKYNATURALFULL= "smokynaturalfull";
  public static final String EYE_LINER_EFFECT_CHEETAHMASKTOP= "cheetahmasktop";
  public static final String EYE_LINER_EFFECT_SWOOPWINGEDLINERBOTH= "swoopwingedlinerboth";
  public static final String EYE_LINER_EFFECT_SMOKEYFULLBOTH= "smokeyfullboth";
  public static final String EYE_LINER_EFFECT_CATEYETOP= "cateyetop";
  public static final String EYE_LINER_EFFECT_FEBRUARYLINER9TOP= "februaryliner9top";
  public static final String EYE_LINER_EFFECT_NATURAL= "natural";
  public static final String EYE_LINER_EFFECT_FRINGEGLAM= "fringeglam";
  public static final String EYE_LINER_EFFECT_CATEYE2TOP= "cateye2top";
  public static final String EYE_LINER_EFFECT_CATEYEBOTH= "cateyeboth";
  public static final String EYE_LINER_EFFECT_CATEYEFULL= "cateyefull";
  public static final String EYE_LINER_EFFECT_SMOKYWINGED= "smokywinged";
  public static final String EYE_LINER_EFFECT_NATURAL2TOP= "natural2top";
  public static final String EYE_LINER_EFFECT_NATURALBOTH= "naturalboth";
  public static final String EYE_LINER_EFFECT_NATURALFULL= "naturalfull";
  public static final String EYE_LINER_EFFECT_ELONGATEDLIDSHADOWBOTH= "elongatedlidshadowboth";
  public static final String EYE_LINER_EFFECT_SMOKYNAUTRALBOTH= "smokynautralboth";
  public static final String EYE_LINER_EFFECT_WINGED2BOTH= "winged2both";
  public static final String EYE_LINER_EFFECT_SWOOPWINGEDLINERTOP= "swoopwingedlinertop";
  public static final String EYE_LINER_EFFECT_WINGEDSMALL= "wingedsmall";
  public static final String EYE_LINER_EFFECT_NATURAL2= "natural2";
  public static final String EYE_LINER_EFFECT_WATERLINETOP= "waterlinetop";

  /**
   * A key kept apart from the eyeliner effect keys. Passed as a style, it matches no case and
   * gives a Natural layer.
   */
  public static final String EYELINER_COLOR = "eyelinercolor";

  /**
   * Lip Stick
   */
  public static final String  LIPSTICK_COLOR = "lipstickcolor";

  /**
   * Selverel file type
   */
  public static final String SELVEREL_FILE_TYPE_IMAGE = "image";
  /**
   * Two distinct tags for the kind of saved media. They match the two kinds this class writes:
   * JPEG photos and composed videos.
   */
  public static final String SELVEREL_FILE_TYPE_VIDEO = "video";


  /**
   * Returns the "hair_ar" folder inside the app's private files directory and creates it if it is
   * absent. mkdir creates only the last path level, which is enough here because getFilesDir
   * already exists. The File is returned whether or not this call created the folder.
   */
  public static File getInternalHairDir(Context context) {
    File picturesDir = new File(context.getFilesDir(), "hair_ar");
    if (!picturesDir.exists()) {
      picturesDir.mkdir();
    }
    return picturesDir;
  }

  /**
   * Returns the app-private "selverel" folder, creating it on first use. bitmapToFilePath writes
   * its timestamped JPEGs here. The folder lives under getFilesDir, so other apps can't see it and
   * it is removed with the app's data.
   */
  public static File getInternalMyLookDir(Context context) {
    File picturesDir = new File(context.getFilesDir(), "selverel");
    if (!picturesDir.exists()) {
      picturesDir.mkdir();
    }
    return picturesDir;
  }

  /**
   * Returns the shared public Pictures directory from Environment and creates it with a single
   * mkdir if it does not exist yet. The File is returned even when mkdir did nothing.
   */
  public static File getExternalPicturesDirectory() {
    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    if (!picturesDir.exists()) {
      picturesDir.mkdir();
    }
    return picturesDir;
  }

  /**
   * Returns a "selverel" folder inside the public Pictures directory. It has the same name as the
   * internal folder but sits under a different root. getExternalPicturesDirectory runs first, so
   * the parent exists before the single-level mkdir creates the child.
   */
  public static File getExternalMyLookDir() {
    File picturesDir = new File(getExternalPicturesDirectory() , "selverel");
    if (!picturesDir.exists()) {
      picturesDir.mkdir();
    }
    return picturesDir;
  }

  /**
   * Builds a lowercase "#rrggbbaa" string with alpha last. For r=255, g=128, b=0, a=255, the RGB
   * part is 0xFF0000 | 0x8000 | 0x00 = 0xFF8000, formatted as "#ff8000", and alpha adds "ff",
   * giving "#ff8000ff". When every channel is in 0–255 the result has 8 hex digits and passes
   * checkCorrectColorCode.
   */
  public static String rgbaToHex(int r, int g, int b, int a) {
    // The 0xFFFFFF mask keeps only 24 bits, so any bits a channel above 255 pushes past bit 23 are
    // dropped. "%06x" zero-pads, so black (0,0,0) becomes "#000000", not "#0".
    String hex = String.format("#%06x", (0xFFFFFF & ( r << 16 | g << 8 | b )));
    // Alpha is appended after the colour, giving RRGGBBAA order. This is not the #AARRGGBB order
    // that Color.parseColor reads, so the same string read by parseColor gives a different colour.
    String alpaHex = String.format("%02x", a);
    return hex + alpaHex;
  }

  /**
   * Returns true only for "#" followed by exactly 3, 6 or 8 lowercase hex digits. null returns
   * false before the regex runs.
   */
  public static boolean checkCorrectColorCode(String colorCode) {
    if (colorCode == null) return false;
    // matches() requires the whole string to fit the pattern, and only lowercase a–f are allowed.
    // So "#abc", "#ff8000" and "#ff8000ff" pass. "#FF8000" fails on case, "#ff800" fails with 5
    // digits, "ff8000" fails without the hash, and "#ff8000 " fails on the trailing space. A
    // pattern is compiled on every call.
    Pattern pattern = Pattern.compile("#([0-9a-f]{3}|[0-9a-f]{6}|[0-9a-f]{8})");
    Matcher matcher = pattern.matcher(colorCode);
    return matcher.matches();
  }

  /**
   * Copies every shade value of a Product into a new MFEMakeupProduct, the object that each
   * eyeliner, mascara, blush and eyeshadow layer here is built from. All values come from the
   * product's ShadeArray, not from the top-level Product fields. The product must therefore carry
   * a non-null shade array.
   */
  public static MFEMakeupProduct convertToMFEMakeupProduct(Product product) {
    MFEMakeupProduct mfeMakeupProduct = new MFEMakeupProduct();
    // A null product returns an MFEMakeupProduct that keeps the library's default values. Because
    // of this, the layer builders still produce a layer when the item is null.
    if(product == null) return mfeMakeupProduct;
    // Color.argb packs alpha, red, green and blue into one int. For colorA 255, R 200, G 50 and B
    // 80 the result is 0xFFC83250. hashMapToShadeArray stores 0 for a missing colorA, which gives
    // a fully transparent colour.
    mfeMakeupProduct.color = Color.argb(product.getShadeArray().getColorA(),product.getShadeArray().getColorR(), product.getShadeArray().getColorG() , product.getShadeArray().getColorB());
    mfeMakeupProduct.sparkleIntensity = product.getShadeArray().getSparkleIntensity();
    mfeMakeupProduct.gloss = product.getShadeArray().getGloss();
    mfeMakeupProduct.intensity = product.getShadeArray().getIntensity();
    mfeMakeupProduct.skinClearing = product.getShadeArray().getSkinClearing();
    mfeMakeupProduct.skinGlow = product.getShadeArray().getSkinGlow();
    mfeMakeupProduct.contrastBoost = product.getShadeArray().getContrastBoost();
    // Color.rgb always sets alpha to 255, so the sparkle colour is opaque whatever colorA holds.
    // isSameProduct compares this value against a parsed sparkleHex.
    mfeMakeupProduct.sparkleColor = Color.rgb(product.getShadeArray().getSparkleR(), product.getShadeArray().getSparkleG(), product.getShadeArray().getSparkleB());
    mfeMakeupProduct.isSkinGlowDynamicByRotation = product.getShadeArray().isSkinGlowDynamicByRotation();
    mfeMakeupProduct.sparkleColorVariation = product.getShadeArray().getSparkleColorVariation();
    mfeMakeupProduct.sparkleIntensity = product.getShadeArray().getSparkleIntensity();
    mfeMakeupProduct.sparkleSize = product.getShadeArray().getSparkleSize();
    mfeMakeupProduct.sparkleSizeVariation = product.getShadeArray().getSparkleSizeVariation();
    mfeMakeupProduct.vinylIntensity = product.getShadeArray().getVinylIntensity();
    mfeMakeupProduct.sparkleBaseReflectivity = product.getShadeArray().getSparkleBaseReflectivity();
    mfeMakeupProduct.metallicIntensity = product.getShadeArray().getMetallicIntensity();
    mfeMakeupProduct.sparkleDensity = product.getShadeArray().getSparkleDensity();
    return mfeMakeupProduct;
  }

  /**
   * Wraps one Product as a product info for scan matching. The info holds a category taken from
   * the makeup type, a single shade whose layer carries the converted product, and the brand name
   * and product code passed to the constructor. findMatchProduct calls it once per typed product
   * and reads back category and upc from the match results.
   */
  public static MFEMakeupProductInfo convertToMFEMakeupProductInfo(Product product) {
    ArrayList<MFEMakeupShadeInfo> shadeInfos = new ArrayList<>();
    MFEMakeupProductCategory productCategory = MFEMakeupProductCategory.Undefined ;
    MFEMakeupLayer mfeMakeupLayer = new MFEMakeupLayer();
    MFEMakeupProduct mfeMakeupProduct = new MFEMakeupProduct();
    // A null product returns null here, unlike convertToMFEMakeupProduct, which returns a default
    // product. The objects created above are simply discarded in that case.
    if(product == null) return null;
    // The type is lowercased and trimmed before comparison, so " EyeShadow " counts as eyeshadow.
    // getMakeupType must be non-null or toLowerCase throws. "brow", "foundation" and any other
    // value leave the category Undefined.
    if(product.getMakeupType().toLowerCase().trim().equals(MAKEUP_TYPE_BLUSH))  {
      productCategory = MFEMakeupProductCategory.Blush ;
    }else if(product.getMakeupType().toLowerCase().trim().equals(MAKEUP_TYPE_EYELINER))  {
      productCategory = MFEMakeupProductCategory.EyeLiner ;
    }else if(product.getMakeupType().toLowerCase().trim().equals(MAKEUP_TYPE_EYESHADOW))  {
      productCategory = MFEMakeupProductCategory.EyeShadow ;
    }else if(product.getMakeupType().toLowerCase().trim().equals(MAKEUP_TYPE_LIPLINER)) {
      productCategory = MFEMakeupProductCategory.LipLiner ;
    }
    // These assignments repeat convertToMFEMakeupProduct field for field. A new shade field must
    // be added in both places for matching and rendering to agree.
    mfeMakeupProduct.color = Color.argb(product.getShadeArray().getColorA(),product.getShadeArray().getColorR(), product.getShadeArray().getColorG() , product.getShadeArray().getColorB());
    mfeMakeupProduct.sparkleIntensity = product.getShadeArray().getSparkleIntensity();
    mfeMakeupProduct.gloss = product.getShadeArray().getGloss();
    mfeMakeupProduct.intensity = product.getShadeArray().getIntensity();
    mfeMakeupProduct.skinClearing = product.getShadeArray().getSkinClearing();
    mfeMakeupProduct.skinGlow = product.getShadeArray().getSkinGlow();
    mfeMakeupProduct.contrastBoost = product.getShadeArray().getContrastBoost();
    mfeMakeupProduct.sparkleColor = Color.rgb(product.getShadeArray().getSparkleR(), product.getShadeArray().getSparkleG(), product.getShadeArray().getSparkleB());
    mfeMakeupProduct.isSkinGlowDynamicByRotation = product.getShadeArray().isSkinGlowDynamicByRotation();
    mfeMakeupProduct.sparkleColorVariation = product.getShadeArray().getSparkleColorVariation();
    mfeMakeupProduct.sparkleIntensity = product.getShadeArray().getSparkleIntensity();
    mfeMakeupProduct.sparkleSize = product.getShadeArray().getSparkleSize();
    mfeMakeupProduct.sparkleSizeVariation = product.getShadeArray().getSparkleSizeVariation();
    mfeMakeupProduct.vinylIntensity = product.getShadeArray().getVinylIntensity();
    mfeMakeupProduct.sparkleBaseReflectivity = product.getShadeArray().getSparkleBaseReflectivity();
    mfeMakeupProduct.metallicIntensity = product.getShadeArray().getMetallicIntensity();
    mfeMakeupProduct.sparkleDensity = product.getShadeArray().getSparkleDensity();
    // The product is set on a plain MFEMakeupLayer, and that layer is the only shade in the list.
    // Each info therefore offers exactly one colour to the matcher.
    mfeMakeupLayer.product = mfeMakeupProduct;
    shadeInfos.add(new MFEMakeupShadeInfo(mfeMakeupLayer));

    return new MFEMakeupProductInfo(product.getBrandName(), productCategory, product.getProductCode(), shadeInfos);
  }

  /**
   * Returns the product codes that best fit a live scan, with at most one per category, in the
   * order blush, eyeliner, eyeshadow, lip. Products are first sorted into per-type candidate
   * lists. Each non-null scan colour is compared only with its own list, and close matches are
   * gathered into one list. The matches are then split by category, and the first code of each
   * category is kept. An empty product list, or a scan with no colours, returns an empty list.
   */
  public static ArrayList<String> findMatchProduct (MFELiveScan.Result liveScanResult , ArrayList<Product> productArrayList) {
    ArrayList<MFEMakeupProductInfo> mfeBlushProductsInfo = new ArrayList<>();
    ArrayList<MFEMakeupProductInfo> mfeEyelinerProductsInfo = new ArrayList<>();
    ArrayList<MFEMakeupProductInfo> mfeEyeshadowProductsInfo = new ArrayList<>();
    ArrayList<MFEMakeupProductInfo> mfeLipStickProductsInfo = new ArrayList<>();
    // The switch compares the raw type, so it is exact and case-sensitive. Products with a null,
    // unknown, "brow" or "foundation" type join no list. productArrayList must be non-null.
    for (Product product : productArrayList) {
      if (product.getMakeupType() != null) {
        switch (product.getMakeupType()) {
          case MAKEUP_TYPE_BLUSH:
            mfeBlushProductsInfo.add(SelverelUtils.convertToMFEMakeupProductInfo(product));
            break;
          case MAKEUP_TYPE_EYELINER:
            mfeEyelinerProductsInfo.add(SelverelUtils.convertToMFEMakeupProductInfo(product));
            break;
          case MAKEUP_TYPE_EYESHADOW:
            mfeEyeshadowProductsInfo.add(SelverelUtils.convertToMFEMakeupProductInfo(product));
            break;
          case MAKEUP_TYPE_LIPLINER:
            mfeLipStickProductsInfo.add(SelverelUtils.convertToMFEMakeupProductInfo(product));
            break;
        }
      }
    }
    // A single list collects matches for all four colours. Each call appends to it and returns it,
    // so after the four calls it holds blush matches first, then eyeliner, eyeshadow and lip, each
    // filtered by distance.
    ArrayList<MFELiveScan.ProductInfoMatchResult> list = new ArrayList<>();
    // Each scan colour is an object that may be null. A null colour means the scan did not report
    // that feature, and the matcher is not run for it. The value is unboxed to an int when the
    // helper is called.
    if (liveScanResult.blushColor != null ) list = liveScanSwitchToProductMatchResult(liveScanResult.blushColor , mfeBlushProductsInfo , list);
    if (liveScanResult.eyelinerColor != null  ) list = liveScanSwitchToProductMatchResult(liveScanResult.eyelinerColor , mfeEyelinerProductsInfo , list);
    if (liveScanResult.eyeshadowColor != null ) list = liveScanSwitchToProductMatchResult(liveScanResult.eyeshadowColor , mfeEyeshadowProductsInfo , list);
    if (liveScanResult.lipstickColor != null) list = liveScanSwitchToProductMatchResult(liveScanResult.lipstickColor , mfeLipStickProductsInfo , list);
    ArrayList<String> productUpcList = new ArrayList<>();
    ArrayList<String> blushUPC = new ArrayList<>();
    ArrayList<String> eyelinerUPC = new ArrayList<>();
    ArrayList<String> eyeshadowUPC = new ArrayList<>();
    ArrayList<String> lipstickUPC = new ArrayList<>();
    // Matches are sorted back into categories through the lowercased name of their category,
    // compared with the same type keys. A match with Undefined or any other category name lands in
    // no list.
    for (int i = 0 ; i < list.size() ; i++) {
      if (list.get(i).productInfo.category.toString().toLowerCase().trim().equals(MAKEUP_TYPE_BLUSH)) {
        blushUPC.add(list.get(i).productInfo.upc);
      }else if (list.get(i).productInfo.category.toString().toLowerCase().trim().equals(MAKEUP_TYPE_EYELINER)) {
        eyelinerUPC.add(list.get(i).productInfo.upc);
      }else if (list.get(i).productInfo.category.toString().toLowerCase().trim().equals(MAKEUP_TYPE_EYESHADOW)) {
        eyeshadowUPC.add(list.get(i).productInfo.upc);
      }else if (list.get(i).productInfo.category.toString().toLowerCase().trim().equals(MAKEUP_TYPE_LIPLINER)) {
        lipstickUPC.add(list.get(i).productInfo.upc);
      }
    }
    // Only the first code of each category is kept, so the order that productInfoMatches returns,
    // after the distance filter, decides which product wins. Example: blush matches with codes A
    // then B and none for the others give ["A"].
    if (blushUPC.size() > 0 ) productUpcList.add(blushUPC.get(0));
    if (eyelinerUPC.size() > 0 ) productUpcList.add(eyelinerUPC.get(0));
    if (eyeshadowUPC.size() > 0 ) productUpcList.add(eyeshadowUPC.get(0));
    if (lipstickUPC.size() > 0 ) productUpcList.add(lipstickUPC.get(0));
    return productUpcList;
  }

  /**
   * Runs the scan matcher for one colour against one category's infos and appends the close
   * results to the shared list. The list it was given is returned, so the caller's reassignment
   * refers to the same object. A null or empty result from the matcher adds nothing.
   */
  private static  ArrayList<MFELiveScan.ProductInfoMatchResult> liveScanSwitchToProductMatchResult (int liveScanResult , ArrayList<MFEMakeupProductInfo> mfeMakeupProductInfo ,  ArrayList<MFELiveScan.ProductInfoMatchResult> list) {
    List<MFELiveScan.ProductInfoMatchResult> listA;
    listA = MFELiveScan.productInfoMatches(liveScanResult, mfeMakeupProductInfo);
    if (listA != null && listA.size() != 0 ) {
      for (int l = 0 ; l < listA.size(); l++) {
        // Only matches with a distance below 20 are kept. Distances 5 and 19.9 pass, while 20 and
        // 35 are dropped. This threshold is the single tuning point that decides whether a
        // category contributes any code.
        if (listA.get(l).distance < 20 ) list.add(listA.get(l));
      }
    }
    return list;

  }

  /**
   * Tests whether a built MFEMakeupProduct shows the same colour and sparkle as a Product. It
   * compares the packed colour with getColorInt, and the sparkle colour with the parsed
   * sparkleHex.
   */
  private static boolean isSameProduct (MFEMakeupProduct mfeMakeupProduct , Product product ) {
    int mfeSparkleHex = mfeMakeupProduct.sparkleColor;
    // With no sparkleHex, the compared value starts as the product's own sparkle colour, so only
    // the main colour decides the result. Color.parseColor throws IllegalArgumentException for a
    // string it can't parse, such as "ff8000" without the hash.
    if (product.getSparkleHex() != null) {
      mfeSparkleHex = Color.parseColor(product.getSparkleHex());
    }
    if ((mfeMakeupProduct.color == product.getColorInt()) && (mfeMakeupProduct.sparkleColor == mfeSparkleHex)) {
      return true;
    }
    return false;
  }

  /**
   * Returns a one-element list holding an eyeliner layer for the given style key, with the layer's
   * product built from item. A null item gives the library's default product. On the front camera
   * the key is first changed to its "full" form. A key with no case, including a changed key that
   * has no "...full" counterpart, gets the Natural style.
   */
  public static ArrayList<MFEMakeupEyeLinerLayer> getEyeLinerLayers(Product item , int index , boolean isFront , String style) {
    ArrayList<MFEMakeupEyeLinerLayer> layers = new ArrayList<>();
    // A null style throws here. contains checks anywhere in the key, so keys like "smokeyfullboth"
    // and "wingedsimplefull" stay unchanged. For example, "natural" on the front camera becomes
    // "naturalfull" and selects NaturalFull, and "cateye" becomes "cateyefull" and selects
    // CatEyeFull. With isFront false the key is used as given.
    if (!style.contains("full") && isFront) {
      style = style + "full";
    }
    // Cases compare the whole string exactly and case-sensitively, so "Winged" or "winged " reach
    // the default. Each case builds its own MFEMakeupProduct from item.
    switch (style) {
      case EYE_LINER_EFFECT_NATURAL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Natural));
        break;
      case EYE_LINER_EFFECT_WINGED:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Winged));
        break;
      case EYE_LINER_EFFECT_CATEYE:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CatEye));
        break;
      case EYE_LINER_EFFECT_SMOKY:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Smoky));
        break;
      case EYE_LINER_EFFECT_KOHL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Kohl));
        break;
      case EYE_LINER_EFFECT_PUPPY:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Puppy));
        break;
      case EYE_LINER_EFFECT_CUSTOM:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Custom));
        break;
      case EYE_LINER_EFFECT_WINGED2TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Winged2Top));
        break;
      case EYE_LINER_EFFECT_WINGED2BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Winged2Both));
        break;
      case EYE_LINER_EFFECT_SMOKY2:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Smoky2));
        break;
      case EYE_LINER_EFFECT_SMOKY2BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Smoky2Both));
        break;
      case EYE_LINER_EFFECT_KAJABOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.KajaBoth));
        break;
      case EYE_LINER_EFFECT_KOHLBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.KohlBoth));
        break;
      case EYE_LINER_EFFECT_NATURALBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.NaturalBoth));
        break;
      case EYE_LINER_EFFECT_PUPPYEYEBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.PuppyeyeBoth));
        break;
      case EYE_LINER_EFFECT_SMALLWINGEDBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmallwingedBoth));
        break;
      case EYE_LINER_EFFECT_SMOKYBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyBoth));
        break;
      case EYE_LINER_EFFECT_SUBTLEBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SubtleBoth));
        break;
      case EYE_LINER_EFFECT_WINGEDBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedBoth));
        break;
      case EYE_LINER_EFFECT_CATEYEBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CateyeBoth));
        break;
      case EYE_LINER_EFFECT_CATEYE2BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Cateye2Both));
        break;
      case EYE_LINER_EFFECT_NATURAL2BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Natural2Both));
        break;
      case EYE_LINER_EFFECT_NATURAL2TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Natural2Top));
        break;
      case EYE_LINER_EFFECT_SMOKYNAUTRALBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokynautralBoth));
        break;
      case EYE_LINER_EFFECT_CATEYE2FULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CatEye2Full));
        break;
      case EYE_LINER_EFFECT_KOHLFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.KohlFull));
        break;
      case EYE_LINER_EFFECT_NATURALFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.NaturalFull));
        break;
      case EYE_LINER_EFFECT_PUPPYFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.PuppyFull));
        break;
      case EYE_LINER_EFFECT_WINGEDFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedFull));
        break;
      case EYE_LINER_EFFECT_SMOKYNATURALFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyNaturalFull));
        break;
      case EYE_LINER_EFFECT_SMOKEYFULLBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokeyfullBoth));
        break;
      case EYE_LINER_EFFECT_SMOKEYFULLTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokeyfullTop));
        break;
      case EYE_LINER_EFFECT_WINGEDSMALLFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedSmallFull));
        break;
      case EYE_LINER_EFFECT_WINGEDEXTRASMALLFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedExtraSmallFull));
        break;
      case EYE_LINER_EFFECT_SUBTLEFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SubtleFull));
        break;
      case EYE_LINER_EFFECT_ELONGATEDLIDSHADOWTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.ElongatedLidShadowTop));
        break;
      case EYE_LINER_EFFECT_PUPPYEYETOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.PuppyEyeTop));
        break;
      case EYE_LINER_EFFECT_SUBTLETOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SubtleTop));
        break;
      case EYE_LINER_EFFECT_SMOKYNATURAL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyNatural));
        break;
      case EYE_LINER_EFFECT_WINGEDSMALL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedSmall));
        break;
      case EYE_LINER_EFFECT_DOUBLEWINGEDBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.DoubleWingedBoth));
        break;
      case EYE_LINER_EFFECT_ELONGATEDBOTTOMBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.ElongatedBottomBoth));
        break;
      case EYE_LINER_EFFECT_SWOOPWINGEDLINERBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SwoopWingedLinerBoth));
        break;
      case EYE_LINER_EFFECT_BOLDEYELINERTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.BoldEyelinerTop));
        break;
      case EYE_LINER_EFFECT_SWOOPWINGEDLINERTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SwoopWingedLinerTop));
        break;
      case EYE_LINER_EFFECT_SMOKYTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyTop));
        break;
      case EYE_LINER_EFFECT_WHISPYFLUTTER:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WhispyFlutter));
        break;
      case EYE_LINER_EFFECT_SMUDGEDBOTTOMTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmudgedBottomTop));
        break;
      case EYE_LINER_EFFECT_FEBRUARYLINER9BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.FebruaryLiner9Both));
        break;
      case EYE_LINER_EFFECT_WATERLINEBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WaterlineBoth));
        break;
      case EYE_LINER_EFFECT_WATERLINETHICKBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WaterlineThickBoth));
        break;
      case EYE_LINER_EFFECT_CONFIDENTEYELINERBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.ConfidentEyelinerBoth));
        break;
      case EYE_LINER_EFFECT_CREASEBOXBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CreaseBoxBoth));
        break;
      case EYE_LINER_EFFECT_SMALLWINGEDTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmallwingedTop));
        break;
      case EYE_LINER_EFFECT_SMOKY2FULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Smoky2Full));
        break;
      case EYE_LINER_EFFECT_WINGEDTHINFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedThinFull));
        break;
      case EYE_LINER_EFFECT_FEBRUARYLINER9TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.FebruaryLiner9Top));
        break;
      case EYE_LINER_EFFECT_WINGEDTHICKTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedthickTop));
        break;
      case EYE_LINER_EFFECT_WINGEDTHICKBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedthickBoth));
        break;
      case EYE_LINER_EFFECT_WATERLINETHICKTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WaterlineThickTop));
        break;
      case EYE_LINER_EFFECT_WATERLINETOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WaterlineTop));
        break;
      case EYE_LINER_EFFECT_MNYHOLIDAYLOOK2EYELINEROUTERTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.MnyHolidayLook2EyelinerOuterTop));
        break;
      case EYE_LINER_EFFECT_WINGEDTHINTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedthinTop));
        break;
      case EYE_LINER_EFFECT_WINGEDTHIN:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedThin));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK2BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look2Both));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK3BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look3Both));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK1BOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look1Both));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK2_TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look2_top));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK1TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look1Top));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK3TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look3Top));
        break;
      case EYE_LINER_EFFECT_OAPHALLOWEEN2020LOOK4TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.OapHalloween2020Look4Top));
        break;
      case EYE_LINER_EFFECT_CHEETAHWINGEDTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CheetahWingedTop));
        break;
      case EYE_LINER_EFFECT_EXTRASMALLWINGEDTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.ExtrasmallwingedTop));
        break;
      case EYE_LINER_EFFECT_EXTRASMALLWINGEDBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.ExtrasmallwingedBoth));
        break;
      case EYE_LINER_EFFECT_HALLOWEEN1TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Halloween1Top));
        break;
      case EYE_LINER_EFFECT_HALLOWEEN4TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Halloween4Top));
        break;
      case EYE_LINER_EFFECT_CREASEFLARETOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CreaseFlareTop));
        break;
      case EYE_LINER_EFFECT_CATEYE2:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CatEye2));
        break;
      case EYE_LINER_EFFECT_CATEYE2TOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Cateye2Top));
        break;
      case EYE_LINER_EFFECT_TEARTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.TearTop));
        break;
      case EYE_LINER_EFFECT_WINGEDSIMPLEFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedSimpleFull));
        break;
      case EYE_LINER_EFFECT_WINGEDSIMPLETOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedsimpleTop));
        break;
      case EYE_LINER_EFFECT_WINGEDSIMPLE:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedSimple));
        break;
      case EYE_LINER_EFFECT_PRIMABALLERINALINERTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.PrimaBallerinaLinerTop));
        break;
      case EYE_LINER_EFFECT_SMOKYFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyFull));
        break;
      case EYE_LINER_EFFECT_SMOKYWINGEDFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyWingedFull));
        break;
      case EYE_LINER_EFFECT_WINGEDTHINBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedthinBoth));
        break;
      case EYE_LINER_EFFECT_SUBTLE:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Subtle));
        break;
      case EYE_LINER_EFFECT_TOPTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.TopTop));
        break;
      case EYE_LINER_EFFECT_KOHLTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.KohlTop));
        break;
      case EYE_LINER_EFFECT_SMOKYNAUTRALTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokynautralTop));
        break;
      case EYE_LINER_EFFECT_WINGEDTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedTop));
        break;
      case EYE_LINER_EFFECT_CREASEBOXTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CreaseBoxTop));
        break;
      case EYE_LINER_EFFECT_WINGEDEXTRASMALL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.WingedExtraSmall));
        break;
      case EYE_LINER_EFFECT_LAINNERWINGEDTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.LaInnerWingedTop));
        break;
      case EYE_LINER_EFFECT_DOUBLEWINGEDTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.DoubleWingedTop));
        break;
      case EYE_LINER_EFFECT_NATURALTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.NaturalTop));
        break;
      case EYE_LINER_EFFECT_NATURAL2FULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Natural2Full));
        break;
      case EYE_LINER_EFFECT_CHEETAHMASKTOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CheetahMaskTop));
        break;
      case EYE_LINER_EFFECT_CATEYETOP:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CateyeTop));
        break;
      case EYE_LINER_EFFECT_FRINGEGLAM:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.FringeGlam));
        break;
      case EYE_LINER_EFFECT_CATEYEFULL:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.CatEyeFull));
        break;
      case EYE_LINER_EFFECT_SMOKYWINGED:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.SmokyWinged));
        break;
      case EYE_LINER_EFFECT_ELONGATEDLIDSHADOWBOTH:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.ElongatedLidShadowBoth));
        break;
      case EYE_LINER_EFFECT_NATURAL2:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Natural2));
        break;
      // Any key without a case ends here, for example "customfull" from "custom" on the front
      // camera, or "kohltopfull" from "kohltop". These still produce one layer, so the list is
      // never empty.
      default:
        layers.add(new MFEMakeupEyeLinerLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeLinerLayer.Style.Natural));
    }
    return layers;
  }

  /**
   * Returns a one-element list with a mascara layer whose style comes from the item's mascara
   * style string. A null item gives a Natural layer built on the default product.
   */
  public static ArrayList<MFEMakeupMascaraLayer> getMascaraLayers(Product item) {
    ArrayList<MFEMakeupMascaraLayer> layers = new ArrayList<>();
    // Checked before the switch because the switch reads item's style. convertToMFEMakeupProduct
    // accepts the null item and returns default values.
    if (item == null) {
      layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Natural));
      return layers;
    }
    // A switch on a null String throws NullPointerException. A non-null item therefore needs a
    // non-null mascara style, and hashMapToProduct stores null when "mascaraStyle" is missing. The
    // five literals match exactly and case-sensitively. Anything else, such as "Volume", gets
    // Natural.
    switch (item.getMascaraStyle()) {
      case "doll":
        layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Doll));
        break;
      case "length":
        layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Length));
        break;
      case "volume":
        layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Volume));
        break;
      case "lower":
        layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Lower));
        break;
      case "natural":
        layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Natural));
        break;
      default:
        layers.add(new MFEMakeupMascaraLayer(convertToMFEMakeupProduct(item),  MFEMakeupMascaraLayer.Style.Natural));
    }
    return layers;
  }

  /**
   * Appends one blush layer to the caller's list and returns that same list. A caller can
   * therefore pass one list through several products and collect all their layers. The list and
   * style must be non-null. A null item still yields a layer built on the library's default
   * product.
   */
  public static ArrayList<MFEMakeupBlushLayer> getBlushLayers(ArrayList<MFEMakeupBlushLayer> layers, Product item, int index , String style) {

    // Matches the style exactly and case-sensitively. Each case wraps a new MFEMakeupProduct built
    // from item, so layers added in different calls do not share a product object.
    switch (style) {
      case BLUSH_EFFECT_APPLEBLENDED: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.AppleBlended)); break;
      case BLUSH_EFFECT_APPLEINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.AppleIntense)); break;
      case BLUSH_EFFECT_BLUSHDEFAULT: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.BlushDefault)); break;
      case BLUSH_EFFECT_FULLCHEEK: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.FullCheek)); break;
      case BLUSH_EFFECT_APPLE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Apple)); break;
      case BLUSH_EFFECT_HIGHLIGHTDEFAULT: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.HighlightDefault)); break;
      case BLUSH_EFFECT_CUSTOM: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Custom)); break;
      case BLUSH_EFFECT_EYEBROW: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Eyebrow)); break;
      case BLUSH_EFFECT_EYEBROW2: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Eyebrow2)); break;
      case BLUSH_EFFECT_CONTOURDEFAULT: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.ContourDefault)); break;
      case BLUSH_EFFECT_INNEREYEBROW: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.InnerEyebrow)); break;
      case BLUSH_EFFECT_INNEREYEBROW2: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.InnerEyebrow2)); break;
      case BLUSH_EFFECT_APPLEBLENDEDINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.AppleBlendedIntense)); break;
      case BLUSH_EFFECT_APPLE2: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Apple2)); break;
      case BLUSH_EFFECT_UNDEREYE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Undereye)); break;
      // "contourhighlight" maps to Style.Contour here, just as "contour" does below.
      case BLUSH_EFFECT_CONTOURHIGHLIGHT: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Contour)); break;
      case BLUSH_EFFECT_CHIN: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Chin)); break;
      case BLUSH_EFFECT_NOSE1: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Nose1)); break;
      case BLUSH_EFFECT_NOSE3: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Nose3)); break;
      case BLUSH_EFFECT_CHEEK1: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Cheek1)); break;
      case BLUSH_EFFECT_CHEEK2: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Cheek2)); break;
      case BLUSH_EFFECT_CHEEK3: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Cheek3)); break;
      case BLUSH_EFFECT_CHEEK6: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Cheek6)); break;
      case BLUSH_EFFECT_CHEEK4: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Cheek4)); break;
      case BLUSH_EFFECT_GLOW1CHERIE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Glow1Cherie)); break;
      case BLUSH_EFFECT_GLOW2MONAMOUR: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Glow2Monamour)); break;
      case BLUSH_EFFECT_GLOW3LAVIEENGLOW: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Glow3Lavieenglow)); break;
      case BLUSH_EFFECT_GLOW4SORBET: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Glow4Sorbet)); break;
      // "highlightcontour" maps to Style.Highlight here, just as "highlight" does below.
      case BLUSH_EFFECT_HIGHLIGHTCONTOUR: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Highlight)); break;
      case BLUSH_EFFECT_UPPERCHEEKINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.UpperCheekIntense)); break;
      case BLUSH_EFFECT_FULLCHEEKINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.FullCheekIntense)); break;
      case BLUSH_EFFECT_LOWERCHEEK: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.LowerCheek)); break;
      case BLUSH_EFFECT_LOWERCHEEKINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.LowerCheekIntense)); break;
      case BLUSH_EFFECT_CHEEKBONE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.CheekBone)); break;
      case BLUSH_EFFECT_CHEEKBONEINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.CheekBoneIntense)); break;
      case BLUSH_EFFECT_CONTOUR: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Contour)); break;
      case BLUSH_EFFECT_HIGHLIGHT: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Highlight)); break;
      case BLUSH_EFFECT_DEFAULT2: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Default2)); break;
      case BLUSH_EFFECT_DEFAULT3: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Default3)); break;
      case BLUSH_EFFECT_DEFAULT4: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Default4)); break;
      case BLUSH_EFFECT_DEFAULTINTENSE: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.DefaultIntense)); break;
      case BLUSH_EFFECT_BLUSH: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Blush)); break;
      // Unknown keys, including BLUSH_COLOR or a key in the wrong case, still add one Blush layer,
      // so every call grows the list by exactly one.
      default: layers.add(new MFEMakeupBlushLayer(convertToMFEMakeupProduct(item),  MFEMakeupBlushLayer.Style.Blush)); break;

    }

    return layers;
  }

  /**
   * Appends one eyeshadow layer to the caller's list and returns that same list. This lets several
   * products be combined into one layered look. The list and style must be non-null, and a null
   * item gives a layer built on the default product.
   */
  public static ArrayList<MFEMakeupEyeshadowLayer> getEyeShadowLayers(ArrayList<MFEMakeupEyeshadowLayer> layers, Product item, int index ,String style) {

    // Matches the style exactly and case-sensitively, so the keys must arrive lowercase as
    // declared above. Each case builds its own MFEMakeupProduct from item.
    switch (style) {

      case EYESHADOW_EFFECT_BROWHIGHLIGHT:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.BrowHighlight));
        break;
      case EYESHADOW_EFFECT_BROWHIGHLIGHTSHARP:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.BrowHighlightSharp));
        break;
      case EYESHADOW_EFFECT_BLACK:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Black));
        break;
      case EYESHADOW_EFFECT_BLUELOOK1B:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Bluelook1B));
        break;
      case EYESHADOW_EFFECT_BROWLINE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Browline));
        break;
      case EYESHADOW_EFFECT_CENTER:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item), MFEMakeupEyeshadowLayer.Style.Center));
        break;
      case EYESHADOW_EFFECT_CONTOUR:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item), MFEMakeupEyeshadowLayer.Style.Contour));
        break;
      case EYESHADOW_EFFECT_CREASE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item), MFEMakeupEyeshadowLayer.Style.Crease));
        break;
      case EYESHADOW_EFFECT_CREASE3:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Crease3));
        break;
      case EYESHADOW_EFFECT_CREASESHARP:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.CreaseSharp));
        break;
      case EYESHADOW_EFFECT_CUSTOM:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Custom));
        break;
      case EYESHADOW_EFFECT_FULLLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FullLid));
        break;
      case EYESHADOW_EFFECT_GOLD:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Gold));
        break;
      case EYESHADOW_EFFECT_INNER:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Inner));
        break;
      case EYESHADOW_EFFECT_INNERCORNER:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Innercorner));
        break;
      case EYESHADOW_EFFECT_INNERHALF:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.InnerHalf));
        break;
      case EYESHADOW_EFFECT_INNERLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Innerlid));
        break;
      case EYESHADOW_EFFECT_ELONGATEDLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.ElongatedLid));
        break;
      case EYESHADOW_EFFECT_CONFIDENTEYESHADOW:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.ConfidentEyeshadow));
        break;
      case EYESHADOW_EFFECT_DEEPAQUA:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.DeepAqua));
        break;
      case  EYESHADOW_EFFECT_BLUELOOK1B1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Bluelook1B1));
        break;
      case  EYESHADOW_EFFECT_BLUELOOK1B2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Bluelook1B2));
        break;
      case  EYESHADOW_EFFECT_BLUELOOK2A:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Bluelook2A));
        break;
      case  EYESHADOW_EFFECT_BLUELOOK3A:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Bluelook3A));
        break;
      case  EYESHADOW_EFFECT_BLUELOOK3B:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Bluelook3B));
        break;
      case  EYESHADOW_EFFECT_DEEPBLUEFADE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.DeepBlueFade));
        break;
      case  EYESHADOW_EFFECT_EYESHADOWBLUE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.EyeshadowBlue));
        break;
      case  EYESHADOW_EFFECT_INNERSHARP:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.InnerSharp));
        break;
      case  EYESHADOW_EFFECT_LID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Lid));
        break;
      case  EYESHADOW_EFFECT_LIDSHARP:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.LidSharp));
        break;
      case  EYESHADOW_EFFECT_LOWERLASHSHARP:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.LowerLashSharp));
        break;
      case  EYESHADOW_EFFECT_OUTER:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Outer));
        break;
      case  EYESHADOW_EFFECT_OUTERHALF:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OuterHalf));
        break;
      case  EYESHADOW_EFFECT_OUTERSHARP:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OuterSharp));
        break;
      case  EYESHADOW_EFFECT_RECTANGULAR:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Rectangular));
        break;
      case  EYESHADOW_EFFECT_CENTRELID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.CentreLid));
        break;
      case  EYESHADOW_EFFECT_SHARPLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SharpLid));
        break;
      case  EYESHADOW_EFFECT_SPORTYKICKPART3:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SportykickPart3));
        break;
      case  EYESHADOW_EFFECT_SUMMERPUNCHPART4:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SummerpunchPart4));
        break;
      case  EYESHADOW_EFFECT_EYEGOWILDLOOK6:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.EyegowildLook6));
        break;
      case  EYESHADOW_EFFECT_CHEETAHLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.CheetahLid));
        break;
      case  EYESHADOW_EFFECT_DEEPBLUE2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.DeepBlue2));
        break;
      case  EYESHADOW_EFFECT_EYEGOWILDLOOK2UPPER:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.EyegowildLook2Upper));
        break;
      case  EYESHADOW_EFFECT_FULLCATEYE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FullCatEye));
        break;
      case  EYESHADOW_EFFECT_FULLLID2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FullLid2));
        break;
      case  EYESHADOW_EFFECT_FULLLID3:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FullLid3));
        break;
      case  EYESHADOW_EFFECT_FULLSMOKYWINGED:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FullSmokyWinged));
        break;
      case  EYESHADOW_EFFECT_SMOKYCATEYE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SmokyCatEye));
        break;
      case  EYESHADOW_EFFECT_HALLOWEEN1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Halloween1));
        break;
      case  EYESHADOW_EFFECT_SHARPLID2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SharpLid2));
        break;
      case  EYESHADOW_EFFECT_OUTERCORNERFRAMED:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OuterCornerFramed));
        break;
      case  EYESHADOW_EFFECT_ANGULARFULL:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.AngularFull));
        break;
      case  EYESHADOW_EFFECT_WINGEDCREASE:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.WingedCrease));
        break;
      case  EYESHADOW_EFFECT_FULLSMOKYLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FullSmokyLid));
        break;
      case  EYESHADOW_EFFECT_ORANGELOOK5C:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Orangelook5C));
        break;
      case  EYESHADOW_EFFECT_EYEGOWILDLOOK6LINER:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.EyegowildLook6Liner));
        break;
      case  EYESHADOW_EFFECT_ENERGETICORANGEPART1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.EnergeticorangePart1));
        break;
      case  EYESHADOW_EFFECT_MNYFASHIONWEEKLOOK1SHADOW1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.MnyFashionWeekLook1Shadow1));
        break;
      case  EYESHADOW_EFFECT_ASIAN1COLOR:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian1Color));
        break;
      case  EYESHADOW_EFFECT_ASIAN2COLORA1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian2ColorA1));
        break;
      case  EYESHADOW_EFFECT_ASIAN2COLORA2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian2ColorA2));
        break;
      case  EYESHADOW_EFFECT_ASIAN2COLORB1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian2ColorB1));
        break;
      case  EYESHADOW_EFFECT_ASIAN2COLORB2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian2ColorB2));
        break;
      case  EYESHADOW_EFFECT_ASIAN3COLORA1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian3ColorA1));
        break;
      case  EYESHADOW_EFFECT_ASIAN3COLORA2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian3ColorA2));
        break;
      case  EYESHADOW_EFFECT_ASIAN3COLORA3:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian3ColorA3));
        break;
      case  EYESHADOW_EFFECT_ASIAN3COLORB1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian3ColorB1));
        break;
      case  EYESHADOW_EFFECT_ASIAN3COLORB2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian3ColorB2));
        break;
      case  EYESHADOW_EFFECT_ASIAN3COLORB3:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Asian3ColorB3));
        break;
      case  EYESHADOW_EFFECT_COLOURQUEENLOOK3PART1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Colourqueenlook3Part1));
        break;
      case  EYESHADOW_EFFECT_COLOURQUEENLOOK1PART1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.Colourqueenlook1Part1));
        break;
      case  EYESHADOW_EFFECT_OPLOOK3P1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook3P1));
        break;
      case  EYESHADOW_EFFECT_OPLOOK6ME5:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook6ME5));
        break;
      case  EYESHADOW_EFFECT_OPLOOK6M4:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook6M4));
        break;
      case  EYESHADOW_EFFECT_OPLOOK7P1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook7P1));
        break;
      case  EYESHADOW_EFFECT_OPLOOK8G1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook8G1));
        break;
      case  EYESHADOW_EFFECT_OPLOOK8ME2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook8ME2));
        break;
      case  EYESHADOW_EFFECT_LATEAR:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.LaTear));
        break;
      case  EYESHADOW_EFFECT_SHARPLIDFULL:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SharplidFull));
        break;
      case  EYESHADOW_EFFECT_FASHIONLOOK2PART1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FashionLook2Part1));
        break;
      case  EYESHADOW_EFFECT_FASHIONLOOK2PART2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FashionLook2Part2));
        break;
      case  EYESHADOW_EFFECT_FASHIONLOOK3PART2:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FashionLook3Part2));
        break;
      case  EYESHADOW_EFFECT_FULLLIDWINGED:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.FulllidWinged));
        break;
      case  EYESHADOW_EFFECT_SHARPINNERLID:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.SharpinnerLid));
        break;
      case  EYESHADOW_EFFECT_ANGULAROVERLAY:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.AngularOverlay));
        break;
      case  EYESHADOW_EFFECT_OPLOOK2CS1:
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.OpLook2CS1));
        break;
      default:
        // Unknown keys add a BrowHighlight layer rather than nothing, so every call grows the list
        // by exactly one.
        layers.add(new MFEMakeupEyeshadowLayer(convertToMFEMakeupProduct(item),  MFEMakeupEyeshadowLayer.Style.BrowHighlight));
        break;



    }
    return layers;
  }

  /**
   * Saves the bitmap under the app's private "selverel" directory and returns the absolute path of
   * the file.
   */
  public static String bitmapToFilePath(Context context,Bitmap finalBitmap) {
    // getInternalMyLookDir creates the private folder on first use, so the file can be opened
    // without a separate directory check.
    File picturesDir = getInternalMyLookDir(context);
    Long tsLong = System.currentTimeMillis();
    String ts = tsLong.toString();
    // The ".jpg" name matches the JPEG format that saveBitmapToFile writes.
    File file = new File(picturesDir, ts + ".jpg");
    saveBitmapToFile(file , finalBitmap);
    // The caller's bitmap is recycled here and must not be drawn or read after this call returns.
    // The path is returned whether or not the write succeeded, because saveBitmapToFile only logs
    // I/O errors. File names are the current time in milliseconds plus ".jpg", so two
    // calls in the same millisecond write to the same file and the later one replaces the earlier.
    finalBitmap.recycle();
    return file.getAbsolutePath();
  }

  /**
   * Writes the bitmap as JPEG at quality 100 and replaces any existing file at that path. The
   * stream is wrapped by Sentry's file instrumentation and closed by try-with-resources, even when
   * compress fails. Errors are printed rather than thrown, so callers can't tell from this method
   * whether the file was written.
   */
  public static void saveBitmapToFile(File file, Bitmap bitmap) {
    // Get the file output stream
    try (FileOutputStream stream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file)) {

      // Use the compress method on the bitmap object to write image to
      // the OutputStream
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    } catch (FileNotFoundException ex) {
      // FileNotFoundException is a subclass of IOException, so it has to be caught first, or the
      // compiler rejects the later catch as unreachable. It is raised when the file can't be
      // opened, for example when the folder is missing.
      ex.printStackTrace();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
  /**
   * Returns true only when the value's string form is exactly "true". Boolean.TRUE and the string
   * "true" give true, while "TRUE", "1", 1.0 and a missing key give false.
   */
  public static boolean getNullOrBoolean (HashMap <String , Object> map , String key) {
    if (map.get(key) != null) {
      return "true".equals(map.get(key).toString());
    }
    return false;

  }

  /**
   * Converts each entry of a React array into a Product, keeping the array's order and size. Each
   * entry must be a map. The array must be non-null.
   */
  public static ArrayList<Product> reactProductToArray (ReadableArray productsReact) {
    ArrayList<Product> productArrayList = new ArrayList<>();
    for (int i = 0; i < productsReact.size() ; i++) {
      // toHashMap turns the bridge map into Java objects. Numbers arrive as Double and nested maps
      // as HashMap, which the casts in getNullOrInt, getNullOrFloat and hashMapToProduct rely on.
      Product product = hashMapToProduct(productsReact.getMap(i).toHashMap());
      productArrayList.add(product);
    }
    return productArrayList;

  }
  /**
   * Reads the top-level product fields and the nested shade data from one converted React map.
   * Missing string keys become null, and missing numbers become 0. The result always has a shade
   * array, because hashMapToShadeArray returns a new object.
   */
  public static Product hashMapToProduct (HashMap <String , Object> map) {
   Product item = new Product();
   item.setColor(getNullOrString(map , "color"));
   item.setMakeupType(getNullOrString(map , "makeupType"));
   // Top-level glitter, gloss and intensity are stored on the Product itself. The rendering
   // conversions read only the ShadeArray's values, which come from the nested map, so the two
   // intensity fields can differ.
   item.setGlitter(getNullOrFloat(map , "glitter"));
   item.setGloss(getNullOrFloat(map , "gloss"));
   item.setIntensity(getNullOrFloat(map , "intensity"));
   item.setSparkleHex(getNullOrString(map , "sparkleHex"));
   // The foundation values go through getNullOrInt, which truncates toward zero, so 49.9 is stored
   // as 49.
   item.setFoundationSmoothing(getNullOrInt(map , "foundationSmoothing"));
   item.setFoundationGlow(getNullOrInt(map , "foundationGlow"));
   item.setFoundationMatteness(getNullOrInt(map , "foundationMatteness"));
   item.setMascaraStyle(getNullOrString(map , "mascaraStyle"));
   item.setProductCode(getNullOrString(map , "productCode"));
   // The nested "shadeArray" map must be present. With the key missing, null is passed on and
   // map.get throws in the first getter. A non-map value makes the cast throw ClassCastException.
   ShadeArray shadeArray = hashMapToShadeArray((HashMap) map.get("shadeArray"));
   item.setShadeArray(shadeArray);
   return item;
  }
  /**
   * Builds a ShadeArray from the nested map, one getter per key. Missing numeric keys become 0,
   * missing strings null, and a missing flag false. A shade map with no colorA therefore yields a
   * fully transparent colour once converted.
   */
  public static ShadeArray hashMapToShadeArray (HashMap <String , Object> map ){
    ShadeArray item = new ShadeArray();
    item.setColorA(getNullOrInt(map , "colorA"));
    item.setIntensity(getNullOrFloat(map , "intensity"));
    item.setColorR(getNullOrInt(map , "colorR"));
    item.setColorG(getNullOrInt(map , "colorG"));
    item.setColorB(getNullOrInt(map , "colorB"));
    item.setSkinGlow(getNullOrFloat(map , "skinGlow"));
    item.setSkinClearing(getNullOrFloat(map , "skinClearing"));
    item.setContrastBoost(getNullOrFloat(map , "contrastBoost"));
    item.setSkinGlowDynamicByRotation(getNullOrBoolean(map , "isSkinGlowDynamicByRotation"));
    item.setFamily(getNullOrString(map , "family"));
    item.setCategory(getNullOrString(map , "category"));
    item.setMetallicIntensity(getNullOrFloat(map , "metallicIntensity"));
    item.setSparkleB(getNullOrInt(map , "sparkleB"));
    item.setSparkleR(getNullOrInt(map , "sparkleR"));
    item.setSparkleG(getNullOrInt(map , "sparkleG"));
    item.setSparkleBaseReflectivity(getNullOrFloat(map , "sparkleBaseReflectivity"));
    item.setSparkleColorVariation(getNullOrFloat(map , "sparkleColorVariation"));
    item.setSparkleDensity(getNullOrFloat(map , "sparkleDensity"));
    item.setSparkleIntensity(getNullOrFloat(map , "sparkleIntensity"));
    item.setSparkleSize(getNullOrFloat(map , "sparkleSize"));
    item.setSparkleSizeVariation(getNullOrFloat(map , "sparkleSizeVariation"));
    item.setVinylIntensity(getNullOrFloat(map , "vinylIntensity"));
    item.setColorAmount(getNullOrFloat(map , "colorAmount"));
    item.setOverlayAmount(getNullOrFloat(map , "overlayAmount"));
    return item;
  }

  /**
   * Returns the value's toString, or null for a missing or null value. Numbers from the bridge are
   * Double, so 5 arrives as "5.0", and a numeric product code would be stored with a ".0" suffix.
   */
  public static String getNullOrString (HashMap <String , Object> map , String key) {
    if (map.get(key) != null) {
      return map.get(key).toString();
    }
    return null;

  }

  /**
   * Converts a bridge number to an Integer by truncating toward zero: 12.7 becomes 12, and -1.5
   * becomes -1. A missing key returns 0, not null. Any non-Double value, such as the string "5",
   * makes the cast throw ClassCastException.
   */
  public static Integer  getNullOrInt (HashMap <String , Object> map , String key) {
    if (map.get(key) != null) {
      return ((Double) map.get(key)).intValue();
    }
    return 0;
  }

  /**
   * Narrows a bridge Double to a Float, so 0.1 becomes the nearest float. A missing key returns
   * 0f. As with getNullOrInt, the value must be a Double or the cast throws.
   */
  public static Float  getNullOrFloat (HashMap <String , Object> map , String key) {
    if (map.get(key) != null) {
      return ((Double) map.get(key)).floatValue();
    }
    return 0f;
  }

  /**
   * Returns the first product of the first selected effect whose type equals the given type. A
   * type with no match returns null, as does a null type, since equals(null) is false. Entries
   * with a null type are skipped. A matching entry must hold at least one product, or get(0)
   * throws IndexOutOfBoundsException.
   */
  public static Product foundTargetProduct (String type , ArrayList<SelectedEffect> products) {
    for (SelectedEffect selectedEffect : products) {
      if (selectedEffect.getType() != null && selectedEffect.getType().equals(type)) {
        return  selectedEffect.getProduct().get(0);
      }
    }
    return null;
  }

  /**
   * Returns the effect position of the first entry whose type matches, or 0 when none does. A
   * return of 0 therefore looks the same as a match at position 0. Every entry checked before a
   * match must have a non-null type, because getType().equals is called on it directly.
   */
  public static int foundTargetTypeSpecialItem (String type , ArrayList<SelectedEffect> products) {
    for (SelectedEffect selectedEffect : products) {
      if (selectedEffect.getType().equals(type)) {
        return selectedEffect.getEffectPosition();
      }
    }
    return 0;
  }

  /**
   * Returns true when any entry of the given type holds at least one non-null product. An entry of
   * that type whose list is empty or all null does not count. The loops run over every entry
   * without stopping early. The result is a boxed Boolean that starts as false and is never null.
   */
  public static Boolean foundEffectIsExist (String type , ArrayList<SelectedEffect> products) {
    Boolean isExist = false;
    for (SelectedEffect selectedEffect : products) {
      if (selectedEffect.getType() != null && selectedEffect.getType().equals(type)) {
        for (int i = 0; i < selectedEffect.getProduct().size(); i++) {
          if (selectedEffect.getProduct().get(i) != null){
            isExist = true;
          }
        }

      }
    }
    return isExist;
  }

  /**
   * Returns a new bitmap of the same size and config as the input, with a watermark centred at the
   * bottom edge over a band of background colour. The input bitmap is not changed or recycled. The
   * call blocks while Glide decodes the watermark, and it returns null if that load fails or the
   * thread is interrupted.
   */
  public static Bitmap addWaterMarkToBitmap(Context context,Bitmap bitmap, String locale) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    // Drawing into a fresh bitmap leaves the caller's bitmap unchanged. It also lets the input be
    // immutable, since Canvas needs a mutable target.
    Bitmap result = Bitmap.createBitmap(w, h, bitmap.getConfig());
    Canvas canvas = new Canvas(result);
    canvas.drawBitmap(bitmap, 0, 0, null);
    // The watermark is sized to fit within two thirds of the width. Integer maths gives 1080 × 2 /
    // 3 = 720 for a 1080-pixel image, and 1000 × 2 / 3 = 666.
    int waterMarkWidth = w * 2 / 3;
    Bitmap watermark = null;
    try {
      // The locale "tc" selects the watermark_zt drawable, and any other value uses the default
      // one. A null locale throws. submit().get() waits on the calling thread, and Glide rejects
      // this wait on the main thread with an exception. FIT_CENTER within waterMarkWidth × h keeps
      // the watermark's aspect ratio. Both caches are off, so each call decodes the resource
      // afresh.
      watermark = Glide.with(context)
         .asBitmap()
        .load(locale.equals ("tc") ? R.drawable.watermark_zt :R.drawable.watermark)
          .skipMemoryCache(true)
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .downsample(DownsampleStrategy.FIT_CENTER)
        .override(waterMarkWidth, h)
        .submit()
         .get();
    } catch (ExecutionException e) {
      // Failure ends the method with null and no partial result. Callers must check for null
      // before using or saving the returned bitmap.
      e.printStackTrace();
      return null;
    } catch (InterruptedException e) {
      e.printStackTrace();
      return null;
    }
    // The watermark is centred horizontally and its bottom edge touches the image bottom. For
    // w=1080, h=1920 and a 720×120 watermark, x = (1080 − 720) / 2 = 180 and y = 1920 − 120 =
    // 1800.
    float waterMarkNewX = (w - watermark.getWidth()) / 2.0f;
    float waterMarkNewY =h -  watermark.getHeight();
    Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    background.setColor(ContextCompat.getColor(context,R.color.watermark_background_color));
    // A full-width band from the watermark's top to the image bottom is filled first, so the
    // watermark sits on a solid strip rather than on the photo. With the numbers above, the band
    // spans 0–1080 across and 1800–1920 down.
    canvas.drawRect(0, waterMarkNewY, w, h, background);
    canvas.drawBitmap(watermark, waterMarkNewX, waterMarkNewY, new Paint(Paint.ANTI_ALIAS_FLAG) );
    // The watermark is only needed for drawing, so it is recycled once drawn. The returned bitmap
    // does not refer to it.
    watermark.recycle();
    return result;
  }

  /**
   * Starts writing a watermarked copy of the video at filePath to fileOutputPath and returns at
   * once. Mp4Composer runs the job on its own thread and reports progress, completion,
   * cancellation or failure through the given listener. The watermark and background colour follow
   * the same locale rule as addWaterMarkToBitmap, and the drawing is done by
   * SelverelWatermarkFilter.
   */
  public static void saveVideoToAlbumMp4Composer(Context context,String filePath, String fileOutputPath, String locale , Mp4Composer.Listener listener) {

    int dialogId = locale.equals ("tc") ? R.drawable.watermark_zt :R.drawable.watermark;
    // The drawable is decoded at its resource size with BitmapFactory, not resized to the video.
    // It is handed to the filter, so it must stay valid while the composer runs.
    Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), dialogId);
    int backgroundColor = ContextCompat.getColor(context,R.color.watermark_background_color);

      // start() begins the work in the background, so the output file is complete only after the
      // listener reports completion. Reading fileOutputPath earlier may find it missing or partly
      // written.
      new Mp4Composer(filePath, fileOutputPath)
      .filter(new SelverelWatermarkFilter(watermark, backgroundColor))
      .listener(listener)
      .start();
  }

  /**
   * Loads the image at the Uri as a bitmap in the background and passes it to the callback when it
   * is ready. The method itself returns at once. The callback runs only for a successful load.
   */
  public static void uriToBitMap (Context context, Uri uri, UriToBitMapCallback callback) {
    // Both caches are skipped, so the Uri is read again on every call. The no-argument
    // CustomTarget asks for the original size, so the bitmap arrives at full resolution, with no
    // downsampling.
    Glide.with(context)
           .asBitmap()
           .load(uri)
           .skipMemoryCache(true)
           .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(new CustomTarget < Bitmap >() {
              @Override
              public void onResourceReady(@NonNull Bitmap resource, @Nullable  Transition< ? super Bitmap > transition) {
                Bitmap finalBitmap = resource;
                // Glide delivers this callback on the main thread, so onBitmapCreated runs there
                // and should not do long work directly.
                callback.onBitmapCreated(finalBitmap);
              }

              // The target keeps no reference to the bitmap, so there is nothing to release when
              // Glide clears the load.
              @Override
              public void onLoadCleared(@Nullable Drawable placeholder) {

              }
            });
  }
  }
