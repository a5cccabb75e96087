// Stand-in for Play services (play-services-base/-location, not served here): the location-settings
// check answers from Android's LocationManager and resolves by opening the system location settings.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(android.os.Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(com.google.android.gms.common.ConnectionResult result);
    }
    private final Context context;
    private final java.util.List<ConnectionCallbacks> callbacks;
    private boolean connected;

    GoogleApiClient(Context context, java.util.List<ConnectionCallbacks> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Connects at once (nothing to reach here) and tells the connection callbacks. */
    public void connect() {
        // Unlike Play services, whose connect returns before onConnected arrives later, the
        // callbacks here run synchronously inside this call with a null bundle.
        connected = true;
        for (ConnectionCallbacks callback : callbacks) {
            callback.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private final java.util.List<ConnectionCallbacks> callbacks = new java.util.ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            // The listener is dropped, so onConnectionFailed is never called in this stub.
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }
}
