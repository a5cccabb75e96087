/*
 * Connects the activity to its layout. The constructor looks up each required view by id in source
 * and assigns it to the target's field. For the share, bookmark and like views it also keeps a
 * reference and installs a debouncing listener that calls the matching activity method. unbind
 * reverses this, nulling every field and removing each listener, and may run only once, since a
 * second call finds target null and throws.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import io.tordavex.R;

public class ForYouPostDetailsActivity_ViewBinding<T extends ForYouPostDetailsActivity> implements Unbinder {
  /**
   * Non-null while the binding is live; unbind clears it, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the share listener; the bookmark and like references below
   * serve the same purpose.
   */
  private View shareClickView;

  private View bookmarkClickView;

  private View likeClickView;

  /**
   * Each description string names the field, and the method where one is bound, for the error
   * raised when a required id is absent from source.
   */
  public ForYouPostDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageViewMainForyouDetails = Utils.findRequiredViewAsType(source, R.id.imageview_item_daily_main, "field 'imageViewMainForyouDetails'", ImageView.class);
    // The share view is looked up untyped, so one reference serves both the typed ImageView field
    // after castView and the click listener.
    View share = Utils.findRequiredView(source, R.id.imageview_item_share, "field 'imageViewItemShare' and method 'setOnClick'");
    target.imageViewItemShare = Utils.castView(share, R.id.imageview_item_share, "field 'imageViewItemShare'", ImageView.class);
    shareClickView = share;
    // The debouncing listener ignores rapid repeat taps, so a double tap on share starts the
    // download and share only once.
    shareClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick();
      }
    });
    View bookmark = Utils.findRequiredView(source, R.id.imageview_item_bookmark, "field 'imageViewItemBookmark' and method 'setOnClick_imageView_item_bookmark'");
    target.imageViewItemBookmark = Utils.castView(bookmark, R.id.imageview_item_bookmark, "field 'imageViewItemBookmark'", ImageView.class);
    bookmarkClickView = bookmark;
    bookmarkClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_item_bookmark();
      }
    });
    target.textView_number_of_likes = Utils.findRequiredViewAsType(source, R.id.textview_number_of_likes, "field 'textView_number_of_likes'", TextView.class);
    target.textview_item_daily_category = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_category, "field 'textview_item_daily_category'", TextView.class);
    target.textview_item_daily_subtitle = Utils.findRequiredViewAsType(source, R.id.textview_item_daily_subtitle, "field 'textview_item_daily_subtitle'", TextView.class);
    target.imageView_foryou_icon = Utils.findRequiredViewAsType(source, R.id.imageView_foryou_icon, "field 'imageView_foryou_icon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview_container, "field 'recyclerView'", RecyclerView.class);
    View like = Utils.findRequiredView(source, R.id.imageview_like, "field 'imageView_like' and method 'setOnClick_imageView_item_like'");
    target.imageView_like = Utils.castView(like, R.id.imageview_like, "field 'imageView_like'", ImageView.class);
    likeClickView = like;
    likeClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_item_like();
      }
    });
    target.relativlayout_icon = Utils.findRequiredViewAsType(source, R.id.relativelayout_main_icon, "field 'relativlayout_icon'", RelativeLayout.class);
    target.animation_view_loader = Utils.findRequiredViewAsType(source, R.id.animation_view_loader, "field 'animation_view_loader'", LottieAnimationView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    // bottom_line is kept as a plain View, so no cast is needed.
    target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast when bindings were already cleared, rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.imageViewMainForyouDetails = null;
    target.imageViewItemShare = null;
    target.imageViewItemBookmark = null;
    target.textView_number_of_likes = null;
    target.textview_item_daily_category = null;
    target.textview_item_daily_subtitle = null;
    target.imageView_foryou_icon = null;
    target.recyclerView = null;
    target.imageView_like = null;
    target.relativlayout_icon = null;
    target.animation_view_loader = null;
    target.nestedscrollview = null;
    target.bottom_line = null;

    // Listeners are removed after the fields are nulled, so no later click reaches handlers that
    // would read the cleared views.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    bookmarkClickView.setOnClickListener(null);
    bookmarkClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;

    // Clearing target last marks the binding as released for the guard above.
    this.target = null;
  }
}
