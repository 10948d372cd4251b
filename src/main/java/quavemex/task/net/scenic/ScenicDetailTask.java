package quavemex.task.net.scenic;

import android.app.Activity;
import android.os.Handler;

import com.weyoo.mapview.ProductJson;
import com.weyoo.mapview.ScenicR;

import java.util.Map;

import quavemex.datastruct.result.NewBaseResult;
import quavemex.util.NetDataUtil;

/**
 * Loads the scenic area "aid" off the main thread and sends what with the ScenicR as obj, or
 * with obj null when the server gave none.
 */
public class ScenicDetailTask {
    private final Map<String, Object> params;
    private final Handler handler;
    private final int what;

    public ScenicDetailTask(Map<String, Object> params, Handler handler, Activity activity, int what) {
        this.params = params;
        this.handler = handler;
        this.what = what;
    }

    public void execute() {
        new Thread() {
            public void run() {
                ScenicR result = null;
                NewBaseResult base = NetDataUtil.getNewBaseResult("/scenic/detail.htm", "", "1.0", 1, params);
                if (base.isValidate()) {
                    try {
                        result = new ProductJson<ScenicR>().toList(base.getList(), ScenicR.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
    }
}
