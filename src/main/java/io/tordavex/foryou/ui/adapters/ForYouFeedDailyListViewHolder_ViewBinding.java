/*
 * Assigns a ForYouFeedDailyListViewHolder's title, subtitle and inner RecyclerView from the row
 * layout and nulls them on unbind. Utils.findRequiredViewAsType throws IllegalStateException,
 * naming the quoted field, if an id is missing or the view has another type.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouFeedDailyListViewHolder_ViewBinding<T extends ForYouFeedDailyListViewHolder>
               implements Unbinder {
         /**
          * The bound holder; null after unbind.
          */
         protected T target;

         public ForYouFeedDailyListViewHolder_ViewBinding(T target, View source) {
               this.target = target;

               target.textView_foryou_feed_list_title = Utils.findRequiredViewAsType(source,
                           R.id.textView_foryou_feed_list_title, "field 'textView_foryou_feed_list_title'", TextView.class);
               target.textView_foryou_feed_list_subtitle = Utils.findRequiredViewAsType(source,
                           R.id.textView_foryou_feed_list_subtitle, "field 'textView_foryou_feed_list_subtitle'", TextView.class);
               target.recyclerView_foryou_list_feed = Utils.findRequiredViewAsType(source,
                           R.id.recyclerView_foryou_list_feed, "field 'recyclerView_foryou_list_feed'", RecyclerView.class);
         }

         @Override
         public void unbind() {
               T target = this.target;
               // unbind may run only once: it clears the fields and then the target, and a later
               // call throws.
               if (target == null) throw new IllegalStateException("Bindings already cleared.");

               target.textView_foryou_feed_list_title = null;
               target.textView_foryou_feed_list_subtitle = null;
               target.recyclerView_foryou_list_feed = null;

               this.target = null;
         }
   }
