/*
 * Builds one card view per place for a ViewPager, filling it from NearbyMosqueModel and the
 * NearMode fixed at construction. The list is held as given, so card positions match list indexes,
 * and each card's directions button reports its place to the MosqueClickListener. instantiateItem
 * returns the view itself as the page key, which is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;

/**
 * The place cards under the nearby map, one page a place, in the order of the map's markers:
 * name, address (mosques) or open/closed (halal places), distance, and a directions button.
 */
public class MosqueCardPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<NearbyMosqueModel> places;
    private final CurrentLocation currentLocation;
    private final NearMode nearMode;
    private final MosqueClickListener listener;

    public MosqueCardPagerAdapter(Context context, List<NearbyMosqueModel> places, CurrentLocation currentLocation,
                                  NearMode nearMode, MosqueClickListener listener) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and no card is built.
        this.places = places != null ? places : new ArrayList<>();
        this.currentLocation = currentLocation;
        this.nearMode = nearMode;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container by hand
        // below, as PagerAdapter expects.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mosque_card, container, false);
        NearbyMosqueModel place = places.get(position);
        ((TextView) view.findViewById(R.id.mosque_card_title)).setText(place.getmName());
        String subtitle;
        if (nearMode == NearMode.MOSQUES) {
            subtitle = place.getmVicinity();
        } else {
            // In halal mode a place with no opening_hours counts as closed, the same as open_now
            // false.
            subtitle = place.getOpening_hours() != null && place.getOpening_hours().getOpen_now()
                    ? context.getString(R.string.open) : context.getString(R.string.closed);
        }
        ((TextView) view.findViewById(R.id.mosque_card_address)).setText(subtitle);
        ((TextView) view.findViewById(R.id.mosque_card_distance)).setText(DistanceFormatter.formatDist(place.getNearDistance()));
        ImageView image = view.findViewById(R.id.mosque_card_image);
        Glide.with(context).load(place.getImage_url()).into(image);
        // The lambda captures this card's place, so a tap always reports the place the card shows.
        view.findViewById(R.id.mosque_card_directions).setOnClickListener(v -> listener.onClickNearbyMosque(place));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
