/*
 * Stand-in for the app's native-lib (JNI), loaded by AppClass. The real library holds the key parts
 * for the encrypted outlines; by the project's rule on hidden resources none is given here, so both
 * parts are empty strings (see README).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_alnonex_princesslearntodraw_application_AppClass_stringFromInside(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_alnonex_princesslearntodraw_application_AppClass_stringFromOutside(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "");
}
