/*
 * Opens the local-product list against the server that StubServerTest starts and waits for the
 * goods to arrive. It then checks one row's texts and default picture, checks that a reused row
 * drops an older bitmap, and checks that clicking a row starts LpDetailActivity with that goods
 * id.
 */
package quavemex.activity.wanzhuan.localProduct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import quavemex.activity.R;
import quavemex.activity.provider.LpDetailActivity;
import quavemex.stub.StubServerTest;

public class LocalProductActivityTest extends StubServerTest {
    @Test
    public void listsTheServersGoodsAndOpensOne() throws Exception {
        LocalProductActivity activity = Robolectric.buildActivity(LocalProductActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.localProductListView);
        // Polls up to 100 times, about 5 seconds, and drains the main looper on each pass, because
        // the rows may arrive after setup returns; if none come, the count check below fails with
        // 0.
        for (int i = 0; i < 100 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // data.json's goods: four, the second 千岛湖银针茶 (id 2) of 淳安茶叶合作社 with 56 comments
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("千岛湖银针茶", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("淳安茶叶合作社", ((TextView) row.findViewById(R.id.company)).getText().toString());
        assertEquals("人气：56", ((TextView) row.findViewById(R.id.popularity)).getText().toString());
        assertEquals(R.drawable.photo_default, shadowOf(((ImageView) row.findViewById(R.id.previewIcon))
                .getDrawable()).getCreatedFromResId());

        // Reused for 西湖藕粉, which has no image, the row no longer shows the previous picture.
        ImageView icon = (ImageView) row.findViewById(R.id.previewIcon);
        // Plays the part of a picture left by an earlier row. Passing row as convertView makes the
        // adapter reuse it for position 3.
        icon.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        list.getAdapter().getView(3, row, list);
        assertEquals(R.drawable.photo_default, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // A fresh view is needed because row now shows position 3. The extra is read with a
        // default of 0, so a missing id fails.
        row = list.getAdapter().getView(1, null, list);
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LpDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getLongExtra("id", 0));
    }
}
