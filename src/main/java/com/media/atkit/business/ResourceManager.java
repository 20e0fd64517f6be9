/*
 * Holds one process-wide ResourceManager that loads strings either from the app's own Resources or
 * from an external APK at a file path, so the static getString and getQuantityString can look text
 * up from anywhere. getInstance must run and init must be called with a context before lookups
 * return real text; until the singleton exists both static helpers return an empty string. The
 * Resources built in getResources are kept in mResources, and the saved application context and
 * path let a lookup rebuild them when they are missing.
 */
package com.media.atkit.business;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.text.TextUtils;

import com.media.atkit.utils.LogUtils;

import java.lang.reflect.Method;

public class ResourceManager {
    public static final String TAG = "ResourceManager";
    private static ResourceManager mResourceManager = null ;
    private Resources mResources;
    private Context mContext;
    private String resPath;

    /**
     * Forwards to the singleton and returns "" rather than throwing when getInstance was never
     * called.
     */
    public static String getString(int resId){
        if(mResourceManager!=null){
            return mResourceManager.getResourceString(resId);
        }

        return "";
    }

    public static String getQuantityString(int resId, int quantity, Object... formatArgs){
        if(mResourceManager!=null){
            return mResourceManager.getResourceQuantityString(resId,quantity,formatArgs);
        }

        return "";
    }

    private static String getPluralsResId( int resId){

        // Gives lowercase hex without leading zeros, e.g. 0x7f0e0001 gives "7f0e0001".
        return Integer.toHexString(resId);
    }

    private static String getHexResId(int id)
    {
        return Integer.toHexString(id);
    }


    public static ResourceManager getInstance(){
        if(mResourceManager==null){
            mResourceManager = new ResourceManager();
        }

        return mResourceManager;
    }

    public void init(Context context,String resPath){
        if(context==null){
            LogUtils.e("init context can't be null,return");
            return;
        }

        // hasInit checks the singleton, so once resources are loaded a later init with another
        // path changes nothing.
        if(!hasInit()){
            mResources = getResources(context,resPath);
        }
    }

    private boolean hasInit(){
        return mResourceManager != null && mResourceManager.mResources != null;
    }

    private AssetManager createAssetManager(String apkPath) {
        AssetManager assetManager = null;
        try {
            assetManager = AssetManager.class.newInstance();
            try {
                // addAssetPath is not public, so it is reached by reflection to add the APK at
                // apkPath. On failure the error is logged and the manager is returned without that
                // path, or null if it could not be created.
                Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
                addAssetPath.invoke(assetManager, apkPath);
            } catch (Exception e) {
                LogUtils.e("createAssetManager Exception",e);
            }
        } catch (Exception e) {
            LogUtils.e("createAssetManager Exception",e);
        }
        return assetManager;
    }

    private Resources getResources(Context context,String resPath) {
        if(context==null){
            LogUtils.d("context can not be null!,return");
            return null;
        }

        this.mContext = context.getApplicationContext();
        this.resPath = resPath;
        Resources resources = null;
        // An empty or null path means the context's own resources are used. Otherwise a new
        // Resources wraps the APK's assets with the application's current display metrics and
        // configuration.
        if (TextUtils.isEmpty(resPath)) {
            resources = context.getResources();
        }else{
            AssetManager assetManager = createAssetManager(resPath);
            resources = new Resources(assetManager, mContext.getResources().getDisplayMetrics(), mContext.getResources().getConfiguration());
        }
        mResources = resources;
        return resources;
    }

    private ResourceManager(){

    }

    private String getResourceString(int resId){
        if(mResources!=null){
            return mResources.getString(resId);
        }

        //资源尚未加载时，用已保存的上下文重新加载
        if(mContext!=null){
            // getResources stores its result in mResources before the retry, so the retry reads
            // the rebuilt resources.
            getResources(mContext,resPath);
            return getResourceString(resId);
        }

        return "";
    }

    private String getResourceQuantityString(int resId,int quantity, Object... formatArgs){
        if(mResources!=null){
            return mResources.getQuantityString(resId,quantity,formatArgs);
        }

        //资源尚未加载时，用已保存的上下文重新加载
        if(mContext!=null){
            getResources(mContext,resPath);
            return getResourceQuantityString(resId,quantity,formatArgs);
        }

        return "";
    }
}
