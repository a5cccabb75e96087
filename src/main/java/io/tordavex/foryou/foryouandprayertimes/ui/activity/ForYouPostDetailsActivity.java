/*
 * Shows one feed item in detail. The first entry of the list passed in the launching intent
 * becomes the item shown, and the remaining entries are kept as related items listed beneath its
 * content. On create, the header is filled straight from that item while the presenter is asked
 * for full details. Those details come back through addItemContent, which refreshes the header,
 * fills the content list and sets the like and bookmark icons. Like and bookmark taps change local
 * state at once, send the change to the presenter and set a flag; on back, that flag makes the
 * activity post the edited item as a sticky event, and tapping a related item opens another
 * instance of this same screen.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import io.tordavex.R;
import io.tordavex.foryou.foryouandprayertimes.ui.adapters.ForYouItemDetailsContentAdapter;
import io.tordavex.foryou.model.EventBusForYouModel;
import io.tordavex.foryou.model.ForYouFeedItemDetailsModel;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemContentModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.ForYouPostDetailsConract;
import io.tordavex.foryou.presenter.ForYouPostDetailsPresenter;
import io.tordavex.foryou.presenter.RecommendedItemListener;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.base.BaseActivity;
import io.tordavex.util.AppConstants;
import io.tordavex.util.CheckSelfPermission;
import io.tordavex.util.UImageHelper;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBusHolder;
import unnamed.IntentFactory;
import unnamed.LocaleContextWrapper;
import unnamed.LoginScreen;
import unnamed.UserSession;

/**
 * Serves as the presenter's view and also as the listener the content adapter calls when a related
 * item is tapped.
 */
