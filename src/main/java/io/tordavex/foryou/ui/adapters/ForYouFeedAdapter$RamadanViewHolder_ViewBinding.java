/*
 * Connects the three view fields of ForYouFeedAdapter.RamadanViewHolder to views in its row layout
 * by id and clears them again on unbind. The constructor resolves each id under source with
 * Utils.findRequiredViewAsType, which throws IllegalStateException when the view is absent or of
 * another type; the quoted field name is used in that message.
 */
package io.tordavex.foryou.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.tordavex.R;

public class ForYouFeedAdapter$RamadanViewHolder_ViewBinding<T extends ForYouFeedAdapter.RamadanViewHolder>
               implements Unbinder {
         protected T target;

         public ForYouFeedAdapter$RamadanViewHolder_ViewBinding(T target, View source) {
               this.target = target;

               target.recyclerView = Utils.findRequiredViewAsType(source,
                           R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
               target.textview_ramadan_list_title = Utils.findRequiredViewAsType(source,
                           R.id.textview_ramadan_list_title, "field 'textview_ramadan_list_title'", TextView.class);
               target.relativlayout_item_recyclerView = Utils.findRequiredViewAsType(source,
                           R.id.relativlayout_item_recyclerView, "field 'relativlayout_item_recyclerView'", RelativeLayout.class);
         }

         @Override
         public void unbind() {
               T target = this.target;
               // unbind works once: it nulls every bound field and then the target, so a second
               // call throws.
               if (target == null) throw new IllegalStateException("Bindings already cleared.");

               target.recyclerView = null;
               target.textview_ramadan_list_title = null;
               target.relativlayout_item_recyclerView = null;

               this.target = null;
         }
   }
