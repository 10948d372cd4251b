package quavemex.task.net.attraction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weyoo.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import quavemex.datastruct.result.PointR;
import quavemex.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AttractionDetailTaskTest {

    @Test
    public void postsThePointWithItsScenicArea() throws Exception {
        StubServer server = StubServer.start(0);
        String url = server.getUrl();
        ConstantUtil.serverUrl = url;
        final Message[] got = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                got[0] = Message.obtain(msg);
            }
        };
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aid", 101L);
        new AttractionDetailTask(params, handler, null, 7).execute();
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
        assertEquals(7, got[0].what);
        PointR pointR = (PointR) got[0].obj;
        assertEquals("梅峰岛", pointR.getPoint().getName());
        assertEquals(2, pointR.getPoint().getCommentNums());
        assertEquals(url + "/images/p1.png", pointR.getPoint().getImage());
        assertEquals("千岛湖风景区", pointR.getScenicDetail().getName());
    }
}
