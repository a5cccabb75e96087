/*
 * Full-screen activity that shows a list of zoomable images, starting at a chosen index. Callers
 * use the static startActivity helper, which packs the list and the position into the intent.
 * onCreate reads them back and hands them to a ZoomImageFragment placed in root_layout. The screen
 * enters bottom-to-top and exits top-to-bottom.
 */
package io.tordavex.ummahcore.ui.photoZoom.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.base.BaseActivity;

import io.tordavex.R;
import unnamed.PhotoZoomKeys;
import unnamed.ZoomModelsList;

public class ZoomImageActivity extends BaseActivity {

    public FrameLayout root_layout;

    /**
     * ZoomImageList must be Parcelable, since it travels as an intent extra and onCreate reads it
     * back with getParcelable.
     */
    public static void startActivity(ZoomModelsList zoomModelsList, int position, Context context){
        Intent intent = new Intent(context, ZoomImageActivity.class);
        intent.putExtra(PhotoZoomKeys.PHOTO_ZOOM_LIST_OBJECT_KEY, zoomModelsList);
        intent.putExtra(PhotoZoomKeys.PHOTO_ZOOM_SELECT_POSITION_KEY, position);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitTopToBottom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        ButterKnife.bind(this);
        whiteNotificationStatusBar(root_layout);
        overridePendingTransitionEnterBottomToTop();

        // Expects the extras written by startActivity; if the position key is absent, getInt
        // returns 0.
        Bundle extras   = getIntent().getExtras();
        ZoomModelsList zoomModelsList = extras.getParcelable(PhotoZoomKeys.PHOTO_ZOOM_LIST_OBJECT_KEY);
        int position  = extras.getInt(PhotoZoomKeys.PHOTO_ZOOM_SELECT_POSITION_KEY);
        addFragment(R.id.root_layout, ZoomImageFragment.newInstance(zoomModelsList, position));
    }
}
