/*
 * Runs one of many small jobs on whatever thread calls run(), with the job chosen by kind and the
 * object it acts on held in target. Kind 3 is the full speed test. It fetches the client's
 * coordinates and a server list when no server is selected, picks the nearest server, pings it,
 * downloads test files for up to 15 seconds and uploads with four threads. It posts each result to
 * the UI thread as it goes. Runs share AppUtil.runToken, and a run stops once a newer run has
 * replaced the token. The other kinds each forward one call to their target, and an unknown kind
 * rethrows target.
 */
package app.speedtest;

import util.ToastUtil;

import app.main.ChartRenderTask;
import app.main.ProgressUpdater;
import app.main.SpeedTestFragment;
import app.main.TrafficSender;
import app.main.UiTask;
import app.main.UiUpdateTask;

import app.network.AppUtil;

import app.perf.DispatchTask;

import stream.FailureWrapper;
import stream.IoErrorCause;

import rpc.RpcResponder;

import drawable.AnimatedDrawable;

import fragment.DialogFragmentBase;
import fragment.FragmentHolder;
import fragment.TransitionHolder;

import widget.DrawableView;

import request.ConstraintsRequest;

import speedtest.SpeedUtils;

import api.RpcChannel;
import api.WorkerHost;

import pool.DelayQueue;

import cache.BufferedStream;

import errors.ErrorCodes;
import errors.ErrorFactory;
import errors.ErrorSink;

import report.ErrorReport;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.talvovan.fast.speed.test.meter.dph.R;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * A single Runnable type serves many unrelated callbacks, and its only state is the two final
 * fields, so one instance can be posted or run more than once.
 */
public final class SpeedTestTask implements Runnable {

    /**
     * Selects the branch in run(). Kinds 1 to 7, 10, 11 and 13 to 16 are handled, and any other
     * value reaches the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind, and each branch casts it, so a mismatched pair fails with a
     * ClassCastException. For kind 2 it is another SpeedTestTask whose own target is the fragment.
     */
    public final Object target;

