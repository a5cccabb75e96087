/*
 * Shows one surah item from the feed, with a recommended strip beneath it. onCreate reads a list
 * of feed items from the launching intent, keeps the first as the item to show and the rest as
 * recommendations, then asks SurahPresenter for the surah. The presenter calls back into addAyahs,
 * which fills the header, the ayah list and the strip. Like and bookmark taps pass sign-in and
 * network checks, call the presenter, then update the screen and both models locally. They also
 * set isChangeData, so onBackPressed posts a sticky EventBusForYouModel carrying the changed item.
 */
package io.tordavex.quran.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import io.tordavex.BaseActivity;
import io.tordavex.R;
import io.tordavex.foryou.model.EventBusForYouModel;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.RecommendedItemListener;
import io.tordavex.foryou.ui.adapters.ForYouItemRecommendedAdapter;
import io.tordavex.quran.model.AyahModel;
import io.tordavex.quran.model.ResponsSurah;
import io.tordavex.quran.presenter.SurahContract;
import io.tordavex.quran.presenter.SurahPresenter;
import io.tordavex.quran.ui.adapters.QuranAdapter;
import io.tordavex.userprofile.UserHelper;
import io.tordavex.util.AppConstants;
import io.tordavex.util.CheckSelfPermission;
import io.tordavex.util.GlobalBus;
import io.tordavex.util.LocaleHelper;
import io.tordavex.util.TordavexApplication;
import io.tordavex.util.sharedpreferences.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the SurahContract.View that SurahPresenter calls back (addAyahs, showLoadingLottie,
 * getLanguagApp) and as the RecommendedItemListener for taps in the recommended strip.
 */
