/* Stand-in for the makeup kit's native library MFEMakeupKitShadeMatch: the shade matcher's colour
 * arithmetic (RGB to Lab, delta E), computed for real. */
#include "mfe_standin.h"

/* MFEMakeupShadeMatcher.a(int r, int g, int b, float[] lab) */
static void sm_rgb_to_lab(JNIEnv *env, jclass cls, jint r, jint g, jint b, jfloatArray out)
{
    float lab[3];
    mfe_rgb_to_lab(r, g, b, lab);
    (*env)->SetFloatArrayRegion(env, out, 0, 3, lab);
}

/* MFEMakeupShadeMatcher.b(l1, a1, b1, l2, a2, b2) */
static jfloat sm_delta_e(JNIEnv *env, jclass cls, jfloat l1, jfloat a1, jfloat b1, jfloat l2, jfloat a2, jfloat b2)
{
    return mfe_delta_e(l1, a1, b1, l2, a2, b2);
}

JNIEXPORT void JNICALL Java_com_selverel_mfemakeupkit_shadematch_MFEMakeupShadeMatcher_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "a", "(III[F)V", (void *) sm_rgb_to_lab },
        { "b", "(FFFFFF)F", (void *) sm_delta_e },
    };
    mfe_register(env, cls, methods, 2);
}
