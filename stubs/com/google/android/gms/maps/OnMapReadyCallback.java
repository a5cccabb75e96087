// Stand-in for Google Maps (play-services-maps, not served here): records markers, camera moves and
// marker clicks so the app's map screens run; draws nothing.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
