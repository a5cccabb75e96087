// Stand-in for Google Places (places SDK, not served here): the autocomplete screen. A typed place
// name is looked up with Android's Geocoder; the first match goes back with its name and
// coordinates (RESULT_OK), none found gives RESULT_ERROR (2) with a status message, back gives
// RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;
import java.util.Locale;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = 2;

    public EditText searchField;
    public Button searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        searchField = new EditText(this);
        searchField.setHint("Search");
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setSingleLine(true);
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            search(searchField.getText().toString());
            return true;
        });
        searchButton = new Button(this);
        searchButton.setText("Search");
        searchButton.setOnClickListener(v -> search(searchField.getText().toString()));
        layout.addView(searchField);
        layout.addView(searchButton);
        setContentView(layout);
    }

    /** Looks the name up and answers with the first place found. */
    public void search(String query) {
        try {
            List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocationName(query, 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                // The name is the address's locality, else the typed text; the real SDK names the
                // chosen prediction.
                String name = address.getLocality() != null ? address.getLocality() : query;
                setResult(RESULT_OK, Autocomplete.resultFor(new Place(name, new LatLng(address.getLatitude(), address.getLongitude()))));
                finish();
                return;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS_MESSAGE, "No place found for " + query));
        finish();
    }
}
