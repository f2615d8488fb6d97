/* Stand-in for the makeup kit's native library MFELiveScan: colour distance (delta E of the two
 * colours in Lab) computed for real; the face scan averages the image's pixels over the regions
 * that the (stand-in) tracker put in MFETrackingData. */
#include "mfe_standin.h"
#include <stdlib.h>

static jfloat ls_distance(JNIEnv *env, jclass cls, jint r0, jint g0, jint b0, jint r1, jint g1, jint b1)
{
    float p[3], q[3];
    mfe_rgb_to_lab(r0, g0, b0, p);
    mfe_rgb_to_lab(r1, g1, b1, q);
    return mfe_delta_e(p[0], p[1], p[2], q[0], q[1], q[2]);
}

/* Adds the pixels of rect field `name` of the tracking data to sums[0..3] (r, g, b, count). */
static void ls_add_region(JNIEnv *env, jobject image, jobject tracking, const char *name, long sums[4])
{
    jclass tcls = (*env)->GetObjectClass(env, tracking);
    jobject rect = (*env)->GetObjectField(env, tracking, (*env)->GetFieldID(env, tcls, name, "Landroid/graphics/Rect;"));
    if (rect == NULL)
        return;
    jclass rcls = (*env)->GetObjectClass(env, rect);
    jint l = (*env)->GetIntField(env, rect, (*env)->GetFieldID(env, rcls, "left", "I"));
    jint t = (*env)->GetIntField(env, rect, (*env)->GetFieldID(env, rcls, "top", "I"));
    jint r = (*env)->GetIntField(env, rect, (*env)->GetFieldID(env, rcls, "right", "I"));
    jint b = (*env)->GetIntField(env, rect, (*env)->GetFieldID(env, rcls, "bottom", "I"));
    jint w = r - l, h = b - t;
    if (w <= 0 || h <= 0)
        return;
    jintArray pixels = (*env)->NewIntArray(env, w * h);
    jclass bcls = (*env)->GetObjectClass(env, image);
    (*env)->CallVoidMethod(env, image, (*env)->GetMethodID(env, bcls, "getPixels", "([IIIIIII)V"), pixels, 0, w, l, t, w, h);
    if ((*env)->ExceptionCheck(env))
        return;
    jint *px = (*env)->GetIntArrayElements(env, pixels, NULL);
    for (int i = 0; i < w * h; i++) {
        sums[0] += (px[i] >> 16) & 0xFF;
        sums[1] += (px[i] >> 8) & 0xFF;
        sums[2] += px[i] & 0xFF;
        sums[3]++;
    }
    (*env)->ReleaseIntArrayElements(env, pixels, px, JNI_ABORT);
}

/* Sets Integer field `field` of the result to the average colour of the named regions. */
static void ls_set_average(JNIEnv *env, jobject image, jobject tracking, jobject result, const char *field, const char *a, const char *b)
{
    long sums[4] = { 0, 0, 0, 0 };
    ls_add_region(env, image, tracking, a, sums);
    if (b != NULL)
        ls_add_region(env, image, tracking, b, sums);
    if (sums[3] == 0 || (*env)->ExceptionCheck(env))
        return;
    jint argb = (jint) (0xFF000000u | ((sums[0] / sums[3]) << 16) | ((sums[1] / sums[3]) << 8) | (sums[2] / sums[3]));
    jclass icls = (*env)->FindClass(env, "java/lang/Integer");
    jobject boxed = (*env)->CallStaticObjectMethod(env, icls, (*env)->GetStaticMethodID(env, icls, "valueOf", "(I)Ljava/lang/Integer;"), argb);
    jclass rcls = (*env)->GetObjectClass(env, result);
    (*env)->SetObjectField(env, result, (*env)->GetFieldID(env, rcls, field, "Ljava/lang/Integer;"), boxed);
}

static void ls_scan(JNIEnv *env, jclass cls, jobject image, jobject tracking, jobject result)
{
    ls_set_average(env, image, tracking, result, "lipstickColor", "lips", NULL);
    ls_set_average(env, image, tracking, result, "blushColor", "leftCheek", "rightCheek");
    ls_set_average(env, image, tracking, result, "eyeshadowColor", "leftLid", "rightLid");
    ls_set_average(env, image, tracking, result, "eyelinerColor", "leftEye", "rightEye");
}

JNIEXPORT void JNICALL Java_com_selverel_mfelivescan_MFELiveScan_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "jniCalculateColorDistance", "(IIIIII)F", (void *) ls_distance },
        { "jniLiveScanFace", "(Landroid/graphics/Bitmap;Lcom/selverel/mfemakeupkit/data/MFETrackingData;Lcom/selverel/mfelivescan/MFELiveScan$Result;)V", (void *) ls_scan },
    };
    mfe_register(env, cls, methods, 2);
}
