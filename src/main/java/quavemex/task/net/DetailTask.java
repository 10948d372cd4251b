/*
 * Runs one request on a new thread per execute call and always posts one message to the handler.
 * The envelope comes from NetDataUtil. Only when it is valid is its data parsed with ProductJson
 * into resultClass. The message's obj is then the parsed object or null, so receivers must check
 * for null. Subclasses supply only the path and the result class.
 */
package quavemex.task.net;

import android.os.Handler;

import com.weyoo.mapview.ProductJson;

import java.util.Map;

import quavemex.datastruct.result.NewBaseResult;
import quavemex.util.NetDataUtil;

/**
 * Loads one object from the server's path off the main thread and sends what with it as obj, or
 * with obj null when the server gave none.
 */
public class DetailTask<T> {
    private final String path;
    private final Class<T> resultClass;
    private final Map<String, Object> params;
    private final Handler handler;
    private final int what;

    /**
     * Protected so that only subclasses, which fix path and resultClass, can create one.
     */
    protected DetailTask(String path, Class<T> resultClass, Map<String, Object> params, Handler handler, int what) {
        this.path = path;
        this.resultClass = resultClass;
        this.params = params;
        this.handler = handler;
        this.what = what;
    }

    /**
     * Each call starts another thread and another request. Nothing here stops two from running at
     * once.
     */
    public void execute() {
        new Thread() {
            public void run() {
                T result = null;
                NewBaseResult base = NetDataUtil.getNewBaseResult(path, "", "1.0", 1, params);
                if (base.isValidate()) {
                    try {
                        // The Class is passed as Gson's Type. That is enough because the result
                        // types here have no type parameters of their own.
                        result = new ProductJson<T>().toList(base.getList(), resultClass);
                    } catch (Exception e) {
                        // A parse failure leaves result null, so the receiver sees the same
                        // message as when the server gives no data.
                        e.printStackTrace();
                    }
                }
                // The message is queued to the handler's thread, so the receiver may touch views
                // there if the handler belongs to the main looper.
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }.start();
    }
}
