/*
 * Shows one product's detail screen and lets the viewer act on it. setupView creates a
 * ProductDetailsPresenter and asks it for the product. The presenter calls back
 * onGetProductDetails, which stores the response in productDetailsModel and fills every section
 * from it. The like, save, share, menu, comment and offer handlers read and change that stored
 * model, then hand the change to the presenter. Those handlers dereference productDetailsModel, so
 * the response must arrive before they are tapped. The fragment registers on the EventBusHolder
 * bus in onStart and unregisters in onDestroy; one event reloads the product and another rebuilds
 * the offer bar.
 */
package io.tordavex.ushop.productdetails.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.ui.photoZoom.ui.ZoomImageActivity;
import io.tordavex.ummahcore.ui.sliderpanel.USlider;
import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;
import io.tordavex.ummahcore.ui.widget.UButton;
import io.tordavex.ummahcore.ui.widget.umessageinput.MessageInput;
import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;
import io.tordavex.ushop.icommentes.ui.ICommentsActivity;
import io.tordavex.ushop.icommentes.ui.adapters.CommentsAdapter;
import io.tordavex.ushop.offerschat.offersmessages.ui.activity.OffersMessageActivity;
import io.tordavex.ushop.productdetails.ui.activity.ProductDetailsActivity;
import io.tordavex.ushop.productdetails.ui.adapters.MoreAboutShopProductAdapter;
import io.tordavex.ushop.promotion.ui.activity.PromotionDetailActivity;
import io.tordavex.ushop.promotion.ui.activity.PromotionPackageActivity;
import io.tordavex.ushop.sellitem.ui.activity.SellItemActivity;
import io.tordavex.ushop.userprofile.ui.activity.UserProfileActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CommentModel;
import unnamed.PriceFormatter;
import unnamed.ConnectionView;
import unnamed.KeyboardUtils;
import unnamed.ProductDetailsPresenter;
import io.tordavex.base.EventBusModel;
import com.jaychang.st.OnTextClickListener;
import unnamed.ProductDetailsView;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.ProductDetailsResponse;
import com.jaychang.st.Range;
import unnamed.ProductStatus;
import unnamed.ShareHelper;
import unnamed.RejectionModel;
import unnamed.ZoomImageModel;
import io.tordavex.util.UTextView;
import unnamed.ProductModel;
import unnamed.FeatureFlags;
import unnamed.ZoomModelsList;
import com.jaychang.st.SimpleText;
import unnamed.SellItemPhotoModel;
import unnamed.OfferMessageData;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SellerWithProducts;
import unnamed.CommentActionListener;
import io.tordavex.R;
import unnamed.ClickListener;
import unnamed.UserSession;
import unnamed.LoginScreen;
import unnamed.DialogListItem;
import unnamed.ClickEvent;
import unnamed.DialogStyle;
import unnamed.IntentFactory;
import unnamed.DialogCloseListener;
import unnamed.DialogItemClickListener;
import unnamed.DialogBuilder;
import unnamed.SlideModel;
import org.greenrobot.eventbus.EventBus;
import io.tordavex.base.EventBusEvent;
import unnamed.EventBusHolder;
import unnamed.AppContext;
import unnamed.ShopProfileListener;
import unnamed.BaseFragment;
import unnamed.LaunchCounter;

/**
 * The fragment is the presenter's view. It also serves as the listener for comment rows, shop
 * product rows, the offer message input and the empty-view retry click, so all of those callbacks
 * arrive here.
 */
