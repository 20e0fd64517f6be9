/*
 * Adds nothing to FlutterActivity and gives the app its own final activity class for showing
 * Flutter content.
 */
package com.zenbetro.jiuyiyunyou;

import io.flutter.embedding.android.FlutterActivity;

final public class QueueFlutterActivity extends FlutterActivity {
}
