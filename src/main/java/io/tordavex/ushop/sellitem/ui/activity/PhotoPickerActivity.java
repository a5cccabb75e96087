package io.tordavex.ushop.sellitem.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.tordavex.R;
import io.tordavex.base.EventBusEvent;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.ushop.sellitem.ui.fragment.PhotoPickerFragment;
import unnamed.EventBusHolder;
import unnamed.FilePathUtils;
import unnamed.PhotoUploadPayload;

/**
 * The photo picker (camera, gallery, order) for the sell form's photo slots, handed in as a
 * PhotoUploadPayload. A photo picked from the gallery (request 1001, started by the fragment on
 * this activity) is posted as event 1061 with its path, which opens it in the photo editor.
 */
public class PhotoPickerActivity extends BaseActivity {

    /**
     * This must match the request code the fragment uses for the gallery. The result lands here
     * because the fragment starts the gallery on this activity.
     */
    public static final int REQUEST_GALLERY = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_container);
        whiteNotificationStatusBar(findViewById(R.id.root_layout));
        if (savedInstanceState == null) {
            PhotoUploadPayload payload = (PhotoUploadPayload) getIntent().getSerializableExtra("io.tordavexSELL_ITEM_PHOTO_PATH_KEY");
            addFragment(R.id.root_layout, PhotoPickerFragment.newInstance(payload));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, is ignored.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The uri is turned into a file path for the editor. A uri that yields no path posts
            // nothing.
            String path = FilePathUtils.getPath(this, data.getData());
            if (path != null) {
                EventBusEvent event = new EventBusEvent();
                event.setId(1061);
                event.setMessage(path);
                EventBusHolder.getBus().post(event);
            }
        }
    }
}
