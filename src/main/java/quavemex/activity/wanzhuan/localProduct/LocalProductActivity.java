/*
 * Shows the list at once, fetches the first page of goods on a background thread, then hands the
 * result to the adapter on the UI thread. The request goes through NetDataUtil and the envelope's
 * data is parsed by ProductJson. Any failure yields null, not an exception.
 */
package quavemex.activity.wanzhuan.localProduct;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.weyoo.mapview.ProductJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quavemex.activity.R;
import quavemex.adapter.wanzhuan.LocalProductDetailListViewAdapter;
import quavemex.datastruct.goods.GoodsInfo;
import quavemex.datastruct.result.NewBaseResult;
import quavemex.util.NetDataUtil;

/**
 * The local products (特产) the server lists, first page.
 */
public class LocalProductActivity extends Activity {
	/**
	 * Sent as page_size, so at most 20 goods per page are requested.
	 */
	private static final int PAGE_SIZE = 20;
	private LocalProductDetailListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.local_product);
		adapter = new LocalProductDetailListViewAdapter(this);
		((ListView) findViewById(R.id.localProductListView)).setAdapter(adapter);
		// The network call runs on a plain thread because it blocks. The adapter is touched only
		// inside runOnUiThread, because list views may only change on the UI thread.
		new Thread() {
			@Override
			public void run() {
				final List<GoodsInfo> goodsList = getGoodsList();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						adapter.setData(goodsList);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}.start();
	}

	/** The first page of goods, or null when the server gave none. */
	private static List<GoodsInfo> getGoodsList() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("target_page", 1);
		map.put("page_size", PAGE_SIZE);
		// Only target_page 1 is ever requested here.
		NewBaseResult baseResult = NetDataUtil.getNewBaseResult("/goods/list.htm", "", "1.0", 1, map);
		// An envelope with any error code other than OK gives null without parsing.
		if (!baseResult.isValidate()) {
			return null;
		}
		try {
			// The TypeToken subclass keeps the generic element type, so Gson builds GoodsInfo
			// objects rather than maps.
			return new ProductJson<ArrayList<GoodsInfo>>().toList(baseResult.getList(),
					new TypeToken<ArrayList<GoodsInfo>>() {
					}.getType());
		} catch (Exception e) {
			// Malformed JSON is logged and reported as null, the same as no data.
			e.printStackTrace();
			return null;
		}
	}
}
