/*
 * Fetches three JSON device lists from a backend with Volley, merges the pre and xpre lists into
 * one list deduplicated by device model, and caches that list with the separate high list in
 * SharedPreferences for 24 hours. The singleton must get init(Context) before getFpsWhitelist, or
 * the callback receives onError. The three requests run concurrently: single-element arrays
 * collect each result and a shared AtomicInteger counts completions, so the third completion
 * triggers merging or reports an error. The synchronous lookup methods read only the cached JSON
 * and never start a fetch, so they return defaults until a fetch has been processed and written.
 */
package com.media.atkit.fps;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.media.atkit.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * FPS 白名单管理器
 * 负责从服务器获取FPS白名单数据
 */
public class FpsWhitelistManager {

    /**
     * The JVM system property app.backend.url overrides the host; without it a built-in default
     * host is used, and all three list URLs are built from it.
     */
    private static final String BASE_URL = System.getProperty("app.backend.url", "https://sdk.fps-config.example");
    private static final String PRE_FPS_URL = BASE_URL + "/settings/Pre_set_fps/pre_fps.json";
    private static final String XPRE_FPS_URL = BASE_URL + "/settings/Pre_set_fps/xpre_fps.json";

    /**
     * This list is parsed and cached separately and is never merged into the list returned through
     * the callback.
     */
    private static final String HIGH_FPS_URL = BASE_URL + "/settings/Pre_set_fps/high_pre_fps.json";

    private static final String PREF_NAME = "fps_whitelist_cache";
    /**
     * Holds the deduplicated pre/xpre list as a Gson-serialized array of {deviceModel, p_fps}
     * objects, which getFpsWhitelist, isDeviceMatched and getFpsForDevice read back through
     * parseCachedData.
     */
    private static final String PREF_MERGED_FPS_DATA = "merged_fps_data";
    private static final String PREF_PRE_FPS_DATA = "pre_fps_data";
    private static final String PREF_XPRE_FPS_DATA = "xpre_fps_data";
    /**
     * Read only by isHighFpsDevice and getHighFpsForDevice.
     */
    private static final String PREF_HIGH_FPS_DATA = "high_fps_data";
    /**
     * Epoch milliseconds of the last processed fetch; the default of 0 makes the cache count as
     * expired on first run.
     */
    private static final String PREF_LAST_UPDATE_TIME = "last_update_time";
    /**
     * 24 * 60 * 60 * 1000 is evaluated in int arithmetic as 86,400,000, well below the int limit,
     * so it does not overflow before widening to long.
     */
    private static final long CACHE_VALID_DURATION = 24 * 60 * 60 * 1000; // 24小时

    /**
     * Created lazily by getInstance; requestQueue and sharedPreferences stay null until init runs.
     */
    private static FpsWhitelistManager instance;
    private RequestQueue requestQueue;
    private SharedPreferences sharedPreferences;
    private Gson gson;

    // FPS 配置数据类
    public static class FpsConfig {
        /**
         * The public field names match the JSON keys, so gson.toJson in cacheFpsData writes
         * exactly the keys that parseCachedData reads back.
         */
        public String deviceModel;
        /**
         * parseFpsData stores 60 here when the server entry has no p_fps field.
         */
        public int p_fps;

        public FpsConfig(String deviceModel, int p_fps) {
            this.deviceModel = deviceModel;
            this.p_fps = p_fps;
        }
    }