public class ProductDetailsFragment extends BaseFragment implements ConnectionView,ShopProfileListener,
        ProductDetailsView, CommentActionListener, MessageInput.InputListener,
        MessageInput.TypingListener, ClickListener {
    //<editor-fold desc="Const">
    public static String productId;
    /**
     * When true, onGetProductDetails opens the comments screen 500 ms after the details are shown.
     * Because the field is static, the last value passed to newInstance applies to whichever
     * instance loads next.
     */
    public static boolean showComments;
    public static final String TAG = ProductDetailsFragment.class.getSimpleName();
    /**
     * Bundle key that newInstance writes and currentProductId reads; the two must use the same key
     * or the id falls back to the static field.
     */
    private static final String ARG_PRODUCT_ID = "product_id";
    //</editor-fold>
    //<editor-fold desc="Widget Bind">
    @BindView(R.id.relativeLayout_reviews)
    public RelativeLayout relativeLayout_reviews;
    @BindView(R.id.product_details_root)
    public RelativeLayout product_details_root;
    @BindView(R.id.empty_view)
    public RelativeLayout empty_view;
    @BindView(R.id.slider)
    public USlider slider;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView nestedscrollview;
    @BindView(R.id.textViewTitle)
    public TextView textViewTitle;
    @BindView(R.id.imageView_menu)
    public ImageView imageView_menu;
    @BindView(R.id.imageView_back)
    public ImageView imageViewBack;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.textView_item_status)
    public TextView textView_item_status;
    @BindView(R.id.imageView_item_status)
    public ImageView imageView_item_status;
    @BindView(R.id.textViewProductTitle)
    public TextView textViewProductTitle;
    @BindView(R.id.uratingbar)
    public MaterialRatingBar uratingbar;
    @BindView(R.id.textViewPrice)
    public TextView textViewPrice;
    @BindView(R.id.textView_stock_status)
    public TextView textView_stock_status;
    @BindView(R.id.textViewDescription)
    public TextView textViewDescription;
    @BindView(R.id.textViewDescriptionValue)
    public TextView textViewDescriptionValue;
    @BindView(R.id.textViewCondition)
    public TextView textViewCondition;
    @BindView(R.id.textViewConditionValue)
    public TextView textViewConditionValue;
    @BindView(R.id.imageView_category)
    public ImageView imageViewCategory;
    @BindView(R.id.textViewCategory)
    public TextView textViewCategory;
    @BindView(R.id.textViewCategoryValue)
    public TextView textViewCategoryValue;
    @BindView(R.id.textViewComments)
    public TextView textViewComments;
    @BindView(R.id.textView_no_comments_body_message)
    public TextView textView_no_comments_body_message;
    @BindView(R.id.recyclerViewComments)
    public RecyclerView recyclerViewComments;
    @BindView(R.id.textViewShowAllComments)
    public TextView textViewShowAllComments;
    @BindView(R.id.button_comments)
    public ImageView buttonComments;
    @BindView(R.id.button_share)
    public ImageView buttonShare;
    @BindView(R.id.button_like)
    public ImageView buttonLike;
    @BindView(R.id.button_save)
    public ImageView buttonSave;
    @BindView(R.id.imageViewShopProfile)
    public ImageView imageViewShopProfile;
    @BindView(R.id.textViewShopName)
    public TextView textViewShopName;
    @BindView(R.id.textViewUsernameShop)
    public TextView textViewUsernameShop;
    @BindView(R.id.button_viewShop)
    public UButton buttonViewShop;
    @BindView(R.id.recyclerViewMoreAboutShop)
    public RecyclerView recyclerViewMoreAboutShop;
    @BindView(R.id.textViewAboutShopTitle)
    public TextView textViewAboutShopTitle;
    public TextView textViewShowAllFeedback;
    public TextView textViewFeedback;
    public RecyclerView recyclerViewFeedback;
    public Toolbar toolbar;
    public View view3;
    /**
     * Bound to the html_text view; updateLikeIcon writes the like count into it, such as "11 "
     * followed by the likes string.
     */
    @BindView(R.id.html_text)
    public TextView textViewNumberOfLikes;
    @BindView(R.id.textView_rating_description)
    public TextView textView_rating_description;
    @BindView(R.id.imageView_item_promotion_status)
    public ImageView imageView_item_promotion_status;
    @BindView(R.id.textView_item_status_reason)
    public TextView textView_item_status_reason;
    @BindView(R.id.imageView_Condition)
    public ImageView imageViewCondition;
    @BindView(R.id.relativeLayout_Category)
    public RelativeLayout relativeLayoutCategory;
    @BindView(R.id.relativeLayout_Condition)
    public RelativeLayout relativeLayoutCondition;
    /**
     * Price-and-message input for a new offer; setupView makes the fragment its input listener and
     * onffer_buttonViewClicked fills it with the asking price.
     */
    @BindView(R.id.message_input)
    public MessageInput messageInputView;

    /**
     * Overlay panel holding the offer input. The offer button shows it; back, close and a
     * submitted offer hide it again.
     */
    @BindView(R.id.offerLayout)
    public RelativeLayout offerLayout;
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    @BindView(R.id.askingPriceTxt)
    public TextView askingPriceTxt;
    /**
     * Bottom action bar. showHindenEndLayout sets its label and icon, and onGetProductDetails
     * overrides them for a promoted product the viewer owns.
     */
    @BindView(R.id.endLayout)
    public LinearLayout endLayout;
    @BindView(R.id.relativeLayout_root_details)
    public RelativeLayout relativeLayout_root_details;
    @BindView(R.id.endImage)
    public ImageView endImage;
    @BindView(R.id.endButton)
    public TextView endButton;
    /**
     * For a buyer, showHindenEndLayout greys this button out and stops it taking clicks when the
     * quantity is 0 or less; it restores it otherwise.
     */
    @BindView(R.id.offer_button)
    public LinearLayout offerButton;

    //</editor-fold>
    //<editor-fold desc="Objects">
    public ProductDetailsPresenter presenter;
    /**
     * Null until the first onGetProductDetails call. Most click handlers and showHindenEndLayout
     * read it without a null check, so they rely on the details having loaded.
     */
    public ProductDetailsResponse productDetailsModel;
    /**
     * Only showHindenEndLayout sets this to true, for an owner when the promotion feature flag is
     * on, and nothing in this class sets it back to false. The offer button then opens the
     * promotion package screen.
     */
    public boolean product_boost_status = false;
    /**
     * Set to true in onGetProductDetails when the viewer owns a promoted product. The offer click
     * checks this before product_boost_status, so a promoted product opens its promotion details
     * even when boosting is also enabled.
     */
    public boolean isPromoted = false;
    /**
     * Only showHideItemStatusView writes this field, and only for the in-review status; other
     * statuses leave the earlier value, which starts at 0. The menu reads it to decide whether to
     * offer "mark as sold".
     */
    public int status_id = 0;

    //</editor-fold>
    //<editor-fold desc="factory method">
    public static  ProductDetailsFragment newInstance(String productId,boolean isShowComments) {
        // Builds the fragment with the product id in its arguments so the id survives re-creation.
        // The static fields are set as well, as described below.
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_ID, productId);
        fragment.setArguments(args);
        // productId and showComments are static fields, so assigning them through the instance
        // sets one value shared by every ProductDetailsFragment. The Bundle carries this
        // instance's own product id, which is what reaches the presenter.
        fragment.productId = productId;
        fragment.showComments = isShowComments;
        return fragment;
    }

    /**
     * Prefers the id from the fragment arguments and falls back to the static productId only when
     * there are no arguments or no such key. For example, arguments holding "42" give "42" even if
     * another instance has since set the static field to "57".
     */
    private String currentProductId() {
        Bundle args = getArguments();
        return args != null && args.containsKey(ARG_PRODUCT_ID) ? args.getString(ARG_PRODUCT_ID) : productId;
    }
    //</editor-fold>

    //<editor-fold desc="ConnectionView Implements">
    //<editor-fold desc=" checkInternetConnection">
    @Override
    public boolean checkInternetConnection() {
        // When offline, shows the no-connection empty view with this::onClick as its click
        // handler; onClick then reloads the product. When online, any empty view is removed.
        if (!InternetConnectivityReceiver.isConnected(getActivity())) {
            addEmptyView(UEmptyViewHelper.getEmptyNoInternetConnectionDefualtModel(getActivity()), empty_view, this::onClick);
            return false;
        } else {
            removeEmptyView(empty_view);
            return true;
        }
    }
    //</editor-fold>

    //<editor-fold desc=" closeActivity">
    @Override
    public void closeActivity() {
        // Finishes the host activity, so the fragment must still be attached when the presenter
        // calls this.
        getActivity().finish();
    }
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="override">
    public OfferMessageData newFromProductModel(ProductDetailsResponse productModel, Double price, String text) {
        // Builds the payload for the offer chat. Product fields come from the loaded response,
        // owner name and image come from the seller block, and buyer fields come from the
        // signed-in session. The product's first image is used, so the image list must not be
        // empty or get(0) throws.
        OfferMessageData offerData = new OfferMessageData();
        UserSession session = UserSession.getInstance(getContext());
        offerData.setId(productModel.getDetails().getId());
        offerData.setProduct_owner_id(productModel.getDetails().getUserId());
        offerData.setProduct_owner_username(productModel.getSellerWithProducts().getUsername());
        offerData.setProduct_owner_image_url(productModel.getSellerWithProducts().getImageUrl());
        offerData.setProduct_id(productModel.getDetails().getId());
        offerData.setProduct_title(productModel.getDetails().getTitle());
        offerData.setProduct_image_url(productModel.getDetails().getImageList().get(0).getUrl());
        // The product price is stored as the listing's asking price. The separate price argument
        // is the amount offered: the current asking price when an existing offer is continued, or
        // the typed amount from onSubmit.
        offerData.setProduct_price(String.valueOf(productModel.getDetails().getPrice()));
        offerData.setBuyer_id(session.getUserId());
        offerData.setBuyer_username(session.getUserName());
        offerData.setBuyer_image_url(session.getImageUrl());
        offerData.setPrice(price);
        offerData.setText(text);
        offerData.setProduct_currency_symbol(productModel.getDetails().getCurrencySymbol());
        return offerData;
    }

    @Override
    public void onClick(ClickEvent clickEvent) {
        if (ClickEvent.NO_INTERNET_CONNECTION == clickEvent) {
            // The only click event handled is the no-connection retry, which asks the presenter to
            // reload the same product id.
            presenter.getPoductDetails(currentProductId(), true);
        }
    }

    @Override
    public void onClickDelete(CommentModel chatMessage, int position) {

    }

    @Override
    public void onClickProduct(String productId) {
        // Reached from rows of the shop's other products, through the method reference passed to
        // MoreAboutShopProductAdapter. It opens a new details screen for that product using the
        // application context.
        ProductDetailsActivity.startActivity(productId, AppContext.getContext());
    }

    @Override
    public void onClickReplyingTo(CommentModel chatMessage, int position, String couple_owner_id) {

    }

    @Override
    public void onClickUserName(String userName) {
        // Comment rows pass a username here, whereas viewShop passes the seller's user id to the
        // same profile screen.
        UserProfileActivity.startActivity(getActivity(), userName);
    }


    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    //<editor-fold desc="onCreateView">
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ////////////* Views  *//////////////////////////
        View rootView = inflater.inflate(R.layout.fragment_product_details, container, false);
        ////////////* ButterKnife  *//////////////////////////
        ButterKnife.bind(this, rootView);
        //////////////* Views SetUp  *//////////////////////////
        setupView();
        // ButterKnife.bind must run before setupView, because setupView sets the listener on the
        // bound messageInputView.
        return rootView;
    }
    //</editor-fold>
    //<editor-fold desc="onResume">
    @Override
    public void onResume() {
        super.onResume();
    }
    //</editor-fold>
    //<editor-fold desc="onDestroy">
    @Override
    public void onDestroy() {
        // Unregistering here instead of in onStop keeps the fragment receiving bus events while it
        // is stopped but not yet destroyed.
        super.onDestroy();
        if (EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().unregister(this);
        }
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="Listeners">
    //<editor-fold desc="onClick_imageView_back">
    @OnClick(R.id.imageView_back)
    public void setOnClick_imageView_back() {
        // Hides the offer panel and keyboard before leaving, so a half-typed offer is not left
        // visible.
        offerLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getView());
        getActivity().onBackPressed();
    }
    //</editor-fold>
    //<editor-fold desc="onClose_buttonViewClicked">
    @OnClick(R.id.close_button)
    public void onClose_buttonViewClicked() {
        offerLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(getView());
    }
    //</editor-fold>
    //<editor-fold desc="onffer_buttonViewClicked">
    @OnClick(R.id.offer_button)
    public void onffer_buttonViewClicked() {
        // Picks one action in a fixed order: sign in, promoted insight, boost, continue an
        // existing offer, or open a new offer panel. The order matters: for a promoted product the
        // owner can also have product_boost_status true, and isPromoted wins because it is checked
        // first. For example, a signed-in buyer with offer id "77" goes straight to the chat for
        // offer 77 with the asking price.
        if (!UserSession.getInstance(getContext()).isUserSigIn()) {
            Intent intent = IntentFactory.intentTo(LoginScreen.INSTANCE);
            getActivity().startActivity(intent);
        } else if (isPromoted) {
            PromotionDetailActivity.Companion.startActivity(getUpdatedContext(), productDetailsModel.getDetails().getPromotion_id());
        } else if (product_boost_status) {
            PromotionPackageActivity.Companion.startActivity(getUpdatedContext(), currentProductId());
        } else if (productDetailsModel.getDetails().getOffer_id() != null && !productDetailsModel.getDetails().getOffer_id().equals("") && getContext() != null) {
            OfferMessageData offerMessage = newFromProductModel(productDetailsModel, productDetailsModel.getDetails().getPrice(), "");
            OffersMessageActivity.Companion.startActivity(getContext(), currentProductId(), productDetailsModel.getDetails().getOffer_id(), offerMessage, false);
        } else {
            offerLayout.setVisibility(View.VISIBLE);
            // The asking price is joined as the symbol plus the raw double's text, so a price of
            // 12.5 with "$" reads "$12.5", without the two-decimal formatting used for the main
            // price.
            askingPriceTxt.setText(getString(R.string.asking_price) + " : " + productDetailsModel.getDetails().getCurrencySymbol() + productDetailsModel.getDetails().getPrice());
            messageInputView.setVisibility(View.VISIBLE);
            nameTxt.setText(productDetailsModel.getDetails().getTitle());
            // Passes the asking price to the input so it can show it next to the amount field.
            messageInputView.setPriceAndCurrency(String.valueOf(productDetailsModel.getDetails().getPrice()), productDetailsModel.getDetails().getCurrencySymbol());
            // simulate a touch so the input field takes focus
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                    messageInputView.getInputEditText().getX(), messageInputView.getInputEditText().getY(), 0);
            messageInputView.getInputEditText().requestFocus();
            messageInputView.getInputEditText().onTouchEvent(event);
            KeyboardUtils.showKeyboard(getView());
        }
    }
    //</editor-fold>
    //<editor-fold desc="onoffer_layoutViewClicked">
    @OnClick(R.id.offerLayout)
    public void onoffer_layoutViewClicked() {

    }
    //</editor-fold>
    //<editor-fold desc="onClick_menu">
    @OnClick(R.id.imageView_menu)
    public void setOnClick_menu() {

        // Menu items are told apart by numeric ids that the click lambda below checks: 498 edit,
        // 499 mark as sold, 502 delete and 515 share. The owner gets edit, delete and sometimes
        // mark as sold; anyone else gets only share.
        List<DialogListItem> listItem = new ArrayList<>();
        // Before the details have loaded the model is null, and tapping the menu does nothing.
        if (productDetailsModel != null) {
            DialogListItem item;
            if (productDetailsModel.isOwner()) {
                item = new DialogListItem(498, getString(R.string.edit_item), "", null, -1);
                listItem.add(item);
                // Mark as sold is left out while status_id records a rejected or in-review
                // product.
                if (status_id != ProductStatus.rejected.value && status_id != ProductStatus.inReview.value) {
                    item = new DialogListItem(499, getString(R.string.mark_as_sold), "", null, -1);
                    listItem.add(item);
                }
                item = new DialogListItem(502, getString(R.string.delete_item), "", "#ff3f3f", -1);
                listItem.add(item);
            } else {
                item = new DialogListItem(515, getString(R.string.share), "", "#ff3f3f", -1);
                listItem.add(item);
            }

            DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
            builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
            builder.setCancelable(true);
            builder.setListOfItems(listItem);
            // Every choice first dismisses the list, so a confirmation dialog opened next does not
            // stack on top of it.
            builder.onListItemClick((item1, dialog) -> {
                dialog.dismiss();
                if (502 == item1.getId()) {
                    showConfirmDeleteDialog();
                } else if (498 == item1.getId()) {
                    // Opens the sell-item editor for this product's id, given as a string.
                    SellItemActivity.startActivity(String.valueOf(productDetailsModel.getDetails().getId()), getActivity());
                } else if (499 == item1.getId()) {
                    showMarkAsSoldConfirm();
                } else if (515 == item1.getId()) {
                    // Same share text as the share button: title, a newline, then the share URL,
                    // with no image.
                    ShareHelper.getInstance(getActivity()).shareTextAndImage(productDetailsModel.getDetails().getTitle() + "\n" + productDetailsModel.getDetails().getShareUrl(), null, productDetailsModel.getDetails().getTitle(),true);
                }
            });
            builder.show();
        }

    }
    //</editor-fold>
    //<editor-fold desc="onClick_textView_item_status_reason">
    @OnClick(R.id.textView_item_status_reason)
    public void setOnClick_textView_item_status_reason() {
         // The reason link is shown only for rejected and out-of-stock items. Tapping it sends the
         // product's history id and product id to the presenter.
         presenter.productHistory(productDetailsModel.getDetails().getHistoryId(), productDetailsModel.getDetails().getId());
    }
    //</editor-fold>
    //<editor-fold desc="onClick_textView_show_all_comments">
    @OnClick(R.id.textViewShowAllComments)
    public void setOnClick_textView_show_all_comments() {
        // The comments screen receives the whole loaded response, not just the id.
        ICommentsActivity.startActivity(productDetailsModel, getActivity());
    }
    //</editor-fold>
    //<editor-fold desc="onClick_button_comments">
    @OnClick(R.id.button_comments)
    public void setOnClick_button_comments() {
        ICommentsActivity.startActivity(productDetailsModel, getActivity());
    }
    //</editor-fold>
    //<editor-fold desc="onClick_button_share">
    @OnClick(R.id.button_share)
    public void setOnClick_button_share() {
        // The title also goes in as the separate third argument, and the final true is passed on
        // to ShareHelper unchanged.
        ShareHelper.getInstance(getActivity()).shareTextAndImage(productDetailsModel.getDetails().getTitle() + "\n" + productDetailsModel.getDetails().getShareUrl(), null, productDetailsModel.getDetails().getTitle(),true);
    }
    //</editor-fold>
    //<editor-fold desc="SetOnclick_button_save">
    @OnClick(R.id.button_save)
    public void setOnclick_button_save() {
        // Signed-out users are sent to the login screen. Otherwise the saved flag is flipped in
        // the local model first, then sent to the presenter, and the icon is redrawn at once from
        // the local value without waiting for a reply.
        if (!UserSession.getInstance(getActivity()).isUserSigIn()) {
            Intent intent = IntentFactory.intentTo(LoginScreen.INSTANCE);
            getActivity().startActivity(intent);
        } else {
            if (productDetailsModel.getDetails().getSaved()) {
                productDetailsModel.getDetails().setSaved(false);
            } else {
                productDetailsModel.getDetails().setSaved(true);
            }
            presenter.productSave(productDetailsModel.getDetails().getId(), productDetailsModel.getDetails().getSaved());
            updateSavedIcon(productDetailsModel.getDetails().getSaved());
        }
    }
    //</editor-fold>
    //<editor-fold desc="setOnclick_button_like">
    @OnClick(R.id.button_like)
    public void setOnclick_button_like() {
        // Like works the same way as save, but also keeps the heart count in step. For example, 10
        // hearts unliked becomes liked with 11, and tapping again returns to 10. The presenter
        // gets the new liked state and the label shows the new count.
        if (!UserSession.getInstance(getActivity()).isUserSigIn()) {
            Intent intent = IntentFactory.intentTo(LoginScreen.INSTANCE);
            getActivity().startActivity(intent);
        } else {
            if (productDetailsModel.getDetails().getLiked()) {
                productDetailsModel.getDetails().setLiked(false);
                productDetailsModel.getDetails().setNoOfHearts(productDetailsModel.getDetails().getNoOfHearts() - 1);
            } else {
                productDetailsModel.getDetails().setLiked(true);
                productDetailsModel.getDetails().setNoOfHearts(productDetailsModel.getDetails().getNoOfHearts() + 1);
            }
            presenter.productLike(productDetailsModel.getDetails().getId(), productDetailsModel.getDetails().getLiked());
            updateLikeIcon(productDetailsModel.getDetails().getLiked(), productDetailsModel.getDetails().getNoOfHearts());
        }
    }
    //</editor-fold>
    //<editor-fold desc="openUserProfileShop">
    @OnClick(R.id.imageViewShopProfile)
    public void openUserProfileShop() {
        // The shop avatar and the view-shop button both open the seller's profile.
        viewShop();
    }
    //</editor-fold>
    //<editor-fold desc="viewShop">
    @OnClick(R.id.button_viewShop)
    public void viewShop() {
        // Passes the product owner's user id, taken from the details, to the profile screen.
        UserProfileActivity.startActivity(getActivity(), productDetailsModel.getDetails().getUserId());
    }
    //</editor-fold>
    //<editor-fold desc="onSliderItemClick">
    public final void onSliderItemClick(int position) {
        // Builds a zoom entry for every product image, not only the tapped one. Each entry carries
        // the same tapped position and the item's status id, and the gallery opens at that
        // position.
        List<ZoomImageModel> zoomImageList = new ArrayList<>();
        ZoomModelsList zoomModel = new ZoomModelsList();
        for (SellItemPhotoModel photo : productDetailsModel.getDetails().getImageList()) {
            ZoomImageModel zoomImage = new ZoomImageModel();
            zoomImage.setId(String.valueOf(photo.getContainer_id()));
            zoomImage.setImageUrl(photo.getUrl());
            zoomImage.setPosition(position);
            zoomImage.setItem_status_id(productDetailsModel.getDetails().getStatusId());
            // Radius -1, the same value the slider slides use.
            zoomImage.setItemRadius(-1);
            zoomImageList.add(zoomImage);
        }
        zoomModel.setZoomModel(zoomImageList);
        ZoomImageActivity.startActivity(zoomModel, position, getActivity());
    }
    //</editor-fold>

    //</editor-fold>

    //<editor-fold desc="Events Bus">
    //<editor-fold desc="onStart">
    @Override
    public void onStart() {
        super.onStart();
        // Checking isRegistered first keeps a second onStart, after a stop without destroy, from
        // registering twice.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }
    //</editor-fold>
    //<editor-fold desc="onStop">
    @Override
    public void onStop() {
        super.onStop();
    }
    //</editor-fold>
    //<editor-fold desc="onMessageEvent">
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(Object o) {
        ////////////////////////////* Event Bus *////////////////////////
        if (o instanceof EventBusEvent) {
            // The subscriber takes Object, so every event type posted on this bus arrives here.
            // Being sticky, it also gets the last sticky event of each type that was posted before
            // registration.
            EventBusEvent event = (EventBusEvent) o;
            // Event 1062 hides the details block and reloads; onGetProductDetails makes the block
            // visible again when the new data arrives.
            if (1062 == event.getId()) {
                relativeLayout_root_details.setVisibility(View.GONE);
                presenter.getPoductDetails(currentProductId(), true);
            }
            else if(234444427 == event.getId()){
                // Rebuilds the bottom offer bar, for example after a sign-in or an offer change.
                // For a signed-in user this reads productDetailsModel, so the details must already
                // be loaded.
                showHindenEndLayout();
            }

        } else if (o instanceof EventBusModel) {
            EventBusModel event = (EventBusModel) o;
            if (event.getEvent_id() == 122) {
                // Event 122 calls LaunchCounter.app_launched with true before the model is
                // forwarded.
                LaunchCounter.app_launched(getUpdatedContext(), true);
            }
            // Every EventBusModel is re-posted on EventBus.getDefault(). Event 122 also bumps
            // LaunchCounter first. EventBusEvent events are not forwarded.
            EventBus.getDefault().post(event);
        }
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="ProductDetailsView Implements">
    //<editor-fold desc="showProductImages">
    public void showProductImages(List<SellItemPhotoModel> imagesList) {
        // Turns each product photo into a slide with the container id, URL, radius -1 and the item
        // status. The status is read from the stored model, so onGetProductDetails sets the field
        // before calling this.
        List<SlideModel> list = new ArrayList<>();
        for (SellItemPhotoModel photo : imagesList) {
            SlideModel slideModel = new SlideModel();
            slideModel.setId(String.valueOf(photo.getContainer_id()));
            slideModel.setImage_url(photo.getUrl());
            slideModel.setItem_radius(-1);
            slideModel.setItem_status_id(productDetailsModel.getDetails().getStatusId());
            list.add(slideModel);
        }
        slider.addSlides(list);
        // A tap on a slide opens the zoom gallery at that slide's position.
        slider.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onSliderItemClick(position);
            }
        });

    }
    //</editor-fold>
    //<editor-fold desc="setUserNameOnToolbar">
    public void setUserNameOnToolbar(String userName) {
        // Shows the seller's username with an "@" prefix in the toolbar title.
        textViewTitle.setText("@" + userName);
    }
    //</editor-fold>
    //<editor-fold desc="showTitle">
    public void showTitle(String title) {
        textViewProductTitle.setText(title);
    }
    //</editor-fold>
    //<editor-fold desc="showStars">
    public void showStars(int numberOfReviews, double numberOfStars) {

        // Indicator mode makes the bar display-only, so the viewer cannot change the rating by
        // touching it.
        uratingbar.setIsIndicator(true);

        // "#0.00" always prints two decimals and at least one integer digit. For example 4.5
        // becomes "4.50" and 0.333 becomes "0.33".
        NumberFormat formatter = new DecimalFormat("#0.00");
        uratingbar.setRating((float) numberOfStars);
        // With no reviews, the text says there are none and the average is not shown. With 12
        // reviews averaging 4.5, it reads "4.50", the out-of string, then "12".
        if (numberOfReviews < 1) {
            textView_rating_description.setText(getString(R.string.no_reviews_yet));
        } else {
            textView_rating_description.setText(formatter.format(numberOfStars) + " " + getString(R.string.out_of) + " " + String.valueOf(numberOfReviews) );
        }
    }
    //</editor-fold>
    //<editor-fold desc="showPriceAndCurrencySymbol">
    public void showPriceAndCurrencySymbol(String price, String currencySymbol) {
        // The price arrives as a string made from a double and is parsed back before formatting to
        // 2 places; a non-numeric string makes Double.valueOf throw. The stock line comes from the
        // model's quantity, such as 3 giving "3 " plus the in-stock string, and 0 or less gives
        // out of stock.
        textViewPrice.setText(currencySymbol + PriceFormatter.formatStringPrice(Double.valueOf(price), 2));
        if(productDetailsModel.getDetails().getQuantity()>0){
            textView_stock_status.setText(productDetailsModel.getDetails().getQuantity() + " " + getString(R.string.in_stock));
        }else{
            textView_stock_status.setText(getString(R.string.out_of_stock));
        }
    }
    //</editor-fold>
    //<editor-fold desc="showDescription">
    public void showDescription(String description, boolean max_words) {
        // Two modes that switch into each other. With max_words true, the text is cut to the first
        // 250 characters (not words) and a "more" link expands it. With false, the full text gets
        // a "less" link that collapses it. Both links call back here with the description stored
        // in the model.
        try {
            // Descriptions of 0 or 1 characters show the no-description placeholder. A null
            // description throws here and is caught below.
            if(description.length()>1){
                if (max_words) {
                    textViewDescriptionValue.setVisibility(View.GONE);
                    String substring_50_words = description;
                    // For example, a 400-character description keeps characters 0 to 249 followed
                    // by the "more" link. Text of 250 characters or fewer is left whole.
                    if(description.length()>250){
                        substring_50_words = description.substring(0,250);
                    }
                    textViewDescriptionValue.setText(substring_50_words);
                    // After setText, the shown text is shorter than the original only when the
                    // text was cut. A 100-character description therefore takes the else branch
                    // and shows plain text with no link.
                    if (textViewDescriptionValue.getText().length() < description.length()) {
                        textViewDescriptionValue.setVisibility(View.VISIBLE);

                        // SimpleText styles the range selected just before each style call. The
                        // description part gets the regular font; the trailing "more" label gets
                        // the bold font, the coral colour and the click handler.
                        SimpleText textHighlighter = SimpleText.from(substring_50_words + getString(R.string.more_with_dots), getActivity());
                        textHighlighter.allStartWith("@", "...");
                        textHighlighter.first(substring_50_words);
                        textHighlighter.fontFromAssets(R.font.opensans_regular, "fonts/opensans_regular.ttf");
                        textHighlighter.last(getString(R.string.more_with_dots));
                        textHighlighter.fontFromAssets(R.font.circularstd_bold, "fonts/circularstd_bold.otf");
                        textHighlighter.textColor(R.color.tordavex_coral);
                        textHighlighter.onClick(textViewDescriptionValue, new OnTextClickListener() {
                            @Override
                            public void onClicked(CharSequence text, Range target, Object value) {
                                // Expands to the full description from the model, not from the cut
                                // string held here.
                                showDescription(productDetailsModel.getDetails().getDescription(), false);
                            }
                        });
                        textViewDescriptionValue.setText(textHighlighter);
                    } else {
                        textViewDescriptionValue.setVisibility(View.VISIBLE);
                    }

                } else {
                    textViewDescriptionValue.setVisibility(View.VISIBLE);
                    textViewDescriptionValue.setText(description);

                    // Same styling as the collapsed mode, but on the full text with a trailing
                    // "less" label.
                    SimpleText textHighlighter = SimpleText.from(description + getString(R.string.less_with_dots), getActivity());
                    textHighlighter.allStartWith("@", "...");
                    textHighlighter.first(description);
                    textHighlighter.fontFromAssets(R.font.opensans_regular, "fonts/opensans_regular.ttf");
                    textHighlighter.last(getString(R.string.less_with_dots));
                    textHighlighter.fontFromAssets(R.font.circularstd_bold, "fonts/circularstd_bold.otf");
                    textHighlighter.textColor(R.color.tordavex_coral);
                    textHighlighter.onClick(textViewDescriptionValue, new OnTextClickListener() {
                        @Override
                        public void onClicked(CharSequence text, Range target, Object value) {
                            // Collapses back to the 250-character version.
                            showDescription(productDetailsModel.getDetails().getDescription(), true);
                        }
                    });
                    textViewDescriptionValue.setText(textHighlighter);


                }
            }else{
                textViewDescriptionValue.setText(getString( R.string.no_description_provided));
            }

        } catch (Exception e) {
            // Any exception here is caught and dropped without logging, so the description view
            // keeps whatever it showed before.
            e.getMessage();
        }
    }
    //</editor-fold>
    //<editor-fold desc="showCondition">
    public void showCondition(String condition) {
        textViewConditionValue.setText(condition);
    }
    //</editor-fold>
    //<editor-fold desc="showCategoryAndSubCategory">
    public void showCategoryAndSubCategory(ProductModel page) {
        // The category line is limited to one line and ends in an ellipsis when it overflows.
        UTextView.setMaxLinesWithThreeDots(textViewCategoryValue, 1);
        String parent = page.getCategoryName();
        // A subcategory is added only when its id is positive. For example, "Electronics" with
        // subcategory "Phones" shows "Electronics/Phones"; an id of 0 shows just "Electronics".
        if (page.getSubCategoryId() > 0) {
            parent = parent + "/" + page.getSubCategoryName();
        }
        textViewCategoryValue.setText(parent);

    }
    //</editor-fold>
    //<editor-fold desc="showComments">
    public void showComments(List<CommentModel> lists, int noOfComments) {
        // A non-empty list builds a fresh adapter and vertical list, and the link shows the total
        // count. A null or empty list shows the no-comments message and a start-the-discussion
        // prompt instead.
        String show_all_comments_txt = "";
        if (lists != null && lists.size() > 0) {
            CommentsAdapter commentsAdapter = new CommentsAdapter(getActivity(),
                    ProductDetailsFragment.this, false, -1, null, false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerViewComments.setLayoutManager(layoutManager);
            recyclerViewComments.setHasFixedSize(true);
            // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
            // instead of on its own.
            recyclerViewComments.setNestedScrollingEnabled(false);
            recyclerViewComments.setAdapter(commentsAdapter);

            commentsAdapter.addAllObject(lists);

            // The count is the product's total noOfComments, not the size of the preview list. For
            // example, 3 preview comments out of 5 give the show-all string, then "5", then the
            // comments string and "...".
            show_all_comments_txt = getString(R.string.show_all) + " " + String.valueOf(noOfComments) + " " + getString(R.string.comments) + "...";
        }else {
            textView_no_comments_body_message.setVisibility(View.VISIBLE);
            // The two leading newlines push the prompt below the no-comments message.
            show_all_comments_txt = "\n\n"+getString(R.string.start_the_discussion);
        }
        textViewShowAllComments.setText(show_all_comments_txt);
    }
    //</editor-fold>
    //<editor-fold desc="showDataToSellerWithProductsView">
    public void showDataToSellerWithProductsView(SellerWithProducts sellerWithProducts) {
        // A null seller, or one with no other products, hides the horizontal product list. A null
        // seller also leaves the avatar and name views unchanged.
        if (sellerWithProducts != null) {
            // circleCrop makes the seller avatar round.
            Glide.with(getActivity()).load(sellerWithProducts.getImageUrl())
                    .apply(new RequestOptions().circleCrop()).into(imageViewShopProfile);
            textViewShopName.setText(sellerWithProducts.getDisplay_name());
            textViewUsernameShop.setText("@" + sellerWithProducts.getUsername());
            if (sellerWithProducts.getProducts().size() > 0) {
                // Tapping one of the seller's other products goes through onClickProduct to open
                // its own details screen.
                MoreAboutShopProductAdapter moreAboutShopProductAdapter = new MoreAboutShopProductAdapter(getActivity(), this::onClickProduct);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerViewMoreAboutShop.setLayoutManager(layoutManager);
                recyclerViewMoreAboutShop.setHasFixedSize(true);
                recyclerViewMoreAboutShop.setAdapter(moreAboutShopProductAdapter);
                moreAboutShopProductAdapter.addAllObject(sellerWithProducts.getProducts());
            }else{
                recyclerViewMoreAboutShop.setVisibility(View.GONE);
            }

        } else {
            recyclerViewMoreAboutShop.setVisibility(View.GONE);
        }

    }
    //</editor-fold>

    //<editor-fold desc="updateLikeIcon">
    public void updateLikeIcon(boolean isLiked, int no_of_likes) {
        // Called both on load and after each like toggle, so the count label and the filled or
        // empty heart always change together.
        textViewNumberOfLikes.setText(String.valueOf(no_of_likes)+ " " + getString(R.string.likes));
        if (isLiked) {
            buttonLike.setImageResource(R.drawable.ic_like_filled);
        } else {
            buttonLike.setImageResource(R.drawable.ic_like);
        }
    }
    //</editor-fold>
    //<editor-fold desc="updateSavedIcon">
    public void updateSavedIcon(boolean isSaved) {
        // Filled icon when saved, outline icon when not.
        if (isSaved) {
            buttonSave.setImageResource(R.drawable.ic_savefilled);
        } else {
            buttonSave.setImageResource(R.drawable.ic_save);
        }
    }
    //</editor-fold>
    //<editor-fold desc="onGetProductDetails">
    @Override
    public void onGetProductDetails(ProductDetailsResponse productDetailsModel) {
        // The response is stored before anything else because the helpers below read the field,
        // not their arguments. showHindenEndLayout runs before the promotion block, so for a
        // promoted product the owner owns, the bar it hides is shown again with the view-insight
        // label.
        relativeLayout_root_details.setVisibility(View.VISIBLE);
        this.productDetailsModel = productDetailsModel;
        showHindenEndLayout();
        showProductImages(productDetailsModel.getDetails().getImageList());
        showHideItemStatusView(productDetailsModel.getDetails().getStatusId());
        setUserNameOnToolbar(productDetailsModel.getSellerWithProducts().getUsername());
        showTitle(productDetailsModel.getDetails().getTitle());
        showPriceAndCurrencySymbol(String.valueOf(productDetailsModel.getDetails().getPrice()), productDetailsModel.getDetails().getCurrencySymbol());
        showStars(productDetailsModel.getDetails().getNoOfReviews(), productDetailsModel.getDetails().getAvg_Reviews());
        showDescription(productDetailsModel.getDetails().getDescription(), true);
        showCondition(productDetailsModel.getDetails().getConditionName());
        showCategoryAndSubCategory(productDetailsModel.getDetails());
        showComments(productDetailsModel.getComments(), productDetailsModel.getDetails().getNoOfComments());
        showDataToSellerWithProductsView(productDetailsModel.getSellerWithProducts());
        updateLikeIcon(productDetailsModel.getDetails().getLiked(), productDetailsModel.getDetails().getNoOfHearts());
        updateSavedIcon(productDetailsModel.getDetails().getSaved());

        if(showComments){
            // The no-argument Handler posts to the current thread's looper. The 500 ms delay lets
            // the details render before the comments screen opens on top.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The outer field is named explicitly because the method parameter has the
                    // same name.
                    ICommentsActivity.startActivity(ProductDetailsFragment.this.productDetailsModel, getActivity());
                }
            },500);
        }

        // Only for the owner of a promoted product: shows the promotion badge, sets isPromoted so
        // the offer button opens the promotion details, and turns the bar into a view-insight
        // action.
        if (productDetailsModel.isOwner() && productDetailsModel.getDetails().is_promoted()) {
            imageView_item_promotion_status.setVisibility(View.VISIBLE);
            isPromoted = true;
            endLayout.setVisibility(View.VISIBLE);
            endButton.setText(R.string.view_insight);
            endImage.setImageResource(R.drawable.ic_boost);

        }

    }

    /**
     * Sets up the bottom bar for three cases. A signed-out viewer sees a sign-in prompt. The owner
     * sees a boost action when the feature flag allows it, or no bar. A buyer sees the offer
     * action, whose label depends on whether an offer already exists.
     */
    public void showHindenEndLayout() {
        if(UserSession.getInstance(getContext()).isUserSigIn()){
            if (productDetailsModel.isOwner()) {
                // The promotion feature flag decides whether the owner may boost; it also sets
                // product_boost_status, which the offer click handler reads.
                boolean canBoostPromotion = FeatureFlags.getInstance(getUpdatedContext()).getAbilities().getAndroid_display_product_promotion();
                if(canBoostPromotion){
                    endLayout.setVisibility(View.VISIBLE);
                    product_boost_status = true;
                    endButton.setText(R.string.boost_your_post);
                    endImage.setImageResource(R.drawable.ic_boost);
                }else{
                    endLayout.setVisibility(View.GONE);
                }
                // A promoted product hides the bar even when boosting is allowed, but
                // product_boost_status has already been set. The Boolean is null-checked before
                // unboxing.
                if(productDetailsModel != null && productDetailsModel.getDetails() != null && productDetailsModel.getDetails().is_promoted() != null && productDetailsModel.getDetails().is_promoted()){
                    endLayout.setVisibility(View.GONE);
                }
            } else {
                endLayout.setVisibility(View.VISIBLE);
                // The enabled look is restored first, so a product that comes back in stock after
                // a reload does not keep the greyed-out state.
                offerButton.getBackground().setColorFilter(null);
                offerButton.setClickable(true);
                offerButton.setAlpha(1);

                if ( productDetailsModel.getDetails().getQuantity() > 0) {
                    // These are the same conditions the click handler uses to continue an existing
                    // offer, so the label matches what a tap will do.
                    if(productDetailsModel.getDetails().getOffer_id() != null && !productDetailsModel.getDetails().getOffer_id().equals("") &&  getContext() != null){
                        endButton.setText(getString(R.string.continue_offer));
                    }else{
                        endButton.setText(getString( R.string.private_offer ));
                    }
                    endImage.setImageResource(R.drawable.send_);
                }else{
                    endButton.setText(getString( R.string.private_offer ));
                    endImage.setImageResource(R.drawable.send_);
                    // Saturation 0 turns the background grey. Together with alpha 0.3 and
                    // setClickable(false), the offer button looks disabled and no longer handles
                    // taps as clicks when nothing is in stock.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                    offerButton.getBackground().setColorFilter(filter);
                    offerButton.setClickable(false);
                    offerButton.setAlpha(0.3f);
                }

            }

        }else{
            // For a signed-out viewer the bar stays visible with a sign-in prompt; tapping it
            // takes the login branch of the offer handler.
            endLayout.setVisibility(View.VISIBLE);
            endLayout.setEnabled(true);
            endButton.setText(getString(R.string.sign_in_to_make_and_offer));
            endImage.setImageResource(R.drawable.ic_not_sgin_icon);
        }
    }

    //</editor-fold>
    //<editor-fold desc="showHideItemStatusView">
    public void showHideItemStatusView(int prudctStatus) {
        // Shows the status banner. In review records status_id and then drops to the end to hide
        // the reason link. Rejected and out of stock show a "see why" reason link and return
        // early. Sold shows only the banner and returns. Any other status hides the banner; for
        // example, an active product falls into the else branch and then has its reason link
        // hidden.
        if (ProductStatus.inReview.value == prudctStatus) {
            status_id = prudctStatus;
            imageView_item_status.setVisibility(View.VISIBLE);
            textView_item_status.setVisibility(View.VISIBLE);
            textView_item_status.setText(getString(R.string.item_is_under_review));

        } else if (ProductStatus.rejected.value == prudctStatus) {
            imageView_item_status.setVisibility(View.VISIBLE);
            textView_item_status.setVisibility(View.VISIBLE);
            textView_item_status_reason.setVisibility(View.VISIBLE);
            textView_item_status.setText(getString(R.string.item_was_rejected));
            textView_item_status_reason.setText(getString(R.string.see_why));
            return;
        } else if (ProductStatus.outOfStock.value == prudctStatus) {
            imageView_item_status.setVisibility(View.VISIBLE);
            textView_item_status.setVisibility(View.VISIBLE);
            textView_item_status_reason.setVisibility(View.VISIBLE);
            textView_item_status.setText(getString(R.string.out_of_stock));
            textView_item_status_reason.setText(getString(R.string.see_why));
            return;
        } else if (ProductStatus.sold.value == prudctStatus) {
            imageView_item_status.setVisibility(View.VISIBLE);
            textView_item_status.setVisibility(View.VISIBLE);
            textView_item_status.setText(getString(R.string.sold));
            return;
        } else {
            imageView_item_status.setVisibility(View.GONE);
            textView_item_status.setVisibility(View.GONE);

        }
        // Reached only by the in-review and other-status paths, which must not show the reason
        // link.
        textView_item_status_reason.setVisibility(View.GONE);
    }
    //</editor-fold>

    //<editor-fold desc="showMessage">
    @Override
    public void showMessage(String msg) {
        // Shows presenter messages as a short toast.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    //</editor-fold>
    //<editor-fold desc="showHideLoading">
    @Override
    public void showHideLoading(boolean show) {
        // Loading is shown with an empty message; the true flag is passed through to the base
        // fragment's showLoading.
        if (show)
            showLoading("", true);
        else
            hideLoading();
    }
    //</editor-fold>
    //<editor-fold desc="showMarkAsSoldConfirm">
    public void showMarkAsSoldConfirm() {
        // Confirmation list with OK (id 514) and Cancel (id 500). OK sends the sold status by its
        // enum constant name. The product id must parse as an integer, or Integer.valueOf throws
        // before the request is sent.
        List<DialogListItem> listItem = new ArrayList<>();
        DialogListItem item = new DialogListItem(514, getString(R.string.ok), "", null, 1);
        listItem.add(item);
        item = new DialogListItem(500, getString(R.string.cancel), "", "#ff3f3f", 1);
        listItem.add(item);

        DialogBuilder.Builder builder = new DialogBuilder.Builder(getContext());
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.mark_item_as_sold));
        builder.setDescription(getString(R.string.mark_item_as_sold_desc));
        builder.setListOfItems(listItem);
        builder.onListItemClick((item1, dialog) -> {
            if (514 == item1.getId()) {
                presenter.productStatus(Integer.valueOf(currentProductId()), ProductStatus.sold.name());
                dialog.dismiss();
            } else if (500 == item1.getId()) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    //</editor-fold>
    //<editor-fold desc="showConfirmDeleteDialog">
    public void showConfirmDeleteDialog() {

        // The delete and cancel items are added only for the owner. Since the menu offers delete
        // only to owners, a non-owner never reaches this list.
        List<DialogListItem> listItem = new ArrayList<>();
        if (productDetailsModel.isOwner()) {
            DialogListItem item = new DialogListItem(502, getString(R.string.delete_item), "", "#ff3f3f", 1);
            listItem.add(item);
            item = new DialogListItem(1, getString(R.string.cancel), "", null, 1);
            listItem.add(item);

        }

        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.confirm_deletion));
        builder.setDescription(getString(R.string.confirm_deletion_description));
        builder.setListOfItems(listItem);
        builder.onListItemClick(new DialogItemClickListener() {
            @Override
            public void onClickItem(DialogListItem item, Dialog dialog) {
                // Any item dismisses the dialog; only id 502 goes on to send the removed status,
                // so Cancel (id 1) just closes it.
                dialog.dismiss();
                if (502 == item.getId()) {
                    presenter.productStatus(Integer.valueOf(currentProductId()), ProductStatus.removed.name());
                }
            }
        });
        builder.show();
    }
    //</editor-fold>
    //<editor-fold desc="showRejectReason">
    @Override
    public void showRejectReason(RejectionModel rejectionModel) {

        // Shows the rejection description with a header image and the model's response URL as the
        // footer. The close icon only dismisses the dialog.
        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setStyle(DialogStyle.REJECTION_WITH_CLOSE_ICONE);
        builder.setCancelable(true);
        builder.setHeaderDrawable(R.drawable.rejection);
        builder.setFooterUrl(rejectionModel.getResponse_url());
        builder.setTitle(getString(R.string.reason_of_rejection));
        builder.setDescription(rejectionModel.getDescription());
        builder.onCloseButton(new DialogCloseListener() {
            @Override
            public void onCloseButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
    //</editor-fold>

    //<editor-fold desc="MessageInput Implements">
    @Override
    public void onStartTyping() {

    }

    @Override
    public void onStopTyping() {

    }

    /**
     * The single-argument submit does nothing and returns false; offers come through the
     * two-argument form below.
     */
    @Override
    public boolean onSubmit(CharSequence input) { return false; }

    @Override
    public boolean onSubmit(CharSequence input,CharSequence replyMessage) {
        if(getContext() != null){
            KeyboardUtils.hideKeyboard(getView());
            // The first character of replyMessage is dropped before parsing, so a value such as
            // "$25.50" becomes 25.5. The rest must parse as a double or parseDouble throws. The
            // typed text becomes the offer message.
            OfferMessageData offerMessage = newFromProductModel(productDetailsModel,Double.parseDouble(replyMessage.toString().substring(1)), input.toString());
            // A null offer id is passed, unlike the continue-offer path in the offer click
            // handler, which passes the existing id.
            OffersMessageActivity.Companion.startActivity(getContext(),currentProductId(),null,offerMessage, false);
            messageInputView.setVisibility(View.GONE);
            offerLayout.setVisibility(View.GONE);

        }

        // Returns true even when the fragment is detached and nothing was sent.
        return true;

    }

    //</editor-fold>

    //<editor-fold desc="setupView">
    public void setupView() {
        // A new presenter is created each time the view is created, with this fragment as its
        // view, and the product is requested at once. The input listener is set after that
        // request, on the input that onCreateView has already bound.
        presenter = new ProductDetailsPresenter(ProductDetailsFragment.this, getActivity());
        presenter.getPoductDetails(currentProductId(),true);
        messageInputView.setInputListener(this);
    }
    //</editor-fold>

    //</editor-fold>



}
