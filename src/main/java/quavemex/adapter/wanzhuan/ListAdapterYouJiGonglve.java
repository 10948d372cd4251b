/*
 * Lists two entries, travel notes and guides, in the shared wanzhuan row layout and opens the
 * matching list screen when one is tapped. Tip and icon come from the row position and the label
 * from the data; taps pass through OnClickEffectiveListener and a MyUtil.isValidate check before
 * gotoActivity routes on the label.
 */
package quavemex.adapter.wanzhuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weyoo.util.OnClickEffectiveListener;

import java.util.ArrayList;
import java.util.List;

import quavemex.activity.R;
import quavemex.activity.travelnote.TravelActivityTwo;
import quavemex.activity.youjigonglve.GongLveListActivity;
import quavemex.util.MyUtil;

public class ListAdapterYouJiGonglve extends BaseAdapter {
    private Activity activity;
    private List data;

    /**
     * Labels that gotoActivity compares against; a data string must equal one of these exactly to
     * route.
     */
    public static final String youjiType = "游记";
    public static final String gonglveType = "攻略";

    public ListAdapterYouJiGonglve(Activity activity, List data) {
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

        final String nameStr = (String) getItem(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.commCountTV);
        ImageView myImageView = (ImageView) convertView.findViewById(R.id.hotelImageView);
        ImageView view1 = (ImageView) convertView.findViewById(R.id.imageView2);
        // Every row gets the path_violet image in its second image view, set again on each bind.
        view1.setImageResource(R.drawable.path_violet);
        nameText.setText(nameStr);
        TextView tipText = (TextView) convertView.findViewById(R.id.tip);
        convertView.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // Navigation happens only when MyUtil.isValidate(activity) returns true; otherwise
                // the tap does nothing here.
                if (MyUtil.isValidate(activity)){
                    gotoActivity(nameStr);
                }
            }
        });
        // Position 0 gets the travel-note icon and position 1 the guide icon, so the data should
        // list the travel-note label first.
        switch (position) {
            case 0:
                tipText.setText("游千岛，30个景点任你畅游");
                myImageView.setImageResource(R.drawable.youji_icon);
                break;
            case 1:
                tipText.setText("住湖畔，随时随地查询预订特价酒店");
                myImageView.setImageResource(R.drawable.gonglve_icon);
                break;

        }
        return convertView;
    }


    private void gotoActivity(String type) {
        Intent intent = null;

        // The label selects TravelActivityTwo for travel notes or GongLveListActivity for guides.
        if (type.equals(youjiType)) {
            intent = new Intent(activity, TravelActivityTwo.class);
        }else if (type.equals(gonglveType)) {
            intent = new Intent(activity, GongLveListActivity.class);
        }
        activity.startActivity(intent);
    }

}
