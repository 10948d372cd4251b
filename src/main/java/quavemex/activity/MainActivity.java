/*
 * Builds the launcher screen from two lists. The seven category rows come from
 * ListAdapterWanZhuan's type constants, and the notes and guides rows from
 * ListAdapterYouJiGonglve's.
 */
package quavemex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.Arrays;

import quavemex.adapter.wanzhuan.ListAdapterWanZhuan;
import quavemex.adapter.wanzhuan.ListAdapterYouJiGonglve;

/**
 * The launcher: the seven categories, then travel notes and guides.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both list views are looked up in this layout, so it must define wanzhuanListView and
		// youjiListView.
		setContentView(R.layout.main);
		// ListAdapterWanZhuan picks tips and icons by position: this is the order of its switch.
		ListView wanzhuanListView = (ListView) findViewById(R.id.wanzhuanListView);
		wanzhuanListView.setAdapter(new ListAdapterWanZhuan(this, Arrays.asList(
				ListAdapterWanZhuan.scenicType, ListAdapterWanZhuan.hotelType,
				ListAdapterWanZhuan.restaurantType, ListAdapterWanZhuan.entertainmentType,
				ListAdapterWanZhuan.localProductType, ListAdapterWanZhuan.trafficType,
				ListAdapterWanZhuan.convenienceType)));
		// Two rows, in this order: travel notes, then guides.
		ListView youjiListView = (ListView) findViewById(R.id.youjiListView);
		youjiListView.setAdapter(new ListAdapterYouJiGonglve(this, Arrays.asList(
				ListAdapterYouJiGonglve.youjiType, ListAdapterYouJiGonglve.gonglveType)));
	}
}
