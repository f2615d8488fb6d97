/* Stand-in for the makeup kit's native library MFEMakeupKit, hair part (the GL hair renderer and
 * the camera frame orientation; the real one draws with OpenGL on the GPU). Here "textures" are
 * pixel copies kept by this library under ids (the last TEXTURES uploaded frames; a renderer's
 * output is its own buffer, under an id of its own), and the renderer
 * recolours on those pixels: under the hair mask the pixel takes the look's colour, keeping its
 * own lightness, by the look's level (and blend effect), plus shine on its light parts; skin
 * smoothing blurs the pixels outside the hair; the split ratio shows the original on the left. */
#include "mfe_standin.h"
#include <pthread.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

#define TEXTURES 16

typedef struct { int w, h; jint *px; } texture;

static texture textures[TEXTURES];
static int next_texture = 1;
static pthread_mutex_t texture_lock = PTHREAD_MUTEX_INITIALIZER;

/* Keeps px (malloc'ed, w*h ARGB) as a texture and returns its id. */
static jint texture_put(int w, int h, jint *px)
{
    pthread_mutex_lock(&texture_lock);
    jint id = next_texture++;
    texture *t = &textures[id % TEXTURES];
    free(t->px);
    t->w = w;
    t->h = h;
    t->px = px;
    pthread_mutex_unlock(&texture_lock);
    return id;
}

/* A copy of texture id's pixels (caller frees), or NULL when it is gone. */
static jint *texture_copy(jint id, int *w, int *h)
{
    jint *copy = NULL;
    pthread_mutex_lock(&texture_lock);
    texture *t = &textures[id % TEXTURES];
    if (id > 0 && id >= next_texture - TEXTURES && t->px != NULL) {
        *w = t->w;
        *h = t->h;
        copy = malloc(sizeof(jint) * t->w * t->h);
        memcpy(copy, t->px, sizeof(jint) * t->w * t->h);
    }
    pthread_mutex_unlock(&texture_lock);
    return copy;
}

static int bitmap_size(JNIEnv *env, jobject bitmap, int *w, int *h)
{
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    *w = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    *h = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    return *w > 0 && *h > 0;
}

/* The bitmap's pixels as ARGB (malloc'ed), through Bitmap.getPixels. */
static jint *bitmap_pixels(JNIEnv *env, jobject bitmap, int w, int h)
{
    jintArray array = (*env)->NewIntArray(env, w * h);
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "getPixels", "([IIIIIII)V"), array, 0, w, 0, 0, w, h);
    jint *px = malloc(sizeof(jint) * w * h);
    (*env)->GetIntArrayRegion(env, array, 0, w * h, px);
    (*env)->DeleteLocalRef(env, array);
    return px;
}

static void bitmap_set_pixels(JNIEnv *env, jobject bitmap, const jint *px, int w, int h)
{
    jintArray array = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, array, 0, w * h, px);
    jclass cls = (*env)->GetObjectClass(env, bitmap);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, cls, "setPixels", "([IIIIIII)V"), array, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, array);
}

/* ---- MFEHairTrackerNCNN (stand-in) ---- */

static jint ncnn_upload(JNIEnv *env, jobject self, jobject bitmap)
{
    int w, h;
    if (bitmap == NULL || !bitmap_size(env, bitmap, &w, &h))
        return 0;
    return texture_put(w, h, bitmap_pixels(env, bitmap, w, h));
}

JNIEXPORT void JNICALL Java_com_selverel_hairtracker_MFEHairTrackerNCNN_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "jniUploadTexture", "(Landroid/graphics/Bitmap;)I", (void *) ncnn_upload },
    };
    mfe_register(env, cls, methods, 1);
}

/* ---- MFERenderer ---- */

typedef struct {
    jlong swatch;           /* the look's colour, 0x01RRGGBB, 0 = none */
    float level, shine, top, bottom, smoothing;
    int effect;
    float split;
    jlong histogram;        /* the hair colour of the last frame rendered */
    int fb_w, fb_h;
    int capture_wanted, capture_ready, cap_w, cap_h;
    jint *cap_in, *cap_out, *out;
    jint out_id;
    pthread_mutex_t lock;
    pthread_cond_t captured;
} renderer;

static renderer *renderer_of(JNIEnv *env, jobject self)
{
    jclass cls = (*env)->GetObjectClass(env, self);
    return (renderer *) (intptr_t) (*env)->GetLongField(env, self, (*env)->GetFieldID(env, cls, "mNativeState", "J"));
}

