/*
 * Shows one surah from the daily content feed. onCreate takes the content ids from the extras, or
 * from the first item of a passed feed list, and asks the presenter for the surah; addAyahs then
 * fills the header, the ayah list and the suggested items from the rest of that list. The loaded
 * ResponsSurah is kept in a field that the like, bookmark, share and card actions all read. Like
 * and save toggles update the screen and the feed item at once, and set a flag so that going back
 * posts the changed item on the event bus.
 */
package io.tordavex.foryou.quran.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import io.tordavex.foryou.foryouandprayertimes.ui.adapters.ForYouItemRecommendedAdapter;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.FeatureFlags;
import androidx.core.app.ActivityOptionsCompat;
import io.tordavex.util.AppConstants;
import unnamed.ViewAnimator;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.UserSession;
import unnamed.LoginScreen;
import io.tordavex.foryou.model.EventBusForYouModel;
import unnamed.IntentFactory;
import io.tordavex.quran.model.AyahModel;
import io.tordavex.util.CheckSelfPermission;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.R;
import io.tordavex.foryou.presenter.RecommendedItemListener;
import io.tordavex.quran.model.ResponsSurah;
import unnamed.HalalCardType;
import unnamed.HalalCardDesignModel;
import unnamed.HalalCardContentModel;
import io.tordavex.quran.presenter.SurahContract;
import unnamed.HalalCardScreen;
import unnamed.SurahPresenter;
import unnamed.EventBusHolder;
import unnamed.SurahAdapter;
import unnamed.LocaleContextWrapper;
import io.tordavex.foryou.model.ForYouFeedModel;

public class QuranDetailsActivity extends BaseActivity implements SurahContract.View, RecommendedItemListener {
    public static final String TAG = QuranDetailsActivity.class.getSimpleName();
    public LottieAnimationView animation_view_loader;
    public CardView card_view_share_as_halalcard;
    public String dc_id;
    public String dc_type_id;
    /**
     * Feed items left after the first one is taken out in onCreate; they fill the suggested row
     * and the card backgrounds.
     */
    public ArrayList<ForYouItemModel> forYouFeedModel;
    /**
     * The item being shown when the screen was opened with a feed list; stays null when only id
     * extras were passed.
     */
    public ForYouItemModel forYouItemModel;
    public ImageView imageViewItemBookmark;
    public ImageView imageViewItemLike;
    public ImageView imageViewItemShare;
    public ImageView imageViewMainForyouDetails;
    public ImageView imageView_bismilah;
    public ImageView imageView_foryou_icon;
    /**
     * Set by any like or save toggle; onBackPressed posts the shown item only when it is true.
     */
    public boolean isChangeData;
    public NestedScrollView nestedscrollview;
    public SurahPresenter presenter;
    public SurahAdapter quranAdapter;
    public RecyclerView recommendedRecyclerview;
    public RecyclerView recyclerView;
    public RelativeLayout relativlayoutItemRecyclerview;
    public RelativeLayout relativlayout_icon;
    /**
     * Null until addAyahs receives a surah; the bookmark and like taps do nothing until then.
     */
    public ResponsSurah responsSurah;
    public TextView textView_number_of_likes;
    public TextView textviewItemRecyclerviewTitle;
    public TextView textview_item_daily_category;
    public TextView textview_item_daily_subtitle;
    public Toolbar toolbar;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped first, so every resource and string this screen loads
        // follows the locale chosen by LocaleContextWrapper.
        super.attachBaseContext(LocaleContextWrapper.onAttach(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah);
        // Binding fills the view fields, and it has to run before the toolbar and other views are
        // used below.
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        whiteArrowBack();
        overridePendingTransitionEnterLeftToStayRight();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The presenter must exist before setupSurahView, which uses it to start the load, and
        // onDestroy later unsubscribes it.
        this.presenter = new SurahPresenter(this, this);
        // These ids are used as they are only when no feed list is passed; otherwise the block
        // below replaces them.
        this.dc_id = getIntent().getExtras().getString("io.tordavex.DAILY_CONTENT_ID_KEY");
        this.dc_type_id = getIntent().getExtras().getString("io.tordavex.DAILY_CONTENT_TYPE_ID_KEY");
        // When a feed list is passed, its first item is the one to show and its ids replace the id
        // extras; the rest of the list stays as the suggested items. The list is copied, so the
        // intent's own list is left whole for a recreated screen.
        this.forYouFeedModel = (ArrayList) getIntent().getSerializableExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY");
        ArrayList<ForYouItemModel> arrayList = this.forYouFeedModel;
        if (arrayList != null) {
            this.forYouFeedModel = new ArrayList<>(arrayList);
            // For example, a passed list [A, B, C] shows A, uses A's ids, and keeps [B, C] as the
            // suggested items.
            this.forYouItemModel = arrayList.get(0);
            this.forYouFeedModel.remove(0);
            this.dc_id = this.forYouItemModel.getDc_id();
            this.dc_type_id = this.forYouItemModel.getType_id();
        }
        // This starts the surah request; the header and list are filled later, when the result
        // reaches addAyahs.
        setupSurahView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's work when the screen goes away, so no result arrives at a
        // destroyed screen.
        this.presenter.unsubscribe();
    }

