/*
 * Fetches one image with SetViewImage.download on its own thread, writes the bytes to savePath and
 * decodes that file, so BitmapManager already holds the bitmap under the URL by the time the
 * handler gets its message.
 */
package quavemex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.weyoo.util.BitmapManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Downloads an image to savePath off the main thread, caches it for BitmapManager, then sends
 * what to the handler: obj null on success, obj the url on failure.
 */
public class DownloadTask extends Thread {
	private String url;
	private String savePath;
	private Handler handler;
	private int what;

	/** The two plain ints and the size are not used: the image is fetched as it is. */
	public DownloadTask(String url, int n1, String savePath, Handler handler, int what,
			int n2, int width, int height) {
		this.url = url;
		this.savePath = savePath;
		this.handler = handler;
		this.what = what;
	}

	@Override
	public void run() {
		// obj starts as the URL, so a failed download, write or decode all report failure; only a
		// decoded bitmap clears it.
		Object obj = url;
		byte[] data = SetViewImage.download(url);
		if (data != null) {
			try {
				File file = new File(savePath);
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file)) {
					out.write(data);
				}
				Bitmap bitmap = BitmapFactory.decodeFile(savePath);
				if (bitmap != null) {
					BitmapManager.putBitmap(url, bitmap);
					obj = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Without a handler the result is only cached.
		if (handler != null) {
			handler.obtainMessage(what, obj).sendToTarget();
		}
	}
}
