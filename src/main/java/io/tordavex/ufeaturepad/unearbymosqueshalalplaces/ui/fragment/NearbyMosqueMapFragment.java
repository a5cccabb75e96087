/*
 * Shows nearby mosques or halal places on a Google map with a swipeable card pager, and keeps the
 * selected card and the highlighted marker in step. newInstance packs the place response and a
 * mode string into the arguments. onCreateView binds views, resolves the mode, requests the map
 * and fills the pager from the response. When the map is ready, onMapReady adds one marker per
 * place, tagged with its list index, so page changes and marker clicks can find each other by that
 * index. Toolbar actions finish the activity, go back, share a message or show a data-source
 * dialog.
 */
package io.tordavex.ufeaturepad.unearbymosqueshalalplaces.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import androidx.core.content.ContextCompat;
import unnamed.CurrentLocation;
import unnamed.DialogBuilder;
import unnamed.DialogStyle;
import com.google.android.gms.maps.GoogleMap;
import io.tordavex.R;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import unnamed.MosqueCardPagerAdapter;
import unnamed.MosqueClickListener;
import unnamed.NearMode;
import unnamed.NearbyMosqueModel;
import unnamed.NearbyMosqueResponse;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.ShareHelper;

public class NearbyMosqueMapFragment extends BaseFragment implements OnMapReadyCallback, MosqueClickListener
{
  /**
   * These are argument keys. The mode value is later compared with
   * NearMode.HALAL_PLACES.toString(), so callers must pass exactly that string for halal places.
   */
  private static final String MOSQUE_LIST_ID = "MOSQUE_LIST_ID";
  private static final String UNearMode = "UNearMode";

  public ViewPager viewPager;
  public TextView textViewToolbarTitle;
  public TextView mosquesTitle;
  public TextView listMosquesSubtitle;
  public NearbyMosqueResponse response;
  public GoogleMap googleMap;
  /**
   * Markers are kept in the same order as the response list, so index i is both the marker for
   * place i and its pager page.
   */
  public ArrayList<Marker> markers = new ArrayList<>();
  public NearMode uNearModeEnum;

  /**
   * Any mode string other than the exact HALAL_PLACES text, including null or empty, opens the
   * fragment in mosque mode.
   */
  public static NearbyMosqueMapFragment newInstance(NearbyMosqueResponse nearbyMosqueResponse, String modeString)
  {
    NearbyMosqueMapFragment fragment = new NearbyMosqueMapFragment();
    Bundle args = new Bundle();
    args.putParcelable(MOSQUE_LIST_ID, nearbyMosqueResponse);
    args.putString(UNearMode, modeString);
    fragment.setArguments(args);
    return fragment;
  }

