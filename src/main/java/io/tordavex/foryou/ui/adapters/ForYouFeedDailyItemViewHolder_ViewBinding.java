/*
 * Assigns the nine view fields of a ForYouFeedDailyItemViewHolder from its card layout and clears
 * them on unbind. Each lookup uses Utils.findRequiredViewAsType on source. That call throws
 * IllegalStateException naming the quoted field when the id is not found or the view has another
 * type. So a layout lacking any of these ids fails when the holder is created rather than when a
 * card is bound.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouFeedDailyItemViewHolder_ViewBinding<T extends ForYouFeedDailyItemViewHolder>
               implements Unbinder {
         /**
          * The holder whose fields are bound; unbind sets it to null, which marks the bindings as
          * cleared.
          */
         protected T target;

         public ForYouFeedDailyItemViewHolder_ViewBinding(T target, View source) {
               this.target = target;

               target.imageViewItemDailyPost = Utils.findRequiredViewAsType(source,
                           R.id.imageViewItemDailyPost, "field 'imageViewItemDailyPost'", ImageView.class);
               target.textviewItemDailyCategory = Utils.findRequiredViewAsType(source,
                           R.id.textviewItemDailyCategory, "field 'textviewItemDailyCategory'", TextView.class);
               target.imageViewItemSaved = Utils.findRequiredViewAsType(source,
                           R.id.imageViewItemSaved, "field 'imageViewItemSaved'", ImageView.class);
               target.textviewItemDailySubtitle = Utils.findRequiredViewAsType(source,
                           R.id.textviewItemDailySubtitle, "field 'textviewItemDailySubtitle'", TextView.class);
               target.textviewItemDailyDescription = Utils.findRequiredViewAsType(source,
                           R.id.textviewItemDailyDescription, "field 'textviewItemDailyDescription'", TextView.class);
               target.textViewLikedByPeople = Utils.findRequiredViewAsType(source,
                           R.id.textViewLikedByPeople, "field 'textViewLikedByPeople'", TextView.class);
               target.imageViewItemArrow = Utils.findRequiredViewAsType(source,
                           R.id.imageViewItemArrow, "field 'imageViewItemArrow'", ImageView.class);
               target.cardView = Utils.findRequiredViewAsType(source,
                           R.id.cardView, "field 'cardView'", CardView.class);
               target.imageView_foryou_feed_icon = Utils.findRequiredViewAsType(source,
                           R.id.imageView_foryou_feed_icon, "field 'imageView_foryou_feed_icon'", ImageView.class);
         }

         @Override
         public void unbind() {
               T target = this.target;
               // A second unbind finds target null and throws, so each binding may be unbound at
               // most once.
               if (target == null) throw new IllegalStateException("Bindings already cleared.");

               // Every field is nulled so the holder no longer refers to the views of the released
               // layout.
               target.imageViewItemDailyPost = null;
               target.textviewItemDailyCategory = null;
               target.imageViewItemSaved = null;
               target.textviewItemDailySubtitle = null;
               target.textviewItemDailyDescription = null;
               target.textViewLikedByPeople = null;
               target.imageViewItemArrow = null;
               target.cardView = null;
               target.imageView_foryou_feed_icon = null;

               this.target = null;
         }
   }
