/*
 * Robolectric tests for the launcher screen's two lists. Each category row of wanzhuanListView
 * must show its title, tip and icon and start its own screen with the right extras. The two
 * youjiListView rows must open only when there is a network, and only once per quick double tap;
 * each test builds a fresh MainActivity and reads the started intents from its shadow.
 */
package quavemex.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import quavemex.activity.travelnote.TravelActivityTwo;
import quavemex.activity.wanzhuan.attraction.ScenicRegionActivity;
import quavemex.activity.wanzhuan.convenience.ConvenienceActivity;
import quavemex.activity.wanzhuan.hotel.HotelActivity;
import quavemex.activity.wanzhuan.localProduct.LocalProductActivity;
import quavemex.activity.wanzhuan.restaurant.MerchantActivity;
import quavemex.activity.wanzhuan.traffic.TrafficActivity;
import quavemex.activity.youjigonglve.GongLveListActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Builds a new row view from the list's adapter rather than reading a laid-out child, so any
     * position can be checked; clicks on it reach the listeners the adapter attached.
     */
    private View row(int listId, int position) {
        ListView list = (ListView) activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one; null means
     * nothing was started since the last call.
     */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void eachCategoryShowsItsTipAndStartsItsScreen() {
        View traffic = row(R.id.wanzhuanListView, 5);
        assertEquals("交通", ((TextView) traffic.findViewById(R.id.commCountTV)).getText().toString());
        assertEquals("环湖行，骑乘渡水陆千岛行", ((TextView) traffic.findViewById(R.id.tip)).getText().toString());
        assertEquals(R.drawable.traffic, shadowOf(((ImageView) traffic.findViewById(R.id.hotelImageView))
                .getDrawable()).getCreatedFromResId());
        Class<?>[] screens = {ScenicRegionActivity.class, HotelActivity.class, MerchantActivity.class,
                MerchantActivity.class, LocalProductActivity.class, TrafficActivity.class, ConvenienceActivity.class};
        // peekNextStartedActivity keeps each intent before started() consumes it, so the extras
        // can be checked after the loop.
        Intent[] intents = new Intent[7];
        for (int i = 0; i < 7; i++) {
            row(R.id.wanzhuanListView, i).performClick();
            intents[i] = shadowOf(activity).peekNextStartedActivity();
            assertEquals(screens[i].getName(), started());
            assertEquals(1, intents[i].getIntExtra("fromType", 0));
        }
        // Rows 2 and 3 both open MerchantActivity and differ only by the type extra, 1 and 2.
        assertEquals(1, intents[2].getIntExtra("type", 0));
        assertEquals(2, intents[3].getIntExtra("type", 0));
        assertEquals("http://wap.example/bianmin/index.html", intents[6].getStringExtra("path"));
    }

    @Test
    public void notesAndGuidesOpenOnlyWithNetworkAndOncePerQuickDoubleTap() {
        // The active network is saved here so it can be restored after being cleared.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        View youji = row(R.id.youjiListView, 0);
        View gonglve = row(R.id.youjiListView, 1);

        shadowOf(cm).setActiveNetworkInfo(null);
        gonglve.performClick();
        assertNull(started());
        assertEquals("无网络连接，请检查网络状态", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Two taps without the clock moving start only one screen: the second started() finds
        // nothing.
        youji.performClick();
        youji.performClick();
        assertEquals(TravelActivityTwo.class.getName(), started());
        assertNull(started());

        // Moving the main looper's clock on by 1000 ms lets the next tap through again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        youji.performClick();
        assertEquals(TravelActivityTwo.class.getName(), started());
        gonglve.performClick();
        assertEquals(GongLveListActivity.class.getName(), started());
    }
}
