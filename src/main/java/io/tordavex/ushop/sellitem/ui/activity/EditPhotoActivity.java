/*
 * Builds the crop screen, hooks Cancel to finish and Done to savePhoto, then loads the image named
 * in the intent into the CropView. loadPhoto writes the bitmap into cropView and savePhoto reads
 * the crop back from it, so Done yields a photo only after a load has set an image. When crop()
 * gives null the screen closes without posting anything.
 */
package io.tordavex.ushop.sellitem.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lyft.android.scissors.CropView;

import io.tordavex.R;
import io.tordavex.ummahcore.base.BaseActivity;
import unnamed.EventBusHolder;
import unnamed.ImageStore;
import unnamed.LocalPhotoEvent;
import unnamed.PhotoHelper;
import unnamed.SellItemPhotoModel;

/**
 * Crops a photo (a file path or a url, in the intent) to a square. Done saves the crop (JPEG,
 * quality 80, at most 1080 px) and posts it twice: as a LocalPhotoEvent (the profile picture) and
 * as a SellItemPhotoModel (the next photo slot of the picker); the screen that is open takes it.
 */
public class EditPhotoActivity extends BaseActivity {

    /**
     * Intent extra holding either a local file path or a url.
     */
    public static final String PHOTO_PATH_KEY = "io.tordavexSELL_ITEM_PHOTO_PATH_KEY";

    /**
     * Shared by loadPhoto, which sets its image, and savePhoto, which reads the crop.
     */
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_photo);
        cropView = findViewById(R.id.crop_view_edit_photo);
        findViewById(R.id.textView_edit_photo_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.textView_edit_photo_done).setOnClickListener(v -> savePhoto());
        // With no extra, loadPhoto returns at once and the view stays empty.
        loadPhoto(getIntent().getStringExtra(PHOTO_PATH_KEY));
    }

    public void loadPhoto(String path) {
        if (path == null) {
            return;
        }
        // Any string starting with "http" (so "https" too) is fetched by Glide; the bitmap arrives
        // later, on the main thread. Any other string is decoded as a file.
        if (path.startsWith("http")) {
            Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    cropView.setImageBitmap(resource);
                }

                // Nothing to release here; the crop view keeps the bitmap it was given.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } else {
            // decodeFile returns null for a missing or undecodable file, and then the view stays
            // empty.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                cropView.setImageBitmap(bitmap);
            }
        }
    }

    public void savePhoto() {
        Bitmap cropped = cropView.crop();
        if (cropped == null) {
            finish();
            return;
        }
        // The file name is the current time in milliseconds. The JPEG quality is 80 and the size
        // limit is 1080 px. On a null path nothing is posted, but the screen still closes.
        String path = ImageStore.insertImage(getContentResolver(), cropped, String.valueOf(System.currentTimeMillis()),
                "", 80, this, 1080);
        if (path != null) {
            LocalPhotoEvent localPhotoEvent = new LocalPhotoEvent();
            localPhotoEvent.setLocal_path(path);
            EventBusHolder.getBus().post(localPhotoEvent);
            // The slot model comes from PhotoHelper with argument 0 and is marked as a real photo,
            // not the default icon.
            SellItemPhotoModel photo = PhotoHelper.getItemPhotoModeList(0);
            photo.setItem_icon_default(false);
            photo.setLocal_path(path);
            EventBusHolder.getBus().post(photo);
        }
        finish();
    }
}
