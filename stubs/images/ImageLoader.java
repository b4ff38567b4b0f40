// Stand-in for Picasso (com.squareup.picasso: Picasso.get().load(url).into(remoteViews, viewId,
// notificationId, notification)), which is not on the build's class path; tasks.TaskRunnable kind
// 17 uses it to put the push message's images into the notification. This build has no network,
// so every load ends as a failed one does in Picasso without an error image: the views keep the
// images of their layout and the notification is not posted again.
package images;

import android.app.Notification;
import android.widget.RemoteViews;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    public Request load(String path) {
        return new Request(path);
    }

    public static final class Request {
        public final String path;

        Request(String path) {
            this.path = path;
        }

        public void into(RemoteViews remoteViews, int viewId, int notificationId, Notification notification) {
        }
    }
}
