/*
 * Uploads filler data in a loop on its own thread. Each pass opens a new HTTP or HTTPS connection
 * to url, POSTs one 150 KiB buffer, waits for the response code, adds the sent size to the static
 * ToastUtil.uploadedKilobytes and closes the connection. The loop ends once ten seconds have
 * passed since run started. The time is checked after each pass, whether the pass succeeded or
 * threw.
 */
package app.main;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import util.ToastUtil;

public final class TrafficSender extends Thread{
    public final URL url;
    public final boolean secure;

    public TrafficSender(URL url, boolean secure) {
        this.url = url;
        this.secure = secure;
    }

    @Override
    public final void run() {
        // 153600 bytes is 150 × 1024. The array is never written, so every request sends zeros.
        byte[] buffer = new byte[153600];
        long startTime = System.currentTimeMillis();
        while (true) {
            HttpURLConnection httpURLConnection = null;
            HttpsURLConnection httpsURLConnection = null;
            DataOutputStream dataOutputStream;
            try {
                if (this.secure) {
                    // When secure is true, the connection is cast to HttpsURLConnection. An http
                    // URL then fails the cast, the exception is caught below, and the loop retries
                    // until the time limit.
                    httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
                    httpsURLConnection.setDoOutput(true);
                    httpsURLConnection.setRequestMethod("POST");
                    httpsURLConnection.setRequestProperty("Connection", "Keep-Alive");
                    dataOutputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
                } else {
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                    dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                }
                dataOutputStream.write(buffer, 0, buffer.length);
                dataOutputStream.flush();
                if (this.secure) {
                    if (httpsURLConnection != null) {
                        // getResponseCode blocks until the server answers. If it throws, the
                        // counter below is not increased for that request.
                        httpsURLConnection.getResponseCode();
                    }
                } else if (httpURLConnection != null) {
                    httpURLConnection.getResponseCode();
                }
                // Adds 153600 / 1024.0 = 150.0 for each completed request. For example, 300
                // becomes 450.
                ToastUtil.uploadedKilobytes = (int) (buffer.length / 1024.0d + ToastUtil.uploadedKilobytes);
                dataOutputStream.close();
                if (this.secure) {
                    if (httpsURLConnection != null) {
                        httpsURLConnection.disconnect();
                    }
                } else if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                // Elapsed time is checked only after a request finishes, so a slow last request
                // can take the total past ten seconds. For example, 10250 ms gives 10.25, and the
                // thread returns.
                if (((double) (System.currentTimeMillis() - startTime)) / 1000.0d >= 10) {
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                } else if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                // stop after the time limit even when uploads keep failing
                if (((double) (System.currentTimeMillis() - startTime)) / 1000.0d >= 10) {
                    return;
                }
            }
        }
    }
}
