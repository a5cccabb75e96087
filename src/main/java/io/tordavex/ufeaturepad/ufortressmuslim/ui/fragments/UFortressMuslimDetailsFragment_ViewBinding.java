/*
 * Connects the details fragment to its layout: finds the recycler view, title and favorite image
 * and stores them in the target's fields, and attaches debouncing click listeners that call the
 * favorite, settings and back handlers. Each clicked view is kept in a field so unbind can detach
 * its listener later.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class UFortressMuslimDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it is the flag that rejects a second unbind.
   */
  public UFortressMuslimDetailsFragment target;

  public View viewFavorite;

  public View viewSettings;

  public View viewBack;

  public UFortressMuslimDetailsFragment_ViewBinding(
      final UFortressMuslimDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textView_title'", TextView.class);
    // The favorite view is looked up once and used twice: cast to ImageView for the field and used
    // as the click source.
    view = Utils.findRequiredView(source, R.id.imageView_favorite, "field 'imageView_favorite' and method 'setOnClick_imageView_favorite'");
    target.imageView_favorite = Utils.castView(view, R.id.imageView_favorite, "field 'imageView_favorite'", ImageView.class);
    viewFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_favorite();
      }
    });
    // The settings image only gets a click handler; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.imageView_settings, "method 'setOnClick_imageView_settings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_back, "method 'setOnClick_imageView_back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_back();
      }
    });
  }

  @Override
  public void unbind() {
    UFortressMuslimDetailsFragment target = this.target;
    // target is cleared before anything else, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView_title = null;
    target.imageView_favorite = null;

    // Listeners are removed before the view references are dropped, so the detached views no
    // longer call into the fragment.
    viewFavorite.setOnClickListener(null);
    viewFavorite = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

  }
}
