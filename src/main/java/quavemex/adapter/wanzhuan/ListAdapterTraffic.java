/*
 * Shows transport options as list rows, each labelled with its string entry and given an icon by
 * position, and opens TrafficWebActivity when a row is tapped. The tapped row's label picks the
 * page path and title sent as intent extras.
 */
package quavemex.adapter.wanzhuan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import quavemex.activity.R;
import quavemex.activity.wanzhuan.traffic.TrafficWebActivity;

public class ListAdapterTraffic extends BaseAdapter {
    private Context context;
    private List data;
    /**
     * Holds the label of the most recently bound row and is overwritten by each getView call.
     */
    String trafficType;

    public ListAdapterTraffic(Context context, List data) {
        this.context = context;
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

        // A new view is inflated on every call; convertView is not reused.
        View v = View.inflate(context, R.layout.list_item_jiaotong, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_label);
        trafficType = (String) data.get(position);
        // the click handler must use this row's type, not the last bound one
        final String itemType = trafficType;
        tv.setText(data.get(position) + "");
        ImageView myImageView = (ImageView) v.findViewById(R.id.myImageView);
        ImageView view1 = (ImageView) v.findViewById(R.id.imageView2);
        // Icons follow position, not label: indexes 0, 1 and 2 get car1, car2 and taxi, and later
        // rows keep the image the layout itself defines.
        if (position == 0) {
            myImageView.setImageResource(R.drawable.car1);
        } else if (position == 1) {
            myImageView.setImageResource(R.drawable.car2);
        } else if (position == 2) {
            myImageView.setImageResource(R.drawable.taxi);
        }
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrafficWebActivity.class);
                // A label matching none of the three strings still starts TrafficWebActivity, only
                // without path or title extras.
                if (itemType.equals("汽车")) {
                    intent.putExtra("path","http://wap.example/traffic/detail.html?id=21&hideHead=true");
                    intent.putExtra("title", "汽车信息");
                } else if (itemType.equals("自驾")) {
                    intent.putExtra("path","http://wap.example/traffic/detail.html?id=22&hideHead=true");
                    intent.putExtra("title", "自驾信息");
                } else if (itemType.equals("出租车")) {
                    intent.putExtra("path","http://wap.example/traffic/detail.html?id=23&hideHead=true");
                    intent.putExtra("title", "出租车信息");
                }
                context.startActivity(intent);
            }
        });
        return v;
    }
}
