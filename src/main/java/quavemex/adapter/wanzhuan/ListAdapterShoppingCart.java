/*
 * Builds shopping-cart list rows from ShoppingCartItem entries, choosing the layout by the item's
 * type: a name-only row for type 1, a trailing row for type 3, and a full product row for any
 * other type. Product rows read and write shared static state instead of adapter fields: the
 * selection set MyUtil.checkedCartIds, quantities through MyUtil.resetNum, and the tick-all box
 * and total that ShoppingCartActivity holds statically. Every change a row makes, and every bind,
 * ends with ShoppingCartActivity.showPriceTotal, so the shown total tracks the stored state.
 */
package quavemex.adapter.wanzhuan;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weyoo.util.DataPreload;
import com.weyoo.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import quavemex.activity.R;
import quavemex.activity.provider.ShoppingCartActivity;
import quavemex.datastruct.provider.ShoppingCartItem;
import quavemex.util.MyUtil;
import quavemex.util.SetViewImage;

public class ListAdapterShoppingCart extends BaseAdapter {
    private Activity activity;
    /**
     * Raw list whose entries getView casts to ShoppingCartItem.
     */
    private List data;
    private boolean isChecked;

    public ListAdapterShoppingCart(Activity activity, List data) {
        this.activity = activity;
        this.data = data;
        // A null list becomes an empty one, so getCount and getItem never test for null.
        if (null == data) {
            this.data = new ArrayList();
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end yield null, which getView turns into an empty placeholder view.
        return (data.size() > position) ? data.get(position) : null;
    }

    /**
     * Records the tick-all state. Each product row shows its own stored selection, which
     * ShoppingCartActivity sets for every product along with this call.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ShoppingCartItem curShoppingCartItem = (ShoppingCartItem) getItem(position);
        if (curShoppingCartItem != null) {
            final int type = curShoppingCartItem.getType();
            if (type == 1) {
                // Each call inflates a fresh layout and ignores convertView, so a recycled row
                // never brings another type's layout or listeners to this position.
                convertView = activity.getLayoutInflater().inflate(R.layout.list_item_shoppingcart_two, null);
                String nameStr = curShoppingCartItem.getName();
                TextView nameText = (TextView) convertView.findViewById(R.id.nameTV);
                nameText.setText(nameStr);

            } else if (type == 3) {
                convertView = activity.getLayoutInflater().inflate(R.layout.list_item_shoppingcart_three, null);
                LinearLayout myLinearLayout = (LinearLayout) convertView.findViewById(R.id.myLinearLayout);
                // The trailing row shows only when the list has more than four entries in total,
                // counting this row itself; with exactly four, the row and its inner layout are
                // set to GONE.
                if (getCount() > 4) {
                    convertView.setVisibility(View.VISIBLE);
                    myLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    convertView.setVisibility(View.GONE);
                    myLinearLayout.setVisibility(View.GONE);
                }
            } else {

                convertView = activity.getLayoutInflater().inflate(R.layout.list_item_shoppingcart, null);

                String nameStr = curShoppingCartItem.getName();
                TextView nameText = (TextView) convertView.findViewById(R.id.nameTV);
                nameText.setText(nameStr);
                final TextView numTextView = (TextView) convertView.findViewById(R.id.numTextView);
                TextView priceTextView = (TextView) convertView.findViewById(R.id.priceTextView);

                // Quantity and price go through MyUtil.fillTextUtil with "0" as the second
                // argument; the price is first formatted by DataUtil.getRounding with 2 and
                // prefixed by the currency sign.
                MyUtil.fillTextUtil(numTextView, curShoppingCartItem.getNum() + "", "0");
                MyUtil.fillTextUtil(priceTextView, "￥" + DataUtil.getRounding(curShoppingCartItem.getPrice(), 2), "0");
                ImageView myImageView = (ImageView) convertView.findViewById(R.id.hotelImageView);
                CheckBox chkItem = (CheckBox) convertView.findViewById(R.id.chkItem);
                // The box shows the item's stored selection, so a rebind keeps individual ticks.
                chkItem.setChecked(MyUtil.checkedCartIds.contains(curShoppingCartItem.getId()));
                chkItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking any single product also unticks the activity's static tick-all
                        // box; ticking one leaves that box unchanged.
                        if (!((CheckBox) v).isChecked()) {
                            ShoppingCartActivity.chkItem.setChecked(false);
                        }
                        // The selection is recorded by id in MyUtil before the total is
                        // recomputed, so showPriceTotal sees the new state.
                        MyUtil.refreshShoppingCart(curShoppingCartItem.getId(), ((CheckBox) v).isChecked());
                        ShoppingCartActivity.showPriceTotal();
                    }
                });

                String imageUrl = curShoppingCartItem.getImg();
                // A stored image path is passed through DataPreload.getRemoteUrl, then prefixed
                // with the shop host, and loaded by a queued SetViewImage task; an empty path
                // shows R.drawable.view_spot instead.
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrl = DataPreload.getRemoteUrl(imageUrl, 120, 90, 70);
                    imageUrl = "http://shop.example" + imageUrl;
                    SetViewImage setViewImage = new SetViewImage(imageUrl, myImageView);
                    setViewImage.setStoreImage(true,imageUrl);
                    setViewImage.setImageSize(1);
                    SetViewImage.submitTask(setViewImage);
                } else {
                    myImageView.setImageResource(R.drawable.view_spot);
                }

                ImageView addImageView = (ImageView) convertView.findViewById(R.id.addImageView);
                ImageView plusImageView = (ImageView) convertView.findViewById(R.id.plusImageView);

                addImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count shown in numTextView is the working value: showing 3, a tap
                        // writes 4 and calls MyUtil.resetNum(id, 4).
                        String textStr = numTextView.getText().toString();
                        if (!TextUtils.isEmpty(textStr)) {
                            int num = Integer.parseInt(textStr);
                            num++;
                            numTextView.setText(num + "");
                            MyUtil.resetNum(curShoppingCartItem.getId(), num);
                            ShoppingCartActivity.showPriceTotal();
                        }

                    }
                });
                plusImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String textStr = numTextView.getText().toString();
                        if (!TextUtils.isEmpty(textStr)) {
                            int num = Integer.parseInt(textStr);
                            // Decrement stops at zero: 1 becomes 0, and 0 or a negative value is
                            // written as 0.
                            if (num >= 1) {
                                num--;
                            } else {
                                num = 0;
                            }
                            numTextView.setText(num + "");
                            MyUtil.resetNum(curShoppingCartItem.getId(), num);
                            ShoppingCartActivity.showPriceTotal();
                        }
                    }
                });

            }

            // Setting a listener makes the row clickable, so a tap on it is handled here and does
            // nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            // A null item gets an empty row, as the list needs a view for every position.
            convertView = new View(activity);
        }
        // The total is recomputed on every bind, placeholder rows included, so it refreshes
        // whenever the list redraws.
        ShoppingCartActivity.showPriceTotal();
        return convertView;
    }

}
