/*
 * Builds an editable card from a HalalCardDesignModel and shares it: the title, an optional icon
 * and the selected text sit over a background photo with a dark overlay, and the user can change
 * the text, font, size, alignment, photo, overlay strength and image filter. The current design
 * lives in hcPropertyModel; setup fills it with defaults, each click handler updates it, and
 * getHalalCardShareModel reads it when a share is logged through the presenter. Two horizontal
 * lists share this fragment as their listener: customizeAdapter drives the bottom bar, which shows
 * either the customize types or the share options, and halalCardCustomizeAdapter drives the
 * sliding panel that holds the choices for one type. Every background load stores mainBitmap and
 * rebuilds the filter thumbnails, and a chosen filter is applied to a copy of that bitmap. Event
 * bus messages, received from onStart until onDestroyView, close the panel, return from share mode
 * to edit mode or replace the card text.
 */
package io.tordavex.ufeaturepad.halalcard.designtool.ui.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import io.tordavex.ufeaturepad.halalcard.designtool.ui.activity.HalalCardSelectedTextActivity;
import io.tordavex.ufeaturepad.halalcard.designtool.ui.adapters.HalalCardCustomizeAdapter;
import io.tordavex.ummahcore.ufeaturepad.halalcard.FadingTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.HalalCardPresenter;
import com.facebook.share.widget.ShareDialog;
import unnamed.SettingsClickListener;
import com.zomato.photofilters.imageprocessors.Filter;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.MediaHelper;
import unnamed.ShareHelper;
import androidx.appcompat.app.AlertDialog;
import io.tordavex.util.UTextView;
import com.bumptech.glide.RequestBuilder;
import unnamed.HalalCardFilterModel;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;
import unnamed.TextAlign;
import unnamed.HalalCardDataProvider;
import unnamed.HalalCardItemListener;
import unnamed.HalalCardPropertyModel;
import unnamed.ViewAnimator;
import io.tordavex.R;
import unnamed.HalalCardDesignModel;
import unnamed.HalalCardContentModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.tordavex.base.EventBusEvent;
import unnamed.EventBusHolder;
import unnamed.ShareType;
import unnamed.HalalCardShareModel;
import unnamed.ShareOption;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import unnamed.HalalCardQuoteModel;
import com.zomato.photofilters.FilterPack;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.HalalCardFontModel;
import unnamed.HalalCardPhotoModel;
import unnamed.CustomizeType;
import unnamed.ShareOptionListener;
import com.bumptech.glide.request.transition.Transition;
import unnamed.BaseFragment;
import unnamed.LaunchCounter;

