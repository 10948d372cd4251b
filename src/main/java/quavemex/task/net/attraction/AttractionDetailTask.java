/*
 * Fetches an attraction and its scenic area from the point detail path and delivers a PointR, or
 * null, as the message's obj.
 */
package quavemex.task.net.attraction;

import android.app.Activity;
import android.os.Handler;

import java.util.Map;

import quavemex.datastruct.result.PointR;
import quavemex.task.net.DetailTask;

/** Loads the attraction "aid" with its scenic area and sends what with the PointR. */
public class AttractionDetailTask extends DetailTask<PointR> {

    public AttractionDetailTask(Map<String, Object> params, Handler handler, Activity activity, int what) {
        super("/scenic/point/detail.htm", PointR.class, params, handler, what);
    }
}