public class ForYouPostDetailsActivity extends BaseActivity implements ForYouPostDetailsConract.View, RecommendedItemListener {
    private static final String TAG = ForYouPostDetailsActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.imageview_item_daily_main)
    ImageView imageViewMainForyouDetails;

    @BindView(R.id.imageview_item_share)
    ImageView imageViewItemShare;

    @BindView(R.id.imageview_item_bookmark)
    ImageView imageViewItemBookmark;

    @BindView(R.id.textview_number_of_likes)
    TextView textView_number_of_likes;

    @BindView(R.id.textview_item_daily_category)
    TextView textview_item_daily_category;

    @BindView(R.id.textview_item_daily_subtitle)
    TextView textview_item_daily_subtitle;

    @BindView(R.id.imageView_foryou_icon)
    ImageView imageView_foryou_icon;

    @BindView(R.id.recylerview_container)
    RecyclerView recyclerView;

    @BindView(R.id.imageview_like)
    ImageView imageView_like;

    @BindView(R.id.relativelayout_main_icon)
    RelativeLayout relativlayout_icon;

    @BindView(R.id.animation_view_loader)
    LottieAnimationView animation_view_loader;

    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    @BindView(R.id.bottom_line)
    View bottom_line;

    private ForYouPostDetailsPresenter presenter;
    /**
     * Stays null until the presenter delivers details; likeUnlike, saveUnsave and shareItem all
     * read it, so they rely on addItemContent having run first.
     */
    private ForYouFeedItemDetailsModel responsDetailsModel;
    /**
     * Set by every like or bookmark toggle and never reset, so one toggle, even one later undone,
     * is enough for onBackPressed to post the item.
     */
    private boolean isChangeData = false;
    private ForYouItemDetailsContentAdapter forYouContentAdapter;

    /**
     * Holds the intent list after its first entry is removed: the related items appended at the
     * end of the content list, whose size also decides whether bottom_line is shown.
     */
    ArrayList<ForYouItemModel> forYouFeedModel;
    /**
     * The item this screen shows; its like count and saved flag are edited in place so the event
     * posted on back carries the user's changes.
     */
    private ForYouItemModel forYouItemModel;

    private boolean isGetFromSaved = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_you_post_details);
        ButterKnife.bind(this);

        //setup toolbar
        setSupportActionBar(toolbar);
        whiteArrowBack();

        overridePendingTransitionEnterLeftToStayRight();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        presenter = new ForYouPostDetailsPresenter(this, this);

        // setupView reads forYouItemModel unconditionally, so the screen needs extras carrying a
        // non-empty list; index 0 is taken as the item and removed, and the rest stay as related
        // items.
        if (getIntent().getExtras() != null) {
            forYouFeedModel = (ArrayList<ForYouItemModel>) getIntent().getSerializableExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
            forYouItemModel = forYouFeedModel.get(0);
            forYouFeedModel.remove(0);
        }

        setupView();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
        // Posting happens after the transition is set and only when something changed; being
        // sticky, the event with code 1 and the edited item still reaches a subscriber that
        // registers later.
        if (isChangeData)
            EventBusHolder.getBus().postSticky(new EventBusForYouModel(1, forYouItemModel));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingLottie(boolean isShow) {
        if (isShow) {
            animation_view_loader.playAnimation();
            animation_view_loader.setVisibility(View.VISIBLE);
        } else {
            animation_view_loader.cancelAnimation();
            animation_view_loader.setVisibility(View.GONE);
        }
    }

    public void setupView() {
        // The details request is started first, then the header is filled from the passed-in item
        // so the screen shows content until addItemContent overwrites it with the response.
        presenter.getContentDetails(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), getLanguagApp());
        addDetailsOnView();
        setupWhiteBlackArrow();
    }

    public void setupWhiteBlackArrow() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the arrow
        // stays white as set in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Any offset of one pixel or more gives the black arrow, and returning to the
                    // very top restores the white one; the icon is set again on every scroll
                    // event.
                    if (scrollY == 0) {
                        whiteArrowBack();
                        Log.i(TAG, "onScrollChange white: " + scrollY);
                    } else if (scrollY >= 1) {
                        blackArrowBack();
                        Log.i(TAG, "onScrollChange black: " + scrollY);
                    }
                }
            });
        }
    }

    public void addDetailsOnView() {
        textview_item_daily_category.setText(forYouItemModel.getTitle());
        textview_item_daily_subtitle.setText(forYouItemModel.getSub_title());
        Glide.with(this).load(forYouItemModel.getContent_img_url())
                .into(imageViewMainForyouDetails);

        Glide.with(this).load(forYouItemModel.getIcon_url())
                .into(imageView_foryou_icon);

        textView_number_of_likes.setText(String.valueOf(forYouItemModel.getAll_likes()));
        // The line is made visible only when two or more related items remain; with one or none it
        // keeps whatever visibility the layout gives it.
        if (forYouFeedModel.size() > 1) {
            bottom_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addItemContent(ForYouFeedItemDetailsModel responsDetailsModel) {
        // On a null response nothing changes: the header from addDetailsOnView stays and the icon
        // row keeps its layout visibility.
        if (responsDetailsModel != null) {
            relativlayout_icon.setVisibility(View.VISIBLE);
            this.responsDetailsModel = responsDetailsModel;

            textView_number_of_likes.setText(responsDetailsModel.getAll_likes());

            if (responsDetailsModel.isLiked()) {
                imageView_like.setImageResource(R.drawable.ic_like_active);
            } else {
                imageView_like.setImageResource(R.drawable.ic_like);
            }
            if (responsDetailsModel.isSaved()) {
                imageViewItemBookmark.setImageResource(R.drawable.ic_save_active);
            } else {
                imageViewItemBookmark.setImageResource(R.drawable.ic_save);
            }

            // A fresh adapter is built for each response, so a repeated call replaces the list
            // rather than appending to it.
            forYouContentAdapter = new ForYouItemDetailsContentAdapter(this, this);

            StaggeredGridLayoutManager gridLayoutManager =
                    new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page,
            // list included.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(forYouContentAdapter);
            // consume all touches on the list itself
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch on the list, so the RecyclerView's own
                    // touch handling never runs.
                    return true;
                }
            });


            // The adapter receives one mixed list: each content block in response order, then a
            // single ForYouFeedModel wrapping the related items; with three blocks the list holds
            // four entries.
            List<Object> list = new ArrayList<>();


            for (ForYouItemContentModel model : responsDetailsModel.getContent()) {
                list.add(model);
            }

            ForYouFeedModel duas_and_surah = new ForYouFeedModel();
            duas_and_surah.setItems(forYouFeedModel);
            list.add(duas_and_surah);

            forYouContentAdapter.addObject(list);

            // Header fields from the response replace the values set earlier from the passed-in
            // item.
            textview_item_daily_category.setText(responsDetailsModel.getHeader().getTitle());
            textview_item_daily_subtitle.setText(responsDetailsModel.getHeader().getSub_title());
            Glide.with(this).load(responsDetailsModel.getContent_img_url())
                    .into(imageViewMainForyouDetails);

            Glide.with(this).load(responsDetailsModel.getIcon_url())
                    .into(imageView_foryou_icon);

            textView_number_of_likes.setText(String.valueOf(responsDetailsModel.getAll_likes()));
            if (forYouFeedModel.size() > 1) {
                bottom_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles the like without waiting for the server: the request goes to the presenter, then the
     * icon and counts change locally. Counts are stored as strings, so each is parsed, moved by
     * one and written back, for example "12" becomes "11" on unlike; a non-numeric count throws
     * NumberFormatException. Both the response model and the shown item are adjusted, so the event
     * posted on back carries the new count.
     */
    public void likeUnlike(ForYouItemModel forYouItemModel) {
        isChangeData = true;
        ForYouItemModel model = new ForYouItemModel();
        if (responsDetailsModel.isLiked()) {
            presenter.ikeUnlikeFYFeedItem(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), false);
            responsDetailsModel.setLiked(false);
            imageView_like.setImageResource(R.drawable.ic_like);
            responsDetailsModel.setAll_likes(String.valueOf(Integer.parseInt(responsDetailsModel.getAll_likes()) - 1));
            textView_number_of_likes.setText(String.valueOf(responsDetailsModel.getAll_likes()));
            this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) - 1));
        } else {
            presenter.ikeUnlikeFYFeedItem(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), true);
            imageView_like.setImageResource(R.drawable.ic_like_active);
            responsDetailsModel.setLiked(true);
            responsDetailsModel.setAll_likes(String.valueOf(Integer.parseInt(responsDetailsModel.getAll_likes()) + 1));
            textView_number_of_likes.setText(String.valueOf(responsDetailsModel.getAll_likes()));
            this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) + 1));
        }
    }

    /**
     * Toggles the bookmark the same way: presenter request first, then the saved flag on both the
     * response and the shown item, then the icon, with no rollback if the request fails.
     */
    public void saveUnsave(ForYouItemModel forYouItemModel) {
        isChangeData = true;
        if (responsDetailsModel.isSaved()) {
            presenter.saveUnsaveFYFeedItem(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), false);
            responsDetailsModel.setSaved(false);
            this.forYouItemModel.setSaved(false);
            imageViewItemBookmark.setImageResource(R.drawable.ic_save);
        } else {
            presenter.saveUnsaveFYFeedItem(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), true);
            responsDetailsModel.setSaved(true);
            this.forYouItemModel.setSaved(true);
            imageViewItemBookmark.setImageResource(R.drawable.ic_save_active);
        }
    }

    /**
     * Builds the share text as the subtitle, then for each content block its text and ar fields
     * framed by newlines, then two string resources; two blocks add two such chunks. Only a share
     * carrying a photo is reported to the presenter.
     */
    public void shareItem(Uri photo) {
        String content_ms = "";
        for (ForYouItemContentModel model : responsDetailsModel.getContent()) {
            content_ms = content_ms + "\n" + model.getText() + "\n" + model.getAr() + "\n\n";
        }
        String tempString = forYouItemModel.getSub_title() + "\n\n"
                + content_ms + " \n\n" + getString(R.string.tordavexHashTag) + "\n" + getString(R.string.tordavex_io);

        if (photo != null) {
            shareTextAndImage(tempString, photo, responsDetailsModel.getHeader().getTitle());

            presenter.shareCardViewDaily(getUserId_2(), responsDetailsModel.getDc_id(), responsDetailsModel.getType_id(), true);
        } else {
            shareTextAndImage(tempString, null, responsDetailsModel.getHeader().getTitle());
        }
    }

    public void shareTextAndImage(String postComment, Uri imagePath, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        //if find image
        if (imagePath != null) {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, postComment);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
            startActivity(Intent.createChooser(shareIntent, title));
        }
        //if find no image
        else {
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, postComment);
            startActivity(Intent.createChooser(shareIntent, title));
        }
    }

    @OnClick(R.id.imageview_like)
    public void setOnClick_imageView_item_like() {
        // Signed-out users are sent to the login screen and offline users get a toast; the toggle
        // runs only when the user is signed in and connected, and the share and bookmark handlers
        // follow the same order.
        if (UserSession.getInstance(this).isUserSigIn()) {
            if (InternetConnectivityReceiver.isConnected(this)) {
                likeUnlike(forYouItemModel);
            } else {
                showMessage(getString(R.string.check_internet_conection));
            }
        } else {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        }
    }

    @OnClick(R.id.imageview_item_bookmark)
    public void setOnClick_imageView_item_bookmark() {
        if (UserSession.getInstance(this).isUserSigIn()) {
            if (InternetConnectivityReceiver.isConnected(this)) {
                saveUnsave(forYouItemModel);
            } else {
                showMessage(getString(R.string.check_internet_conection));
            }
        } else {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        }
    }

    @OnClick(R.id.imageview_item_share)
    public void setOnClick(){


        // The bitmap download of the header image is started with an empty argument, and the share
        // below does not wait for it.
        UImageHelper.DownloadBitmap s = new UImageHelper.DownloadBitmap(this, forYouItemModel.getContent_img_url());
        s.execute("");

        // When the storage permission is already granted, a text-only share runs at once;
        // otherwise the permission is requested with request code 233 and no share happens here.
        if (CheckSelfPermission.getCheckSelfPermission(this).checkPermission(AppConstants.REQUEST_PERMISSIONS_STORAGE)) {
            shareItem(null);
        } else {
            CheckSelfPermission.getCheckSelfPermission(this).requestPermission(this, AppConstants.REQUEST_PERMISSIONS_STORAGE, 233);
        }
    }

    @Override
    public String getLanguagApp() {
        // Falls back to "en" when no language preference has been stored.
        return AppSharedPref.getAppSharedPrefInstance(this).getString("pref_settings_language_key", "en");
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before the activity uses it, so getString and inflated
        // layouts read through the wrapped context.
        super.attachBaseContext(LocaleContextWrapper.onAttach(base));
    }

    @Override
    public void onClickItem(ForYouItemModel forYouItemModel) {
        // The new screen gets a one-item list, so after it removes index 0 it has no related items
        // and bottom_line stays in its layout state.
        ArrayList<ForYouItemModel> items = new ArrayList<>();
        items.add(forYouItemModel);
        Intent intent = new Intent(this, ForYouPostDetailsActivity.class);
        intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", (items));
        startActivity(intent);
    }
}
