/*
 * Lists the travel categories and opens the matching screen when a row is tapped. getView reuses
 * convertView, takes the row's label from the data and its tip text and icon from the row
 * position, then attaches a click listener that passes the label to gotoActivity. gotoActivity
 * compares the label with the seven category constants to build the intent, and the fromType 1
 * extra is added to whichever intent it chose.
 */
package quavemex.adapter.wanzhuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import quavemex.activity.R;
import quavemex.activity.wanzhuan.attraction.ScenicRegionActivity;
import quavemex.activity.wanzhuan.convenience.ConvenienceActivity;
import quavemex.activity.wanzhuan.hotel.HotelActivity;
import quavemex.activity.wanzhuan.localProduct.LocalProductActivity;
import quavemex.activity.wanzhuan.restaurant.MerchantActivity;
import quavemex.util.MyUtil;

public class ListAdapterWanZhuan extends BaseAdapter {
    private Activity activity;
    private List data;

    /**
     * Labels that gotoActivity routes on; a row is routed only if its data string equals one of
     * them exactly.
     */
    public static final String scenicType = "景区";
    public static final String hotelType = "酒店";
    public static final String restaurantType = "美食";
    public static final String entertainmentType = "娱乐";
    public static final String localProductType = "特产";
    public static final String trafficType = "交通";
    public static final String convenienceType = "便民信息";

    public ListAdapterWanZhuan(Activity activity, List data) {
        this.activity = activity;
        this.data = data;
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
        return (data.size() > position) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_wanzhuan, null);
        }

        // Entries are cast to String; a position past the end gets null from getItem.
        final String nameStr = (String) getItem(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.commCountTV);
        ImageView myImageView = (ImageView) convertView.findViewById(R.id.hotelImageView);
        ImageView view1 = (ImageView) convertView.findViewById(R.id.imageView2);
        nameText.setText(nameStr);
        TextView tipText = (TextView) convertView.findViewById(R.id.tip);
        // The listener captures this bind's label, so a recycled view opens its current row's
        // category, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(nameStr);
            }
        });

        // Tips and icons are keyed by position while routing is keyed by label, so the data order
        // has to follow these cases, 0 for scenic through 6 for convenience, for text, icon and
        // target to agree.
        switch (position) {
            case 0:
                tipText.setText("游千岛，30个景点任你畅游");
                myImageView.setImageResource(R.drawable.view_spot);
                break;
            case 1:
                tipText.setText("住湖畔，随时随地查询预订特价酒店");

                myImageView.setImageResource(R.drawable.hotel);
                break;
            case 2:
                tipText.setText("吃湖鲜，200种独特套餐和农家乐可供预订");

                myImageView.setImageResource(R.drawable.food);
                break;
            case 3:
                tipText.setText("乐精彩，休闲娱乐放松身心");
                myImageView.setImageResource(R.drawable.amusement);
                break;
            case 4:
                tipText.setText("淘特产，30家优质特产商家可供预订");
                myImageView.setImageResource(R.drawable.speciality);
                break;
            case 5:
                tipText.setText("环湖行，骑乘渡水陆千岛行");
                myImageView.setImageResource(R.drawable.traffic);
                break;
            case 6:
                tipText.setText("好帮手，出游应需全在手");
                myImageView.setImageResource(R.drawable.convenience);
                break;

        }
        return convertView;
    }


    private void gotoActivity(String type) {
        Intent intent = null;
        if (type.equals(scenicType)) {
            intent = new Intent(activity, ScenicRegionActivity.class);
        } else if (type.equals(hotelType)) {
            intent = new Intent(activity, HotelActivity.class);
        } else if (type.equals(restaurantType)) {
            // Restaurants and entertainment share MerchantActivity and are told apart by the type
            // extra, 1 or 2.
            intent = new Intent(activity, MerchantActivity.class);
            intent.putExtra("type", 1);
        } else if (type.equals(entertainmentType)) {
            intent = new Intent(activity, MerchantActivity.class);
            intent.putExtra("type", 2);
        } else if (type.equals(localProductType)) {
            intent = new Intent(activity, LocalProductActivity.class);
        } else if (type.equals(trafficType)) {
            // The traffic intent is built by MyUtil.getTrafficAndBianmingIntent rather than naming
            // a target class here.
            intent = MyUtil.getTrafficAndBianmingIntent(activity);
        } else if (type.equals(convenienceType)) {
            intent = new Intent(activity, ConvenienceActivity.class);
            // Convenience opens ConvenienceActivity with its start page passed as the path extra.
            intent.putExtra("path", "http://wap.example/bianmin/index.html");
        }
        // Added after the branch, so it goes on whichever intent was chosen.
        intent.putExtra("fromType", 1);
        activity.startActivity(intent);
    }

}
