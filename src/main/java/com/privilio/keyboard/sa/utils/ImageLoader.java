/*
 * Loads bitmaps from URLs through one shared instance. A memory LRU cache is checked first, and a
 * miss is downloaded over HTTP GET on a pool of three threads, then stored in the cache. Every
 * result, whether from a cache hit, a download, an empty URL or a failure, is delivered to the
 * callback through a Handler on the main looper. This means callbacks always run on the UI thread
 * and never inside loadImage itself.
 */
package com.privilio.keyboard.sa.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    private static ImageLoader instance;
    private LruCache<String, Bitmap> memoryCache;
    private ExecutorService executorService;
    private Handler mainHandler;

    private ImageLoader() {
        // 初始化内存缓存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // The cache budget is one eighth of the maximum heap, counted in KB. For example, with a
        // 256 MB heap, maxMemory is 262144 KB and cacheSize is 32768 KB.
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap bitmap) {
                // Counts each bitmap in KB so that its size uses the same unit as cacheSize.
                return bitmap.getByteCount() / 1024;
            }
        };

        // At most three downloads run at once. Further requests wait in the pool's queue.
        executorService = Executors.newFixedThreadPool(3);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance on first use, with a locked second check so that threads racing on the
     * first call build only one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    public void loadImage(String url, ImageLoadCallback callback) {
        // An empty or null URL fails at once with a message, with no cache lookup or network
        // access.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                mainHandler.post(() -> callback.onLoadFailed("URL is empty"));
            }
            return;
        }

        Bitmap bitmap = memoryCache.get(url);
        // A cached bitmap that has since been recycled is treated as a miss and downloaded again.
        if (bitmap != null && !bitmap.isRecycled()) {
            if (callback != null) {
                mainHandler.post(() -> callback.onLoadSuccess(bitmap));
            }
            return;
        }

        executorService.execute(() -> {
            try {
                Bitmap downloadedBitmap = downloadBitmap(url);
                if (downloadedBitmap != null) {
                    // The bitmap is cached under its exact URL string, so URLs that differ in any
                    // way get separate entries.
                    memoryCache.put(url, downloadedBitmap);
                    if (callback != null) {
                        mainHandler.post(() -> callback.onLoadSuccess(downloadedBitmap));
                    }
                } else {
                    if (callback != null) {
                        mainHandler.post(() -> callback.onLoadFailed("Download failed"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    mainHandler.post(() -> callback.onLoadFailed(e.getMessage()));
                }
            }
        });
    }

    /**
     * 下载图片
     */
    private Bitmap downloadBitmap(String urlString) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after 10 seconds, and the resulting exception
            // leads to a null return.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("GET");
            connection.connect();

            // Only a 200 response is decoded. Any other status, or an image that BitmapFactory
            // cannot decode, ends in a null return.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Null covers every failure here, because exceptions are caught and printed rather than
        // thrown to loadImage.
        return null;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Empties the memory cache only. Downloads already running still put their results in it
        // afterwards.
        memoryCache.evictAll();
    }

    public interface ImageLoadCallback {
        void onLoadSuccess(Bitmap bitmap);
        void onLoadFailed(String error);
    }
}
