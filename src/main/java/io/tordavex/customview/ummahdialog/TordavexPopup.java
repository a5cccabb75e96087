/*
 * Builds a styled popup around a MaterialDialog. A Builder collects text, images, buttons,
 * callbacks and animation settings, and the TordavexPopup constructor turns them into an inner
 * dialog that show and dismiss act on. initStyle inflates one of three layouts picked by Style and
 * fills its title, description, header image and action button. initTordavexPopup then wraps that
 * view with buttons, cancel rules and a window animation. The inner dialog is stored back on the
 * Builder, and click handlers read it from there when clicked. A separate static helper prompts
 * the user to turn on location services.
 */
package io.tordavex.customview.ummahdialog;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import io.tordavex.customview.ummahrecyclerview.TordavexRecyclerView;
import io.tordavex.ulocation.ULocation;

public class TordavexPopup extends DialogBase {
    /**
     * Holds the settings and, through mBuilder.dialog, the MaterialDialog that is actually shown;
     * show and dismiss are overridden without calling super, so they act only on that inner
     * dialog.
     */
    protected final Builder mBuilder;

    protected TordavexPopup(Builder builder) {
        super(builder.context, R.style.TordavexPopupTheme);
        this.mBuilder = builder;
        // The dialog is assigned only after initTordavexPopup returns. The close and action click
        // handlers read builder.dialog when they are clicked rather than when they are created, so
        // they receive this dialog and not null.
        this.mBuilder.dialog = initTordavexPopup(builder);
    }

