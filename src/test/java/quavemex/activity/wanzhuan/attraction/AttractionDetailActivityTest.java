/*
 * Robolectric tests of the detail screen for an attraction (type 0), a theme item (theme 1) and a
 * scenic area (type 1), each opened by intent extras and filled from the server that
 * StubServerTest provides. Loading runs off the main thread, so open and await poll while idling
 * the main looper until the expected text or image appears. Each test then checks the shown
 * fields, which rows are hidden, and the intents or toasts each tap produces.
 */
package quavemex.activity.wanzhuan.attraction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weyoo.util.BitmapManager;
import com.weyoo.util.DataPreload;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import quavemex.activity.R;
import quavemex.activity.map.Scenic2DMap;
import quavemex.activity.wanzhuan.LookupCommentActivity;
import quavemex.activity.wanzhuan.hotel.HotelImageList;
import quavemex.activity.wanzhuan.order.scenicOrder.ScenicTicketOrder;
import quavemex.datastruct.attraction.Point;
import quavemex.datastruct.my.MyBeanTwo;
import quavemex.stub.StubServerTest;

public class AttractionDetailActivityTest extends StubServerTest {
	private AttractionDetailActivity activity;

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time so results
	 * posted from worker threads get applied; it returns silently on timeout, leaving the
	 * following asserts to fail.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the screen and waits until the server's answer is shown. */
	private void open(long id, int type, int theme) throws InterruptedException {
		Intent intent = new Intent().putExtra("id", id).putExtra("type", type).putExtra("theme", theme);
		activity = Robolectric.buildActivity(AttractionDetailActivity.class, intent).setup().get();
		await(() -> text(R.id.titleTextView).length() > 0);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private int visibility(int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Returns the intent started by the tap, or null when the tap started nothing.
	 */
	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps the 3D row; returns the toast it shows. */
	private String threeDMap() {
		activity.findViewById(R.id.threeDLinearLayout).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void attractionShowsItsDetailAndEveryControlWorks() throws Exception {
		// Attraction 101: list price 150 beside the discount 130; two photo URLs give "2张"; no
		// traffic text, so that row is hidden.
		open(101, 0, 0);
		assertEquals("景点详情", text(R.id.titleTextView));
		assertEquals("梅峰岛", text(R.id.nameTV));
		assertEquals("￥150", text(R.id.attrPriceText));
		// The list price is checked for the strike-through paint flag, not just its text.
		assertTrue((((TextView) activity.findViewById(R.id.attrPriceText)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("￥130", text(R.id.discountattrPriceText));
		assertEquals("2", text(R.id.commentCountTV));
		assertEquals("4.5", text(R.id.commentAvgTV));
		assertEquals("4.5分", text(R.id.officialCreditIndexTV));
		assertEquals("梅峰岛是千岛湖登高观岛的最佳去处。", text(R.id.introTV));
		assertEquals("浙江省杭州市淳安县梅峰岛", text(R.id.addressTV));
		assertEquals("08:00-17:00", text(R.id.businessTimeTV));
		assertEquals("需购票", text(R.id.ticketTV));
		assertEquals("自然风光", text(R.id.typeTV));
		assertEquals("2张", text(R.id.picCountTV));
		assertEquals(View.GONE, visibility(R.id.trafficInfoTV));
		LinearLayout comments = (LinearLayout) activity.findViewById(R.id.commentListLayout);
		assertEquals(2, comments.getChildCount());
		assertEquals("小王：山顶看岛很壮观", ((TextView) comments.getChildAt(0)).getText().toString());

		// Waits until BitmapManager holds the image and the top view shows that same bitmap; the
		// saved copy must also exist at the path DataPreload.convertRemoteUrlToSdPath gives for
		// it.
		String image = server.getUrl() + "/images/p1.png";
		ImageView top = (ImageView) activity.findViewById(R.id.imageViewTop);
		await(() -> BitmapManager.getBitmap(image) != null && top.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) top.getDrawable()).getBitmap() == BitmapManager.getBitmap(image));
		assertSame(BitmapManager.getBitmap(image), ((BitmapDrawable) top.getDrawable()).getBitmap());
		assertTrue(new File(DataPreload.convertRemoteUrlToSdPath("/sdcard/quavemex/picture/hotel/", image, 1)).isFile());

		// The buy intent carries scenicID 1, the same value the scenic area with id 1 sends below,
		// not 101.
		Intent buy = click(R.id.gotobuy);
		assertEquals(ScenicTicketOrder.class.getName(), buy.getComponent().getClassName());
		assertEquals(1L, buy.getLongExtra("scenicID", 0));
		Intent photo = click(R.id.imageViewTop);
		assertEquals(HotelImageList.class.getName(), photo.getComponent().getClassName());
		assertEquals(2, photo.getStringArrayExtra("hotelDetailImage").length);
		// The map intent carries a Point built from the attraction, checked by its name.
		Intent map = click(R.id.locationLayout);
		assertEquals(Scenic2DMap.class.getName(), map.getComponent().getClassName());
		assertEquals("梅峰岛", ((Point) map.getSerializableExtra("intent_center_poit_obj")).getName());
		// The comment screen gets a MyBeanTwo with the attraction's id and its two comments.
		Intent comment = click(R.id.commentRelativeLayout);
		assertEquals(LookupCommentActivity.class.getName(), comment.getComponent().getClassName());
		MyBeanTwo bean = (MyBeanTwo) comment.getSerializableExtra("MY_MAP");
		assertEquals(101, bean.getSubId());
		assertEquals(2, bean.getComments().size());
		Intent ticket = click(R.id.preTicketDLayout);
		assertEquals(PreTicketDetailActivity.class.getName(), ticket.getComponent().getClassName());
		assertEquals("需购票", ticket.getStringExtra("from_detail_ticket_tag"));
		assertEquals("自然风光", ticket.getStringExtra("from_detail_type_tag"));
		// The phone number is handed to the dialer, not called.
		Intent dial = click(R.id.btn_phone);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0571-65012345", dial.getDataString());
		// 梅峰岛 is no station's name, so the point's own id is asked for.
		assertEquals("3D地图：千岛湖（101）", threeDMap());
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void themeModeShowsItsTitleNoTicketRowAndTheStationMap() throws Exception {
		// Theme item 102: no ticket row, hours or phone button, and the intro shows "暂无" instead
		// of a text.
		open(102, 0, 1);
		assertEquals("休闲项目详情", text(R.id.titleTextView));
		assertEquals(View.GONE, visibility(R.id.preTicketDLayout));
		assertEquals(View.GONE, visibility(R.id.businessTimeTV));
		assertEquals(View.GONE, visibility(R.id.btn_phone));
		assertEquals("暂无", text(R.id.introTV));
		// 龙山岛 is a station, so its map id is found by name.
		assertEquals("3D地图：千岛湖（4658）", threeDMap());
	}

	@Test
	public void scenicAreaShowsItsDetailWithTrafficAndNoTicketRow() throws Exception {
		// Scenic area 1 shows its traffic text and hours but no ticket row; three photo URLs give
		// "3张".
		open(1, 1, 0);
		assertEquals("景区详情", text(R.id.titleTextView));
		assertEquals("千岛湖风景区", text(R.id.nameTV));
		assertEquals("￥150", text(R.id.attrPriceText));
		assertEquals("￥130", text(R.id.discountattrPriceText));
		assertEquals("杭州汽车西站有直达千岛湖的班车", text(R.id.trafficInfoTV));
		assertEquals(View.VISIBLE, visibility(R.id.trafficInfoTV));
		assertEquals("08:00-17:30", text(R.id.businessTimeTV));
		assertEquals(View.GONE, visibility(R.id.ticketTV));
		assertEquals("3张", text(R.id.picCountTV));
		assertEquals(1L, click(R.id.gotobuy).getLongExtra("scenicID", 0));
		// For a scenic area the comment bean's objectType is 4 and subId is the area's id.
		MyBeanTwo bean = (MyBeanTwo) click(R.id.commentRelativeLayout).getSerializableExtra("MY_MAP");
		assertEquals(4, bean.getObjectType());
		assertEquals(1, bean.getSubId());
		// The scenic area's map, before and after the location tap builds a Point without an id.
		assertEquals("3D地图：千岛湖（1）", threeDMap());
		assertEquals("千岛湖风景区", ((Point) click(R.id.locationLayout).getSerializableExtra("intent_center_poit_obj")).getName());
		assertEquals("3D地图：千岛湖（1）", threeDMap());
	}

	/** A scenic area without an open time hides its hours instead of "null-17:30". */
	@Test
	public void scenicHoursAreHiddenWhenATimeIsMissing() throws Exception {
		open(2, 1, 0);
		assertEquals("西湖风景区", text(R.id.nameTV));
		assertEquals(View.GONE, visibility(R.id.businessTimeTV));
		assertFalse(text(R.id.businessTimeTV).contains("null"));
	}

	@Test
	public void withoutNetworkNothingLoadsAndResumeSaysSo() throws Exception {
		// Clearing the active network before the screen is built makes it skip loading: the name
		// stays empty, the no-network toast shows, the comment row starts nothing and the 3D row
		// reports no map.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		open(101, 0, 0);
		assertEquals("", text(R.id.nameTV));
		assertEquals("无网络连接，请检查网络状态", ShadowToast.getTextOfLatestToast());
		assertNull(click(R.id.commentRelativeLayout));
		assertEquals("没有3D地图", threeDMap());
	}
}
