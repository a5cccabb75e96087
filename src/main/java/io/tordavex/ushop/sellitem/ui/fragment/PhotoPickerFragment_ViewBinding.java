/*
 * Connects the photo picker screen's layout views to fields on a PhotoPickerFragment and routes
 * taps on seven of those views to its handler methods. The constructor does all lookups and
 * listener setup in one pass over the inflated view tree, and unbind() reverses that work. The
 * fragment's view fields are only valid between construction and unbind(). The binding keeps its
 * own references to the clickable views so that unbind() can detach their listeners later.
 */
package io.tordavex.ushop.sellitem.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.camerakit.CameraKitView;
import com.lyft.android.scissors.CropView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class PhotoPickerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. A null value marks this binding as already unbound, which is how
   * unbind() detects a second call.
   */
  public PhotoPickerFragment target;

  /**
   * The clickable views are stored here as well as on the fragment. The photo tips view is stored
   * only here, so unbind() can always reach every view it attached a listener to.
   */
  public View viewImageViewClose;

  public View viewImageViewSave;

  public View viewImageButtonTakePhotoFlipCamera;

  public View viewFlashButton;

  public View viewImageViewPhotoShooter;

  public View viewImageViewGallery;

  public View viewPhotoTipsTextView;

  /**
   * Each lookup searches source by resource id. A missing id, or a view of the wrong class, makes
   * Utils throw right away with the quoted description, so a layout change that drops any of these
   * ids fails while binding rather than later with a null field.
   */
  public PhotoPickerFragment_ViewBinding(final PhotoPickerFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a lookup failure message
    // points to both places that depend on this id.
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'setOnClick_imageView_close'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", ImageView.class);
    viewImageViewClose = view;
    // The ButterKnife debouncing listener drops a second tap that arrives before the first has
    // been handled, so quick double taps on close do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_close();
      }
    });
    // findRequiredViewAsType does the lookup and cast in one step and is used for views that need
    // a field but no click handler.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_save, "field 'imageView_save' and method 'setOnclick_imageView_save'");
    target.imageView_save = Utils.castView(view, R.id.imageView_save, "field 'imageView_save'", ImageView.class);
    viewImageViewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_save();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imageButton_take_photo_flip_camera, "field 'imageButtonTakePhotoFlipCamera' and method 'setOnClick_imageButton_take_photo_flip_camera'");
    target.imageButtonTakePhotoFlipCamera = Utils.castView(view, R.id.imageButton_take_photo_flip_camera, "field 'imageButtonTakePhotoFlipCamera'", ImageView.class);
    viewImageButtonTakePhotoFlipCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageButton_take_photo_flip_camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.flashButton, "field 'flashButton' and method 'setOnclick_flashButton'");
    target.flashButton = Utils.castView(view, R.id.flashButton, "field 'flashButton'", ImageView.class);
    viewFlashButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_flashButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_photo_shooter, "field 'imageViewPhotoShooter' and method 'setOnClick_imageView_photo_shooter'");
    target.imageViewPhotoShooter = Utils.castView(view, R.id.imageView_photo_shooter, "field 'imageViewPhotoShooter'", ImageView.class);
    viewImageViewPhotoShooter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_photo_shooter();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_gallery, "field 'imageViewGallery' and method 'setOnclick_imageView_gallery'");
    target.imageViewGallery = Utils.castView(view, R.id.imageView_gallery, "field 'imageViewGallery'", ImageView.class);
    viewImageViewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_imageView_gallery();
      }
    });
    target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
    target.relativeLayoutListOfPhoto = Utils.findRequiredViewAsType(source, R.id.relativeLayout_list_of_photo, "field 'relativeLayoutListOfPhoto'", RelativeLayout.class);
    // The camera and crop views must be these library view classes in the layout, or the cast
    // fails during binding.
    target.cameraKitView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraKitView'", CameraKitView.class);
    target.textView_photo_limit = Utils.findRequiredViewAsType(source, R.id.textView_photo_limit, "field 'textView_photo_limit'", TextView.class);
    target.crop_view = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'crop_view'", CropView.class);
    // The photo tips view is bound only for its click handler and is never assigned to a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.photo_tips_textView, "method 'onClickPhotoTips'");
    viewPhotoTipsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhotoTips();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoPickerFragment target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    // The fragment's view fields are cleared so it does not keep the old view tree after the view
    // is destroyed. Code that uses them after unbind() will see null.
    target.imageViewClose = null;
    target.textViewTitle = null;
    target.imageView_save = null;
    target.toolbar = null;
    target.imageButtonTakePhotoFlipCamera = null;
    target.flashButton = null;
    target.imageViewPhotoShooter = null;
    target.imageViewGallery = null;
    target.recyclerViewPhoto = null;
    target.relativeLayoutListOfPhoto = null;
    target.cameraKitView = null;
    target.textView_photo_limit = null;
    target.crop_view = null;

    // Each stored view's listener is removed because the anonymous listeners capture the fragment.
    // Without this, a surviving view would still call into the unbound fragment.
    viewImageViewClose.setOnClickListener(null);
    viewImageViewClose = null;
    viewImageViewSave.setOnClickListener(null);
    viewImageViewSave = null;
    viewImageButtonTakePhotoFlipCamera.setOnClickListener(null);
    viewImageButtonTakePhotoFlipCamera = null;
    viewFlashButton.setOnClickListener(null);
    viewFlashButton = null;
    viewImageViewPhotoShooter.setOnClickListener(null);
    viewImageViewPhotoShooter = null;
    viewImageViewGallery.setOnClickListener(null);
    viewImageViewGallery = null;
    viewPhotoTipsTextView.setOnClickListener(null);
    viewPhotoTipsTextView = null;
  }
}