  public void addMarkers(NearbyMosqueResponse nearbyMosqueResponse)
  {
    // Does nothing for a null response, a null list or an empty list, which also keeps get(0)
    // below from running on an empty list.
    if (nearbyMosqueResponse != null && nearbyMosqueResponse.getmNearbyMosqueModels() != null && nearbyMosqueResponse.getmNearbyMosqueModels().size() > 0)
    {
      for (int i = 0; i < nearbyMosqueResponse.getmNearbyMosqueModels().size(); i++)
      {
        double Lat = nearbyMosqueResponse.getmNearbyMosqueModels().get(i).getmGeometry().getLocation().getLat();
        double Lng = nearbyMosqueResponse.getmNearbyMosqueModels().get(i).getmGeometry().getLocation().getLng();
        String title = nearbyMosqueResponse.getmNearbyMosqueModels().get(i).getmName();
        int icon;
        // The first place starts with the active icon, matching the pager's initial page 0.
        if (i == 0)
        {
          icon = uNearModeEnum == NearMode.MOSQUES ? R.drawable.ic_mosque_icon_active : R.drawable.ico_halal_place_active;
        }
        else
        {
          icon = uNearModeEnum == NearMode.MOSQUES ? R.drawable.ic_mosque_icon_deactive : R.drawable.ico_halal_place_inactive;
        }
        Marker marker = createMarker(Lat, Lng, title, icon);
        // The list index is kept on the marker so a marker click can select its page.
        marker.setTag(i);
        markers.add(marker);
      }
      // The camera starts on the first place, the same one drawn as active, at zoom level 16.
      LatLng position = new LatLng(nearbyMosqueResponse.getmNearbyMosqueModels()
          .get(0)
          .getmGeometry()
          .getLocation()
          .getLat(), nearbyMosqueResponse.getmNearbyMosqueModels().get(0).getmGeometry().getLocation().getLng());
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16));
    }
  }

  /**
   * Rasterizes a vector drawable into a bitmap at its intrinsic size, because map markers take
   * bitmap descriptors and not drawables. For example, a 48x48 drawable yields a 48x48 ARGB_8888
   * bitmap.
   */
  public final BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId)
  {
    Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
    vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
    Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    vectorDrawable.draw(canvas);
    return BitmapDescriptorFactory.fromBitmap(bitmap);
  }

  public Marker createMarker(
      double latitude,
      double longitude,
      String title,
      int iconResID)
  {

    // Anchor 0.5,0.5 centers the icon on the coordinate instead of placing its bottom center
    // there. Below API level N the vector icon is replaced by the default green pin.
    return googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
        .anchor(0.5f, 0.5f)
        .title(title)
        .icon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
            bitmapDescriptorFromVector(getContext(), iconResID) : BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
  }


  public void getCurrentMode()
  {
    // Null arguments, a null or empty string, or any value other than HALAL_PLACES.toString() all
    // yield MOSQUES.
    uNearModeEnum = getArguments() != null && getArguments().getString(UNearMode) != null && !getArguments().getString(UNearMode).equals("") && getArguments().getString(UNearMode)
        .equals(NearMode.HALAL_PLACES.toString()) ? NearMode.HALAL_PLACES : NearMode.MOSQUES;
  }

  public void onBackClick()
  {
    getActivity().finish();
  }

  @Override
  public void onClickNearbyMosque(NearbyMosqueModel nearbyMosque)
  {
    // Locale.ENGLISH makes %f write a dot as the decimal separator, so 41.5 never becomes 41,5 on
    // a device with a comma locale. %f always prints six decimals.
    String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f", response.getCurrent_location_lat(), response.getCurrent_location_lon(), nearbyMosque
        .getmGeometry()
        .getLocation()
        .getLat(), nearbyMosque.getmGeometry().getLocation().getLng());
    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
    startActivity(intent);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_nearby_mosques_map, container, false);
    // setupView runs after bind because setToolbar writes to the bound text views. It also sets
    // uNearModeEnum, which the pager adapter below reads.
    ButterKnife.bind(this, view);
    setupView();
    // A null response leaves the pager without an adapter, and addMarkers later skips it as well.
    response = getArguments().getParcelable(MOSQUE_LIST_ID);
    if (response != null)
    {
      CurrentLocation current_location = new CurrentLocation(response.getCurrent_location_lat(), response.getCurrent_location_lon());
      MosqueCardPagerAdapter adapter = new MosqueCardPagerAdapter(getContext(), response.getmNearbyMosqueModels(), current_location, uNearModeEnum, this);
      viewPager.setAdapter(adapter);
    }

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position)
      {
        if (markers != null && markers.size() > 0)
        {
          // Reset every marker to the inactive icon, then highlight the selected one.
          for (int i = 0; i < markers.size(); i++)
          {
            Marker mapMarker = markers.get(i);
            BitmapDescriptor icon;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
              icon = bitmapDescriptorFromVector(getContext(), uNearModeEnum == NearMode.MOSQUES ? R.drawable.ic_mosque_icon_deactive : R.drawable.ico_halal_place_inactive);
            }
            else
            {
              icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
            }

            mapMarker.setIcon(icon);
          }

          // This assumes the page position equals the marker index, which holds because both come
          // from the same list in the same order.
          Marker mapMarker = markers.get(position);
          BitmapDescriptor icon;

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
          {
            icon = bitmapDescriptorFromVector(getContext(), uNearModeEnum == NearMode.MOSQUES ? R.drawable.ic_mosque_icon_active : R.drawable.ico_halal_place_active);
          }
          else
          {
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
          }

          mapMarker.setIcon(icon);

          // Each page change also recenters the camera on the selected place, at the same zoom 16
          // used at start.
          googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markers.get(position).getPosition(), 16));

        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {}
    });

    return view;
  }

  public void onInfoClicked()
  {
    DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
    builder.setStyle(DialogStyle.GOOGLE_MAPS_INFO_WITH_CLOSE_ICON);
    builder.setHeaderDrawable(R.drawable.info_google_map_bg);
    builder.setTitle(getString(R.string.data_provided_by_google_title));
    builder.setDescription(getString(R.string.data_provided_by_google));
    builder.onCloseButton(Dialog::dismiss);
    builder.show();
  }

  @Override
  public void onMapReady(GoogleMap map)
  {
    googleMap = map;
    googleMap.setMyLocationEnabled(true);
    addMarkers(response);
    googleMap.setOnMarkerClickListener(marker ->
    {

      // The tag set in addMarkers is the marker's list index. setCurrentItem fires onPageSelected
      // when the page actually changes, which resets all icons and highlights this marker.
      int pos = (int) marker.getTag();

      viewPager.setCurrentItem(pos);
      BitmapDescriptor icon;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      {
        icon = bitmapDescriptorFromVector(getContext(), uNearModeEnum == NearMode.MOSQUES ? R.drawable.ic_mosque_icon_active : R.drawable.ico_halal_place_active);
      }
      else
      {
        icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
      }

      // Setting the icon here also highlights the marker when it belongs to the page already
      // shown, since setCurrentItem then causes no page change.
      marker.setIcon(icon);

      // Returning false lets the map's default marker-click behaviour run as well, which centers
      // the camera and opens the info window with the title.
      return false;
    });

  }

  public void onViewClicked()
  {
    String shareBody = getString(uNearModeEnum == NearMode.MOSQUES ? R.string.get_directions_on_the_location_of_nearest_mosques : R.string.visit_halal_food_places_near_your_location);

    // Logs the share click to the server under the user's id before sharing.
    ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(), 18, "onclick");

    ShareHelper.getInstance(getContext()).shareTextAndImage(shareBody, null, getString(R.string.eselamu_alejkum), true);
  }

  public void viewInMap()
  {
    // Hands control to the activity's back handling instead of finishing the activity as
    // onBackClick does.
    getActivity().onBackPressed();
  }

  public void setToolbar()
  {
    textViewToolbarTitle.setText(getString(uNearModeEnum == NearMode.MOSQUES ? R.string.nearby_mosques_title : R.string.halal_places));
    mosquesTitle.setText(getString(uNearModeEnum == NearMode.MOSQUES ? R.string.mosques : R.string.halal_places));
    listMosquesSubtitle.setText(getString(uNearModeEnum == NearMode.MOSQUES ? R.string.list_of_mosques_near_you : R.string.list_of_halal_places_near_you));
  }

  public final void setupView()
  {
    // The mode must be resolved first, because setToolbar picks its strings from uNearModeEnum.
    getCurrentMode();
    setToolbar();
    ((SupportMapFragment) getChildFragmentManager()
        .findFragmentById(R.id.map)).getMapAsync(this);
  }
}
