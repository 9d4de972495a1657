/* Stand-in for the app's native library "native-lib" (not in the project): jni/AppJni's three
 * natives return the values of the environment variables NHD_ENCRY_KEY, NHD_SIGN_KEY and
 * NHD_UD_SIGN_KEY, or "" when unset. No key is held or decoded here. */
#include <jni.h>
#include <stdlib.h>

static jstring env_string(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL Java_com_ralnoro_nhd_jni_AppJni_getEncryKey(JNIEnv *env, jclass cls) {
    return env_string(env, "NHD_ENCRY_KEY");
}

JNIEXPORT jstring JNICALL Java_com_ralnoro_nhd_jni_AppJni_getSignKey(JNIEnv *env, jclass cls) {
    return env_string(env, "NHD_SIGN_KEY");
}

JNIEXPORT jstring JNICALL Java_com_ralnoro_nhd_jni_AppJni_getUDSignKey(JNIEnv *env, jclass cls) {
    return env_string(env, "NHD_UD_SIGN_KEY");
}