    public SpeedTestTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does blocking network and process I/O on the calling thread, which Android refuses on the
     * main thread, so the caller must run it elsewhere; every UI change goes through
     * runOnUiThread. Any exception that escapes the inner handlers reaches the outer catch, and
     * the run then ends with no further UI update.
     */
    private final void runSpeedTest() {
        SpeedTestFragment fragment = (SpeedTestFragment) target;
        // Token of this run; a newer run replaces it, and this run stops at its next check
        String sessionToken = UUID.randomUUID().toString();
        // The write is what invalidates any earlier run. Each later check compares the shared
        // value with this local copy and returns on a mismatch.
        AppUtil.runToken = sessionToken;

        try {
            // selectedServer of 0 means no server has been picked yet, so the client location and
            // server list are fetched again.
            if (fragment.selectedServer == 0) {
                // The config URL and the server list URL come from the settings, whose defaults
                // are the speed test service's own addresses.
                try {
                    // getResponseCode performs the request. Any exception while connecting or
                    // parsing, such as an isp line without a lat attribute, returns from the whole
                    // run at once.
                    HttpURLConnection configConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                            new URL(fragment.prefs.getConfigUrl()).openConnection());
                    // A non-200 reply leaves clientLatitude and clientLongitude at whatever they
                    // held before, and the run goes on to the server list.
                    if (configConn.getResponseCode() == 200) {
                        BufferedReader configReader = new BufferedReader(
                                new InputStreamReader(configConn.getInputStream()));
                        while (true) {
                            String configLine = configReader.readLine();
                            if (configLine == null) break;
                            // Only the line holding "isp=" carries the client's coordinates. For
                            // lat="52.5" lon="13.4" the split gives 52.5"; removing the quote
                            // leaves 52.5 for clientLatitude and 13.4 for clientLongitude.
                            if (configLine.contains("isp=")) {
                                fragment.clientLatitude = ToastUtil.parseDouble(
                                        configLine.split("lat=\"")[1].split(" ")[0].replace("\"", ""));
                                fragment.clientLongitude = ToastUtil.parseDouble(
                                        configLine.split("lon=\"")[1].split(" ")[0].replace("\"", ""));
                                break;
                            }
                        }
                        configReader.close();
                    }
                } catch (Exception e) {
                    return;
                }

                // Checked between network steps, so a run that has been replaced stops before it
                // makes another request.
                if (!AppUtil.runToken.equals(sessionToken)) {
                    return;
                }
                try {
                    HttpURLConnection serverListConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                            new URL(fragment.prefs.getServerListUrl()).openConnection());
                    if (serverListConn.getResponseCode() == 200) {
                        BufferedReader serverReader = new BufferedReader(
                                new InputStreamReader(serverListConn.getInputStream()));
                        // Indices restart at 0 on each fetch and the maps are not cleared first,
                        // so a new list overwrites entries at matching indices while entries past
                        // its end stay.
                        int serverIdx = 0;
                        while (true) {
                            String serverLine = serverReader.readLine();
                            if (serverLine == null) break;
                            if (serverLine.contains("<server url")) {
                                String serverUrl = serverLine.split("server url=\"")[1].split("\"")[0];
                                String lat = serverLine.split("lat=\"")[1].split("\"")[0];
                                String lon = serverLine.split("lon=\"")[1].split("\"")[0];
                                String name = serverLine.split("name=\"")[1].split("\"")[0];
                                String country = serverLine.split("country=\"")[1].split("\"")[0];
                                String cc = serverLine.split("cc=\"")[1].split("\"")[0];
                                String sponsor = serverLine.split("sponsor=\"")[1].split("\"")[0];
                                String host = serverLine.split("host=\"")[1].split("\"")[0];
                                // Both maps share the same index: serverUrls holds the server
                                // URL, and serverDetails holds lat, lon, name, country, cc,
                                // sponsor and host in that order. Later code reads positions 0, 1
                                // and 6.
                                fragment.serverUrls.put(serverIdx, serverUrl);
                                fragment.serverDetails.put(serverIdx, Arrays.asList(lat, lon, name, country, cc, sponsor, host));
                                serverIdx++;
                            }
                        }
                        serverReader.close();
                    }
                } catch (Exception e) {
                    // the servers read so far are kept
                }

                if (!AppUtil.runToken.equals(sessionToken)) {
                    return;
                }
                // Pick the server nearest to the client's location
                double minDistance = 19349458.0d;
                Iterator serverKeyIter = fragment.serverUrls.keySet().iterator();
                while (serverKeyIter.hasNext()) {
                    int serverId = ((Integer) serverKeyIter.next()).intValue();
                    // Both points are rebuilt for every server. distanceTo returns the distance in
                    // metres, and the provider strings are only labels.
                    Location location = new Location("Source");
                    location.setLatitude(fragment.clientLatitude);
                    location.setLongitude(fragment.clientLongitude);
                    List serverEntryInner = (List) fragment.serverDetails.get(Integer.valueOf(serverId));
                    if (serverEntryInner != null && serverEntryInner.size() > 0) {
                        Location serverLocation = new Location("Dest");
                        serverLocation.setLatitude(ToastUtil.parseDouble((String) serverEntryInner.get(0)));
                        serverLocation.setLongitude(ToastUtil.parseDouble((String) serverEntryInner.get(1)));
                        // Entries whose coordinates fail to parse still take part, with whatever
                        // value ToastUtil.parseDouble returns for them.
                        double distance = location.distanceTo(serverLocation);
                        if (minDistance > distance) {
                            fragment.selectedServer = serverId;
                            minDistance = distance;
                        }
                    }
                }
            }
            if (!AppUtil.runToken.equals(sessionToken)) {
                return;
            }
            // serverUrl can be null while serverEntry is present. In that case the ping still
            // runs, but the download and upload are skipped.
            String serverUrl = (String) fragment.serverUrls.get(Integer.valueOf(fragment.selectedServer));
            List serverEntry = (List) fragment.serverDetails.get(Integer.valueOf(fragment.selectedServer));
            // No entry for selectedServer (empty list or nothing picked) resets the choice, so the next
            // run fetches the lists again.
            if (serverEntry == null) {
                if (fragment.hostActivity != null) {
                    fragment.selectedServer = 0;
                    fragment.hostActivity.runOnUiThread(new UiTask(this, 0));
                }
                return;
            }
            if (fragment.hostActivity != null) {
                // Hands the selected server's detail list to the UI thread before the ping starts.
                fragment.hostActivity.runOnUiThread(new DispatchTask(this, 21, serverEntry));
            }
            if (!AppUtil.runToken.equals(sessionToken)) {
                return;
            }
            try {
                // The list is replaced rather than cleared, so UI code still holding the previous
                // list keeps its old contents.
                SpeedTestFragment.pingTimes = new CopyOnWriteArrayList();
                // The host comes from position 6 of the entry, with ":8080" removed, so srv1:8080
                // becomes srv1. "-c 6" is passed as a single argument.
                ProcessBuilder processBuilder = new ProcessBuilder("ping", "-c 6",
                        ((String) serverEntry.get(6)).replace(":8080", ""));
                processBuilder.redirectErrorStream(true);
                Process process = processBuilder.start();
                BufferedReader pingReader = new BufferedReader(
                        new InputStreamReader(process.getInputStream()));
                double totalPing = 0.0d;
                while (true) {
                    String pingLine = pingReader.readLine();
                    if (pingLine == null) break;
                    // Each reply line is split on spaces, and its second-to-last token holds the
                    // time. For "... icmp_seq=1 ttl=55 time=23.4 ms" that token is time=23.4,
                    // which gives 23.4. The running total is sent with mode 0.
                    if (pingLine.contains("icmp_seq")) {
                        fragment.lastPing = ToastUtil.parseDouble(
                                pingLine.split(" ")[pingLine.split(" ").length - 2].replace("time=", ""));
                        totalPing += fragment.lastPing;
                        if (fragment.hostActivity != null) {
                            fragment.hostActivity.runOnUiThread(new ProgressUpdater(this, totalPing, 0));
                        }
                    }
                    // For "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms" the split on "/" puts
                    // 12.3, the average, at index 4.
                    if (pingLine.startsWith("rtt ")) {
                        fragment.averagePing = ToastUtil.parseDouble(pingLine.split("/")[4]);
                        if (fragment.hostActivity != null) {
                            fragment.hostActivity.runOnUiThread(new ProgressUpdater(this, totalPing, 1));
                        }
                        break;
                    }
                }
                // Waits for the process after the summary line. If ping cannot start or prints no
                // replies, the exception is only printed and lastPing and averagePing keep their
                // earlier values.
                process.waitFor();
                pingReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!AppUtil.runToken.equals(sessionToken)) {
                return;
            }
            if (serverUrl != null) {
                SpeedTestFragment.downloadSpeeds = new CopyOnWriteArrayList();
                ArrayList downloadUrls = new ArrayList();
                String baseUrl = serverUrl.replace(serverUrl.split("/")[serverUrl.split("/").length - 1], "");
                downloadUrls.add(baseUrl + "random4000x4000.jpg");
                downloadUrls.add(baseUrl + "random3000x3000.jpg");

                // Every file shares baseUrl, so this one flag decides which connection type is
                // used for all of them.
                boolean isHttps = baseUrl.contains("https://");
                fragment.startTime = System.currentTimeMillis();
                Iterator urlIter = downloadUrls.iterator();
                HttpURLConnection conn = null;
                HttpsURLConnection httpsConn = null;
                // The count runs across both files from one startTime, so each sample is the
                // average speed since the download began, not the speed of the last read.
                int bytesRead = 0;
                // Download the test files one after another, for at most 15 seconds
                downloads:
                while (urlIter.hasNext()) {
                    String url = (String) urlIter.next();
                    int responseCode;
                    try {
                        URL downloadUrl = new URL(url);
                        if (isHttps) {
                            httpsConn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());
                            responseCode = httpsConn.getResponseCode();
                        } else {
                            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(downloadUrl.openConnection());
                            responseCode = conn.getResponseCode();
                        }
                    } catch (Exception e) {
                        // Failing to connect clears the chosen server so that the next run fetches
                        // the lists again. If the activity is present, a kind 2 task, which shows
                        // the failure toast and dialog, is posted after 3 seconds. The run ends
                        // either way.
                        if (fragment.hostActivity != null) {
                            fragment.selectedServer = 0;
                            new Handler(Looper.getMainLooper()).postDelayed(new SpeedTestTask(2, this), 3000L);
                        }
                        return;
                    }
                    // A non-200 file is skipped without being read, and the loop moves on to the
                    // next URL.
                    if (responseCode != 200) {
                        continue;
                    }

                    byte[] buffer = new byte[10240];
                    InputStream in;
                    try {
                        in = isHttps ? httpsConn.getInputStream() : conn.getInputStream();
                    } catch (Exception e) {
                        continue;
                    }
                    try {
                        while (true) {
                            int len = in.read(buffer);
                            if (len == -1) {
                                // At the end of the stream the file is closed and disconnected
                                // here. The finally block then repeats both steps, and its close
                                // failures are ignored.
                                in.close();
                                if (isHttps) {
                                    if (httpsConn != null) httpsConn.disconnect();
                                } else {
                                    if (conn != null) conn.disconnect();
                                }
                                break;
                            }
                            bytesRead += len;
                            // elapsed is in seconds. For example, 3000 ms after startTime it is
                            // 3.0, and the converted byte count is divided by it and then rounded.
                            double elapsed = (System.currentTimeMillis() - fragment.startTime) / 1000.0d;
                            double speed;
                            if (bytesRead >= 0) {
                                speed = ToastUtil.round(
                                        SpeedUtils.convertSpeed(fragment.prefs.getSpeedUnit(), bytesRead) / elapsed);
                            } else {
                                speed = 0.0d;
                            }
                            // A sample is charted only while samplePending is false. It is set true
                            // here, and until something clears it, further reads only add to
                            // bytesRead.
                            if (!fragment.samplePending) {
                                // stopRequested stops the run during the download.
                                if (AppUtil.stopRequested) {
                                    fragment.stopSpeedTest();
                                    return;
                                }
                                fragment.samplePending = true;
                                SpeedTestFragment.downloadSpeeds.add(Double.valueOf(speed));
                                CopyOnWriteArrayList chart = SpeedTestFragment.downloadSpeeds;
                                if (fragment.hostActivity != null) {
                                    fragment.hostActivity.runOnUiThread(new ChartRenderTask(fragment, chart, 1));
                                }
                                if (fragment.hostActivity != null) {
                                    fragment.hostActivity.runOnUiThread(new ProgressUpdater(fragment, speed, 3));
                                }
                            }
                            // The limit is tested only after a read returns, so a slow read can
                            // push the stop past 15 seconds. The labelled break leaves both loops,
                            // and the finally block still runs.
                            if (elapsed >= 15) {
                                break downloads;
                            }
                        }
                    } catch (Exception e) {
                        // go on with the next test file
                    } finally {
                        // The stream and connection are released however the file ends: its end,
                        // the 15-second limit, a stop request or a failed read.
                        try {
                            in.close();
                        } catch (Exception e) {
                        }
                        if (isHttps) {
                            if (httpsConn != null) httpsConn.disconnect();
                        } else {
                            if (conn != null) conn.disconnect();
                        }
                    }
                }

