/* Stand-in for the makeup kit's native libraries (libMFELiveScan, libMFEMakeupKitShadeMatch, and
 * later libMFEMakeupKit): shared colour arithmetic. Each lib<Name>.c beside this file is built by
 * the pom into target/native/lib<Name>.so; a new library is a new .c file here. */
#ifndef MFE_STANDIN_H
#define MFE_STANDIN_H

#include <jni.h>
#include <math.h>

/* sRGB (0..255) to CIE L*a*b* (D65 white). */
static void mfe_rgb_to_lab(int r, int g, int b, float lab[3])
{
    double c[3] = { r / 255.0, g / 255.0, b / 255.0 };
    for (int i = 0; i < 3; i++)
        c[i] = c[i] <= 0.04045 ? c[i] / 12.92 : pow((c[i] + 0.055) / 1.055, 2.4);
    double x = (0.4124564 * c[0] + 0.3575761 * c[1] + 0.1804375 * c[2]) / 0.95047;
    double y = (0.2126729 * c[0] + 0.7151522 * c[1] + 0.0721750 * c[2]);
    double z = (0.0193339 * c[0] + 0.1191920 * c[1] + 0.9503041 * c[2]) / 1.08883;
    double f[3] = { x, y, z };
    for (int i = 0; i < 3; i++)
        f[i] = f[i] > 216.0 / 24389.0 ? cbrt(f[i]) : (24389.0 / 27.0 * f[i] + 16.0) / 116.0;
    lab[0] = (float) (116.0 * f[1] - 16.0);
    lab[1] = (float) (500.0 * (f[0] - f[1]));
    lab[2] = (float) (200.0 * (f[1] - f[2]));
}

/* Colour difference of two Lab colours: CIE76 delta E. */
static float mfe_delta_e(float l1, float a1, float b1, float l2, float a2, float b2)
{
    return (float) sqrt((l1 - l2) * (l1 - l2) + (a1 - a2) * (a1 - a2) + (b1 - b2) * (b1 - b2));
}

/* Binds a class's native methods; the classes' own registerNatives() calls this. */
static void mfe_register(JNIEnv *env, jclass cls, const JNINativeMethod *methods, int count)
{
    (*env)->RegisterNatives(env, cls, methods, count);
}

#endif