static jlong r_init(JNIEnv *env, jobject self, jstring storage, jobject region)
{
    static jint next_output = 0x10000;
    renderer *r = calloc(1, sizeof(renderer));
    r->level = 1;
    r->out_id = __sync_fetch_and_add(&next_output, 1);
    pthread_mutex_init(&r->lock, NULL);
    pthread_cond_init(&r->captured, NULL);
    return (jlong) (intptr_t) r;
}

static void r_destroy(JNIEnv *env, jobject self)
{
    renderer *r = renderer_of(env, self);
    if (r == NULL)
        return;
    free(r->cap_in);
    free(r->cap_out);
    free(r->out);
    free(r);
}

static void r_destroy_renderer(JNIEnv *env, jobject self)
{
}

static void r_set_look(JNIEnv *env, jobject self, jlong swatch, jfloat level, jfloat shine, jint effect, jfloat top, jfloat bottom, jfloat smoothing)
{
    renderer *r = renderer_of(env, self);
    r->swatch = swatch;
    r->level = level;
    r->shine = shine;
    r->effect = effect;
    r->top = top;
    r->bottom = bottom;
    r->smoothing = smoothing;
}

static void r_clear_look(JNIEnv *env, jobject self)
{
    renderer_of(env, self)->swatch = 0;
}

static void r_set_split(JNIEnv *env, jobject self, jfloat ratio)
{
    renderer_of(env, self)->split = ratio;
}

static void r_enable_capture(JNIEnv *env, jobject self)
{
    renderer *r = renderer_of(env, self);
    pthread_mutex_lock(&r->lock);
    r->capture_wanted = 1;
    r->capture_ready = 0;
    pthread_mutex_unlock(&r->lock);
}

static float clamp01(float v)
{
    return v < 0 ? 0 : v > 1 ? 1 : v;
}

static int clamp255(float v)
{
    return v < 0 ? 0 : v > 255 ? 255 : (int) (v + 0.5f);
}

/* How much of the look's colour row y (of h) and column x take under the blend effect. */
static float effect_weight(const renderer *r, int x, int y, int h)
{
    float span = r->bottom - r->top;
    float t = span > 0 ? clamp01(((float) y / h - r->top) / span) : ((float) y / h >= r->top);
    switch (r->effect) {
    case 1: return t;                       /* ombre: fades in downwards */
    case 2: return 1 - t;                   /* reverse ombre */
    case 3: return (x / 4) % 2 == 0;        /* streaks */
    default: return 1;
    }
}

static jint r_render(JNIEnv *env, jobject self, jobject mask, jint texture_id, jlong histogram, jint surface_w, jint surface_h, jboolean recognition)
{
    renderer *r = renderer_of(env, self);
    int w, h, mw, mh;
    jint *in = texture_copy(texture_id, &w, &h);
    if (in == NULL || mask == NULL || !bitmap_size(env, mask, &mw, &mh)) {
        free(in);
        return 0;
    }
    jint *m = bitmap_pixels(env, mask, mw, mh);
    jint *out = malloc(sizeof(jint) * w * h);
    int tr = (r->swatch >> 16) & 0xFF, tg = (r->swatch >> 8) & 0xFF, tb = r->swatch & 0xFF;
    float target_l = (0.299f * tr + 0.587f * tg + 0.114f * tb) / 255;
    for (int y = 0; y < h; y++) {
        for (int x = 0; x < w; x++) {
            jint c = in[y * w + x];
            float hair = ((unsigned) m[(y * mh / h) * mw + x * mw / w] >> 24) / 255.0f;
            int cr = (c >> 16) & 0xFF, cg = (c >> 8) & 0xFF, cb = c & 0xFF;
            float fr = cr, fg = cg, fb = cb;
            if (hair > 0 && r->swatch != 0) {
                /* the look's colour at the pixel's own lightness, relative to the hair's average */
                float l = (0.299f * cr + 0.587f * cg + 0.114f * cb) / 255;
                float ref = histogram != 0
                        ? (0.299f * ((histogram >> 16) & 0xFF) + 0.587f * ((histogram >> 8) & 0xFF) + 0.114f * (histogram & 0xFF)) / 255
                        : target_l;
                float shade = ref > 0.01f ? l / ref : 1;
                float a = hair * clamp01(r->level) * effect_weight(r, x, y, h);
                float lift = 255 * r->shine * clamp01(shade - 1);
                fr = fr * (1 - a) + (tr * shade + lift) * a;
                fg = fg * (1 - a) + (tg * shade + lift) * a;
                fb = fb * (1 - a) + (tb * shade + lift) * a;
            } else if (hair == 0 && r->smoothing > 0) {
                /* skin smoothing: the 3x3 average of the original, by the amount */
                float sr = 0, sg = 0, sb = 0;
                int n = 0;
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int yy = y + dy, xx = x + dx;
                        if (yy < 0 || yy >= h || xx < 0 || xx >= w)
                            continue;
                        jint d = in[yy * w + xx];
                        sr += (d >> 16) & 0xFF;
                        sg += (d >> 8) & 0xFF;
                        sb += d & 0xFF;
                        n++;
                    }
                float s = clamp01(r->smoothing);
                fr = fr * (1 - s) + sr / n * s;
                fg = fg * (1 - s) + sg / n * s;
                fb = fb * (1 - s) + sb / n * s;
            }
            if (x < r->split * w) {
                out[y * w + x] = c;
            } else {
                out[y * w + x] = (jint) (0xFF000000u | (clamp255(fr) << 16) | (clamp255(fg) << 8) | clamp255(fb));
            }
        }
    }
    free(m);
    r->histogram = histogram;
    r->fb_w = w;
    r->fb_h = h;
    pthread_mutex_lock(&r->lock);
    if (r->capture_wanted) {
        free(r->cap_in);
        free(r->cap_out);
        r->cap_in = malloc(sizeof(jint) * w * h);
        memcpy(r->cap_in, in, sizeof(jint) * w * h);
        r->cap_out = malloc(sizeof(jint) * w * h);
        memcpy(r->cap_out, out, sizeof(jint) * w * h);
        r->cap_w = w;
        r->cap_h = h;
        r->capture_wanted = 0;
        r->capture_ready = 1;
        pthread_cond_broadcast(&r->captured);
    }
    pthread_mutex_unlock(&r->lock);
    free(in);
    free(r->out);
    r->out = out;
    return r->out_id;
}

