package quavemex.task.net.attraction;

import android.app.Activity;
import android.os.Handler;

import com.weyoo.mapview.ProductJson;

import java.util.Map;

import quavemex.datastruct.result.NewBaseResult;
import quavemex.datastruct.result.PointR;
import quavemex.util.NetDataUtil;

/**
 * Loads the attraction "aid" (with its scenic area) off the main thread and sends what with the
 * PointR as obj, or with obj null when the server gave none.
 */
public class AttractionDetailTask {
    private final Map<String, Object> params;
    private final Handler handler;
    private final int what;

    public AttractionDetailTask(Map<String, Object> params, Handler handler, Activity activity, int what) {
        this.params = params;
        this.handler = handler;
        this.what = what;
    }

    public void execute() {
        new Thread() {
            public void run() {
                PointR result = null;
                NewBaseResult base = NetDataUtil.getNewBaseResult("/scenic/point/detail.htm", "", "1.0", 1, params);
                if (base.isValidate()) {
                    try {
                        result = new ProductJson<PointR>().toList(base.getList(), PointR.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
    }
}