    /**
     * Signed-out users are sent to login; signed-in users need a connection before the save state
     * is toggled. A tap before the surah has loaded is ignored.
     */
    public void setOnClick_imageView_item_bookmark() {
        if (UserSession.getInstance(this).isUserSigIn()) {
            if (!InternetConnectivityReceiver.isConnected(this)) {
                showMessage(getString(R.string.check_internet_conection));
            } else if (this.responsSurah != null) {
                saveUnsave(this.responsSurah);
            }
        } else {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        }
    }

    /**
     * Same gate as bookmark: login first, then connectivity, then toggle the like once the surah
     * has loaded.
     */
    public void setOnClick_imageView_item_like() {
        if (UserSession.getInstance(this).isUserSigIn()) {
            if (!InternetConnectivityReceiver.isConnected(this)) {
                showMessage(getString(R.string.check_internet_conection));
            } else if (this.responsSurah != null) {
                likeUnlike(this.responsSurah);
            }
        } else {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExitRightToStayLeft();
        // The event carries the shown item with its updated like count and saved flag. When the
        // screen was opened by ids alone, that item is null.
        if (this.isChangeData) {
            EventBusHolder.getBus().post(new EventBusForYouModel(1, this.forYouItemModel));
        }
    }

    /**
     * Builds a plain-text send intent and switches it to an image type with a stream extra only
     * when an image uri is given; the type argument is used as the chooser's title.
     */
    public void shareTextAndImage(String text, Uri imageUri, String type) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // The app chosen to share with starts in a new task, and is reused when already on top.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        if (imageUri != null) {
            sharingIntent.setType("image/*");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        }
        startActivity(Intent.createChooser(sharingIntent, type));
    }

    public void setupSurahView() {
        try {
            setupWhiteBlackArrow();
            // The shared element transition is set only on Lollipop and later, where the window
            // supports it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(R.anim.move));
            }
            // The request carries the user id, both content ids and the app language. Its results
            // come back through the screen's SurahContract.View methods.
            this.presenter.getSurahObservable(getUserId_2(), this.dc_id, this.dc_type_id, getLanguagApp());
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    public void setupWhiteBlackArrow() {
        // The scroll listener needs API 23. On older devices the arrow keeps the white style set
        // in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.nestedscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the very top of the scroll the white arrow comes back; any other offset
                    // switches it to black.
                    if (scrollY == 0) {
                        whiteArrowBack();
                        String tag = QuranDetailsActivity.TAG;
                        StringBuilder sb = new StringBuilder();
                        sb.append("onScrollChange white: ");
                        sb.append(scrollY);
                        sb.toString();
                        return;
                    }
                    blackArrowBack();
                    String tag = QuranDetailsActivity.TAG;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("onScrollChange black: ");
                    sb2.append(scrollY);
                    sb2.toString();
                }
            });
        }
    }

    @Override
    public void addAyahs(ResponsSurah responsSurah) {
        // A null response leaves the screen as it was, with no content shown.
        if (responsSurah != null) {
            this.textview_item_daily_category.setText(responsSurah.getTitle());
            this.textview_item_daily_subtitle.setText(responsSurah.getSub_title());
            Glide.with(this).load(responsSurah.getIcon_url()).into(this.imageView_foryou_icon);
            Glide.with(this).load(responsSurah.getContent_img_url()).into(this.imageViewMainForyouDetails);
            this.textView_number_of_likes.setText(String.valueOf(responsSurah.getAll_likes()));
            this.relativlayout_icon.setVisibility(View.VISIBLE);
            this.imageView_bismilah.setVisibility(View.VISIBLE);
            this.textView_number_of_likes.setText(responsSurah.getAll_likes());
            if (responsSurah.isSaved()) {
                this.imageViewItemBookmark.setImageResource(R.drawable.ic_save_active);
            } else {
                this.imageViewItemBookmark.setImageResource(R.drawable.ic_save);
            }
            // Stored here so that the like, bookmark, share and halal card actions work on this
            // surah from now on.
            this.responsSurah = responsSurah;
            if (responsSurah.isLiked()) {
                this.imageViewItemLike.setImageResource(R.drawable.ic_like_active);
            } else {
                this.imageViewItemLike.setImageResource(R.drawable.ic_like);
            }
            if (responsSurah.isSaved()) {
                this.imageViewItemBookmark.setImageResource(R.drawable.ic_save_active);
            } else {
                this.imageViewItemBookmark.setImageResource(R.drawable.ic_save);
            }
            this.textView_number_of_likes.setText(String.valueOf(responsSurah.getAll_likes()));
            // Each call builds a new adapter, so a repeated result replaces the list rather than
            // adding to it.
            this.quranAdapter = new SurahAdapter(this, this);
            this.recyclerView.setAdapter(this.quranAdapter);
            // A one-column vertical staggered grid lays the rows out as a single vertical list.
            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            this.recyclerView.setHasFixedSize(true);
            // Nested scrolling is off, so the list scrolls together with the NestedScrollView
            // around it.
            this.recyclerView.setNestedScrollingEnabled(false);
            List<Object> list = new ArrayList<>();
            // The whole surah goes to the adapter as one item.
            list.add(responsSurah.getSurah());
            ForYouFeedModel dc = new ForYouFeedModel();
            dc.setItems(this.forYouFeedModel);
            this.quranAdapter.addObject(list);
            List<Object> list2 = new ArrayList<>();
            // The suggested items are the feed entries left after onCreate removed the shown one;
            // with no feed list, or an empty one, the suggested section is not set up.
            if (this.forYouFeedModel != null) {
                Iterator<ForYouItemModel> it = this.forYouFeedModel.iterator();
                while (it.hasNext()) {
                    list2.add(it.next());
                }
            }
            if (list2.size() > 0) {
                ForYouItemRecommendedAdapter recommendedAdapter = new ForYouItemRecommendedAdapter(this, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                this.textviewItemRecyclerviewTitle.setText(getString(R.string.suggested));
                this.recommendedRecyclerview.setLayoutManager(linearLayoutManager);
                this.recommendedRecyclerview.setHasFixedSize(true);
                this.recommendedRecyclerview.setNestedScrollingEnabled(false);
                this.recommendedRecyclerview.setAdapter(recommendedAdapter);
                recommendedAdapter.addObject(list2);
            }
            // The share-as-card button slides in only when the feature flag allows it.
            if (FeatureFlags.getInstance(getApplicationContext()).getAbilities().getAndroid_display_share_halalcard_btn()) {
                ViewAnimator.slideUp(this.card_view_share_as_halalcard, this);
            }
        }
    }

    /**
     * Builds the share text from every ayah of the loaded surah and sends it, with the image when
     * a uri is given.
     */
    public void shareItem(Uri uri) {
        try {
            StringBuilder surahtext = new StringBuilder();
            // Each ayah adds four lines: the verse label, the Arabic text, the translation and a
            // blank line. For verse 1 that is "Ayah 1", then the Arabic, then the translation,
            // then an empty line.
            for (AyahModel ayah : this.responsSurah.getSurah().getAyahs()) {
                surahtext.append(getString(R.string.ayah));
                surahtext.append(" ");
                surahtext.append(ayah.getVerse_number());
                surahtext.append("\n");
                surahtext.append(ayah.getAyah());
                surahtext.append("\n");
                surahtext.append(ayah.getAyah_text());
                surahtext.append("\n");
                surahtext.append("\n");
            }
            // Final text: the subtitle, a blank line, all the ayahs, then the hashtag string and
            // the site string on their own lines.
            String title = this.responsSurah.getSub_title() + "\n\n" + surahtext + " \n\n" + getString(R.string.tordavexHashTag) + "\n" + getString(R.string.tordavex_io);
            // A share is reported to the presenter only when an image is included; a text-only
            // share is not recorded.
            if (uri != null) {
                shareTextAndImage(title, uri, this.responsSurah.getTitle());
                this.presenter.shareCardViewDaily(getUserId_2(), this.responsSurah.getDc_id(), this.responsSurah.getType_id(), true);
                return;
            }
            shareTextAndImage(title, null, this.responsSurah.getTitle());
        } catch (Exception exp) {
            exp.getMessage();
        }
    }

    @Override
    public void showLoadingLottie(boolean show) {
        // Showing starts the animation and makes it visible; hiding cancels it and removes it from
        // the layout.
        if (show) {
            this.animation_view_loader.playAnimation();
            this.animation_view_loader.setVisibility(View.VISIBLE);
            return;
        }
        this.animation_view_loader.cancelAnimation();
        this.animation_view_loader.setVisibility(View.GONE);
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a new screen with a one-item list. That item becomes the shown one, and the screen has
     * no suggested items, because its list is empty once the first entry is removed.
     */
    @Override
    public void onClickItem(ForYouItemModel model) {
        ArrayList<ForYouItemModel> forYouItems = new ArrayList<>();
        forYouItems.add(model);
        Intent intent = new Intent(this, QuranDetailsActivity.class);
        intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", forYouItems);
        ActivityOptionsCompat.makeSceneTransitionAnimation(this, this.imageViewMainForyouDetails, getString(R.string.transition_photo));
        startActivity(intent);
    }

    public String getLanguagApp() {
        // Falls back to "en" when the user has stored no language choice.
        return AppSharedPref.getAppSharedPrefInstance().getString("pref_settings_language_key", "en");
    }

    public void setOnClick() {
        // With storage permission, only text is shared, since the uri passed is null. Without it,
        // the permission is requested and nothing is shared on this tap.
        if (CheckSelfPermission.getCheckSelfPermission(this).checkPermission(AppConstants.REQUEST_PERMISSIONS_STORAGE)) {
            shareItem(null);
        } else {
            CheckSelfPermission.getCheckSelfPermission(this).requestPermission(this, AppConstants.REQUEST_PERMISSIONS_STORAGE, 233);
        }
    }

    /**
     * Builds the model the halal card screen opens with. It needs responsSurah to be loaded,
     * because the ayahs and, without a feed item, the header come from it.
     */
    public HalalCardDesignModel getHalalCardModel() {
        HalalCardDesignModel halalCardModel = new HalalCardDesignModel();
        // Opened from the feed, the card header uses the shown feed item; otherwise it uses the
        // loaded surah.
        if (this.forYouItemModel != null) {
            halalCardModel.setIcon_url(this.forYouItemModel.getIcon_url());
            halalCardModel.setTitle(this.forYouItemModel.getSub_title());
            halalCardModel.setId(this.forYouItemModel.getDc_id());
        } else {
            halalCardModel.setIcon_url(this.responsSurah.getIcon_url());
            halalCardModel.setTitle(this.responsSurah.getSub_title());
            halalCardModel.setId(this.responsSurah.getDc_id());
        }
        halalCardModel.setUHalalCardItemType(HalalCardType.dailytreasure.value);
        List<HalalCardContentModel> text_imtems = new ArrayList<>();
        // Ids count up through the Arabic and translation entries. For two ayahs that both have
        // both texts: Arabic 1, translation 2, Arabic 3, translation 4. Only the entry with id 2
        // is marked selected, and that happens only when the first ayah has a translation.
        int position = 1;
        for (AyahModel ayah : this.responsSurah.getSurah().getAyahs()) {
            if (ayah.getAyah() != null) {
                HalalCardContentModel arabicItem = new HalalCardContentModel();
                arabicItem.setId(position);
                arabicItem.setContent(ayah.getAyah());
                arabicItem.setArabic(true);
                arabicItem.setContent_id(ayah.getVerse_id());
                text_imtems.add(arabicItem);
            }
            if (ayah.getAyah_text() != null) {
                HalalCardContentModel translationItem = new HalalCardContentModel();
                // The translation takes the next id after the Arabic entry. If an ayah has no
                // Arabic text, that id is skipped rather than reused.
                position++;
                translationItem.setId(position);
                translationItem.setContent(ayah.getAyah_text());
                translationItem.setArabic(false);
                translationItem.setSelected(position == 2);
                translationItem.setContent_id(ayah.getVerse_id());
                text_imtems.add(translationItem);
            }
            // This step moves the counter past the current ayah, so the next ayah's Arabic entry
            // gets a fresh id.
            position++;
        }
        halalCardModel.setText_imtems(text_imtems);
        List<String> background_urls = new ArrayList<>();
        // Opened from the feed, the shown item's image is the first background choice and images
        // of the other feed items may follow it; otherwise only the loaded surah's image is
        // offered.
        if (this.forYouItemModel != null) {
            background_urls.add(this.forYouItemModel.getContent_img_url());
            Iterator<ForYouItemModel> it = this.forYouFeedModel.iterator();
            while (it.hasNext()) {
                ForYouItemModel feedItem = it.next();
                if (feedItem.getDc_id() != this.forYouItemModel.getDc_id()) {
                    background_urls.add(feedItem.getContent_img_url());
                }
            }
        } else {
            background_urls.add(this.responsSurah.getContent_img_url());
        }
        halalCardModel.setBackground_urls(background_urls);
        return halalCardModel;
    }

    public void setOnClick_card_view_share_as_halalcard() {
        // The dc id is parsed as an int for the log call, so it must be numeric text.
        this.presenter.saveLogsForHalalCard(Integer.parseInt(this.responsSurah.getDc_id()), true);
        Intent intent = IntentFactory.intentTo(HalalCardScreen.INSTANCE);
        intent.putExtra("HALAL_CARD_OBJECT_INTENT_KEY", getHalalCardModel());
        startActivity(intent);
    }

    /**
     * The like state is changed on screen before any server result, by flipping the flag, the icon
     * and the count. The count is stored as text, so it is parsed and rewritten: "12" becomes "13"
     * on like and "11" on unlike. The feed item's count is updated in the same way, so the back
     * event carries the new value.
     */
    public void likeUnlike(ResponsSurah surahResponse) {
        // Set before the toggle, so going back always posts the item after any like tap.
        this.isChangeData = true;
        if (surahResponse.isLiked()) {
            this.presenter.ikeUnlikeFYFeedItem(getUserId_2(), this.dc_id, this.dc_type_id, false);
            surahResponse.setLiked(false);
            this.imageViewItemLike.setImageResource(R.drawable.ic_like);
            surahResponse.setAll_likes(String.valueOf(Integer.parseInt(surahResponse.getAll_likes()) - 1));
            this.textView_number_of_likes.setText(String.valueOf(surahResponse.getAll_likes()));
            if (this.forYouItemModel != null) {
                this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) - 1));
            }
        } else {
            this.presenter.ikeUnlikeFYFeedItem(getUserId_2(), this.dc_id, this.dc_type_id, true);
            this.imageViewItemLike.setImageResource(R.drawable.ic_like_active);
            surahResponse.setLiked(true);
            surahResponse.setAll_likes(String.valueOf(Integer.parseInt(surahResponse.getAll_likes()) + 1));
            if (this.forYouItemModel != null) {
                this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) + 1));
            }
            this.textView_number_of_likes.setText(String.valueOf(surahResponse.getAll_likes()));
        }
    }

    /**
     * Works like likeUnlike: the presenter is told, then the response, the feed item and the icon
     * are switched to the new saved state, with no count involved.
     */
    public void saveUnsave(ResponsSurah surahResponse) {
        this.isChangeData = true;
        if (surahResponse.isSaved()) {
            this.presenter.saveUnsaveFYFeedItem(getUserId_2(), this.dc_id, this.dc_type_id, false);
            surahResponse.setSaved(false);
            if (this.forYouItemModel != null) {
                this.forYouItemModel.setSaved(false);
            }
            this.imageViewItemBookmark.setImageResource(R.drawable.ic_save);
            return;
        }
        this.presenter.saveUnsaveFYFeedItem(getUserId_2(), this.dc_id, this.dc_type_id, true);
        surahResponse.setSaved(true);
        if (this.forYouItemModel != null) {
            this.forYouItemModel.setSaved(true);
        }
        this.imageViewItemBookmark.setImageResource(R.drawable.ic_save_active);
    }
}
