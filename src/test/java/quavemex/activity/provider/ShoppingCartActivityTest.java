/*
 * Robolectric tests for the cart screen against a fixed MyUtil cart: a shop row (type 1), two
 * products and a footer row (type 3). They tap the row controls and the tick-all box and read the
 * total from the static ShoppingCartActivity.priceTotalTextView. They therefore depend on the
 * activity and its adapter both updating MyUtil's shared state.
 */
package quavemex.activity.provider;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import quavemex.activity.R;
import quavemex.adapter.wanzhuan.ListAdapterShoppingCart;
import quavemex.datastruct.provider.ShoppingCartItem;
import quavemex.util.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {
    private ShoppingCartActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        // The cart list is static and outlives each activity, so every test refills it before the
        // screen is built.
        MyUtil.shoppingCartList.clear();
        MyUtil.shoppingCartList.addAll(Arrays.asList(new ShoppingCartItem(1, 1, "农家特产店", 0, 0, null),
                new ShoppingCartItem(11, 2, "有机鱼", 2, 12.5, null),
                new ShoppingCartItem(12, 2, "银针茶", 1, 3.3, null),
                new ShoppingCartItem(99, 3, null, 0, 0, null)));
        activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.shoppingCartListView);
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void plusAndMinusChangeTheCountButNotBelowZero() {
        // Ticking the fish, then one addImageView tap: 3 × 12.5 = 37.50; four plusImageView taps
        // then stop at 0 rather than going below it.
        View fish = row(1);
        fish.findViewById(R.id.chkItem).performClick();
        fish.findViewById(R.id.addImageView).performClick();
        assertEquals("3", text(fish.findViewById(R.id.numTextView)));
        assertEquals("￥37.50", text(ShoppingCartActivity.priceTotalTextView));
        assertEquals(3, MyUtil.shoppingCartList.get(1).getNum());
        for (int i = 0; i < 4; i++) {
            fish.findViewById(R.id.plusImageView).performClick();
        }
        assertEquals("0", text(fish.findViewById(R.id.numTextView)));
        assertEquals(0, MyUtil.shoppingCartList.get(1).getNum());
    }

    @Test
    public void tickedItemsMakeTheTotalAndUntickingClearsTickAll() {
        TextView total = ShoppingCartActivity.priceTotalTextView;
        assertEquals("￥0.00", text(total));
        // Fish alone: 2 × 12.5 = 25.00; tick-all adds the tea, 25.00 + 1 × 3.3 = 28.30; unticking
        // the tea takes it back to 25.00 and clears tick-all.
        row(1).findViewById(R.id.chkItem).performClick();
        assertEquals("￥25.00", text(total));
        assertTrue(((CheckBox) row(1).findViewById(R.id.chkItem)).isChecked());

        ShoppingCartActivity.chkItem.performClick();
        assertEquals("￥28.30", text(total));
        CheckBox tea = (CheckBox) row(2).findViewById(R.id.chkItem);
        assertTrue(tea.isChecked());

        tea.performClick();
        assertFalse(ShoppingCartActivity.chkItem.isChecked());
        assertEquals("￥25.00", text(total));
    }

    @Test
    public void aNullItemStillShowsTheTotal() {
        // Ticks the tea directly in MyUtil, then a new adapter over a single null item must still
        // return a view and show 1 × 3.3 = 3.30.
        MyUtil.refreshShoppingCart(12, true);
        assertNotNull(new ListAdapterShoppingCart(activity, Arrays.asList((Object) null)).getView(0, null, list));
        assertEquals("￥3.30", text(ShoppingCartActivity.priceTotalTextView));
    }
}
