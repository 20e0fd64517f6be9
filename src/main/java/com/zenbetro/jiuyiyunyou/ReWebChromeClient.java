/*
 * Forwards WebView file-chooser requests to a callback supplied by the caller, and suppresses
 * JavaScript alerts. The three openFileChooser overloads carry no @Override and pass a single-file
 * callback plus the accept type to deliverFile, dropping any title. onShowFileChooser hands the
 * multi-file callback and parameters to showFileChooser and returns its answer unchanged.
 */
package com.zenbetro.jiuyiyunyou;

import android.net.Uri;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

class ReWebChromeClient extends WebChromeClient {
    public OpenFileChooserCallBack callback;

    public ReWebChromeClient(OpenFileChooserCallBack callback) {
        this.callback = callback;
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        // No accept type is given here, so an empty string stands for it.
        callback.deliverFile(valueCallback, "");
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        callback.deliverFile(valueCallback, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String title) {
        callback.deliverFile(valueCallback, acceptType);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Cancelling completes the alert as dismissed, and returning true tells WebView the client
        // handled it, so no dialog is ever shown.
        result.cancel();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // By the WebView contract, true means the callback now owns filePathCallback and must
        // deliver a result to it, while false makes WebView cancel the request.
        return callback.showFileChooser(webView, filePathCallback, fileChooserParams);
    }


    public interface OpenFileChooserCallBack {
        void deliverFile(ValueCallback<Uri> valueCallback, String acceptType);
        boolean showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }

}