/* A byte buffer of ARGB pixels as Bitmap.copyPixelsFromBuffer reads an ARGB_8888 bitmap (in the
 * platform's own byte order: written by copyPixelsToBuffer of a bitmap made of them). */
static jobject pixel_buffer(JNIEnv *env, const jint *px, int w, int h)
{
    jclass bcls = (*env)->FindClass(env, "android/graphics/Bitmap");
    jclass ccls = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    jobject argb = (*env)->GetStaticObjectField(env, ccls, (*env)->GetStaticFieldID(env, ccls, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    jintArray array = (*env)->NewIntArray(env, w * h);
    (*env)->SetIntArrayRegion(env, array, 0, w * h, px);
    jobject bitmap = (*env)->CallStaticObjectMethod(env, bcls, (*env)->GetStaticMethodID(env, bcls, "createBitmap",
            "([IIILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;"), array, w, h, argb);
    jclass cls = (*env)->FindClass(env, "java/nio/ByteBuffer");
    jobject buffer = (*env)->CallStaticObjectMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "allocateDirect", "(I)Ljava/nio/ByteBuffer;"), w * h * 4);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bcls, "copyPixelsToBuffer", "(Ljava/nio/Buffer;)V"), buffer);
    (*env)->CallVoidMethod(env, buffer, (*env)->GetMethodID(env, cls, "rewind", "()Ljava/nio/ByteBuffer;"));
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bcls, "recycle", "()V"));
    return buffer;
}

/* The input and output of the frame rendered after enableCapture, waiting up to 2 s for it; each
 * capture is handed out once. */
static jobjectArray r_retrieve_capture(JNIEnv *env, jobject self, jintArray size)
{
    renderer *r = renderer_of(env, self);
    if (r == NULL)
        return NULL;
    struct timespec until;
    clock_gettime(CLOCK_REALTIME, &until);
    until.tv_sec += 2;
    pthread_mutex_lock(&r->lock);
    while (!r->capture_ready)
        if (pthread_cond_timedwait(&r->captured, &r->lock, &until) != 0)
            break;
    jobjectArray result = NULL;
    if (r->capture_ready) {
        jint wh[2] = { r->cap_w, r->cap_h };
        (*env)->SetIntArrayRegion(env, size, 0, 2, wh);
        result = (*env)->NewObjectArray(env, 2, (*env)->FindClass(env, "java/nio/ByteBuffer"), NULL);
        (*env)->SetObjectArrayElement(env, result, 0, pixel_buffer(env, r->cap_in, r->cap_w, r->cap_h));
        (*env)->SetObjectArrayElement(env, result, 1, pixel_buffer(env, r->cap_out, r->cap_w, r->cap_h));
        r->capture_ready = 0;
    }
    pthread_mutex_unlock(&r->lock);
    return result;
}

