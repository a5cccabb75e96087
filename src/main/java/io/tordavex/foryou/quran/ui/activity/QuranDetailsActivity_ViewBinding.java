/*
 * Connects a QuranDetailsActivity to its inflated layout. The constructor looks up each view by
 * ID, stores it in the activity's public fields, and attaches debounced click handlers to four
 * views: the like, share and bookmark images and the share card. Each handler forwards to a
 * no-argument method on the activity. This object keeps its own references to those four clickable
 * views so that unbind() can detach their listeners later. unbind() follows ButterKnife's Unbinder
 * contract: it clears the activity's fields and then the listeners, and a second call throws. If a
 * view is missing from the layout or has another type, the constructor throws, and the quoted
 * description names the field.
 */
package io.tordavex.foryou.quran.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class QuranDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind() sets it to null, which also marks this object as already
     * unbound.
     */
    public QuranDetailsActivity target;

    /**
     * These four clickable views are held here as well as in the activity because unbind() nulls
     * the activity's fields before it removes the listeners. Without these references it could no
     * longer reach the views.
     */
    public View viewItemLike;
    public View viewItemShare;
    public View viewItemBookmark;
    public View viewCardShareAsHalalcard;

    public QuranDetailsActivity_ViewBinding(QuranDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageViewMainForyouDetails = Utils.findRequiredViewAsType(source, R.id.imageView_main_foryou_details, "field 'imageViewMainForyouDetails'", ImageView.class);
        // The view is found as a plain View first so the listener can be attached. castView then
        // checks that it is an ImageView and throws with the field name if not. The description
        // string is used only in such error messages.
        view = Utils.findRequiredView(source, R.id.imageView_item_like, "field 'imageViewItemLike' and method 'setOnClick_imageView_item_like'");
        target.imageViewItemLike = Utils.castView(view, R.id.imageView_item_like, "field 'imageViewItemLike'", ImageView.class);
        viewItemLike = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // debounced click is still being handled on the main thread, so a rapid double tap reaches
        // the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnClick_imageView_item_like();
            }
        });
        // Same lookup-cast-listen pattern as the like image; here the click goes to the activity's
        // setOnClick().
        view = Utils.findRequiredView(source, R.id.imageView_item_share, "field 'imageViewItemShare' and method 'setOnClick'");
        target.imageViewItemShare = Utils.castView(view, R.id.imageView_item_share, "field 'imageViewItemShare'", ImageView.class);
        viewItemShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_item_bookmark, "field 'imageViewItemBookmark' and method 'setOnClick_imageView_item_bookmark'");
        target.imageViewItemBookmark = Utils.castView(view, R.id.imageView_item_bookmark, "field 'imageViewItemBookmark'", ImageView.class);
        viewItemBookmark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnClick_imageView_item_bookmark();
            }
        });
        // The remaining views get no listener, so findRequiredViewAsType finds and casts each in
        // one step, and this object keeps no reference to them.
        target.textView_number_of_likes = Utils.findRequiredViewAsType(source, R.id.textView_number_of_likes, "field 'textView_number_of_likes'", TextView.class);
        target.textview_item_daily_category = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textview_item_daily_category'", TextView.class);
        target.textview_item_daily_subtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textview_item_daily_subtitle'", TextView.class);
        target.imageView_foryou_icon = Utils.findRequiredViewAsType(source, R.id.imageView_foryou_icon, "field 'imageView_foryou_icon'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.relativlayout_icon = Utils.findRequiredViewAsType(source, R.id.relativlayout_icon, "field 'relativlayout_icon'", RelativeLayout.class);
        target.animation_view_loader = Utils.findRequiredViewAsType(source, R.id.animation_view_loader, "field 'animation_view_loader'", LottieAnimationView.class);
        target.imageView_bismilah = Utils.findRequiredViewAsType(source, R.id.imageView_bismilah, "field 'imageView_bismilah'", ImageView.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.textviewItemRecyclerviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_item_recyclerview_title, "field 'textviewItemRecyclerviewTitle'", TextView.class);
        target.recommendedRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommended_recyclerview, "field 'recommendedRecyclerview'", RecyclerView.class);
        target.relativlayoutItemRecyclerview = Utils.findRequiredViewAsType(source, R.id.relativlayout_item_recyclerview, "field 'relativlayoutItemRecyclerview'", RelativeLayout.class);
        // The share card is the fourth clickable view and is cast to CardView rather than
        // ImageView.
        view = Utils.findRequiredView(source, R.id.card_view_share_as_halalcard, "field 'card_view_share_as_halalcard' and method 'setOnClick_card_view_share_as_halalcard'");
        target.card_view_share_as_halalcard = Utils.castView(view, R.id.card_view_share_as_halalcard, "field 'card_view_share_as_halalcard'", CardView.class);
        viewCardShareAsHalalcard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setOnClick_card_view_share_as_halalcard();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing the field lets the rest of the method keep working on
        // the activity after this object is marked unbound.
        QuranDetailsActivity target = this.target;
        // A second unbind() ends here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.imageViewMainForyouDetails = null;
        target.imageViewItemLike = null;
        target.imageViewItemShare = null;
        target.imageViewItemBookmark = null;
        target.textView_number_of_likes = null;
        target.textview_item_daily_category = null;
        target.textview_item_daily_subtitle = null;
        target.imageView_foryou_icon = null;
        target.recyclerView = null;
        target.relativlayout_icon = null;
        target.animation_view_loader = null;
        target.imageView_bismilah = null;
        target.nestedscrollview = null;
        target.textviewItemRecyclerviewTitle = null;
        target.recommendedRecyclerview = null;
        target.relativlayoutItemRecyclerview = null;
        target.card_view_share_as_halalcard = null;

        // Listeners are removed after the fields are cleared, using the view references kept at
        // construction. Dropping them releases the anonymous listeners, each of which holds the
        // activity.
        viewItemLike.setOnClickListener(null);
        viewItemLike = null;
        viewItemShare.setOnClickListener(null);
        viewItemShare = null;
        viewItemBookmark.setOnClickListener(null);
        viewItemBookmark = null;
        viewCardShareAsHalalcard.setOnClickListener(null);
        viewCardShareAsHalalcard = null;
    }
}