public class FragmentHalalCardDesignTool extends BaseFragment
        implements HalalCardItemListener, ShareOptionListener {

    /**
     * Static, so the panel state is shared by every instance of this fragment. It is set when a
     * customize type is opened and cleared when the panel closes or share mode starts.
     */
    public static boolean isLayout_open;
    /**
     * Static flag, set once share options are shown and cleared by event 998 on the way back to
     * edit mode.
     */
    public static boolean isShareLayout_open;
    public static final String TAG = FragmentHalalCardDesignTool.class.getSimpleName();
    /**
     * Static and set on every share click. Nothing in this class reads it back.
     */
    public static boolean is_share_onetime = false;
    public Unbinder unbinder;
    public TextView textViewHalalCardTitle;
    public FadingTextView textViewHalalCardBody;
    public ImageView imageViewHalalCardIcon;
    public ImageView imageViewTordavexLogo;
    public ImageView imageViewDownBrightness;
    public ImageView imageViewUpBrightness;
    public SeekBar seek_bar_photo;
    public RelativeLayout relativeLayoutHalalCard;
    public RelativeLayout relativeLayoutOption;
    public RecyclerView recyclerView;
    public RecyclerView recyclerView_customizetype;
    public ImageView imageViewBackground;
    public ImageView imageViewClose;
    public TextView textView_edit;
    public TextView textViewShare;
    public FadingTextView title_on_toolbar;
    public RelativeLayout relativeLayoutType;
    public ImageView imageViewCloseLayoutType;
    public RelativeLayout relativeLayoutFontsOption;
    public ImageView imageViewFontsMinus;
    public ImageView imageViewFontsPlus;
    public ImageView imageViewAlignCenter;
    public ImageView imageViewAlignRight;
    public ImageView imageView_align_left;
    public RelativeLayout relativeLayoutPhotosOption;
    public RelativeLayout relativeLayoutToolbar;
    public LinearLayout linearLayoutCustomizeType;

    public View view_halal_card;
    /**
     * Current body text size in sp, starting at 18. getTextSixeForItemSelected replaces it
     * whenever the text changes, and the font plus and minus buttons step it by 2.
     */
    public int textSzie = 18;

    public HalalCardPresenter presenter;
    /**
     * One list object reused by getFilterList, which clears and refills it on each call. Any list
     * returned earlier therefore changes along with it.
     */
    public List<Object> halalCardFiltersModelList = new ArrayList<>();
    public RxPermissions rxPermissions;
    public HalalCardCustomizeAdapter halalCardCustomizeAdapter;
    /**
     * Set after any share so that the next close tap records a launch instead of leaving the
     * screen.
     */
    public boolean isHCShared = false;

    static {
        try {
            System.loadLibrary("NativeImageProcessor");
        } catch (UnsatisfiedLinkError e) {
            // the filters run in Java where the native library is absent
        }
    }

    /**
     * The model is stored under the same key that setupView reads back, so both strings must
     * match.
     */
    public static FragmentHalalCardDesignTool newInstance(HalalCardDesignModel halalCardObject) {
        FragmentHalalCardDesignTool fragmentHalalCardDesignTool = new FragmentHalalCardDesignTool();
        Bundle bundle = new Bundle();
        bundle.putParcelable("HALAL_CARD_OBJECT_INTENT_KEY", halalCardObject);
        fragmentHalalCardDesignTool.setArguments(bundle);
        return fragmentHalalCardDesignTool;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // ButterKnife has to inject the views before setupView touches them, so bind must come
        // first. The unbinder is kept for onDestroyView.
        View v = inflater.inflate(R.layout.fragment_halal_card, container, false);
        unbinder = ButterKnife.bind(this, v);
        setupView();
        return v;
    }

    public void setupView() {
        // The presenter is used only to save share logs. RxPermissions is needed later by the
        // share button.
        presenter = new HalalCardPresenter(this, getActivity());
        rxPermissions = new RxPermissions(getActivity());
        // Centers the bottom bar with wrap-content size. addShareOption applies the same layout
        // again when it shows the share options.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.leftMargin = 0;
        recyclerView_customizetype.setLayoutParams(params); //causes layout update

        TextView textViewContent = new TextView(getActivity());
        InputFilter[] FilterArray = new InputFilter[1];
        textViewHalalCardBody.setFilters(FilterArray);


        int MAXLENGTH = 5 * 1000;
        FilterArray[0] = new InputFilter.LengthFilter(MAXLENGTH);

        setTitleOntoolbar(getString(R.string.halal_card));
        // Safe before the design model is read, because the customize type list does not depend on
        // it.
        addCustomizeTypes();

        // The steps below depend on this order. addDefaultDesignProperty needs halalCardModel,
        // setDataInView needs hcPropertyModel, and the panel adapter from setupRecyclerView must
        // exist before any customize type is clicked.
        halalCardModel = getArguments().getParcelable("HALAL_CARD_OBJECT_INTENT_KEY");

        addDefaultDesignProperty();
        setDataInView();
        setupRecyclerView();

        seek_bar_photo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, including the ones made by the brightness buttons,
                // redraws the overlay and records the new alpha as the brightness.
                updateGradient(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /*
    Its return alpha between 0 t0 1
     */
    public float getOverlayAlpha(int progress) {
        // Each branch below overwrites this start value. The buckets are 10 units wide, and higher
        // progress gives a lower alpha and so a lighter overlay: progress 45 falls in the "<= 50"
        // bucket and gives 0.60, and anything above 90 gives 0.30.
        float alpha = 2f;
        if (progress <= 10) {
            alpha = 0.83f;
        } else if (progress <= 20) {
            alpha = 0.82f;
        } else if (progress <= 30) {
            alpha = 0.80f;
        } else if (progress <= 40) {
            alpha = 0.75f;
        } else if (progress <= 50) {
            alpha = 0.60f;
        } else if (progress <= 60) {
            alpha = 0.55f;
        } else if (progress <= 70) {
            alpha = 0.40f;
        } else if (progress <= 80) {
            alpha = 0.35f;
        } else if (progress <= 90) {
            alpha = 0.32f;
        } else {
            alpha = 0.30f;
        }
        return alpha;
    }

    /**
     * Only the alpha channel is scaled. Opaque black (alpha 255) at ratio 0.60 gives round(153.0)
     * = 153, while the red, green and blue values stay as they were.
     */
    public static int getColorWithAlpha(int color, float ratio) {
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(alpha, r, g, b);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onStop, means that events still reach the fragment while it
        // is stopped but its view is alive.
        EventBusHolder.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a second onStart after a stop from registering this fragment twice while
        // it is still registered.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setOnClick_textView_edit() {
        openEditView();
    }

    public final void openEditView() {
        // Rebuilds the bottom bar with the customize types, replacing the share options shown
        // during share mode.
        addCustomizeTypes();
        isLayout_open = false;

        // The edit and share buttons swap visibility, so only one of them is shown at a time.
        textView_edit.setVisibility(View.GONE);
        textViewShare.setVisibility(View.VISIBLE);
        setTitleOntoolbar(getString(R.string.halal_card));
    }

    public void setOnClick_textView_share() {
        // Sharing writes the rendered card through the content resolver, so both storage
        // permissions must be granted first.
        rxPermissions
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        isLayout_open = false;
                        // The panel is hidden at once, without the slide animation, before the
                        // bottom bar switches to the share options.
                        closeTypeLayout(false);
                        addShareOption();
                        isShareLayout_open = true;
                        textView_edit.setVisibility(View.VISIBLE);
                        textViewShare.setVisibility(View.GONE);
                        setTitleOntoolbar(getString(R.string.halal_card));
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        alertDialog.setMessage(R.string.permission_storage);
                        // On denial, the dialog's OK button is handled by SettingsClickListener.
                        alertDialog.setPositiveButton(getString(R.string.ok), new SettingsClickListener(this));
                        alertDialog.show();
                    }
                });
    }

    public void setOnClick_imageView_close() {
        // After a share, the first close tap only records a launch and clears the flag. A second
        // tap then goes back.
        if (isHCShared) {
            LaunchCounter.app_launched(getUpdatedContext(), true);
            isHCShared = false;
        } else {
            getActivity().onBackPressed();
        }
    }

    /*
    Adding font, photo, filter ect in fragment_halal_card for customisation.
     */
    public void addCustomizeTypes() {

        // customizeAdapter is null on the first call from setupView. Later calls empty the old
        // adapter before a new one replaces it.
        if (customizeAdapter != null)
            if (customizeAdapter.getItemCount() >= 1) {
                customizeAdapter.deleteAll();
            }

        // These params are built but never applied, so the bar keeps the centered layout set in
        // setupView or addShareOption.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.LEFT;
        params.leftMargin = 16;

        customizeAdapter = new HalalCardCustomizeAdapter(getActivity(), this);
        recyclerView_customizetype.setAdapter(customizeAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView_customizetype.setLayoutManager(staggeredGridLayoutManager);
        recyclerView_customizetype.setNestedScrollingEnabled(true);

        // The list comes from HalalCardDataProvider. QUOTE and 0 are passed as the type and the
        // selected id.
        customizeAdapter.setItemList(HalalCardDataProvider.getHalalCardCustomizeTypeList(getActivity()),
                CustomizeType.QUOTE, 0);
    }

    public void addShareOption() {
        // customizeAdapter must already exist here. addCustomizeTypes creates it during setupView.
        if (customizeAdapter.getItemCount() >= 1) {
            customizeAdapter.deleteAll();
        }
        linearLayoutCustomizeType.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.leftMargin = 0;
        recyclerView_customizetype.setLayoutParams(params); //causes layout update

        customizeAdapter = new HalalCardCustomizeAdapter(getActivity(), this);
        recyclerView_customizetype.setAdapter(customizeAdapter);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView_customizetype.setLayoutManager(staggeredGridLayoutManager);
        recyclerView_customizetype.setNestedScrollingEnabled(true);

        // A layout pass is requested on the card just before MediaHelper.insertImage is handed the
        // card view, "halalcard" and quality 100.
        relativeLayoutHalalCard.requestLayout();
        String image_path = MediaHelper.insertImage(getActivity().getContentResolver(),
                relativeLayoutHalalCard, "halalcard", null, 100, getActivity(), -1);

        // The path returned by insertImage goes to the share list builder. onClickShareOption
        // later reads an image path from each ShareOption.
        customizeAdapter.setItemList(HalalCardDataProvider.getHalalCardShareTypeList(getActivity(), image_path),
                CustomizeType.QUOTE, 0);
    }

    public void onClickCustomizeType(CustomizeType customizeType) {
        // Set for every type, including QUOTE, which opens another activity instead of the panel.
        isLayout_open = true;
        switch (customizeType) {
            case QUOTE:
                openQuoteActivity();
                break;
            case FONTS:
                linearLayoutCustomizeType.setVisibility(View.GONE);
                ViewAnimator.slideUp(relativeLayoutType, getActivity());
                relativeLayoutFontsOption.setVisibility(View.VISIBLE);
                setTitleOntoolbar(getString(R.string.fonts));

                List<Object> list = getHalalCardFontsModelList();
                // The panel adapter receives the font list along with the currently selected font
                // id.
                halalCardCustomizeAdapter.setItemList(list, customizeType,
                        hcPropertyModel.getFont_selected_id());
                break;
            case PHOTOS:
                List<Object> listObjects_photos = new ArrayList<>();
                linearLayoutCustomizeType.setVisibility(View.GONE);
                ViewAnimator.slideUp(relativeLayoutType, getActivity());
                relativeLayoutPhotosOption.setVisibility(View.VISIBLE);
                setTitleOntoolbar(getString(R.string.photos));

                // Photo ids are 1-based positions in background_urls. The default
                // photo_selected_id of 1 therefore marks the first URL, which is also the
                // background loaded in setDataInView.
                int id = 1;
                for (String url : halalCardModel.getBackground_urls()) {

                    listObjects_photos.add(new HalalCardPhotoModel(id, url,
                            hcPropertyModel.getPhoto_selected_id() == id));
                    id++;
                }
                halalCardCustomizeAdapter.setItemList(listObjects_photos, customizeType,
                        hcPropertyModel.getPhoto_selected_id());
                break;
            case FILTERS:
                linearLayoutCustomizeType.setVisibility(View.GONE);
                ViewAnimator.slideUp(relativeLayoutType, getActivity());
                setTitleOntoolbar(getString(R.string.filters));
                final int imagePadingInDp = 8;

                int imageSizeInPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        imagePadingInDp, getResources().getDisplayMetrics());
                // Until the thumbnail job in bindDataToAdapter has run, filters_generated is null,
                // and the list holds only the original image entry.
                halalCardCustomizeAdapter.setItemList(getFilterList(), CustomizeType.FILTERS,
                        hcPropertyModel.getFilter_selected_id());
                break;
        }
    }

    public void setOnClick_imageView_close_layout_type() {
        closeTypeLayout(true);
    }

    public final void closeTypeLayout(boolean isAnimate) {
        // The animated path slides the panel down through ViewAnimator. The other path hides it at
        // once, as the share flow needs.
        if (isAnimate) {
            ViewAnimator.slideDown(relativeLayoutType, getActivity());
        } else {
            relativeLayoutType.setVisibility(View.GONE);
        }
        // The bottom bar and the toolbar title are restored, and both option groups are hidden,
        // whichever type was open.
        linearLayoutCustomizeType.setVisibility(View.VISIBLE);
        relativeLayoutFontsOption.setVisibility(View.GONE);
        relativeLayoutPhotosOption.setVisibility(View.GONE);
        setTitleOntoolbar(getString(R.string.halal_card));
    }

    public void setDataInView() {
        // The alignment icons start on CENTER, matching the default text_aligned set in
        // addDefaultDesignProperty.
        updateIconSelectedTextAlign(TextAlign.CENTER);
        // Icon Image
        if (halalCardModel.getIcon_url() != null) {
            Glide.with(this).load(halalCardModel.getIcon_url()).into(imageViewHalalCardIcon);
        } else {
            imageViewHalalCardIcon.setVisibility(View.GONE);
        }
        Glide.with(this)
                .asBitmap()
                .load(halalCardModel.getBackground_urls().get(0))
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                    @Override
                    public void onResourceReady(final Bitmap resource,
                            Transition<? super Bitmap> transition) {
                        imageViewBackground.setImageBitmap(resource);
                        // mainBitmap stays the unfiltered source. Filters are applied to copies of
                        // it, and choosing filter 1 shows it again.
                        mainBitmap = resource;
                        bindDataToAdapter();
                    }
                });

        // This matches the default font_selected_name "Rubik-Medium" stored in
        // addDefaultDesignProperty.
        UTextView.setTypeFace(textViewHalalCardBody, getActivity(), "Rubik-Medium.ttf");
        addItemsOnDesign();
        textViewHalalCardTitle.setText(halalCardModel.getTitle());
    }

    public void addDefaultDesignProperty() {

        // The model must be assigned before updateGradient, because updateGradient writes the
        // brightness into it.
        hcPropertyModel = new HalalCardPropertyModel();
        updateGradient(seek_bar_photo.getProgress());
        hcPropertyModel.setFilter_selected_id(1);
        hcPropertyModel.setFont_selected_id(1);
        hcPropertyModel.setFont_selected_name("Rubik-Medium");
        hcPropertyModel.setPhoto_selected_id(1);
        // get(0) here and at 451 means background_urls and text_imtems must each have at least one
        // entry.
        hcPropertyModel.setPhoto_selected_url(halalCardModel.getBackground_urls().get(0));
        hcPropertyModel.setText_size(String.valueOf(this.textSzie));
        hcPropertyModel.setText_aligned(TextAlign.CENTER.name());
        List<HalalCardContentModel> selectTextModels = new ArrayList<>();
        // Only the first text item is stored as the default selection. The body text itself comes
        // from the items flagged as selected, in getItemSelected.
        selectTextModels.add(halalCardModel.getText_imtems().get(0));
        hcPropertyModel.setSelectTextModels(selectTextModels);
    }

    @Override
    public void onClickHalalCardCusomizeAdapter(CustomizeType customizeType) {
        onClickCustomizeType(customizeType);
    }

    /*
    First time add selected text on design after that we can chang textview property
     */
    public void addItemsOnDesign() {
        String[] strings = new String[] {getItemSelected()};
        // The size follows the joined text length: a 120-character text gives 23 sp. Because this
        // also overwrites textSzie, any earlier plus or minus change is lost when the text
        // changes.
        textViewHalalCardBody.setTextSize(getTextSixeForItemSelected(getItemSelected().length()));

        hcPropertyModel.setText(getItemSelected());
        // The FadingTextView gets a single-entry array and a timeout of 0.
        textViewHalalCardBody.setTimeout(0);
        textViewHalalCardBody.setTexts(strings);
    }

    public String getItemSelected() {
        String itemSelected = "";
        // Selected items are joined in list order with a newline between them. For example,
        // selected "A" and "C" give "A\nC", and with no selected item the result is the empty
        // string.
        for (HalalCardContentModel value : halalCardModel.getText_imtems()) {
            if (value.isSelected()) {
                if (itemSelected.length() >= 1) {
                    itemSelected = itemSelected + "\n" + value.getContent();
                } else {
                    itemSelected = value.getContent();
                }
            }
        }
        return itemSelected;
    }

    public int getTextSixeForItemSelected(int length) {
        int size = 12;
        // Boundaries are inclusive and 50 characters apart: 100 gives 25, 101 gives 23, 260 gives
        // 17, and anything over 400 gives 12.
        if (length <= 100) {
            size = 25;
        } else if (length <= 150) {
            size = 23;
        } else if (length <= 200) {
            size = 20;
        } else if (length <= 250) {
            size = 18;
        } else if (length <= 300) {
            size = 17;
        } else if (length <= 350) {
            size = 15;
        } else if (length <= 400) {
            size = 14;
        } else if (length <= 450) {
            size = 12;
        } else {
            size = 12;
        }

        // Storing the size here keeps the plus and minus buttons, and the shared text_size, in
        // step with the automatic size.
        textSzie = size;
        return size;
    }

    /**
     * Event id 997 closes the customization panel and 998 returns from share mode to edit mode. A
     * HalalCardQuoteModel replaces the card's text items and redraws the body. Any exception raised in this
     * handler is caught and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onChangeForYouItemModel(Object object) {
        try {
            if (object instanceof EventBusEvent) {
                EventBusEvent event = (EventBusEvent) object;
                // 997 comes when the panel should close and 998 when share mode should end. The
                // static flags are cleared here because these paths do not go through the click
                // handlers that usually clear them.
                if (event.getId() == 997) {
                    isLayout_open = false;
                    closeTypeLayout(true);
                } else if (event.getId() == 998) {
                    isShareLayout_open = false;
                    openEditView();
                }
            } else if (object instanceof HalalCardQuoteModel) {
                HalalCardQuoteModel quoteModel = (HalalCardQuoteModel) object;
                halalCardModel.setText_imtems(null);
                // The new items replace the card's list, and addItemsOnDesign then recomputes the
                // joined text, its size and the stored text.
                halalCardModel.setText_imtems(quoteModel.getSelectTextModels());
                addItemsOnDesign();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /*
    Adding font, photo, filter ect in recyclerview for customisation.
     */
    public void setupRecyclerView() {

        // This adapter serves the sliding panel, not the bottom bar, and it calls back into this
        // fragment for font, photo and filter clicks.
        halalCardCustomizeAdapter = new HalalCardCustomizeAdapter(getActivity(), this);
        recyclerView.setAdapter(halalCardCustomizeAdapter);

        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
    }

    public void setOnClick_imageView_up_brightness() {
        // A change of 5 moves the progress half a bucket of getOverlayAlpha. setProgress triggers
        // the seek bar listener, which redraws the overlay.
        seek_bar_photo.setProgress(seek_bar_photo.getProgress() + 5);
    }

    public void setOnClick_imageView_down_brightness() {
        seek_bar_photo.setProgress(seek_bar_photo.getProgress() - 5);
    }

    public void updateGradient(final int progress) {
        float alpha = getOverlayAlpha(progress);
        hcPropertyModel.setBrightness(alpha);
        int overlayColor = getColorWithAlpha(getActivity().getResources().getColor(R.color.black), alpha);
        GradientDrawable gradientDrawable =
                new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[] {overlayColor, overlayColor});
        view_halal_card.setBackgroundDrawable(gradientDrawable);
    }

    /*
    On Font minus clicked
     */
    public void setOnclick_imageView_fonts_minus() {
        // The size drops only while it is at least 8, so from 8 it reaches 6 and then stops. From
        // an odd automatic size such as 7, it reaches 5.
        if (textSzie >= 8) {
            textSzie = textSzie - 2;
        }
        updateTextSize(textSzie);
    }

    /*
    On Font plus clicked
     */
    public void setOnclick_imageView_fonts_plus() {
        // The size grows only while it is below 26: 24 becomes 26 and stops, while an automatic 25
        // becomes 27 and stops.
        if (textSzie < 26) {
            textSzie = textSzie + 2;
        }
        updateTextSize(textSzie);
    }

    /*
   fonts changed texts
    */
    public void updateTextSize(final int textSzie) {
        // The unit is stated as sp, which matches the default unit of the one-argument setTextSize
        // call in addItemsOnDesign.
        textViewHalalCardBody.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSzie);
    }

    /*
    setting up default text
     */
    public void setTitleOntoolbar(String s) {
        String[] toolbarTitle = new String[] {s};
        // forceRefresh redraws the title at once with the new single-entry array.
        title_on_toolbar.setTexts(toolbarTitle);
        title_on_toolbar.forceRefresh();
    }

    public void setOnClick_imageView_align_right() {
        updateTextAlign(TextAlign.RIGHT);
    }

    public void setOnClick_imageView_align_center() {
        updateTextAlign(TextAlign.CENTER);
    }

    public void setOnClick_imageView_align_left() {
        updateTextAlign(TextAlign.LEFT);
    }

    /*
    Update text alignment to Body tex text, title and icon menu
     */
    public void updateTextAlign(TextAlign textAlign) {
        updateIconSelectedTextAlign(textAlign);
        // The enum name is stored so the share log reports the alignment last chosen.
        hcPropertyModel.setText_aligned(textAlign.name());
        switch (textAlign) {
            case LEFT:
                // The body and the title always get the same gravity. The icon's position is not
                // changed here.
                textViewHalalCardBody.setGravity(Gravity.LEFT);
                textViewHalalCardTitle.setGravity(Gravity.LEFT);
                break;
            case CENTER:
                textViewHalalCardBody.setGravity(Gravity.CENTER);
                textViewHalalCardTitle.setGravity(Gravity.CENTER);
                break;
            case RIGHT:
                textViewHalalCardBody.setGravity(Gravity.RIGHT);
                textViewHalalCardTitle.setGravity(Gravity.RIGHT);
                break;
        }
    }

    public void updateIconSelectedTextAlign(TextAlign textAlign) {

        // The chosen alignment icon gets the accent tint and the other two get the coal tint, so
        // exactly one icon is highlighted.
        switch (textAlign) {
            case LEFT:
                imageView_align_left.setColorFilter(getResources().getColor(R.color.accent));
                imageViewAlignCenter.setColorFilter(getResources().getColor(R.color.icon_color_coal));
                imageViewAlignRight.setColorFilter(getResources().getColor(R.color.icon_color_coal));
                break;
            case CENTER:
                imageView_align_left.setColorFilter(getResources().getColor(R.color.icon_color_coal));
                imageViewAlignCenter.setColorFilter(getResources().getColor(R.color.accent));
                imageViewAlignRight.setColorFilter(getResources().getColor(R.color.icon_color_coal));
                break;
            case RIGHT:
                imageView_align_left.setColorFilter(getResources().getColor(R.color.icon_color_coal));
                imageViewAlignCenter.setColorFilter(getResources().getColor(R.color.icon_color_coal));
                imageViewAlignRight.setColorFilter(getResources().getColor(R.color.accent));
                break;
        }
    }

    public HalalCardPropertyModel hcPropertyModel;

    /**
     * Null until the first thumbnail job has run. After that it holds one processed item for each
     * filter that passed isfilterForTordavex.
     */
    public List<ThumbnailItem> filters_generated;
    /**
     * Holds the bottom bar's adapter. addCustomizeTypes and addShareOption each replace it with a
     * new instance.
     */
    public HalalCardCustomizeAdapter customizeAdapter;
    public HalalCardDesignModel halalCardModel;

    public Bitmap mainBitmap;

    /*
    Generates the filter thumbnails of the background image
     */
    public final void bindDataToAdapter() {
        // The work is posted to the handler of the calling thread. The callers are Glide's
        // resource callbacks, so the thumbnails are built after the current callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Every new background resets the chosen filter to the original image, because the
                // old thumbnails no longer match.
                hcPropertyModel.setFilter_selected_id(1);

                // ThumbnailsManager keeps its thumbnails in static storage, so they are cleared
                // first to stop entries from an earlier background from piling up.
                ThumbnailsManager.clearThumbs();

                for (Filter filter : FilterPack.getFilterPack(getActivity())) {
                    if (isfilterForTordavex(filter.getName())) {
                        ThumbnailItem filterItem = new ThumbnailItem();
                        filterItem.image = mainBitmap;

                        filterItem.filter = filter;
                        filter.getName();
                        ThumbnailsManager.addThumb(filterItem);
                    }
                }

                // processThumbs turns the queued items into the list that getFilterList later
                // reads.
                filters_generated = ThumbnailsManager.processThumbs(getActivity());
            }
        });
    }

    /*
    list of unque for tordavex filters
     */
    public boolean isfilterForTordavex(String fname) {

        // Names must match exactly and case-sensitively. Filters in the pack with any other name
        // are left out of the thumbnails.
        boolean isAddFiter =
                fname.equals("Struck") || fname.equals("OldMan") || fname.equals("OldMan") ||
                        fname.equals("Mars") ||
                        fname.equals("April") || fname.equals("Amazon") || fname.equals("Starlit")
                        || fname.equals("Lime") || fname.equals("BlueMess") ||
                        fname.equals("Adele") || fname.equals("Metropolis");

        return isAddFiter;
    }

    /*
    Builds the filter list, original image first
     */
    public List<Object> getFilterList() {
        if (halalCardFiltersModelList != null && halalCardFiltersModelList.size() > 0) {
            halalCardFiltersModelList.clear();
        }
        HalalCardFilterModel hcFilterModel;

        // The original image is always entry 1. Generated thumbnails follow with ids 2, 3 and so
        // on, in the order processThumbs returned them.
        halalCardFiltersModelList.add(getFiltersModelNormalImage());
        int filter_id = 2;
        int j = 1;
        for (ThumbnailItem filterItem : filters_generated != null ? filters_generated : new ArrayList<ThumbnailItem>()) {
            hcFilterModel = new HalalCardFilterModel();
            hcFilterModel.setId(filter_id);

            // Name and color index j is always one less than filter_id. Filter id 3, for example,
            // reads entry 2 from both provider lists, so those lists need one entry for each
            // filter plus one.
            hcFilterModel.setFilter_name(HalalCardDataProvider.getFiltersName().get(j));
            hcFilterModel.setFilter(filterItem.filter);
            hcFilterModel.setImage(filterItem.image);
            // Exactly one entry is marked selected when the stored id falls in the range 1 to the
            // number of thumbnails plus one.
            hcFilterModel.setSelected(hcPropertyModel.getFilter_selected_id() == filter_id);
            hcFilterModel.setFilterNameBackgroundColor(HalalCardDataProvider.getFiltersNameBackground().get(j));

            halalCardFiltersModelList.add(hcFilterModel);
            filter_id = filter_id + 1;
            j++;
        }
        return halalCardFiltersModelList;
    }

    /*
    fetch orignal image filter model
     */
    public HalalCardFilterModel getFiltersModelNormalImage() {
        HalalCardFilterModel hcFilterModel = new HalalCardFilterModel();
        hcFilterModel.setId(1); // id
        hcFilterModel.setFilter_name(HalalCardDataProvider.getFiltersName().get(0));
        hcFilterModel.setFilterNameBackgroundColor(HalalCardDataProvider.getFiltersNameBackground().get(0));

        // The entry shows the unfiltered mainBitmap. It has no filter object, and
        // onClickHalalCardFilter handles id 1 without using one.
        hcFilterModel.setImage(mainBitmap);
        hcFilterModel.setSelected(hcPropertyModel.getFilter_selected_id() == 1); //default selected
        return hcFilterModel;
    }

    public List<Object> getHalalCardFontsModelList() {

        List<Object> list = new ArrayList<>();
        for (HalalCardFontModel cardFontModel : HalalCardDataProvider.getHalalCardFontsModelList()) {

            // Fonts whose id matches the stored selection are marked selected. The others are
            // added without being changed.
            if (cardFontModel.getId() == hcPropertyModel.getFont_selected_id()) {
                cardFontModel.setSelected(true);
            }
            list.add(cardFontModel);
        }
        return list;
    }

    @Override
    public void onClickHalalCardPhotoItem(final HalalCardPhotoModel item) {
        // The selection is recorded at once. The bitmap, mainBitmap and the thumbnails update only
        // once the new photo has loaded.
        hcPropertyModel.setPhoto_selected_id(item.getId());
        hcPropertyModel.setPhoto_selected_url(item.getPhoto_url());

        Glide.with(this).asBitmap().load(item.getPhoto_url())
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                imageViewBackground.setImageBitmap(resource);
                mainBitmap = resource;
                // Rebuilding the thumbnails also resets the selected filter to 1, so the new photo
                // appears unfiltered.
                bindDataToAdapter();
            }
        });
    }

    @Override
    public void onClickHalalCardFont(HalalCardFontModel fontModel) {

        //Add new property
        hcPropertyModel.setFont_selected_id(fontModel.getId());
        hcPropertyModel.setFont_selected_name(fontModel.getFont_name());

        // The font is applied from its path, while its name is what the share log reports.
        UTextView.setTypeFace(textViewHalalCardBody, getActivity(), fontModel.getFont_path());
        textViewHalalCardBody.forceRefresh();
    }

    /**
     * Adapter Click events
     */
    @Override
    public void onClickHalalCardFilter(HalalCardFilterModel model) {
        hcPropertyModel.setFilter_selected_id(model.getId());
        hcPropertyModel.setFilter_selected_name(model.getFilter_name());

        // Id 1 is the original-image entry, so the stored unfiltered bitmap is shown without
        // processing.
        if (model.getId() == 1) { // Non sellected
            imageViewBackground.setImageBitmap(mainBitmap);
        } else {
            // The filter works on a mutable ARGB_8888 copy, which keeps mainBitmap unfiltered for
            // the next choice.
            Bitmap bmp = mainBitmap.copy(Bitmap.Config.ARGB_8888, true);
            imageViewBackground.setImageBitmap(model.filter.processFilter(bmp));
        }
    }

    public void openQuoteActivity() {
        Intent intent = new Intent(getActivity(), HalalCardSelectedTextActivity.class);
        HalalCardQuoteModel quoteModel = new HalalCardQuoteModel();
        // The current items are sent to the text selection screen. A HalalCardQuoteModel received
        // in onChangeForYouItemModel replaces them.
        quoteModel.setSelectTextModels(halalCardModel.getText_imtems());
        intent.putExtra("HALAL_CARD_QUOTE_INTENT_KEY", quoteModel);
        startActivity(intent);
    }

    public HalalCardShareModel getHalalCardShareModel(final String type) {
        HalalCardShareModel halalCardShareModel = new HalalCardShareModel();
        // The design id is stored as a string and parsed here, so a value that is not numeric
        // throws NumberFormatException.
        halalCardShareModel.setItem_id(Integer.parseInt(halalCardModel.getId()));
        halalCardShareModel.setItem_source_type(halalCardModel.getUHalalCardItemType());
        halalCardShareModel.setText(hcPropertyModel.getText());
        halalCardShareModel.setTitle(halalCardModel.getTitle());
        halalCardShareModel.setIcon_url(halalCardModel.getIcon_url());
        halalCardShareModel.setImage_url(hcPropertyModel.getPhoto_selected_url());
        halalCardShareModel.setBrightness(hcPropertyModel.getBrightness());
        halalCardShareModel.setFont_family(hcPropertyModel.getFont_selected_name());
        // Reads the field textSzie and not the model's text_size, so the log includes plus and
        // minus changes.
        halalCardShareModel.setText_size(String.valueOf(textSzie));
        halalCardShareModel.setText_aligned(hcPropertyModel.getText_aligned());
        halalCardShareModel.setFilter_name(hcPropertyModel.getFilter_selected_name());
        halalCardShareModel.setShare_type(type);
        return halalCardShareModel;
    }

    public void shareToFacebook(Bitmap resource) {
        SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
        photoBuilder.setBitmap(resource);
        SharePhoto photo = photoBuilder.build();
        SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
        contentBuilder.addPhoto(photo);
        SharePhotoContent content = contentBuilder.build();

        ClipboardManager clipboard =
                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getString(R.string.copied_text), "");
        clipboard.setPrimaryClip(clip);

        ShareDialog shareDialog = new ShareDialog(getActivity());
        // NATIVE mode is requested for the dialog. The share is logged right after the dialog is
        // shown.
        shareDialog.show(content, ShareDialog.Mode.NATIVE);

        presenter.saveHalalCardLogs(getHalalCardShareModel(ShareType.Facebook.name()));
    }

    @Override
    public void onClickShareOption(ShareOption shareOption) {
        is_share_onetime = true;
        isHCShared = true;
        // The text is the title, a blank line, the joined selected items, then a line with
        // "#halalcard" and the hashtag string, and finally the site string on its own line.
        String shareText = halalCardModel.getTitle() + "\n\n" + getItemSelected() +
                "\n#halalcard " + getString(R.string.tordavexHashTag) + "\n" +
                getString(R.string.tordavex_io);
        if (shareOption.getShareType() == ShareType.Facebook) {
            try {

                ShareHelper.copyText(getActivity(), shareText);

                RequestBuilder<Bitmap> image_request =
                        Glide.with(getActivity()).asBitmap().load(shareOption.getFinally_image_path());
                image_request.diskCacheStrategy(DiskCacheStrategy.NONE);
                image_request.skipMemoryCache(true);

                image_request.into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override public void onResourceReady(final Bitmap resource,
                            Transition<? super Bitmap> transition) {
                        shareToFacebook(resource);
                    }
                });

            } catch (Exception e) {

            }
        } else if (shareOption.getShareType() == ShareType.Instagram) {
            ShareHelper.getInstance(getActivity())
                    .shareToInstagram(shareText,
                            Uri.parse(shareOption.getFinally_image_path()), halalCardModel.getTitle(), true);
            presenter.saveHalalCardLogs(getHalalCardShareModel(ShareType.Instagram.name()));
        } else if (shareOption.getShareType() == ShareType.Other) {
            ShareHelper.getInstance(getActivity())
                    .shareTextAndImage(shareText,
                            Uri.parse(shareOption.getFinally_image_path()), halalCardModel.getTitle(), true);
            // Each share type logs its own enum name, so the presenter learns which channel was
            // used.
            presenter.saveHalalCardLogs(getHalalCardShareModel(ShareType.Other.name()));
        }
    }
}
