/*
 * Binds the home fragment's layout views into its public fields and routes taps on the back and
 * menu icons to the fragment's handlers. The constructor looks up each view by id and fails on a
 * missing one, naming the field in its message. It keeps the two clickable views so that unbind
 * can detach their listeners. unbind then clears every bound field of the fragment.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class UFortressMuslimHomeFragment_ViewBinding implements Unbinder {
  public UFortressMuslimHomeFragment target;

  /**
   * Held only so unbind can remove the back icon's click listener; view7f0b01a2 does the same for
   * the menu icon.
   */
  public View view7f0b0182;

  public View view7f0b01a2;

  public UFortressMuslimHomeFragment_ViewBinding(final UFortressMuslimHomeFragment target,
      View source) {
    this.target = target;

    View view;
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'setOnClick_imageView_back'");
    target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    view7f0b0182 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not trigger the back
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_back();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_menu, "field 'imageViewSettings' and method 'setOnClick_imageView_menu'");
    target.imageViewSettings = Utils.castView(view, R.id.imageView_menu, "field 'imageViewSettings'", ImageView.class);
    view7f0b01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick_imageView_menu();
      }
    });
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_header = Utils.findRequiredViewAsType(source, R.id.recyclerView_header, "field 'recyclerView_header'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UFortressMuslimHomeFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearch = null;
    target.imageViewBack = null;
    target.imageViewSettings = null;
    target.relativeLayout3 = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.recyclerView_header = null;

    view7f0b0182.setOnClickListener(null);
    view7f0b0182 = null;
    view7f0b01a2.setOnClickListener(null);
    view7f0b01a2 = null;
  }
}
