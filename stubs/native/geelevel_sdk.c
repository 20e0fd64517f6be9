/*
 * Stand-in for the vendor native library geelevel_sdk that com.media.atkit.AtKit loads. Each of AtKit's native
 * methods hands on to the static Java method of the same name and signature in standin.AtKitCloud, which plays
 * the cloud service's part. Plain C over JNI, no architecture-specific code.
 */
#include <jni.h>
#include <stdarg.h>

#define SERVER "standin/AtKitCloud"

static jclass server(JNIEnv *env) {
    /* Looked up per call: FindClass uses the class loader of AtKit, whose native method is running. */
    return (*env)->FindClass(env, SERVER);
}

static jmethodID method(JNIEnv *env, jclass cls, const char *name, const char *sig) {
    return cls == NULL ? NULL : (*env)->GetStaticMethodID(env, cls, name, sig);
}

static jint call_int(JNIEnv *env, const char *name, const char *sig, ...) {
    jclass cls = server(env);
    jmethodID m = method(env, cls, name, sig);
    jint result = -1;
    if (m != NULL) {
        va_list args;
        va_start(args, sig);
        result = (*env)->CallStaticIntMethodV(env, cls, m, args);
        va_end(args);
    }
    if (cls != NULL) {
        (*env)->DeleteLocalRef(env, cls);
    }
    return result;
}

static jstring call_string(JNIEnv *env, const char *name) {
    jclass cls = server(env);
    jmethodID m = method(env, cls, name, "()Ljava/lang/String;");
    jstring result = NULL;
    if (m != NULL) {
        result = (jstring) (*env)->CallStaticObjectMethod(env, cls, m);
    }
    if (cls != NULL) {
        (*env)->DeleteLocalRef(env, cls);
    }
    return result;
}

#define NAME(n) Java_com_media_atkit_AtKit_##n
#define I_S(n) JNIEXPORT jint JNICALL NAME(n)(JNIEnv *env, jclass c, jstring a) { \
        return call_int(env, #n, "(Ljava/lang/String;)I", a); }
#define I_V(n) JNIEXPORT jint JNICALL NAME(n)(JNIEnv *env, jclass c) { \
        return call_int(env, #n, "()I"); }
#define I_I(n) JNIEXPORT jint JNICALL NAME(n)(JNIEnv *env, jclass c, jint a) { \
        return call_int(env, #n, "(I)I", a); }
#define S_V(n) JNIEXPORT jstring JNICALL NAME(n)(JNIEnv *env, jclass c) { \
        return call_string(env, #n); }

JNIEXPORT jint JNICALL NAME(Init)(JNIEnv *env, jclass c, jobject context, jstring config) {
    return call_int(env, "Init", "(Landroid/content/Context;Ljava/lang/String;)I", context, config);
}

JNIEXPORT void JNICALL NAME(Free)(JNIEnv *env, jclass c) {
    jclass cls = server(env);
    jmethodID m = method(env, cls, "Free", "()V");
    if (m != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, m);
    }
    if (cls != NULL) {
        (*env)->DeleteLocalRef(env, cls);
    }
}

I_S(StartGame)
I_S(StopGame)
I_S(ControlPowerDistribute)
I_S(ControlPowerQuery)
I_S(ModifyGameOption)
I_S(JumpQueue)
I_S(StartRecord)
I_S(CmdToCloud)
I_S(SetVirtualKeys)
I_S(GetUserGameInfo)
I_S(WhetherSaveArchive)
I_S(SwitchGameArchive)
I_S(CaptureGameImage)

I_V(ResumeGameProcess)
I_V(GetQueueInfo)
I_V(LeaveQueue)
I_V(StopRecord)
I_V(GetMouseCoordinate)
I_V(GetPinCode)
I_V(GetFullKeyboardState)
I_V(GetMouseMode)
I_V(GetMouseMoveRatio)
I_V(GameArchived)

I_I(NotifyNetworkChange)
I_I(SetVideoStreamDimensions)
I_I(SetVideoFps)
I_I(SetVideoBitrate)
I_I(SetFullKeyboardState)
I_I(SetMouseMode)
I_I(SetMouseMoveRatio)
I_I(EnableAudio)
I_I(EnableVibrate)

S_V(GetPlayToken)
S_V(GetPlayerToken)
S_V(GetVersion)

JNIEXPORT jint JNICALL NAME(SetVideoResolution)(JNIEnv *env, jclass c, jint w, jint h) {
    return call_int(env, "SetVideoResolution", "(II)I", w, h);
}

JNIEXPORT jint JNICALL NAME(SendTextMessage)(JNIEnv *env, jclass c, jbyteArray data) {
    return call_int(env, "SendTextMessage", "([B)I", data);
}

JNIEXPORT jint JNICALL NAME(SendJsonData)(JNIEnv *env, jclass c, jstring type, jstring json) {
    return call_int(env, "SendJsonData", "(Ljava/lang/String;Ljava/lang/String;)I", type, json);
}

JNIEXPORT jint JNICALL NAME(SendCustomData)(JNIEnv *env, jclass c, jstring type, jbyteArray data) {
    return call_int(env, "SendCustomData", "(Ljava/lang/String;[B)I", type, data);
}

JNIEXPORT jint JNICALL NAME(SwitchStatusHistory)(JNIEnv *env, jclass c, jstring code, jboolean record) {
    return call_int(env, "SwitchStatusHistory", "(Ljava/lang/String;Z)I", code, (jint) record);
}

JNIEXPORT jint JNICALL NAME(EnableTalk)(JNIEnv *env, jclass c, jint enabled, jint id, jint in, jint out) {
    return call_int(env, "EnableTalk", "(IIII)I", enabled, id, in, out);
}

JNIEXPORT jint JNICALL NAME(SendKeyboardData)(JNIEnv *env, jclass c, jint a, jint b, jint d, jint e) {
    return call_int(env, "SendKeyboardData", "(IIII)I", a, b, d, e);
}

JNIEXPORT jint JNICALL NAME(SendMouseData)(JNIEnv *env, jclass c, jint a, jint b, jint d, jint e, jint f, jint g) {
    return call_int(env, "SendMouseData", "(IIIIII)I", a, b, d, e, f, g);
}

JNIEXPORT jint JNICALL NAME(SendGamePadData)(JNIEnv *env, jclass c, jint a, jint b, jint d, jint e, jint f, jint g) {
    return call_int(env, "SendGamePadData", "(IIIIII)I", a, b, d, e, f, g);
}
