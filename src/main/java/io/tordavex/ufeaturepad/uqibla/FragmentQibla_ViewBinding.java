/*
 * Connects FragmentQibla's public view fields to the views in its inflated layout and clears them
 * again on unbind.
 */
package io.tordavex.ufeaturepad.uqibla;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import io.tordavex.R;
import butterknife.internal.Utils;

public class FragmentQibla_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  public FragmentQibla target;

  public FragmentQibla_ViewBinding(FragmentQibla target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type.
    // findRequiredViewAsType throws when the view is missing or has another type, and it puts the
    // quoted field description in the message. A layout lacking any of these ids therefore fails
    // at bind time rather than at first use.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.surfaceview1, "field 'cameraView'", SurfaceView.class);
    target.txtYouAreFacing = Utils.findRequiredViewAsType(source, R.id.textview_you_are_faceing_desc, "field 'txtYouAreFacing'", TextView.class);
    target.relativlayout_qibla_found = Utils.findRequiredViewAsType(source, R.id.relativlayout_qibla_found, "field 'relativlayout_qibla_found'", RelativeLayout.class);
    target.relativelayout_qibla_tilt_device = Utils.findRequiredViewAsType(source, R.id.relativelayout_qibla_tilt_device, "field 'relativelayout_qibla_tilt_device'", RelativeLayout.class);
    // glSurface is looked up as a VortexView, so the layout must use that class for this id.
    target.glSurface = Utils.findRequiredViewAsType(source, R.id.vortexview, "field 'glSurface'", VortexView.class);
    target.imageView_cam_of = Utils.findRequiredViewAsType(source, R.id.imageView_cam_of, "field 'imageView_cam_of'", ImageView.class);
    target.imageView_qibla_pin = Utils.findRequiredViewAsType(source, R.id.imageView_qibla_pin, "field 'imageView_qibla_pin'", ImageView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'textviewTitle'", TextView.class);
    target.textviewTiltDeviceTitle = Utils.findRequiredViewAsType(source, R.id.textview_tilt_device_title, "field 'textviewTiltDeviceTitle'", TextView.class);
    target.textviewTiltDeviceDesc = Utils.findRequiredViewAsType(source, R.id.textview_tilt_device_desc, "field 'textviewTiltDeviceDesc'", TextView.class);
    target.tiltDevice = Utils.findRequiredViewAsType(source, R.id.tilt_device, "field 'tiltDevice'", ImageView.class);
    target.parentFrame = Utils.findRequiredViewAsType(source, R.id.parentFrame, "field 'parentFrame'", FrameLayout.class);
    target.textView_location_name = Utils.findRequiredViewAsType(source, R.id.textView_location_name, "field 'textView_location_name'", TextView.class);
    target.textView_latitude = Utils.findRequiredViewAsType(source, R.id.textView_latitude, "field 'textView_latitude'", TextView.class);
    target.textView_longtitude = Utils.findRequiredViewAsType(source, R.id.textView_longtitude, "field 'textView_longtitude'", TextView.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. It then nulls every bound
   * field, so the fragment holds no view references after unbind.
   */
  @Override
  public void unbind() {
    FragmentQibla target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.txtYouAreFacing = null;
    target.relativlayout_qibla_found = null;
    target.relativelayout_qibla_tilt_device = null;
    target.glSurface = null;
    target.imageView_cam_of = null;
    target.imageView_qibla_pin = null;
    target.textviewTitle = null;
    target.textviewTiltDeviceTitle = null;
    target.textviewTiltDeviceDesc = null;
    target.tiltDevice = null;
    target.parentFrame = null;
    target.textView_location_name = null;
    target.textView_latitude = null;
    target.textView_longtitude = null;
  }
}
