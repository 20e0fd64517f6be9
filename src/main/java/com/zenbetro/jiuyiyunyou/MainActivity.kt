/*
 * Hosts the Flutter app with no native behaviour added.
 */
package com.zenbetro.jiuyiyunyou

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