static void r_original_hair_color(JNIEnv *env, jobject self, jintArray out)
{
    renderer *r = renderer_of(env, self);
    jint rgb[3] = { (r->histogram >> 16) & 0xFF, (r->histogram >> 8) & 0xFF, r->histogram & 0xFF };
    (*env)->SetIntArrayRegion(env, out, 0, 3, rgb);
}

static void r_framebuffer_size(JNIEnv *env, jobject self, jintArray out)
{
    renderer *r = renderer_of(env, self);
    jint wh[2] = { r ? r->fb_w : 0, r ? r->fb_h : 0 };
    (*env)->SetIntArrayRegion(env, out, 0, 2, wh);
}

JNIEXPORT void JNICALL Java_com_selverel_hairtracker_tensorflow_MFERenderer_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "jniInit", "(Ljava/lang/String;Lcom/selverel/hairtracker/api/MFEHairView$Region;)J", (void *) r_init },
        { "jniDestroy", "()V", (void *) r_destroy },
        { "jniDestroyRenderer", "()V", (void *) r_destroy_renderer },
        { "jniSetLook", "(JFFIFFF)V", (void *) r_set_look },
        { "jniClearTargetLook", "()V", (void *) r_clear_look },
        { "jniSetSplitRatio", "(F)V", (void *) r_set_split },
        { "jniEnableCapture", "()V", (void *) r_enable_capture },
        { "jniRenderFrame", "(Landroid/graphics/Bitmap;IJIIZ)I", (void *) r_render },
        { "jniRetrieveCapture", "([I)[Ljava/nio/ByteBuffer;", (void *) r_retrieve_capture },
        { "jniGetOriginalHairColor", "([I)V", (void *) r_original_hair_color },
        { "jniGetFramebufferWidthHeight", "([I)V", (void *) r_framebuffer_size },
    };
    mfe_register(env, cls, methods, 11);
}

/* ---- MFEHairView ---- */

static void v_init(JNIEnv *env, jobject self, jobject assets)
{
}

JNIEXPORT void JNICALL Java_com_selverel_hairtracker_api_MFEHairView_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "jniInit", "(Landroid/content/res/AssetManager;)V", (void *) v_init },
    };
    mfe_register(env, cls, methods, 1);
}

/* ---- CameraFrameProducer ---- */

/* Turns the frame upright into out: orientation = quarter turns clockwise (0..3), +4 = then
 * mirrored left to right (CameraFrame's order). */
static void p_orient(JNIEnv *env, jobject self, jobject in_bitmap, jobject out_bitmap, jint orientation)
{
    int w, h, ow, oh;
    if (!bitmap_size(env, in_bitmap, &w, &h) || !bitmap_size(env, out_bitmap, &ow, &oh))
        return;
    int turns = orientation % 4, flip = orientation >= 4;
    jint *in = bitmap_pixels(env, in_bitmap, w, h);
    jint *out = calloc(ow * oh, sizeof(jint));
    for (int oy = 0; oy < oh; oy++) {
        for (int ox = 0; ox < ow; ox++) {
            int fx = flip ? ow - 1 - ox : ox, x, y;
            switch (turns) {
            case 1: x = oy; y = h - 1 - fx; break;
            case 2: x = w - 1 - fx; y = h - 1 - oy; break;
            case 3: x = w - 1 - oy; y = fx; break;
            default: x = fx; y = oy; break;
            }
            if (x >= 0 && x < w && y >= 0 && y < h)
                out[oy * ow + ox] = in[y * w + x];
        }
    }
    bitmap_set_pixels(env, out_bitmap, out, ow, oh);
    free(in);
    free(out);
}

JNIEXPORT void JNICALL Java_com_selverel_hairtracker_tensorflow_frame_CameraFrameProducer_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "jniOrient", "(Landroid/graphics/Bitmap;Landroid/graphics/Bitmap;I)V", (void *) p_orient },
    };
    mfe_register(env, cls, methods, 1);
}

/* ---- NativeProcessor (makeup kit): create and destroy only ---- */

static jlong np_create(JNIEnv *env, jobject self)
{
    return 1;
}

static void np_destroy(JNIEnv *env, jobject self)
{
}

JNIEXPORT void JNICALL Java_com_selverel_mfemakeupkit_mfea_NativeProcessor_registerNatives(JNIEnv *env, jclass cls)
{
    static const JNINativeMethod methods[] = {
        { "a", "()J", (void *) np_create },
        { "b", "()V", (void *) np_destroy },
    };
    mfe_register(env, cls, methods, 2);
}
