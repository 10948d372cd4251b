/*
 * Shows a placeholder at once, then hands the real loading to SetViewImage along with this
 * fetcher's cache. Until addImageCache is called, no cache is passed.
 */
package quavemex.util.CacheImageView;

import android.app.FragmentManager;
import android.content.Context;
import android.widget.ImageView;

import quavemex.util.SetViewImage;

/**
 * Loads list images: the loading image first, then the image off the main thread, decoded to at
 * most imageSize pixels a side and kept in the memory cache.
 */
public class ImageFetcher {
    /**
     * The decoded size limit in pixels per side, passed on to SetViewImage.
     */
    private final int imageSize;
    /**
     * 0 means no placeholder, because resource ids are never 0.
     */
    private int loadingImage;
    private ImageCache imageCache;

    public ImageFetcher(Context context, int imageSize) {
        this.imageSize = imageSize;
    }

    public void setLoadingImage(int resId) {
        loadingImage = resId;
    }

    /** fragmentManager is not used and may be null: the cache lives as long as this fetcher. */
    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams params) {
        // Replaces any earlier cache, so bitmaps already held are dropped along with it.
        imageCache = new ImageCache(params);
    }

    public void loadImage(String url, ImageView imageView) {
        if (loadingImage != 0) {
            // Set first so a recycled list row stops showing the previous row's image while the
            // new one loads.
            imageView.setImageResource(loadingImage);
        }
        SetViewImage.load(url, url, imageView, imageCache == null ? null : imageCache.memoryCache,
                1, imageSize);
    }
}
