package io.tordavex.foryou.foryouandprayertimes.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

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
import unnamed.EventBusHolder;
import unnamed.IntentFactory;
import unnamed.LoginScreen;
import unnamed.UserSession;

/**
 * Details of a daily-content post (types 2, 3, 4): header, content blocks with their Arabic, like,
 * save, share and the other feed items of the same type as suggestions. The intent carries an
 * ArrayList of ForYouItemModel under io.tordavex.ACTIVITY_INTENT_DATA_KEY: item 0 is shown, the rest
 * become suggestions. Current (androidx) port of the old
 * io.tordavex.foryou.ui.activity.ForYouPostDetailsActivity.
 */
public class ForYouPostDetailsActivity extends BaseActivity implements ForYouPostDetailsConract.View, RecommendedItemListener {
    private static final String TAG = ForYouPostDetailsActivity.class.getSimpleName();
    public Toolbar toolbar;
    public ImageView imageViewMainForyouDetails;
    public ImageView imageViewItemShare;
    public ImageView imageViewItemBookmark;
    public TextView textView_number_of_likes;
    public TextView textview_item_daily_category;
    public TextView textview_item_daily_subtitle;
    public ImageView imageView_foryou_icon;
    public RecyclerView recyclerView;
    public ImageView imageView_like;
    public RelativeLayout relativlayout_icon;
    public LottieAnimationView animation_view_loader;
    public NestedScrollView nestedscrollview;
    public View bottom_line;
    public ForYouPostDetailsPresenter presenter;
    public ForYouFeedItemDetailsModel responsDetailsModel;
    public boolean isChangeData = false;
    public ForYouItemDetailsContentAdapter forYouContentAdapter;
    public ArrayList<ForYouItemModel> forYouFeedModel = new ArrayList<>();
    public ForYouItemModel forYouItemModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_you_post_details);
        toolbar = findViewById(R.id.toolbar);
        imageViewMainForyouDetails = findViewById(R.id.imageview_item_daily_main);
        imageViewItemShare = findViewById(R.id.imageview_item_share);
        imageViewItemBookmark = findViewById(R.id.imageview_item_bookmark);
        textView_number_of_likes = findViewById(R.id.textview_number_of_likes);
        textview_item_daily_category = findViewById(R.id.textview_item_daily_category);
        textview_item_daily_subtitle = findViewById(R.id.textview_item_daily_subtitle);
        imageView_foryou_icon = findViewById(R.id.imageView_foryou_icon);
        recyclerView = findViewById(R.id.recylerview_container);
        imageView_like = findViewById(R.id.imageview_like);
        relativlayout_icon = findViewById(R.id.relativelayout_main_icon);
        animation_view_loader = findViewById(R.id.animation_view_loader);
        nestedscrollview = findViewById(R.id.nestedscrollview);
        bottom_line = findViewById(R.id.bottom_line);
        imageView_like.setOnClickListener(v -> setOnClick_imageView_item_like());
        imageViewItemBookmark.setOnClickListener(v -> setOnClick_imageView_item_bookmark());
        imageViewItemShare.setOnClickListener(v -> setOnClick());

        setSupportActionBar(toolbar);
        whiteArrowBack();
        overridePendingTransitionEnterLeftToStayRight();
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        presenter = new ForYouPostDetailsPresenter(this, this);
        if (getIntent().getExtras() != null) {
            // Written as a parcelable list or as a serializable ArrayList; both read back here.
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
        // The feed listens for this item type and updates the card's likes and bookmark.
        if (isChangeData)
            EventBusHolder.getBus().post(new EventBusForYouModel(1, forYouItemModel));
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
        presenter.getContentDetails(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), getLanguagApp());
        addDetailsOnView();
        setupWhiteBlackArrow();
    }

    public void setupWhiteBlackArrow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedscrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY == 0)
                    whiteArrowBack();
                else
                    blackArrowBack();
            });
        }
    }

    /**
     * Fills the header from the feed item right away, before the details arrive.
     */
    public void addDetailsOnView() {
        textview_item_daily_category.setText(forYouItemModel.getTitle());
        textview_item_daily_subtitle.setText(forYouItemModel.getSub_title());
        Glide.with(this).load(forYouItemModel.getContent_img_url()).into(imageViewMainForyouDetails);
        Glide.with(this).load(forYouItemModel.getIcon_url()).into(imageView_foryou_icon);
        textView_number_of_likes.setText(String.valueOf(forYouItemModel.getAll_likes()));
        if (forYouFeedModel.size() > 1)
            bottom_line.setVisibility(View.VISIBLE);
    }

    @Override
    public void addItemContent(ForYouFeedItemDetailsModel responsDetailsModel) {
        if (responsDetailsModel != null) {
            relativlayout_icon.setVisibility(View.VISIBLE);
            this.responsDetailsModel = responsDetailsModel;
            textView_number_of_likes.setText(responsDetailsModel.getAll_likes());
            imageView_like.setImageResource(responsDetailsModel.isLiked() ? R.drawable.ic_like_active : R.drawable.ic_like);
            imageViewItemBookmark.setImageResource(responsDetailsModel.isSaved() ? R.drawable.ic_save_active : R.drawable.ic_save);

            forYouContentAdapter = new ForYouItemDetailsContentAdapter(this, this);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(forYouContentAdapter);
            // The content blocks first, then one row with the suggestions.
            List<Object> list = new ArrayList<>();
            if (responsDetailsModel.getContent() != null)
                list.addAll(responsDetailsModel.getContent());
            ForYouFeedModel suggestions = new ForYouFeedModel();
            suggestions.setItems(forYouFeedModel);
            list.add(suggestions);
            forYouContentAdapter.addObject(list);

            if (responsDetailsModel.getHeader() != null) {
                textview_item_daily_category.setText(responsDetailsModel.getHeader().getTitle());
                textview_item_daily_subtitle.setText(responsDetailsModel.getHeader().getSub_title());
            }
            Glide.with(this).load(responsDetailsModel.getContent_img_url()).into(imageViewMainForyouDetails);
            Glide.with(this).load(responsDetailsModel.getIcon_url()).into(imageView_foryou_icon);
            if (forYouFeedModel.size() > 1)
                bottom_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The screen and the feed item change at once; the server call is fire and forget.
     */
    public void likeUnlike(ForYouItemModel forYouItemModel) {
        isChangeData = true;
        boolean like = !responsDetailsModel.isLiked();
        presenter.ikeUnlikeFYFeedItem(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), like);
        responsDetailsModel.setLiked(like);
        imageView_like.setImageResource(like ? R.drawable.ic_like_active : R.drawable.ic_like);
        int step = like ? 1 : -1;
        responsDetailsModel.setAll_likes(String.valueOf(Integer.parseInt(responsDetailsModel.getAll_likes()) + step));
        textView_number_of_likes.setText(String.valueOf(responsDetailsModel.getAll_likes()));
        this.forYouItemModel.setAll_likes(String.valueOf(Integer.parseInt(this.forYouItemModel.getAll_likes()) + step));
    }

    public void saveUnsave(ForYouItemModel forYouItemModel) {
        isChangeData = true;
        boolean save = !responsDetailsModel.isSaved();
        presenter.saveUnsaveFYFeedItem(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), save);
        responsDetailsModel.setSaved(save);
        this.forYouItemModel.setSaved(save);
        imageViewItemBookmark.setImageResource(save ? R.drawable.ic_save_active : R.drawable.ic_save);
    }

    /**
     * Shares the subtitle and every content block (text, then Arabic) as plain text, and reports
     * the share to the server.
     */
    public void shareItem(Uri photo) {
        StringBuilder content = new StringBuilder();
        for (ForYouItemContentModel model : responsDetailsModel.getContent()) {
            content.append("\n").append(model.getText()).append("\n").append(model.getAr()).append("\n\n");
        }
        String text = forYouItemModel.getSub_title() + "\n\n" + content + " \n\n"
                + getString(R.string.tordavexHashTag) + "\n" + getString(R.string.tordavex_io);
        shareTextAndImage(text, photo, responsDetailsModel.getHeader() != null ? responsDetailsModel.getHeader().getTitle() : forYouItemModel.getTitle());
        presenter.shareCardViewDaily(getUserId_2(), forYouItemModel.getDc_id(), forYouItemModel.getType_id(), true);
    }

    public void shareTextAndImage(String postComment, Uri imagePath, String title) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, postComment);
        if (imagePath != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
        }
        startActivity(Intent.createChooser(shareIntent, title));
    }

    /**
     * Signed-out users are sent to sign-in; signed-in users need a connection.
     */
    public void setOnClick_imageView_item_like() {
        if (responsDetailsModel == null)
            return;
        if (UserSession.getInstance(this).isUserSigIn()) {
            if (InternetConnectivityReceiver.isConnected(this))
                likeUnlike(forYouItemModel);
            else
                showMessage(getString(R.string.check_internet_conection));
        } else {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        }
    }

    public void setOnClick_imageView_item_bookmark() {
        if (responsDetailsModel == null)
            return;
        if (UserSession.getInstance(this).isUserSigIn()) {
            if (InternetConnectivityReceiver.isConnected(this))
                saveUnsave(forYouItemModel);
            else
                showMessage(getString(R.string.check_internet_conection));
        } else {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        }
    }

    public void setOnClick() {
        if (responsDetailsModel == null)
            return;
        if (CheckSelfPermission.getCheckSelfPermission(this).checkPermission(AppConstants.REQUEST_PERMISSIONS_STORAGE)) {
            shareItem(null);
        } else {
            CheckSelfPermission.getCheckSelfPermission(this).requestPermission(this, AppConstants.REQUEST_PERMISSIONS_STORAGE, 233);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 233 && grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)
            shareItem(null);
    }

    @Override
    public void onClickItem(ForYouItemModel forYouItemModel) {
        ArrayList<ForYouItemModel> items = new ArrayList<>();
        items.add(forYouItemModel);
        Intent intent = new Intent(this, ForYouPostDetailsActivity.class);
        intent.putParcelableArrayListExtra("io.tordavex.ACTIVITY_INTENT_DATA_KEY", items);
        startActivity(intent);
    }
}
