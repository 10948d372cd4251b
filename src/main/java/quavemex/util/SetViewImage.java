/*
 * Loads images for ImageViews with a shared pool of three worker threads. A SetViewImage instance
 * only gathers a URL, view, sample size and optional store key, and submitTask hands them to the
 * static load. load checks the cache, then downloads and decodes on a worker and posts the bitmap
 * back to the main thread, where the view's tag decides whether it is still wanted.
 */
package quavemex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads one image from a URL into an ImageView: downloaded and decoded off the main thread, set on
 * the main thread. Also the loader that CacheImageView.ImageFetcher uses.
 */
public class SetViewImage {
    /**
     * At most three loads run at once; the rest wait in the pool's queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    /** The images kept by setStoreImage(true, key), under their key. */
    private static final LruCache<String, Bitmap> storedImages = new LruCache<String, Bitmap>(20);

    private String url;
    private ImageView imageView;
    private String storeKey;
    private int imageSize = 1;

    public SetViewImage(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    /** When store is true the image is kept in memory under key and reused by the next load. */
    public void setStoreImage(boolean store, String key) {
        storeKey = store ? key : null;
    }

    /** The decoding sample size: 1 full size, 2 half of each side, and so on. */
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public static void submitTask(SetViewImage task) {
        // Only a task with a store key gets the shared cache; maxSide 0 means no size bound beyond
        // the sample size.
        load(task.url, task.storeKey, task.imageView, task.storeKey == null ? null : storedImages,
                task.imageSize, 0);
    }

    /**
     * Shows the image of url in view. A cached image (cache under key) is set at once; otherwise
     * it is loaded off the main thread, decoded at 1/sampleSize and, when maxSide is above 0,
     * halved until no side exceeds it, then kept in cache and set on the main thread, unless the
     * view was given another URL meanwhile. A failed load leaves the view as it is.
     */
    public static void load(final String url, final String key, final ImageView view,
            final LruCache<String, Bitmap> cache, final int sampleSize, final int maxSide) {
        // Tagging first means a later load for the same view, even a cache hit, wins: the earlier
        // load's posted bitmap no longer matches the tag and is dropped. load touches the view
        // directly, so call it on the main thread.
        view.setTag(url);
        Bitmap cached = (cache == null) ? null : cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(download(url), sampleSize, maxSide);
                if (bitmap == null) {
                    return;
                }
                if (cache != null) {
                    cache.put(key, bitmap);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** The bytes at url, or null when the download fails. */
    static byte[] download(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                // read returns -1 at the end of the stream, which ends the loop; an HTTP error
                // status or a timeout makes the stream throw and gives null.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap decode(byte[] data, int sampleSize, int maxSide) {
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the sample can be picked before any pixels are
        // decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sample = Math.max(1, sampleSize);
        // E.g. 1600×900 with sampleSize 1 and maxSide 400: 1600/1 and 1600/2 exceed 400, 1600/4
        // does not, so sample is 4.
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
