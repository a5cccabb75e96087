/*
 * Fills the nine view fields of a UFortressMuslimDetailsViewHolder from its row view, and unbind()
 * clears them again. Each lookup uses Utils.findRequiredViewAsType, which throws when the id is
 * absent or the view has another class, so the row layout must hold all nine ids with the widget
 * types used here.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class UFortressMuslimDetailsAdapter$UFortressMuslimDetailsViewHolder_ViewBinding implements Unbinder {
  public UFortressMuslimDetailsAdapter.UFortressMuslimDetailsViewHolder target;

  public UFortressMuslimDetailsAdapter$UFortressMuslimDetailsViewHolder_ViewBinding(
      UFortressMuslimDetailsAdapter.UFortressMuslimDetailsViewHolder target, View source) {
    this.target = target;

    // The quoted field names only appear in the error message raised for a missing or mistyped
    // view.
    target.textViewItemArabic = Utils.findRequiredViewAsType(source, R.id.textView_item_arabic, "field 'textViewItemArabic'", TextView.class);
    target.textViewItemContent = Utils.findRequiredViewAsType(source, R.id.textView_item_content, "field 'textViewItemContent'", TextView.class);
    target.textView_item_transliteration = Utils.findRequiredViewAsType(source, R.id.textView_item_transliteration, "field 'textView_item_transliteration'", TextView.class);
    target.textViewReference = Utils.findRequiredViewAsType(source, R.id.textView_reference, "field 'textViewReference'", TextView.class);
    target.card_view_share_as_halalcard = Utils.findRequiredViewAsType(source, R.id.card_view_share_as_halalcard, "field 'card_view_share_as_halalcard'", CardView.class);
    target.cardView_play = Utils.findRequiredViewAsType(source, R.id.cardView_play, "field 'cardView_play'", CardView.class);
    target.imageView_icon_play = Utils.findRequiredViewAsType(source, R.id.imageView_icon_play, "field 'imageView_icon_play'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.textView_title_play = Utils.findRequiredViewAsType(source, R.id.textView_title_play, "field 'textView_title_play'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UFortressMuslimDetailsAdapter.UFortressMuslimDetailsViewHolder target = this.target;
    // Only the first unbind() clears the fields; after target is nulled, every later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views, so using them on this
    // holder after unbind() throws a NullPointerException.
    target.textViewItemArabic = null;
    target.textViewItemContent = null;
    target.textView_item_transliteration = null;
    target.textViewReference = null;
    target.card_view_share_as_halalcard = null;
    target.cardView_play = null;
    target.imageView_icon_play = null;
    target.progress_bar = null;
    target.textView_title_play = null;
  }
}