public class QuranDetailsActivity extends BaseActivity implements RecommendedItemListener, SurahContract.View {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and stay null before that
     * call.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.imageViewMainForyouDetails)
    ImageView imageViewMainForyouDetails;
    @BindView(R.id.imageViewItemLike) ImageView imageViewItemLike;
    @BindView(R.id.imageViewItemShare) ImageView imageViewItemShare;
    @BindView(R.id.imageViewItemBookmark) ImageView imageViewItemBookmark;
    @BindView(R.id.textView_number_of_likes) TextView textView_number_of_likes;
    @BindView(R.id.textview_item_daily_category) TextView textview_item_daily_category;
    @BindView(R.id.textview_item_daily_subtitle) TextView textview_item_daily_subtitle;
    @BindView(R.id.imageView_foryou_icon) ImageView imageView_foryou_icon;
    @BindView(R.id.relativlayout_icon) RelativeLayout relativlayout_icon;
    @BindView(R.id.animation_view_loader)
    LottieAnimationView animation_view_loader;
    @BindView(R.id.imageView_bismilah) ImageView imageView_bismilah;
    @BindView(R.id.nestedscrollview) NestedScrollView nestedscrollview;
    @BindView(R.id.textview_item_recyclerview_title) TextView
            textviewItemRecyclerviewTitle;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.recommended_recyclerview) RecyclerView
            recommendedRecyclerview;
    @BindView(R.id.relativlayout_item_recyclerview) RelativeLayout relativlayoutItemRecyclerview;

    /**
     * Replaced with a new adapter each time addAyahs delivers a surah.
     */
    private QuranAdapter quranAdapter;
    private SurahPresenter presenter;
    /**
     * Null until addAyahs stores the loaded surah; the like, bookmark and share paths read and
     * mutate this object.
     */
    private ResponsSurah responsSurah;
    private static final String TAG = QuranDetailsActivity.class.getSimpleName();
    /**
     * The item from position 0 of the intent list; its like count and saved flag are edited
     * alongside responsSurah, so the event posted on back carries the new state.
     */
    private ForYouItemModel forYouItemModel;
    /**
     * After onCreate this holds the intent list without its first element, and addAyahs fills the
     * recommended strip from it.
     */
    ArrayList<ForYouItemModel> forYouFeedModel;
    /**
     * Set by any like or save toggle, even one that is later toggled back; onBackPressed posts the
     * update event only when it is true.
     */
    private boolean isChangeData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_details);
        // Must run before any bound view is touched, because the toolbar is used on the next
        // lines.
        ButterKnife.bind(this);

        // initToolbar
        setSupportActionBar(toolbar);
        // Starts with the white arrow; setupWhiteBlackArrow switches it as the page scrolls.
        whiteArrowBack();
        overridePendingTransitionEnterLeftToRight();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /** Instance Of Presenter */
        presenter = new SurahPresenter(this, this);

        if (getIntent().getExtras() != null) {
            // The list is wrapped in a new ArrayList before element 0 is removed. For example, [A,
            // B, C] gives forYouItemModel = A and forYouFeedModel = [B, C].
            forYouFeedModel = new ArrayList<ForYouItemModel>((ArrayList<ForYouItemModel>) getIntent().getSerializableExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY"));
            forYouItemModel = forYouFeedModel.get(0);
            forYouFeedModel.remove(0);
        }
        // Must follow the extras handling, because the presenter request reads forYouItemModel's
        // ids.
        setupSurahView();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
        // Sticky posting keeps the event for a subscriber that registers after this screen closes;
        // the code 1 is passed through as it stands.
        if (isChangeData){
            GlobalBus.getBus().postSticky(new EventBusForYouModel(1,forYouItemModel));
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in onCreate.
        presenter.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void setupSurahView() {
        try {
            setupWhiteBlackArrow();
            /** transition */
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.transition.change_image_transform));
            }
            // The request is keyed by user id, the item's dc_id and type_id, and the app language;
            // its result arrives through addAyahs, and loading feedback through showLoadingLottie.
            presenter.getSurahObservable(getUserId_2(),forYouItemModel.getDc_id(), forYouItemModel.getType_id(),getLanguagApp());
        } catch (Exception e) {
            e.getMessage();
        }

    }
    public void setupWhiteBlackArrow() {
        // View.setOnScrollChangeListener needs API 23, so below Marshmallow the arrow stays white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only the exact top position counts as "top": scrollY 0 gives the white
                    // arrow, and scrollY 1 or more gives the black one.
                    if (scrollY == 0) {
                        whiteArrowBack();
                        Log.i(TAG, "onScrollChange white: " + scrollY);
                    } else {
                        blackArrowBack();
                        Log.i(TAG, "onScrollChange black: " + scrollY);

                    }
                }
            });
        }

    }

    @Override
    public void addAyahs(ResponsSurah responsSurah) {
        if (responsSurah != null) {
            textview_item_daily_category.setText(responsSurah.getTitle());
            textview_item_daily_subtitle.setText(responsSurah.getSub_title());
            Glide.with(this).load(responsSurah.getIcon_url()).into(imageView_foryou_icon);
            Glide.with(this).load(responsSurah.getContent_img_url()).into(imageViewMainForyouDetails);
            textView_number_of_likes.setText(String.valueOf(responsSurah.getAll_likes()));
            relativlayout_icon.setVisibility(View.VISIBLE);
            imageView_bismilah.setVisibility(View.VISIBLE);
            textView_number_of_likes.setText(responsSurah.getAll_likes());
            if (responsSurah.isSaved()) {
                imageViewItemBookmark.setImageResource(R.drawable.ic_bookmark_active);
            } else
                imageViewItemBookmark.setImageResource(R.drawable.ic_bookmark_unactive);
            // From here on, the click handlers stop ignoring taps because responsSurah is no
            // longer null.
            this.responsSurah = responsSurah;

            //IF_YOU_LIKE
            if (responsSurah.isLiked())
                imageViewItemLike.setImageResource(R.drawable.ic_liked_24px);
            else
                imageViewItemLike.setImageResource(R.drawable.ic_like_24px);

            //IF_YOU_SAVE
            if (responsSurah.isSaved())
                imageViewItemBookmark.setImageResource(R.drawable.ic_bookmark_active);
            else
                imageViewItemBookmark.setImageResource(R.drawable.ic_bookmark_unactive);
            textView_number_of_likes.setText(String.valueOf(responsSurah.getAll_likes()));

            //SetupRecyclerViewAyahs
            quranAdapter = new QuranAdapter(this, this);
            recyclerView.setAdapter(quranAdapter);
            // A one-column vertical staggered grid, which lays the items out as a plain vertical
            // list.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1
                    , StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setHasFixedSize(true);
            // Disabling nested scrolling lets the list scroll with the enclosing NestedScrollView
            // instead of on its own.
            recyclerView.setNestedScrollingEnabled(false);

            //ADD_AYSHS_TO_RECYCLERVIEW
            List<Object> arrayList = new ArrayList<Object>();
            // The whole surah goes in as a single object, so the adapter receives a one-element
            // list.
            arrayList.add(responsSurah.getSurah());

            //Recommended_List
            ForYouFeedModel feedModel = new ForYouFeedModel();
            feedModel.setItems(forYouFeedModel);
            quranAdapter.addObject(arrayList);

            //IF_RECOMMENDED
            List<Object> arrayListRecommended = new ArrayList<Object>();
            // Copies the remaining feed items into a List<Object>, the type that addObject takes.
            for (ForYouItemModel item: forYouFeedModel)
                arrayListRecommended.add(item);
            // With no remaining items, the strip gets no adapter or layout manager, and its title
            // is left unset.
            if (arrayListRecommended.size() > 0) {
                ForYouItemRecommendedAdapter forYouItemRecommendedAdapter = new ForYouItemRecommendedAdapter(this, this);
                LinearLayoutManager LinearLaoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                textviewItemRecyclerviewTitle.setText(getString(R.string.all_recommended));
                recommendedRecyclerview.setLayoutManager(LinearLaoutManager);
                recommendedRecyclerview.setHasFixedSize(true);
                recommendedRecyclerview.setNestedScrollingEnabled(false);
                recommendedRecyclerview.setAdapter(forYouItemRecommendedAdapter);
                forYouItemRecommendedAdapter.addObject(arrayListRecommended);
            }

        }

    }


    /**
     * Flips the like state on each call. The request is sent first, then the icon, flag and count
     * change at once without waiting for a reply. Counts are stored as strings: "12" becomes "11"
     * on unlike and "13" on like.
     */
    public void likeUnlike(ResponsSurah responsSurah) {
        isChangeData = true;
        ForYouItemModel forYouItemModel = new ForYouItemModel();
        if (responsSurah.isLiked()) {

            //UNLIKE
            presenter.ikeUnlikeFYFeedItem(getUserId_2(), responsSurah.getDc_id(), responsSurah.getType_id(), false);
            responsSurah.setLiked(false);
            imageViewItemLike.setImageResource(R.drawable.ic_like_24px);
            responsSurah.setAll_likes(String.valueOf(Integer.parseInt(responsSurah.getAll_likes()) - 1));
            textView_number_of_likes.setText(String.valueOf(responsSurah.getAll_likes()));
            // Keeps the field item's count in step with responsSurah, so the item posted in
            // onBackPressed shows the new number.
            this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) - 1));

        } else {

            //LIKE
            presenter.ikeUnlikeFYFeedItem(getUserId_2(), responsSurah.getDc_id(), responsSurah.getType_id(), true);
            imageViewItemLike.setImageResource(R.drawable.ic_liked_24px);
            responsSurah.setLiked(true);
            responsSurah.setAll_likes(String.valueOf(Integer.parseInt(responsSurah.getAll_likes()) + 1));
            this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) + 1));
            textView_number_of_likes.setText(String.valueOf(responsSurah.getAll_likes()));
        }

    }

    /**
     * Flips the saved state the same way as likeUnlike: request first, then both models' saved
     * flags and the bookmark icon, with no reply awaited.
     */
    public void saveUnsave(ResponsSurah responsSurah) {
        isChangeData = true;

        if (responsSurah.isSaved()) {
           //Unsave
            presenter.saveUnsaveFYFeedItem(getUserId_2(), responsSurah.getDc_id(), responsSurah.getType_id(), false);
           responsSurah.setSaved(false);
            forYouItemModel.setSaved(false);
            imageViewItemBookmark.setImageResource(R.drawable.ic_bookmark_unactive);
        } else {
            //Save
            presenter.saveUnsaveFYFeedItem(getUserId_2(), responsSurah.getDc_id(), responsSurah.getType_id(), true);
            responsSurah.setSaved(true);
            forYouItemModel.setSaved(true);
            imageViewItemBookmark.setImageResource(R.drawable.ic_bookmark_active);
        }

    }

    @OnClick(R.id.imageViewItemLike)
    public void setOnClick_imageView_item_like() {
        // Signed-out users are sent to sign in, and with no network only a toast is shown. A tap
        // before addAyahs has run is ignored.
        if (UserHelper.getInstance(this).isUserSigIn()) {
            if (!TordavexApplication.hasNetwork())
                showMessage(getString(R.string.no_internet_access));
            else if (responsSurah != null)
                likeUnlike(responsSurah);
        } else
            UserHelper.getInstance(this).openSigIn();
    }

    /**
     * Applies the same sign-in, network and loaded-surah checks as the like button.
     */
    @OnClick(R.id.imageViewItemBookmark)
    public void setOnClick_imageView_item_bookmark() {
        if (UserHelper.getInstance(this).isUserSigIn()) {
            //SaveUnsave
            if (!TordavexApplication.hasNetwork())
                showMessage(getString(R.string.no_internet_access));
            else if (responsSurah != null)
                saveUnsave(responsSurah);
        } else
            UserHelper.getInstance(this).openSigIn();

    }
    /**
     * Builds the share text from the subtitle, one block per ayah and two closing string
     * resources. Only the branch with a non-null uri reports the share to the presenter. The share
     * button passes null, so taps on it never report a share.
     */
    public void shareItem(Uri uri){

        try {
            String shareVerse = "";
            String shareSurah ="";
            // Each ayah adds a block of "<sura> <verse number>", then the ayah, then its text,
            // then a blank line; two ayahs give two such blocks in list order.
            for (AyahModel AyahModel : responsSurah.getSurah().getAyahs()) {
                shareSurah = getString(R.string.sura) + " " + AyahModel.getVerse_number() + "\n" + AyahModel.getAyah() + "\n" + AyahModel.getAyah_text() + "\n\n";
                shareVerse = shareVerse + shareSurah;
            }

            String shareAyah = forYouItemModel.getSub_title() + "\n\n"+shareVerse+" \n\n"+ getString(R.string.see_more_related_items) +"\n"+getString(R.string.all_daily_app);
        if (uri != null) {
            shareTextAndImage(shareAyah, uri, responsSurah.getTitle());
            presenter.shareCardViewDaily(getUserId_2(), responsSurah.getDc_id(), responsSurah.getType_id(),true);

        } else {
            shareTextAndImage(shareAyah, null, responsSurah.getTitle());
        }
        } catch (Exception e) {
            e.getMessage();
        }

    }
    /**
     * title is the message body, and name is the chooser's title.
     */
    public void shareTextAndImage(String title, Uri imageUri, String name){
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    if (imageUri != null) {
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(intent, name));
    }else{
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,title);
        startActivity(Intent.createChooser(intent, name));
    }
}

    @OnClick(R.id.imageViewItemShare)
    public void setOnClick() {

         // Shares only when the storage permission is already granted; otherwise this tap just
         // requests it with code 233 and shares nothing.
         if (CheckSelfPermission.getCheckSelfPermission(this).checkPermission(AppConstants.REQUEST_PERMISSIONS_STORAGE))
            shareItem(null);
        else
            CheckSelfPermission.getCheckSelfPermission(this).requestPermission(this, AppConstants.REQUEST_PERMISSIONS_STORAGE
                    , 233);
    }

    @Override
    public String getLanguagApp() {
        // Reads the language from shared preferences under "pref_settings_language_key", with "en"
        // as the default; the presenter request sends this value.
        return AppSharedPref.getAppSharedPrefInstance(this).getString("pref_settings_language_key", "en");
    }

    @Override
    public void showLoadingLottie(boolean show) {
        // Showing starts and reveals the Lottie loader; hiding cancels it and uses GONE, so it
        // takes no layout space.
        if (show) {
            animation_view_loader.playAnimation();
            animation_view_loader.setVisibility(View.VISIBLE);
        }
        else {
            animation_view_loader.cancelAnimation();
            animation_view_loader.setVisibility(View.GONE);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before the activity attaches it,
        // so the activity's resources come from the returned context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));

    }

    @Override
    public void onClickItem(ForYouItemModel forYouItemModels) {
        ArrayList forYouFeedModel = new ArrayList<ForYouItemModel>();
        forYouFeedModel.add(forYouItemModels);
        Intent intent = new Intent(this, QuranDetailsActivity.class);
        intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouFeedModel);
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(this, imageViewMainForyouDetails, getString(R.string.imageViewMainForyouDetails));
        startActivity(intent);

    }
}
