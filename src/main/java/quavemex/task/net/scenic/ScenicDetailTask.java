/*
 * Fetches a scenic area from the scenic detail path and delivers a ScenicR, or null, as the
 * message's obj.
 */
package quavemex.task.net.scenic;

import android.app.Activity;
import android.os.Handler;

import com.weyoo.mapview.ScenicR;

import java.util.Map;

import quavemex.task.net.DetailTask;

/** Loads the scenic area "aid" and sends what with the ScenicR. */
public class ScenicDetailTask extends DetailTask<ScenicR> {

    public ScenicDetailTask(Map<String, Object> params, Handler handler, Activity activity, int what) {
        super("/scenic/detail.htm", ScenicR.class, params, handler, what);
    }
}
