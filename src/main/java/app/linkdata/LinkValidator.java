/*
 * Rejects builder parameters that set neither a dynamic link nor a domain URI prefix, by throwing
 * IllegalArgumentException.
 */
package app.linkdata;

import android.os.Bundle;

public class LinkValidator {

    public static void verify(Bundle builderParams) {
        if (builderParams.getParcelable("dynamicLink") == null && builderParams.getString("domainUriPrefix") == null) {
            throw new IllegalArgumentException("Either the dynamic link or the domain URI prefix must be set.");
        }
    }
}
