package app.wire;

import android.os.Bundle;

/** The Play Store's install referrer service. */
public interface ReferrerService {
    /**
     * The request carries a "package" key; the answer holds "install_referrer".
     */
    Bundle getInstallReferrer(Bundle bundle);
}
