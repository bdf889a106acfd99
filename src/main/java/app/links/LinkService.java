package app.links;

import android.content.Intent;
import android.net.Uri;

import app.linkdata.LinkData;
import app.linkdata.PendingLinkData;

/**
 * Reads shared chart links: a long link https://links.example?link=<deep link>&apn=<package>
 * carries its deep link in the link parameter.
 */
public class LinkService {

    public static LinkService instance;

    public static synchronized LinkService getInstance() {
        if (instance == null) {
            instance = new LinkService();
        }
        return instance;
    }

    /* answers null when the intent carries no link */
    public LinkTask getLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            return new LinkTask(null, null);
        }
        try {
            PendingLinkData pending = new PendingLinkData();
            pending.data = new LinkData();
            pending.data.deepLink = uri.getQueryParameter("link");
            return new LinkTask(pending, null);
        } catch (RuntimeException e) {
            return new LinkTask(null, e);
        }
    }

    public LinkBuilder newBuilder() {
        return new LinkBuilder();
    }
}
