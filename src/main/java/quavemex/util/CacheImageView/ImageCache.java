/*
 * A memory-only LRU cache of bitmaps whose limit is a share of the process's maximum heap. Sizes
 * are counted in kilobytes.
 */
package quavemex.util.CacheImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * An ImageFetcher's memory cache of bitmaps by URL, sized as a share of the app's memory.
 */
public class ImageCache {
    final LruCache<String, Bitmap> memoryCache;

    public ImageCache(ImageCacheParams params) {
        // Divides before scaling so the long stays small. A 256 MB heap gives 262144 KB, and at
        // 0.1 the limit is 26214 KB.
        int sizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024 * params.memCacheSizePercent);
        // LruCache throws if its maximum is not positive, so a share of 0 still yields a limit of
        // 1 KB.
        memoryCache = new LruCache<String, Bitmap>(Math.max(1, sizeKb)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts in KB to match the limit. Adding 1 makes even a tiny bitmap cost
                // something: 4000 bytes counts as 3 + 1 = 4 KB.
                return bitmap.getByteCount() / 1024 + 1;
            }
        };
    }

    /**
     * Settings read once, when ImageCache is constructed. Changing them later has no effect on an
     * existing cache.
     */
    public static class ImageCacheParams {
        float memCacheSizePercent = 0.1f;
        /** Kept for callers; the cache lives in memory only. */
        public boolean initDiskCacheOnCreate;

        /** name: the cache's name; one memory cache per fetcher, so it is not needed here. */
        public ImageCacheParams(Context context, String name) {
        }

        /** The share of the app's maximum memory the cache may use, e.g. 0.3f. */
        public void setMemCacheSizePercent(float percent) {
            // The value is not range-checked. Any value that works out to under 1 KB is raised to
            // 1 KB by the constructor.
            memCacheSizePercent = percent;
        }
    }
}
