/*
 * Checks the fixed three-row transport list: each row's label and icon, and that clicking the row
 * starts TrafficWebActivity with a page path and title built from that row.
 */
package quavemex.activity.wanzhuan.traffic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavemex.activity.R;

@RunWith(RobolectricTestRunner.class)
public class TrafficActivityTest {

    @Test
    public void eachRowOpensItsTrafficPage() {
        TrafficActivity activity = Robolectric.buildActivity(TrafficActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.trafficListView);
        String[] labels = {"汽车", "自驾", "出租车"};
        int[] icons = {R.drawable.car1, R.drawable.car2, R.drawable.taxi};
        assertEquals(3, list.getAdapter().getCount());
        // Row i maps to detail id 21 + i, so row 1 (自驾) gives id=22 and the title 自驾信息.
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tv_label)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.myImageView)).getDrawable())
                    .getCreatedFromResId());
            row.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent that its own click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(TrafficWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("http://wap.example/traffic/detail.html?id=" + (21 + i) + "&hideHead=true",
                    intent.getStringExtra("path"));
            assertEquals(labels[i] + "信息", intent.getStringExtra("title"));
        }
    }
}