                if (!AppUtil.runToken.equals(sessionToken)) {
                    return;
                }
                // Covers the whole download phase, including the time spent opening the second
                // connection.
                double downloadTime = (System.currentTimeMillis() - fragment.startTime) / 1000.0d;
                double downloadSpeed = ToastUtil.round(
                        SpeedUtils.convertSpeed(fragment.prefs.getSpeedUnit(), bytesRead) / downloadTime);
                if (fragment.hostActivity != null) {
                    fragment.hostActivity.runOnUiThread(new ProgressUpdater(this, downloadSpeed, 2));
                }
                // Cleared so that the upload loop's first poll can take a sample.
                fragment.samplePending = false;
                SpeedTestFragment.uploadSpeeds = new CopyOnWriteArrayList();

                try {
                    URL uploadUrl = new URL(serverUrl);
                    // Reset before the senders start, because the final upload speed is computed
                    // from this shared counter once they finish.
                    ToastUtil.uploadedKilobytes = 0L;
                    fragment.startTime = System.currentTimeMillis();
                    // shutdown lets the four submitted senders finish but accepts no new work.
                    // isTerminated turns true only after all four have returned.
                    ExecutorService executor = Executors.newFixedThreadPool(4);
                    for (int i = 0; i < 4; i++) {
                        executor.execute(new TrafficSender(uploadUrl, isHttps));
                    }
                    executor.shutdown();
                    // Poll the upload threads, charting progress until they have finished
                    while (true) {
                        if (executor.isTerminated()) {
                            double uploadTime = (System.currentTimeMillis() - fragment.startTime) / 1000.0d;
                            double uploadBytes = ToastUtil.uploadedKilobytes;
                            int speedUnit = fragment.prefs.getSpeedUnit();
                            // The counter is divided by 1024 and multiplied by 8. For 2048 this
                            // gives 16. Unit 3 divides that by 8, giving 2, and unit 4 uses 2048
                            // unchanged. The result is then divided by the seconds elapsed.
                            double uploaded = (uploadBytes / 1024.0d) * 8.0d;
                            if (speedUnit == 3) {
                                uploaded /= 8;
                            } else if (speedUnit == 4) {
                                uploaded = uploadBytes;
                            }
                            fragment.finalUploadSpeed = ToastUtil.round(uploaded / uploadTime);
                            if (fragment.hostActivity != null) {
                                fragment.hostActivity.runOnUiThread(new UiTask(this, 1));
                            }
                            break;
                        }
                        try {
                            // Polls every 100 ms. An interrupt only shortens that wait.
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                        }
                        if (fragment.samplePending) {
                            continue;
                        }
                        if (AppUtil.stopRequested) {
                            fragment.stopSpeedTest();
                            return;
                        }
                        // A failed sample is dropped and polling continues. samplePending is set
                        // before the attempt, so it stays set even when the sample fails.
                        try {
                            fragment.samplePending = true;
                            double uploadSpeed = ToastUtil.currentSpeed(
                                    fragment.startTime, fragment.prefs);
                            SpeedTestFragment.uploadSpeeds.add(Double.valueOf(uploadSpeed));
                            CopyOnWriteArrayList chart2 = SpeedTestFragment.uploadSpeeds;
                            if (fragment.hostActivity != null) {
                                fragment.hostActivity.runOnUiThread(new ChartRenderTask(fragment, chart2, 0));
                            }
                            if (fragment.hostActivity != null) {
                                fragment.hostActivity.runOnUiThread(new UiUpdateTask(fragment, 2));
                            }
                        } catch (Exception e) {
                        }
                    }
                } catch (Exception e) {
                }
            }
            // With stopRequested set, the run stops only if the activity is gone. Otherwise it goes
            // on to collectNetworkInfo without calling stopSpeedTest.
            if (AppUtil.stopRequested) {
                if (fragment.hostActivity == null
                        || fragment.hostActivity.isFinishing() || fragment.hostActivity.isDestroyed()) {
                    fragment.stopSpeedTest();
                    return;
                }
            } else {
                if (!AppUtil.runToken.equals(sessionToken)) {
                    return;
                }
                if (fragment.hostActivity != null
                        && !fragment.hostActivity.isFinishing() && !fragment.hostActivity.isDestroyed()) {
                    // The final UI update is posted only while the activity is alive, but
                    // stopSpeedTest runs either way.
                    fragment.hostActivity.runOnUiThread(new UiTask(this, 2));
                }
                fragment.stopSpeedTest();
            }
            if (fragment.hostActivity != null) {
                // Reached after a stop request with a live activity, and after every normal
                // finish, as long as hostActivity is non-null.
                fragment.collectNetworkInfo();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loops on the DelayQueue's nextDelayNanos. A result of -1 ends the job, a positive value
     * waits that long, and zero or any other value asks again at once. For 2,500,000 ns the split
     * gives 2 ms and 500,000 ns, which keeps the nanos argument within the 0 to 999,999 range that
     * Object.wait needs. The lock on target is required for wait, and a notify on target wakes it
     * early. Interrupts are ignored, and the loop simply re-reads the delay.
     */
    private final void waitUntilDeadline() {
        while (true) {
            long delayNanos = ((DelayQueue) this.target).nextDelayNanos(System.nanoTime());
            if (delayNanos == -1) {
                return;
            }
            if (delayNanos > 0) {
                long millis = delayNanos / 1000000;
                long nanos = delayNanos - (1000000 * millis);
                synchronized (this.target) {
                    try {
                        ((DelayQueue) this.target).wait(millis, (int) nanos);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Holds the stream's monitor for the whole check, so it cannot overlap other code that locks
     * the same stream. A stream that is not initialized or is closed is left alone.
     */
    private final void flushAndCheck() {
        synchronized (this.target) {
            BufferedStream bufferedStream = (BufferedStream) this.target;
            if (!bufferedStream.initialized || bufferedStream.closed) {
                return;
            }
            try {
                bufferedStream.flush();
            } catch (IOException e) {
                // A failed flush is only recorded, and the rebuild check still runs.
                bufferedStream.flushFailed = true;
            }
            try {
                if (bufferedStream.needsRebuild()) {
                    bufferedStream.rebuild();
                    // The counter is cleared only after a successful rebuild.
                    bufferedStream.pendingOps = 0;
                }
            } catch (IOException e) {
                // On a rebuild failure the sink is replaced with a FailureWrapper around a new
                // IoErrorCause, and the flag is set.
                bufferedStream.rebuildFailed = true;
                IoErrorCause ioErrorCause = new IoErrorCause();
                bufferedStream.sink = new FailureWrapper(ioErrorCause);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                // animate(true) changes the drawable's state, and invalidateSelf then asks for a
                // redraw.
                animatedDrawable.animate(true);
                animatedDrawable.invalidateSelf();
                return;
            case 2:
                // The target is the kind 3 task that posted this one, reached through its
                // fragment. requireContext throws when the fragment is detached, and that
                // exception, like any other here, is swallowed.
                SpeedTestTask retryTask = (SpeedTestTask) this.target;
                try {
                    ToastUtil.showToast(((SpeedTestFragment) retryTask.target).requireContext(), ((SpeedTestFragment) retryTask.target).getString(R.string.speed_test_failed));
                    SpeedTestFragment.showConnectionErrorDialog((SpeedTestFragment) retryTask.target);
                    return;
                } catch (Exception e) {
                    return;
                }
            case 3:
                runSpeedTest();
                return;
            case 4:
                TransitionHolder transitionHolder = (TransitionHolder) this.target;
                // Ends the view's transition in its container before marking the operation
                // complete.
                transitionHolder.container.endViewTransition(transitionHolder.view);
                transitionHolder.operation.complete();
                return;
            case 5:
                DialogFragmentBase dialogFragmentBase = (DialogFragmentBase) this.target;
                // Passes the stored dialog to the stored dismiss listener.
                dialogFragmentBase.dismissListener.onDismiss(dialogFragmentBase.dialog);
                return;
            case 6:
                ((FragmentHolder) this.target).executePendingActions(true);
                return;
            case 7:
                DrawableView drawableView = (DrawableView) this.target;
                // pendingRunnable is cleared before drawableStateChanged, so the view does not
                // still see this job as pending during the call.
                drawableView.pendingRunnable = null;
                drawableView.drawableStateChanged();
                return;
            case 10:
                // The warning is logged only when trySetError returns true. Otherwise nothing
                // happens.
                if (((RpcResponder) this.target).trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 11:
                RpcChannel rpcChannel = (RpcChannel) this.target;
                rpcChannel.resume();
                return;
            case 13:
                ((WorkerHost) this.target).resultHandler.handle(new ConstraintsRequest(4));
                return;
            case 14:
                waitUntilDeadline();
                return;
            case 15:
                flushAndCheck();
                return;
            case 16:
                ErrorSink errorSink = (ErrorSink) this.target;
                // Sets the client's state to 0 and clears its service. It then logs an error built
                // from 24, 6 and the service error report, and passes the same report to deliver.
                errorSink.client.state = 0;
                errorSink.client.service = null;
                ErrorReport errorReport = ErrorCodes.serviceError;
                errorSink.client.log(ErrorFactory.create(24, 6, errorReport));
                errorSink.deliver(errorReport);
                return;
            default:
                // Any unmatched kind ends up here. target must be an Exception, otherwise the cast
                // throws a ClassCastException first.
                throw new RuntimeException((Exception) this.target);
        }
    }
}
