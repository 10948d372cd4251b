/*
 * Shows the cart list kept in MyUtil with a tick-all box and a running total. The adapter changes
 * ticks for each row, checkAll applies a tick to every product row, and the static chkItem and
 * priceTotalTextView let the rows update both controls. Those static fields are set only in
 * onCreate, so showPriceTotal must not run before this screen is created.
 */
package quavemex.activity.provider;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.weyoo.util.DataUtil;

import quavemex.activity.R;
import quavemex.adapter.wanzhuan.ListAdapterShoppingCart;
import quavemex.datastruct.provider.ShoppingCartItem;
import quavemex.util.MyUtil;

/**
 * The cart MyUtil keeps. The rows reach the tick-all box and the total through the static fields.
 */
public class ShoppingCartActivity extends Activity {
	/** Tick all; ListAdapterShoppingCart clears it when a product is unticked. */
	public static CheckBox chkItem;
	public static TextView priceTotalTextView;
	private ListAdapterShoppingCart adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopping_cart);
		chkItem = (CheckBox) findViewById(R.id.chkAll);
		priceTotalTextView = (TextView) findViewById(R.id.priceTotalTextView);
		// The adapter must exist before checkAll, which calls it.
		adapter = new ListAdapterShoppingCart(this, MyUtil.shoppingCartList);
		// The rows open unticked, so no product is counted in the total yet.
		checkAll(false);
		((ListView) findViewById(R.id.shoppingCartListView)).setAdapter(adapter);
		chkItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAll(chkItem.isChecked());
			}
		});
	}

	/**
	 * Skips the shop-name rows (type 1) and footer rows (type 3), so only product rows change
	 * their ticked state. The total and the list are then refreshed in that order.
	 */
	private void checkAll(boolean checked) {
		adapter.setChecked(checked);
		for (ShoppingCartItem item : MyUtil.shoppingCartList) {
			if (item.getType() != 1 && item.getType() != 3) {
				MyUtil.refreshShoppingCart(item.getId(), checked);
			}
		}
		showPriceTotal();
		adapter.notifyDataSetChanged();
	}

	/** Shows the total of the ticked products, e.g. "￥28.30". */
	public static void showPriceTotal() {
		// The total is rounded half up to two places, so 28.305 shows as "￥28.31".
		priceTotalTextView.setText("￥" + DataUtil.getRounding(MyUtil.getPriceTotal(), 2));
	}
}
