/*
 * Wires KaabaLivestreamFragment's view fields and click handlers when ButterKnife binds it. The
 * player view and the empty view are looked up by id, the back icon calls onBackClick and the
 * share image calls onViewClicked. unbind nulls the fragment's fields and detaches both listeners,
 * and the clicked views are held in fields so unbind can reach them.
 */
package io.tordavex.ufeaturepad.ukaabalivestream.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import butterknife.internal.DebouncingOnClickListener;
import io.tordavex.R;
import butterknife.internal.Utils;

public class KaabaLivestreamFragment_ViewBinding implements Unbinder {
  public KaabaLivestreamFragment target;

  public View iconBackView;

  public View imageViewShareView;

  public KaabaLivestreamFragment_ViewBinding(final KaabaLivestreamFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or has the wrong view type.
    target.youtube_player_view = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onBackClick'");
    iconBackView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a double
    // tap gives one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_share, "method 'onViewClicked'");
    imageViewShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    KaabaLivestreamFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.youtube_player_view = null;
    target.emptyView = null;

    // Detaching the listeners drops their captured reference to the fragment.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    imageViewShareView.setOnClickListener(null);
    imageViewShareView = null;
  }
}
