/*
 * Connects the sell item form layout to fields on a SellitemFragment and routes taps on five views
 * to its handler methods. These are the back button, done button, photo tips link, location row
 * and category row. The constructor looks up every view once from the inflated tree and stores
 * each one on the fragment. It keeps its own references to the clicked views, and unbind() uses
 * them to detach listeners. It also clears both sets of references. Fragment fields are valid only
 * from construction until unbind(), and unbind() may run once.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.widget.ForegroundRelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class SellitemFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(). A null value means the bindings
   * were already cleared.
   */
  public SellitemFragment target;

  /**
   * These hold the views that got click listeners. The location and category rows are stored only
   * here, because the fragment has no field for them.
   */
  public View viewImageViewBack;

  public View viewBtnDone;

  public View viewPhotoTipsTextView;

  public View viewRelativLayoutLocation;

  public View viewRelativeLayoutCategory;

  /**
   * Binding order follows the layout's declaration order and has no effect on behaviour. Every
   * lookup is required, so any missing id or wrong view class throws during construction with the
   * quoted field or method name.
   */
  public SellitemFragment_ViewBinding(final SellitemFragment target, View source) {
    this.target = target;

    View view;
    target.textViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textView_toolbar_title, "field 'textViewToolbarTitle'", TextView.class);
    // The back arrow is both stored on the fragment and wired to setOnClick_imageView_back. Its
    // description names both so that a lookup failure points to each.
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageView_back' and method 'setOnClick_imageView_back'");
    target.imageView_back = Utils.castView(view, R.id.imageView_back, "field 'imageView_back'", ImageView.class);
    viewImageViewBack = view;
    // Debounced, so rapid repeated taps on back reach the fragment once per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_back();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.textViewLimitOfPhotos = Utils.findRequiredViewAsType(source, R.id.textView_limit_of_photos, "field 'textViewLimitOfPhotos'", TextView.class);
    // Divider-like views bound with findRequiredView keep the plain View type, so no cast is
    // checked for them.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.editText_title = Utils.findRequiredViewAsType(source, R.id.editText_title, "field 'editText_title'", EditText.class);
    target.view_title = Utils.findRequiredView(source, R.id.view_title, "field 'view_title'");
    target.relativLayoutTitle = Utils.findRequiredViewAsType(source, R.id.relativLayout_title, "field 'relativLayoutTitle'", RelativeLayout.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textView_description, "field 'textViewDescription'", TextView.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.editText_description, "field 'editTextDescription'", EditText.class);
    target.viewDescription = Utils.findRequiredView(source, R.id.view_description, "field 'viewDescription'");
    target.relativLayoutDescription = Utils.findRequiredViewAsType(source, R.id.relativLayout_description, "field 'relativLayoutDescription'", RelativeLayout.class);
    target.textViewCondition = Utils.findRequiredViewAsType(source, R.id.textView_condition, "field 'textViewCondition'", TextView.class);
    target.recyclerViewCondition = Utils.findRequiredViewAsType(source, R.id.recyclerView_condition, "field 'recyclerViewCondition'", RecyclerView.class);
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textView_info, "field 'textViewInfo'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textView_category, "field 'textViewCategory'", TextView.class);
    target.viewCategory = Utils.findRequiredView(source, R.id.view_category, "field 'viewCategory'");
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.edittextPrice = Utils.findRequiredViewAsType(source, R.id.edittext_price, "field 'edittextPrice'", EditText.class);
    target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
    target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textView_quantity, "field 'textViewQuantity'", TextView.class);
    target.edittextQuantity = Utils.findRequiredViewAsType(source, R.id.edittext_quantity, "field 'edittextQuantity'", EditText.class);
    target.viewQuantity = Utils.findRequiredView(source, R.id.view_quantity, "field 'viewQuantity'");
    // The root must be the custom ForegroundRelativeLayout in the layout, or the typed lookup
    // fails at bind time.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ForegroundRelativeLayout.class);
    target.textView_category_value = Utils.findRequiredViewAsType(source, R.id.textView_category_value, "field 'textView_category_value'", TextView.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    // Done is the form's submit button. It is a field so the fragment can change it, and it is
    // also wired to setOnclick_btn_done.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btn_done' and method 'setOnclick_btn_done'");
    target.btn_done = Utils.castView(view, R.id.btn_done, "field 'btn_done'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_btn_done();
      }
    });
    // These hint TextViews sit next to the title, category, quantity, price and photo inputs.
    target.textView_enter_product_title = Utils.findRequiredViewAsType(source, R.id.textView_enter_product_title, "field 'textView_enter_product_title'", TextView.class);
    target.textView_enter_category = Utils.findRequiredViewAsType(source, R.id.textView_enter_category, "field 'textView_enter_category'", TextView.class);
    target.textView_enter_quantity = Utils.findRequiredViewAsType(source, R.id.textView_enter_quantity, "field 'textView_enter_quantity'", TextView.class);
    target.textView_enter_price = Utils.findRequiredViewAsType(source, R.id.textView_enter_price, "field 'textView_enter_price'", TextView.class);
    target.textView_enter_photo = Utils.findRequiredViewAsType(source, R.id.textView_enter_photo, "field 'textView_enter_photo'", TextView.class);
    // Unlike the photo picker binding, this screen also keeps the photo tips view as a fragment
    // field while routing its taps to onClickPhotoTips.
    view = Utils.findRequiredView(source, R.id.photo_tips_textView, "field 'photo_tips_textView' and method 'onClickPhotoTips'");
    target.photo_tips_textView = Utils.castView(view, R.id.photo_tips_textView, "field 'photo_tips_textView'", TextView.class);
    viewPhotoTipsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhotoTips();
      }
    });
    target.textView_location_value = Utils.findRequiredViewAsType(source, R.id.textView_location_value, "field 'textView_location_value'", TextView.class);
    target.textView_enter_location = Utils.findRequiredViewAsType(source, R.id.textView_enter_location, "field 'textView_enter_location'", TextView.class);
    target.view_location = Utils.findRequiredView(source, R.id.view_location, "field 'view_location'");
    // The location row is looked up only to attach onLocationRight. The fragment never receives a
    // reference to the row itself.
    view = Utils.findRequiredView(source, R.id.relativLayout_location, "method 'onLocationRight'");
    viewRelativLayoutLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationRight();
      }
    });
    // Same pattern as the location row: the category row exists in this binding only as a click
    // target for setOnclick_relativeLayout_category.
    view = Utils.findRequiredView(source, R.id.relativeLayout_category, "method 'setOnclick_relativeLayout_category'");
    viewRelativeLayoutCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_relativeLayout_category();
      }
    });
  }

  @Override
  public void unbind() {
    SellitemFragment target = this.target;
    // Calling unbind() twice throws, because target is nulled on the first call.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // Every fragment field assigned in the constructor is cleared here. A field added to the
    // constructor needs a matching line here, or the fragment will hold the view after its view is
    // destroyed.
    target.textViewToolbarTitle = null;
    target.imageView_back = null;
    target.toolbar = null;
    target.recyclerViewPhoto = null;
    target.textViewLimitOfPhotos = null;
    target.view1 = null;
    target.textViewTitle = null;
    target.editText_title = null;
    target.view_title = null;
    target.relativLayoutTitle = null;
    target.textViewDescription = null;
    target.editTextDescription = null;
    target.viewDescription = null;
    target.relativLayoutDescription = null;
    target.textViewCondition = null;
    target.recyclerViewCondition = null;
    target.textViewInfo = null;
    target.textViewCategory = null;
    target.viewCategory = null;
    target.textViewPrice = null;
    target.edittextPrice = null;
    target.viewPrice = null;
    target.textViewQuantity = null;
    target.edittextQuantity = null;
    target.viewQuantity = null;
    target.rootLayout = null;
    target.textView_category_value = null;
    target.scroll_view = null;
    target.btn_done = null;
    target.textView_enter_product_title = null;
    target.textView_enter_category = null;
    target.textView_enter_quantity = null;
    target.textView_enter_price = null;
    target.textView_enter_photo = null;
    target.photo_tips_textView = null;
    target.textView_location_value = null;
    target.textView_enter_location = null;
    target.view_location = null;

    // Listeners are detached from all five clicked views so none of them keeps the fragment
    // reachable through the captured target.
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewPhotoTipsTextView.setOnClickListener(null);
    viewPhotoTipsTextView = null;
    viewRelativLayoutLocation.setOnClickListener(null);
    viewRelativLayoutLocation = null;
    viewRelativeLayoutCategory.setOnClickListener(null);
    viewRelativeLayoutCategory = null;
  }
}
