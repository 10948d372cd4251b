/*
 * Helpers the screens share: a network check that toasts when offline, the cart state kept in two
 * static collections, and fillers that set texts, counts and comment rows on views. The cart list
 * holds the rows and the id set holds what is ticked. refreshShoppingCart and resetNum change them
 * and getPriceTotal combines them, so callers must keep both in step.
 */
package quavemex.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weyoo.util.DataPreload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import quavemex.activity.R;
import quavemex.activity.wanzhuan.traffic.TrafficActivity;
import quavemex.datastruct.CommentMsg;
import quavemex.datastruct.provider.ShoppingCartItem;

public class MyUtil {

	/** True when there is a network; otherwise tells the user and returns false. */
	public static boolean isValidate(Activity activity) {
		if (DataPreload.NetWorkStatusSimple(activity)) {
			return true;
		}
		Toast.makeText(activity, "无网络连接，请检查网络状态", Toast.LENGTH_SHORT).show();
		return false;
	}

	/** The traffic screen. */
	public static Intent getTrafficAndBianmingIntent(Activity activity) {
		return new Intent(activity, TrafficActivity.class);
	}

	/** The cart: shop name rows (type 1), products and the footer row (type 3). */
	public static List<ShoppingCartItem> shoppingCartList = new ArrayList<ShoppingCartItem>();
	/** The ids of the ticked products. */
	public static Set<Long> checkedCartIds = new HashSet<Long>();

	/**
	 * A set, so ticking twice keeps one id and unticking an id that is not there does nothing.
	 */
	public static void refreshShoppingCart(long id, boolean checked) {
		if (checked) {
			checkedCartIds.add(id);
		} else {
			checkedCartIds.remove(id);
		}
	}

	/**
	 * Every row with this id gets the count; the value is stored as given, with no lower bound
	 * here.
	 */
	public static void resetNum(long id, int num) {
		for (ShoppingCartItem item : shoppingCartList) {
			if (item.getId() == id) {
				item.setNum(num);
			}
		}
	}

	/** The total of the ticked products, price times count. */
	public static double getPriceTotal() {
		double total = 0;
		// E.g. fish 2 × 12.5 and tea 1 × 3.3, both ticked, give 28.3; rows whose ids are not
		// ticked add nothing, so shop and footer rows count only if their ids are ticked.
		for (ShoppingCartItem item : shoppingCartList) {
			if (checkedCartIds.contains(item.getId())) {
				total += item.getPrice() * item.getNum();
			}
		}
		return total;
	}

	/** Shows the number of comma-separated photo URLs, e.g. "3张"; returns them, null when none. */
	public static String[] fillPicCount(TextView tv, String photos) {
		List<String> urls = new ArrayList<String>();
		if (photos != null) {
			for (String url : photos.split(",")) {
				// "a.jpg, ,b.jpg" gives two URLs and "2张"; null or blank photos show "0张" and
				// return null.
				if (url.trim().length() > 0) {
					urls.add(url.trim());
				}
			}
		}
		if (tv != null) {
			tv.setText(urls.size() + "张");
		}
		return urls.isEmpty() ? null : urls.toArray(new String[0]);
	}

	/** 1: the attraction needs a ticket; anything else: free. */
	public static String getTicketStr(int isTicket) {
		return isTicket == 1 ? "需购票" : "免费";
	}

	/** Sets text, or fallback when text is empty. */
	public static void fillTextUtil(TextView tv, String text, String fallback) {
		if (tv != null) {
			tv.setText(TextUtils.isEmpty(text) ? fallback : text);
		}
	}

	/** An empty text hides the row's views; a text is set and shows them. row may be null. */
	public static void fillTextUtil(TextView tv, String text, List<View> row) {
		// With an empty text the view keeps its old text; it is only hidden when it is one of the
		// row's views.
		boolean empty = TextUtils.isEmpty(text);
		if (!empty && tv != null) {
			tv.setText(text);
		}
		if (row != null) {
			for (View v : row) {
				if (v != null) {
					v.setVisibility(empty ? View.GONE : View.VISIBLE);
				}
			}
		}
	}

	/** One row per comment ("user：content") under the detail screen's comment bar, or "暂无评论". */
	public static void initCommentMsg(List<CommentMsg> comments, Activity activity) {
		LinearLayout layout = (LinearLayout) activity.findViewById(R.id.commentListLayout);
		if (layout == null) {
			return;
		}
		// Clearing first makes repeated calls replace the rows instead of adding to them.
		layout.removeAllViews();
		if (comments == null || comments.isEmpty()) {
			TextView row = new TextView(activity);
			row.setText("暂无评论");
			layout.addView(row);
			return;
		}
		for (CommentMsg comment : comments) {
			TextView row = new TextView(activity);
			row.setText(comment.getUserName() + "：" + comment.getContent());
			layout.addView(row);
		}
	}
}
