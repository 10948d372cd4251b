/*
 * Lists three fixed traffic options.
 */
package quavemex.activity.wanzhuan.traffic;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.Arrays;

import quavemex.activity.R;
import quavemex.adapter.wanzhuan.ListAdapterTraffic;

/**
 * The traffic options; ListAdapterTraffic picks the icons by position and the pages by label.
 */
public class TrafficActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic);
		ListView trafficListView = (ListView) findViewById(R.id.trafficListView);
		// The adapter chooses pages by these exact labels and icons by their position, so renaming
		// or reordering a label changes what the row opens or shows.
		trafficListView.setAdapter(new ListAdapterTraffic(this, Arrays.asList("汽车", "自驾", "出租车")));
	}
}
