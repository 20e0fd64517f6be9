/*
 * Gives JavaScript in a WebView three methods. One returns the string stored under "js" in
 * ConfigManager, one overwrites that string with its argument, and one finishes the hosting
 * activity. Each storage call fetches the ConfigManager instance for the activity again.
 */
package com.zenbetro.jiuyiyunyou;

import android.app.Activity;
import android.webkit.JavascriptInterface;

class JSAndroid {
    public Activity activity;
    public ConfigManager configManager;

    public JSAndroid(Activity activity) {
        this.activity = activity;
    }

   @JavascriptInterface
    public String giveInformation(String s){
        configManager = ConfigManager.getInstance(activity);
       String info = configManager.getString("js");
        return info;
   }

    @JavascriptInterface
    public void writeData(String s){
        configManager = ConfigManager.getInstance(activity);
        configManager.putString("js",s);
    }
   @JavascriptInterface
    public void openAndroid(String s){
        activity.finish();
   }

}
