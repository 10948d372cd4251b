/*
 * Runs the app's launcher screen against a local StubServer and prints what it lists. print walks
 * the window's view tree, and texts flattens one list row into its TextView texts. The server must
 * be running and ConstantUtil.serverUrl set before MainActivity is built, because NetDataUtil
 * prefixes every request path with it.
 */
package quavemex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.weyoo.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quavemex.stub.StubServer;

/**
 * The README's start command (not part of the test run): the stand-in server up, then the
 * launcher screen created as Android creates it, and the rows it shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        StubServer server = StubServer.start(0);
        ConstantUtil.serverUrl = server.getUrl();
        System.out.println("stand-in server at " + server.getUrl());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            print(activity.getWindow().getDecorView());
        } finally {
            // Stopped in finally so the server does not outlive a failed start.
            server.stop();
        }
    }

    /**
     * Depth-first over the views; a ListView's rows come from its adapter for every position, so
     * rows not laid out print too, and its children are not walked.
     */
    private static void print(View view) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getAdapter().getView(i, null, list), row);
                System.out.println("row " + i + ":" + row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            row.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
