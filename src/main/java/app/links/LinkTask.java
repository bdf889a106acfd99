package app.links;

import android.app.Activity;

import app.linkdata.PendingLinkData;

/**
 * The answer of a link lookup: a link's data, or the error that kept it from being read.
 */
public class LinkTask {

    public interface Listener<T> {
        void onResult(T result);
    }

    public final PendingLinkData result;
    public final Exception error;

    public LinkTask(PendingLinkData result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public LinkTask addSuccessListener(Activity activity, Listener<PendingLinkData> listener) {
        if (error == null) {
            listener.onResult(result);
        }
        return this;
    }

    public LinkTask addFailureListener(Activity activity, Listener<Exception> listener) {
        if (error != null) {
            listener.onResult(error);
        }
        return this;
    }
}
