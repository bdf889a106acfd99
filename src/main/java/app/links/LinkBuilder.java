package app.links;

import android.os.Bundle;

public class LinkBuilder {

    /* the query parameters of the long link */
    public final Bundle linkParams = new Bundle();

    public final Bundle builderParams = new Bundle();

    public LinkBuilder() {
        builderParams.putBundle("parameters", linkParams);
    }
}
