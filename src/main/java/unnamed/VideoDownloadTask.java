/*
 * Fetches a video URL into a local file on a worker thread, then passes the file to
 * MainHomeActivity.cropVideo to cut away the bottom watermark band. start shows the shared loading
 * dialog and runs download off the UI thread. It then returns through runOnUiThread to dismiss the
 * dialog and either crop the file or show the error. download signals success with null and
 * failure with a short message, so the caller needs no exception handling.
 */
package unnamed;

import android.app.Activity;

import com.elbedex.tiktok.nowatermark.MainHomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the link into path in the background, then crops the watermark band away.
 */
public final class VideoDownloadTask {
    /** Height in pixels of the band at the bottom of a video that holds the watermark. */
    public static final int WATERMARK_BAND = 100;

    public final Activity activity;
    public final String path;
    public final String url;

    public VideoDownloadTask(Activity activity, String path, String url) {
        this.activity = activity;
        this.path = path;
        this.url = url;
    }

    /**
     * Touches the shared dialog before the thread starts, so it is meant to be called on the UI
     * thread.
     */
    public void start() {
        MainHomeActivity.loadingDialog.setMessage("Downloading...");
        MainHomeActivity.loadingDialog.show();
        new Thread(() -> {
            String error = download();
            activity.runOnUiThread(() -> {
                MainHomeActivity.loadingDialog.dismiss();
                if (error == null) {
                    MainHomeActivity.cropVideo(path, WATERMARK_BAND);
                } else {
                    MessageUtils.show(activity, "Download failed: " + error);
                }
            });
        }).start();
    }

    private String download() {
        File target = new File(path);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // A non-200 status, e.g. 404, returns "HTTP 404" before any output file is opened, so
            // nothing is written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "HTTP " + connection.getResponseCode();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return null;
        } catch (IOException | IllegalArgumentException e) {
            // Removes a partly written file so a failed transfer leaves no truncated video behind.
            target.delete();
            return e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