    @Override
    public void show() {
        // Does nothing when the inner dialog was never built.
        if (mBuilder != null && mBuilder.dialog != null) {
            mBuilder.dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (mBuilder != null && mBuilder.dialog != null) {
            mBuilder.dialog.dismiss();
        }
    }

    /**
     * @param builder TordavexPopup Builder has all the data used to customize the Popup
     */
    private MaterialDialog initTordavexPopup(final Builder builder) {

        // This is a local MaterialDialog builder that shadows the mBuilder field inside this
        // method; the popup's own Builder is the parameter named builder.
        MaterialDialog.Builder mBuilder = new MaterialDialog.Builder(builder.context)
                .theme(Theme.LIGHT);

        mBuilder.cancelable(builder.isCancelable);
        // Passing false leaves the custom view unwrapped, so any scrolling of the description
        // comes from the TextView settings made in initStyle.
        mBuilder.customView(initStyle(builder), false);

        // Each button's text is set only when it is non-empty, and its callback is attached
        // separately, so a callback is registered even when its text is missing.
        if (builder.positive != null && builder.positive.length() != 0) {
            mBuilder.positiveText(builder.positive);
        }
        if (builder.positiveCallback != null) {
            mBuilder.onPositive(builder.positiveCallback);
        }
        if (builder.negative != null && builder.negative.length() != 0) {
            mBuilder.negativeText(builder.negative);
        }
        if (builder.negativeCallback != null) {
            mBuilder.onNegative(builder.negativeCallback);
        }
        if (builder.neutral != null && builder.neutral.length() != 0) {
            mBuilder.neutralText(builder.neutral);
        }
        if (builder.neutralCallback != null) {
            mBuilder.onNeutral(builder.neutralCallback);
        }
        if (builder.tordavexPopUpListener != null) {
            builder.onCloseButton(builder.tordavexPopUpListener);
        }
        if (builder.onClickActionButton != null) {
            builder.onClickActionButton(builder.onClickActionButton);
        }

        // With the default of true, MaterialDialog closes itself after a positive, negative or
        // neutral button press.
        mBuilder.autoDismiss(builder.isAutoDismiss);

        MaterialDialog mDialog = mBuilder.build();

        // A window animation is chosen only when dialog animation is enabled, which it is not by
        // default. Duration NORMAL, FAST and SLOW each map to their own animation style.
        if (builder.isDialogAnimation) {
            if (builder.duration == Duration.NORMAL) {
                mDialog.getWindow().getAttributes().windowAnimations = R.style.NormalDialogAnimation;
            } else if (builder.duration == Duration.FAST) {
                mDialog.getWindow().getAttributes().windowAnimations = R.style.FastDialogAnimation;
            } else if (builder.duration == Duration.SLOW) {
                mDialog.getWindow().getAttributes().windowAnimations = R.style.SlowDialogAnimation;
            }
        }

        // Clears the window background so that only the inflated layout's own background shows.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mDialog;
    }

    /**
     * Inflates the content view matching the Style and fills it from the builder
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private View initStyle(final Builder builder) {
        LayoutInflater inflater = LayoutInflater.from(builder.context);

        TextView title = null;
        TextView description = null;
        AppCompatImageView header_image = null;
        Button action_button = null;
        TordavexRecyclerView tordavex_recycler_view = null;


        View contentView;

        // The style decides which local views get filled. Both header styles find a header image,
        // title and description. DIALOG_WITH_LIST_ITEM finds no header image. Only
        // HEADER_WITH_ACTION_BUTTON finds an action button. Any view not found here stays null.
        switch (builder.style) {

            case HEADER_WITH_CLOSE_ICONE:
                contentView = inflater.inflate(R.layout.dialog_tordavex_header_with_close_icon, null);
                header_image = (AppCompatImageView) contentView.findViewById(R.id.header_image_id);
                title = (TextView) contentView.findViewById(R.id.title);
                description = (TextView) contentView.findViewById(R.id.description);

                FloatingActionButton fab_close = (FloatingActionButton) contentView.findViewById(R.id.fab_close);
                // The close button does not dismiss the popup itself; it only forwards the inner
                // dialog to the close listener when one was set.
                fab_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (builder.tordavexPopUpListener != null) {
                            builder.tordavexPopUpListener.onCloseButton(builder.dialog);
                        }
                    }
                });
                break;

            case HEADER_WITH_ACTION_BUTTON:
                contentView = inflater.inflate(R.layout.dialog_tordavex_header_with_action_button, null);
                header_image = (AppCompatImageView) contentView.findViewById(R.id.header_image_id);
                title = (TextView) contentView.findViewById(R.id.title);
                description = (TextView) contentView.findViewById(R.id.description);
                action_button = (Button) contentView.findViewById(R.id.action_button);

                // Like the close button, this only hands the inner dialog to the listener and
                // leaves dismissing to the caller.
                action_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (builder.onClickActionButton != null) {
                            builder.onClickActionButton.onClickActionButton(builder.dialog);
                        }
                    }
                });
                break;

            case DIALOG_WITH_LIST_ITEM:
                contentView = inflater.inflate(R.layout.dialog_tordavex_with_list_items, null);
                description = (TextView) contentView.findViewById(R.id.description);
                title = (TextView) contentView.findViewById(R.id.title);
                tordavex_recycler_view = (TordavexRecyclerView) contentView.findViewById(R.id.tordavexRecyclerView);

                break;
            default:
                contentView = inflater.inflate(R.layout.dialog_tordavex_header_with_close_icon, null);
                break;
        }


        //management of the Header Image
        if (builder.headerDrawable != null) {
            header_image.setImageDrawable(builder.headerDrawable);
            if (builder.isDarkerOverlay) {
                // MULTIPLY scales each colour channel by 123/255. For example, a white pixel
                // (255,255,255) becomes (123,123,123), which darkens the header to about 48%
                // brightness.
                header_image.setColorFilter(Color.rgb(123, 123, 123), PorterDuff.Mode.MULTIPLY);
            }
            header_image.setScaleType(builder.headerScaleType);
        } else if (builder.image_url != null && header_image != null) {
            Glide.with(getContext())
                    .load(builder.image_url)
                    .into(header_image);

            header_image.setScaleType(builder.headerScaleType);
        } else if (builder.setCalibrateGif && header_image != null) {

            // Binds the bundled raw calibrate resource to the header view through a drawable
            // target rather than loading it into the view directly.
            GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(header_image);
            // Layout params height is in pixels, so the header is fixed at 700 px regardless of
            // screen density.
            header_image.getLayoutParams().height = 700;
            header_image.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext())
                    .load(R.raw.calibrate)
                    .into(target);

            // This runs after the FIT_XY line, so the final scale type is the builder's
            // headerScaleType, which is CENTER_CROP by default.
            header_image.setScaleType(builder.headerScaleType);
        }

        if (builder.iconDrawable != null) {

            // An icon drawable is never placed into any view here; the only effect is an error log
            // for the action-button style.
            if (builder.style == Style.HEADER_WITH_ACTION_BUTTON) {
                Log.e("TordavexPopup", "You can't set an icon to the HEADER_WITH_ACTION_BUTTON style.");
            }

        }
        //management of the Title content
        if (builder.title != null && builder.title.length() != 0) {
            // A null or empty title hides the view with GONE, so it takes no layout space.
            title.setText(builder.title);
        } else {
            title.setVisibility(View.GONE);
        }
        //management of the description content
        if (builder.description != null && builder.description.length() != 0) {
            description.setText(builder.description);
            // Example: with isScrollable true and the default maxLines of 5, a ten-line
            // description shows five lines and scrolls. With isScrollable false, the limit is
            // Integer.MAX_VALUE, so the full text shows.
            description.setVerticalScrollBarEnabled(builder.isScrollable);
            if (builder.isScrollable) {
                // maxLines is an Integer and is unboxed here.
                description.setMaxLines(builder.maxLines);
                description.setMovementMethod(new ScrollingMovementMethod());
            } else {
                description.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            description.setVisibility(View.GONE);

        }

        if (builder.isIconAnimation) {
            if (builder.style != Style.HEADER_WITH_ACTION_BUTTON) {
            }
        }

        if (builder.isActionButton) {
            // Makes the action button visible, since setVisibility is called only when this flag
            // is set, and shows the builder's text on it.
            action_button.setVisibility(View.VISIBLE);
            action_button.setText(builder.action_button_text);
        }


        return contentView;
    }


    /**
     * TordavexPopup Builder
     */
    public static class Builder {
        protected CharSequence title;
        protected CharSequence description;
        protected Style style;
        protected Context context;
        protected Drawable headerDrawable;
        protected Drawable iconDrawable;
        protected boolean isIconAnimation;
        protected boolean isDialogAnimation;
        protected boolean isDialogDivider;
        protected boolean isDarkerOverlay;

        protected String image_url;
        protected Duration duration;
        protected boolean setCalibrateGif;

        protected CharSequence positive;
        protected CharSequence neutral;
        protected CharSequence action_button_text;
        protected CharSequence negative;
        protected MaterialDialog.SingleButtonCallback positiveCallback;
        protected MaterialDialog.SingleButtonCallback neutralCallback;
        protected MaterialDialog.SingleButtonCallback negativeCallback;
        protected TordavexPopUpListener.OnClickActionButton onClickActionButton;
        protected TordavexPopUpListener.CloseButtonCallback tordavexPopUpListener;

        /**
         * Set by the TordavexPopup constructor, not by the caller. This is the MaterialDialog
         * passed to the close and action listeners.
         */
        protected MaterialDialog dialog;

        protected Integer primaryColor;

        //Scrollable content
        protected boolean isScrollable;
        /**
         * Line cap applied only when isScrollable is true; it defaults to 5.
         */
        protected Integer maxLines;

        protected boolean isActionButton;

        protected boolean isAutoDismiss;

        protected boolean isCancelable;
        /**
         * Scale type applied to the header image in each branch that fills it.
         */
        protected ImageView.ScaleType headerScaleType;

        /**
         * Defaults are the close-icon style, no window animation, NORMAL duration, cancelable,
         * auto-dismiss on button press, a non-scrollable description, and a CENTER_CROP header.
         */
        public Builder(Context context) {
            this.context = context;

            style = Style.HEADER_WITH_CLOSE_ICONE;
            isIconAnimation = true;
            isDialogAnimation = false;
            isDialogDivider = false;
            isDarkerOverlay = false;
            duration = Duration.NORMAL;
            isCancelable = true;
            primaryColor = UtilsLibrary.getPrimaryColor(context);
            isScrollable = false;
            maxLines = 5;
            isAutoDismiss = true;
            headerScaleType = ImageView.ScaleType.CENTER_CROP;
        }

        public Builder setStyle(Style style) {
            this.style = style;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * Takes effect only when neither a header drawable nor a header URL is set.
         */
        public Builder setHeaderDrawableCalibrateGif(boolean gif) {
            this.setCalibrateGif = gif;
            return this;
        }

        /**
         * The URL is loaded with Glide into the header, and is ignored when a header drawable is
         * set.
         */
        public Builder setHeaderImage(String link) {
            this.image_url = link;
            return this;
        }

        /**
         * Called only from the close button, which exists in the HEADER_WITH_CLOSE_ICONE layout.
         */
        public Builder onCloseButton(TordavexPopUpListener.CloseButtonCallback listener) {
            this.tordavexPopUpListener = listener;
            return this;
        }

        /**
         * Called only from the action button, which exists in the HEADER_WITH_ACTION_BUTTON
         * layout.
         */
        public Builder onClickActionButton(TordavexPopUpListener.OnClickActionButton listener) {
            this.onClickActionButton = listener;
            return this;
        }

        /**
         * Build the TordavexPopup with the specified parameters
         *
         * @return TordavexPopup
         */
        public TordavexPopup build() {
            // Each call inflates a new view and builds a new inner dialog, and the dialog field
            // then refers to the newest one.
            return new TordavexPopup(this);
        }

        /**
         * Build the TordavexPopup with the specified parameters and show it
         */
        public TordavexPopup show() {
            // Builds a fresh popup and shows its inner dialog in one step.
            TordavexPopup ummahpopup = build();
            ummahpopup.show();
            return ummahpopup;
        }
    }

    /**
     * Shows a standard AlertDialog asking the user to enable location services. OK passes request
     * code 4567 to ULocation.openLocationSettings. Cancel has an empty handler, so the dialog
     * simply closes.
     */
    public static void showLocationDialog(final FragmentActivity context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.lbl_location_services_not_active));
        builder.setMessage(context.getString(R.string.lbl_enable_services_to_get_location));
        builder.setPositiveButton(context.getString(R.string.lbl_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ULocation.openLocationSettings(context, 4567);
            }
        });
        builder.setNegativeButton(context.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create().show();

    }
}
