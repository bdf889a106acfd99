/*
 * Builder for ClientInfo; both constructors start from the shared default message and ignore the
 * marker argument.
 */
package app.wire;

import app.common.BuilderMarker;

public final class ClientInfoBuilder
        extends GeneratedBuilder<ClientInfo, ClientInfoBuilder>  {
    public ClientInfoBuilder() {
        super(ClientInfo.getDefaultInstance());
    }

    public ClientInfoBuilder(BuilderMarker marker) {
        super(ClientInfo.getDefaultInstance());
    }
}
