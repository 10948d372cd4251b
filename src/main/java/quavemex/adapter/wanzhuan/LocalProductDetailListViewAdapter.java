/*
 * Shows local-product goods in a list, with thumbnail, name, provider, comment count and price,
 * and opens LpDetailActivity for the tapped item. Row images come from an ImageFetcher backed by a
 * cache the constructor sets up. The list is filled through setData, which appends by default;
 * calling setClean(true) first makes the next setData replace the current contents.
 */
package quavemex.adapter.wanzhuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weyoo.util.DataPreload;
import com.weyoo.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import quavemex.activity.R;
import quavemex.activity.provider.LpDetailActivity;
import quavemex.datastruct.goods.GoodsInfo;
import quavemex.util.CacheImageView.ImageCache;
import quavemex.util.CacheImageView.ImageFetcher;

/**
 * 特产商品列表适配器
 *
 */
public class LocalProductDetailListViewAdapter extends BaseAdapter {
    /**
     * The adapter owns this list and copies entries into it, so setData never keeps the caller's
     * list object.
     */
    private List<GoodsInfo> localProductList = new ArrayList<GoodsInfo>();
    private Activity activity;
    private ImageFetcher mImageFetcher;
    private boolean isClean = false;

    public LocalProductDetailListViewAdapter(Activity activity) {
        this.activity = activity;
        // The cache is named "specialty", its disk cache opens at creation, and 0.3 is passed as
        // the memory-cache share; the fetcher shows photo_default while an image loads.
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(activity, "specialty");
        cacheParams.setMemCacheSizePercent(0.3f);
        cacheParams.initDiskCacheOnCreate = true;
        mImageFetcher = new ImageFetcher(activity, 300);
        mImageFetcher.setLoadingImage(R.drawable.photo_default);
        mImageFetcher.addImageCache(null, cacheParams);
    }

    public void setData(List<GoodsInfo> localProductList) {
        // Example: with 10 items held, setClean(true) then setData with 5 leaves 5, and a further
        // setData with 5 gives 10. The flag resets after one use, and a null argument still clears
        // when it is set but adds nothing.
        if (isClean) {
            this.localProductList.clear();
            isClean = false;
        }
        if (localProductList != null) {
            this.localProductList.addAll(localProductList);
        }
    }


    /**
     * 为 true 时，下一次 setData 会先清空已有数据
     * @param isClean
     */
    public void setClean(boolean isClean) {
        this.isClean = isClean;
    }

    @Override
    public int getCount() {
        return (null == localProductList) ? 0 : localProductList.size();
    }

    @Override
    public Object getItem(int position) {
        return (null == localProductList) ? null : localProductList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever earlier items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.specialty_detail_item, null);
        }

        final GoodsInfo specialty = (GoodsInfo) getItem(position);
        if (specialty != null) {
            ImageView previewIcon = (ImageView) convertView.findViewById(R.id.previewIcon);
            // With no image, the recycled view's picture and any load still pending for it are
            // replaced by the default photo.
            if (specialty.getImage() != null) {
                // Here the host is prefixed before DataPreload.getRemoteUrl, and the fetcher loads
                // the result into the reused icon view.
                String imageUrl = "http://shop.example" + specialty.getImage();
                imageUrl = DataPreload.getRemoteUrl(imageUrl, 120, 90, 70);
                mImageFetcher.loadImage(imageUrl, previewIcon);
            } else {
                previewIcon.setTag(null);
                previewIcon.setImageResource(R.drawable.photo_default);
            }

            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView company = (TextView) convertView.findViewById(R.id.company);
            TextView popularity = (TextView) convertView.findViewById(R.id.popularity);
            TextView price = (TextView) convertView.findViewById(R.id.price);
            Button goShopButton = (Button) convertView.findViewById(R.id.goShopButton);

            name.setText(specialty.getName());
            company.setText(specialty.getProviderName());
            // Popularity is shown as the item's comment count.
            popularity.setText("人气："+specialty.getCommentNum());
            price.setText("￥" + DataUtil.getRounding(specialty.getPrice(), 2));
            // The listener is set again on each bind, so a tap opens the detail screen for the
            // item the view currently shows, passing its id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, LpDetailActivity.class);
                    intent.putExtra("id", specialty.getId());
                    activity.startActivity(intent);
                }
            });
        }
        return convertView;
    }
}
