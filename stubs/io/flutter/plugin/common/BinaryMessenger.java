// Stand-in for the Flutter engine (io.flutter.*), which no registry serves: the messenger that carries
// method-channel traffic between the platform side and the (absent) Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Routes calls arriving from Dart on {@code channel} to {@code handler} (null removes it). */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call from the platform side to Dart on {@code channel}; {@code callback} may be null. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback);
}
