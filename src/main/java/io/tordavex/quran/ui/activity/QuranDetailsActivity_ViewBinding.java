/*
 * Connects QuranDetailsActivity's layout views to the activity's fields and wires the like, share
 * and bookmark click handlers. The constructor performs every lookup and listener registration.
 * unbind reverses this by nulling each field, detaching the three listeners and dropping the
 * target. Clicks go through DebouncingOnClickListener, so a fast repeat tap does not trigger the
 * handler twice.
 */
package io.tordavex.quran.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.R;

/**
 * Holds the activity as target until unbind, which uses it to clear every bound field.
 */
public class QuranDetailsActivity_ViewBinding<T extends QuranDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept in these fields so unbind can detach their listeners after
   * the activity's own fields are nulled.
   */
  private View view2131362064;

  private View view2131362067;

  private View view2131362062;

  public QuranDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewMainForyouDetails = Utils.findRequiredViewAsType(source, R.id.imageViewMainForyouDetails, "field 'imageViewMainForyouDetails'", ImageView.class);
    // One lookup serves both the field and the click method, and the description names both in the
    // lookup's error message.
    view = Utils.findRequiredView(source, R.id.imageViewItemLike, "field 'imageViewItemLike' and method 'setOnClick_imageView_item_like'");
    target.imageViewItemLike = Utils.castView(view, R.id.imageViewItemLike, "field 'imageViewItemLike'", ImageView.class);
    view2131362064 = view;
    // Each listener calls the activity's @OnClick method directly; the like button goes to
    // setOnClick_imageView_item_like.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_item_like();
      }
    });
    // The share button's handler is the activity method named just setOnClick.
    view = Utils.findRequiredView(source, R.id.imageViewItemShare, "field 'imageViewItemShare' and method 'setOnClick'");
    target.imageViewItemShare = Utils.castView(view, R.id.imageViewItemShare, "field 'imageViewItemShare'", ImageView.class);
    view2131362067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewItemBookmark, "field 'imageViewItemBookmark' and method 'setOnClick_imageView_item_bookmark'");
    target.imageViewItemBookmark = Utils.castView(view, R.id.imageViewItemBookmark, "field 'imageViewItemBookmark'", ImageView.class);
    view2131362062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_item_bookmark();
      }
    });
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removing the listeners drops the anonymous listeners, which still hold the activity as
    // target, from the views.
    view2131362064.setOnClickListener(null);
    view2131362064 = null;
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
    view2131362062.setOnClickListener(null);
    view2131362062 = null;

    // Clearing target marks these bindings as released, so any later unbind call throws.
    this.target = null;
  }
}
