/*
 * Builds the profile's promotion page in code, as a scroll view around a vertical list that the
 * promotions request started in onCreateView fills once. Results arrive on the main thread and go
 * to show, which rebuilds the list. A failed request also calls show with null, so the empty
 * message appears. Each row opens the promotion detail screen for its promotion id, and onDestroy
 * clears the pending request.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.R;
import io.tordavex.ushop.promotion.ui.activity.PromotionDetailActivity;

/** The profile's "Promotion" page: the owner's promotions (GET Promotion); a tap opens its insight. */
public class PromotionFragment extends BaseFragment {

    public LinearLayout list;
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels, e.g. 24 px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        scroll.addView(list);
        // The subscription is held in the disposable so that onDestroy can stop a late result from
        // reaching show after the fragment is gone.
        disposable.add(ApiClientManager.getApiClientInstance().getApiService().getPromotedProducts(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::show, error -> show(null)));
        return scroll;
    }

    public void show(List<PromotedProduct> promotions) {
        // Clearing old rows first lets show run more than once without duplicating entries.
        list.removeAllViews();
        if (promotions == null || promotions.isEmpty()) {
            TextView empty = new TextView(getActivity());
            empty.setText(R.string.promotion_none);
            list.addView(empty);
            return;
        }
        for (PromotedProduct promotion : promotions) {
            TextView row = new TextView(getActivity());
            row.setTextColor(0xFF212121);
            row.setPadding(0, 16, 0, 16);
            row.setText(promotion.getTitle() + " · "
                    + getString(promotion.getActive() ? R.string.promotion_active : R.string.promotion_ended));
            row.setOnClickListener(v -> PromotionDetailActivity.Companion.startActivity(getActivity(), promotion.getId()));
            list.addView(row);
        }
    }

    @Override
    public void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