    private FpsWhitelistManager() {
        gson = new Gson();
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized FpsWhitelistManager getInstance() {
        if (instance == null) {
            instance = new FpsWhitelistManager();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Each field is only set when null, so calling init again keeps the first queue and
        // preferences; the application context keeps the queue from being tied to the lifetime of
        // the component passed in.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * 获取FPS白名单
     */
    public void getFpsWhitelist(FpsWhitelistCallback callback) {
        // Both fields come from init; without them neither the cache nor the network can be used.
        if (requestQueue == null || sharedPreferences == null) {
            LogUtils.e("FpsWhitelistManager not initialized");
            if (callback != null) {
                callback.onError("FpsWhitelistManager not initialized");
            }
            return;
        }

        // 检查缓存是否有效
        long lastUpdateTime = sharedPreferences.getLong(PREF_LAST_UPDATE_TIME, 0);
        // Example: last update at time T, called at T+23h gives 23h < 24h and serves the cache; at
        // T+25h, or with the default 0, it fetches. A clock set back before T gives a negative
        // difference, which also counts as valid.
        if (System.currentTimeMillis() - lastUpdateTime < CACHE_VALID_DURATION) {
            String cachedData = sharedPreferences.getString(PREF_MERGED_FPS_DATA, "");
            // A stored "[]" is not empty, so a fetch that produced no entries is served as an
            // empty list for the rest of the 24 hours.
            if (!TextUtils.isEmpty(cachedData)) {
                try {
                    // parseCachedData catches its own errors and returns an empty list, so bad
                    // cached JSON yields onSuccess with no entries rather than reaching the catch
                    // below.
                    List<FpsConfig> cachedConfigs = parseCachedData(cachedData);
                    if (callback != null) {
                        // On a cache hit the callback runs synchronously on the caller's thread;
                        // on the fetch path it runs later from Volley's response delivery.
                        callback.onSuccess(cachedConfigs);
                    }
                    LogUtils.d("使用缓存的FPS配置，共" + cachedConfigs.size() + "条");
                    return;
                } catch (Exception e) {
                    LogUtils.e("解析缓存数据失败: " + e.getMessage());
                }
            }
        }

        // 从服务器获取数据
        fetchFpsDataFromServer(callback);
    }

    /**
     * 从服务器获取FPS数据
     */
    private void fetchFpsDataFromServer(FpsWhitelistCallback callback) {
        LogUtils.d("开始从服务器获取FPS配置");

        // 计数器，用于跟踪三个请求是否都完成
        final AtomicInteger requestCounter = new AtomicInteger(0);
        // One-element arrays let the lambdas write results, since captured locals must be
        // effectively final; a null entry means that request failed or has not finished.
        final String[] preFpsData = {null};
        final String[] xpreFpsData = {null};
        final String[] highPreFpsData = {null};
        final String[] errorMessage = {null};

        // 获取pre_fps数据
        JsonArrayRequest preRequest = new JsonArrayRequest(
                Request.Method.GET,
                PRE_FPS_URL,
                null,
                response -> {
                    // The JSONArray is turned back into a string here and reparsed with Gson in
                    // parseFpsData.
                    preFpsData[0] = response.toString();
                    checkAllRequestsCompleted(requestCounter, 3, preFpsData, xpreFpsData, highPreFpsData, errorMessage, callback);
                },
                error -> {
                    LogUtils.e("获取pre_fps.json失败: " + error.getMessage());
                    // This handler overwrites unconditionally while the other two only write when
                    // empty, so a pre failure's message always wins; otherwise the first of xpre
                    // or high to fail is reported.
                    errorMessage[0] = "获取pre_fps.json失败: " + error.getMessage();
                    checkAllRequestsCompleted(requestCounter, 3, preFpsData, xpreFpsData, highPreFpsData, errorMessage, callback);
                }
        ) {
            // Each request sends a Content-Type header even though it is a GET with no body.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // 获取xpre_fps数据
        JsonArrayRequest xpreRequest = new JsonArrayRequest(
                Request.Method.GET,
                XPRE_FPS_URL,
                null,
                response -> {
                    xpreFpsData[0] = response.toString();
                    checkAllRequestsCompleted(requestCounter, 3, preFpsData, xpreFpsData, highPreFpsData, errorMessage, callback);
                },
                error -> {
                    LogUtils.e("获取xpre_fps.json失败: " + error.getMessage());
                    if (errorMessage[0] == null) {
                        errorMessage[0] = "获取xpre_fps.json失败: " + error.getMessage();
                    }
                    checkAllRequestsCompleted(requestCounter, 3, preFpsData, xpreFpsData, highPreFpsData, errorMessage, callback);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };
        
        // 获取high_pre_fps数据
        JsonArrayRequest highPreRequest = new JsonArrayRequest(
                Request.Method.GET,
                HIGH_FPS_URL,
                null,
                response -> {
                    highPreFpsData[0] = response.toString();
                    checkAllRequestsCompleted(requestCounter, 3, preFpsData, xpreFpsData, highPreFpsData, errorMessage, callback);
                },
                error -> {
                    LogUtils.e("获取high_pre_fps.json失败: " + error.getMessage());
                    if (errorMessage[0] == null) {
                        errorMessage[0] = "获取high_pre_fps.json失败: " + error.getMessage();
                    }
                    checkAllRequestsCompleted(requestCounter, 3, preFpsData, xpreFpsData, highPreFpsData, errorMessage, callback);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        // 将请求添加到队列
        requestQueue.add(preRequest);
        // All three are queued at once and may finish in any order; the counter, not the order,
        // decides when processing starts.
        requestQueue.add(xpreRequest);
        requestQueue.add(highPreRequest);
    }

    /**
     * 检查所有请求是否完成
     */
    private void checkAllRequestsCompleted(AtomicInteger counter, int total,
                                         String[] preFpsData, String[] xpreFpsData, String[] highPreFpsData,
                                         String[] errorMessage, FpsWhitelistCallback callback) {
        // incrementAndGet returns 3 on exactly one completion, success or error, so processing or
        // onError happens once per fetch. Example: pre succeeds, xpre fails, high succeeds; the
        // third call passes xpre as null to processFpsData.
        if (counter.incrementAndGet() == total) {
            // 所有请求都完成了
            if (preFpsData[0] != null || xpreFpsData[0] != null || highPreFpsData[0] != null) {
                // 至少有一个请求成功了
                processFpsData(preFpsData[0], xpreFpsData[0], highPreFpsData[0], callback);
            } else {
                // 所有请求都失败了
                if (callback != null) {
                    callback.onError(errorMessage[0] != null ? errorMessage[0] : "获取FPS配置失败");
                }
            }
        }
    }

    /**
     * 处理FPS数据
     */
    private void processFpsData(String preFpsJson, String xpreFpsJson, String highPreFpsJson, FpsWhitelistCallback callback) {
        try {
            List<FpsConfig> mergedConfigs = new ArrayList<>();
            // First occurrence wins: pre is merged before xpre, so a model listed in pre with 30
            // and in xpre with 45 keeps 30, and duplicates inside pre are also dropped.
            Set<String> uniqueDevices = new HashSet<>();

            // 解析pre_fps数据
            if (!TextUtils.isEmpty(preFpsJson)) {
                List<FpsConfig> preConfigs = parseFpsData(preFpsJson);
                for (FpsConfig config : preConfigs) {
                    if (!uniqueDevices.contains(config.deviceModel)) {
                        mergedConfigs.add(config);
                        uniqueDevices.add(config.deviceModel);
                    }
                }
                // The count logged is before deduplication, so it can exceed the number of entries
                // actually added.
                LogUtils.d("解析pre_fps数据，获得" + preConfigs.size() + "条配置");
            }

            // 解析xpre_fps数据，并去除重复
            if (!TextUtils.isEmpty(xpreFpsJson)) {
                List<FpsConfig> xpreConfigs = parseFpsData(xpreFpsJson);
                int duplicateCount = 0;
                for (FpsConfig config : xpreConfigs) {
                    if (!uniqueDevices.contains(config.deviceModel)) {
                        mergedConfigs.add(config);
                        uniqueDevices.add(config.deviceModel);
                    } else {
                        duplicateCount++;
                    }
                }
                LogUtils.d("解析xpre_fps数据，获得" + xpreConfigs.size() + "条配置，去重" + duplicateCount + "条");
            }
            
            // 解析high_pre_fps数据
            List<FpsConfig> highPreConfigs = new ArrayList<>();
            if (!TextUtils.isEmpty(highPreFpsJson)) {
                highPreConfigs = parseFpsData(highPreFpsJson);
                LogUtils.d("解析high_fps数据，获得" + highPreConfigs.size() + "条高刷配置");
            }

            // 保存到缓存
            cacheFpsData(preFpsJson, xpreFpsJson, mergedConfigs, highPreConfigs);

            LogUtils.d("FPS配置获取完成，限帧" + mergedConfigs.size() + "条，高刷" + highPreConfigs.size() + "条");

            if (callback != null) {
                // The timestamp is refreshed even when one or two requests failed, so a partial
                // result is served from cache for the next 24 hours.
                callback.onSuccess(mergedConfigs);
            }

        } catch (Exception e) {
            LogUtils.e("处理FPS数据失败: " + e.getMessage());
            if (callback != null) {
                callback.onError("处理FPS数据失败: " + e.getMessage());
            }
        }
    }

    /**
     * 解析FPS数据JSON
     */
    private List<FpsConfig> parseFpsData(String jsonData) {
        List<FpsConfig> configs = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            // A parse failure here is caught below and whatever was collected so far is returned,
            // so an invalid p_fps on the third element leaves only the first two.
            JsonElement element = parser.parse(jsonData);
            
            if (element.isJsonArray()) {
                JsonArray jsonArray = element.getAsJsonArray();
                
                for (JsonElement item : jsonArray) {
                    if (item.isJsonObject()) {
                        JsonObject obj = item.getAsJsonObject();
                        
                        // Entries with a missing or empty deviceModel are skipped; a missing p_fps
                        // becomes 60.
                        String deviceModel = obj.has("deviceModel") ? obj.get("deviceModel").getAsString() : "";
                        int p_fps = obj.has("p_fps") ? obj.get("p_fps").getAsInt() : 60;
                        
                        if (!TextUtils.isEmpty(deviceModel)) {
                            configs.add(new FpsConfig(deviceModel, p_fps));
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("解析FPS数据JSON失败: " + e.getMessage());
        }
        return configs;
    }

    /**
     * 缓存FPS数据
     */
    private void cacheFpsData(String preFpsJson, String xpreFpsJson, List<FpsConfig> mergedConfigs, List<FpsConfig> highPreConfigs) {
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // 缓存原始数据
            if (!TextUtils.isEmpty(preFpsJson)) {
                // Raw responses are stored only when present, so a failed source keeps its
                // previously cached raw text.
                editor.putString(PREF_PRE_FPS_DATA, preFpsJson);
            }
            if (!TextUtils.isEmpty(xpreFpsJson)) {
                editor.putString(PREF_XPRE_FPS_DATA, xpreFpsJson);
            }

            // 缓存合并后的数据和高刷数据
            editor.putString(PREF_MERGED_FPS_DATA, gson.toJson(mergedConfigs));
            editor.putString(PREF_HIGH_FPS_DATA, gson.toJson(highPreConfigs));
            editor.putLong(PREF_LAST_UPDATE_TIME, System.currentTimeMillis());

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so no write error reaches the catch.
            editor.apply();
            LogUtils.d("FPS配置已缓存");
        } catch (Exception e) {
            LogUtils.e("缓存FPS数据失败: " + e.getMessage());
        }
    }

    /**
     * 解析缓存数据
     */
    private List<FpsConfig> parseCachedData(String cachedData) {
        // Stricter than parseFpsData: every element must be an object with both fields, and any
        // bad element discards the whole list and yields an empty one; a non-array also yields an
        // empty list.
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(cachedData);
            if (element.isJsonArray()) {
                JsonArray jsonArray = element.getAsJsonArray();
                List<FpsConfig> configs = new ArrayList<>();
                for (JsonElement item : jsonArray) {
                    JsonObject obj = item.getAsJsonObject();
                    String deviceModel = obj.get("deviceModel").getAsString();
                    int p_fps = obj.get("p_fps").getAsInt();
                    configs.add(new FpsConfig(deviceModel, p_fps));
                }
                return configs;
            }
        } catch (Exception e) {
            LogUtils.e("解析缓存数据失败: " + e.getMessage());
        }
        return new ArrayList<>();
    }

    /**
     * 清除FPS配置缓存
     */
    public void clearCache() {
        if (sharedPreferences != null) {
            // Clearing also removes the timestamp, so the next getFpsWhitelist fetches from the
            // server and the lookups return defaults until then.
            sharedPreferences.edit().clear().apply();
            LogUtils.d("FPS配置缓存已清除");
        }
    }

    /**
     * 检查设备是否在FPS白名单中
     */
    public boolean isDeviceMatched(String deviceModel) {
        // The whole cached list is reparsed and scanned on each call with a case-sensitive exact
        // match; the 24-hour age is not checked here.
        String cachedData = sharedPreferences.getString(PREF_MERGED_FPS_DATA, "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedData(cachedData);
                for (FpsConfig config : configs) {
                    // A null argument never equals a cached model, so it returns false.
                    if (config.deviceModel.equals(deviceModel)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取设备FPS配置失败: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * 获取设备的p_fps配置
     */
    public int getFpsForDevice(String deviceModel) {
        String cachedData = sharedPreferences.getString(PREF_MERGED_FPS_DATA, "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedData(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return config.p_fps;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取设备FPS配置失败: " + e.getMessage());
            }
        }
        // Returned both for an unknown model and when nothing is cached or parsing fails, so
        // callers cannot tell these cases apart.
        return 60; // 默认值
    }

    /**
     * 获取指定设备的FPS配置
     */
    public void getFpsConfigForDevice(String deviceModel, FpsWhitelistCallback callback) {
        // May trigger a network fetch when the cache has expired; the result holds zero or one
        // entry, the first match.
        getFpsWhitelist(new FpsWhitelistCallback() {
            @Override
            public void onSuccess(List<FpsConfig> configs) {
                List<FpsConfig> filteredConfigs = new ArrayList<>();
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        filteredConfigs.add(config);
                        break;
                    }
                }
                if (callback != null) {
                    callback.onSuccess(filteredConfigs);
                }
            }

            @Override
            public void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * 检查设备是否为高刷设备
     */
    public boolean isHighFpsDevice(String deviceModel) {
        // Unlike isDeviceMatched, this checks for a missing init and an empty model before
        // touching the cache.
        if (sharedPreferences == null || TextUtils.isEmpty(deviceModel)) {
            return false;
        }
        
        String cachedData = sharedPreferences.getString(PREF_HIGH_FPS_DATA, "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedData(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取高刷设备配置失败: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * 获取设备的高刷配置
     */
    public int getHighFpsForDevice(String deviceModel) {
        if (sharedPreferences == null || TextUtils.isEmpty(deviceModel)) {
            // 0 here means no high entry, unlike getFpsForDevice, which falls back to 60.
            return 0;
        }
        
        String cachedData = sharedPreferences.getString(PREF_HIGH_FPS_DATA, "");
        if (!TextUtils.isEmpty(cachedData)) {
            try {
                List<FpsConfig> configs = parseCachedData(cachedData);
                for (FpsConfig config : configs) {
                    if (config.deviceModel.equals(deviceModel)) {
                        return config.p_fps;
                    }
                }
            } catch (Exception e) {
                LogUtils.e("获取高刷设备FPS失败: " + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * FPS白名单回调接口
     */
    public interface FpsWhitelistCallback {
        /**
         * Receives only the merged pre/xpre list; on a cache hit it is called before
         * getFpsWhitelist returns.
         */
        void onSuccess(List<FpsConfig> configs);
        void onError(String error);
    }
}
