/*
 * Binds the views of a product-details layout to fields of a ProductDetailsFragment, sends clicks
 * on twelve of those views to fragment methods, and undoes all of it in unbind. The constructor
 * looks up every view by resource id inside the given source view. Required lookups fail at once
 * when an id is absent, while optional ones leave the fragment field null. Each clickable view is
 * also kept in a field of this class, so unbind can remove its listener after the fragment's own
 * fields are cleared. The expected order is one construction, then at most one unbind call.
 */
package io.tordavex.ushop.productdetails.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.sliderpanel.USlider;
import io.tordavex.ummahcore.ui.widget.UButton;
import io.tordavex.ummahcore.ui.widget.umessageinput.MessageInput;
import io.tordavex.ummahcore.ui.widget.uraitingbar.MaterialRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind when its view hierarchy
 * goes away. The fragment reference and the twelve click-target views are public fields.
 */
public class ProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives views and click callbacks. It is set in the constructor and set to null
   * by unbind, and that null is how a second unbind call is detected.
   */
  public ProductDetailsFragment target;

  /**
   * Raw view behind imageViewBack, kept here so unbind can detach the listener without depending
   * on the fragment's field. The other eleven View fields below follow the same pattern for their
   * own click targets.
   */
  public View imageViewBackView;

  public View imageViewMenuView;

  public View buttonLikeView;

  public View buttonShareView;

  public View buttonCommentsView;

  public View buttonSaveView;

  public View textViewShowAllCommentsView;

  public View buttonViewShopView;

  public View textViewItemStatusReasonView;

  public View offerLayoutView;

  public View offerButtonView;

  /**
   * The close button is the only click target with no matching fragment field. This field is the
   * only reference the binding keeps to it.
   */
  public View closeButtonView;

  /**
   * Runs every lookup, cast and listener registration in one pass over source. Any required view
   * that is missing or of the wrong type throws during construction, so a layout mismatch surfaces
   * as soon as binding starts.
   */
  public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each required view that also gets a click listener. It holds the
    // looked-up view long enough to cast it, store it and attach the listener.
    View view;
    // A required lookup throws IllegalStateException when R.id.imageView_back is absent from
    // source. The description string names the field and method only so that the error message can
    // say what was expected.
    view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'setOnClick_imageView_back'");
    // castView checks that the found view is an ImageView before assigning it to the fragment's
    // field. It throws with the field description when the type does not match.
    target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
    imageViewBackView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has handled the current one. A quick double tap therefore calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_imageView_back();
      }
    });
    // An optional lookup returns null instead of throwing when the id is missing or the view is
    // not a TextView. Fragment code using textViewTitle must therefore allow for null.
    target.textViewTitle = Utils.findOptionalViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    // The menu icon follows the same required, cast, store and listen steps as the back icon. Its
    // click goes to setOnClick_menu.
    view = Utils.findRequiredView(source, R.id.imageView_menu, "field 'imageView_menu' and method 'setOnClick_menu'");
    target.imageView_menu = Utils.castView(view, R.id.imageView_menu, "field 'imageView_menu'", ImageView.class);
    imageViewMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_menu();
      }
    });
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The like button is bound through the same required path. Its click goes to
    // setOnclick_button_like.
    view = Utils.findRequiredView(source, R.id.button_like, "field 'buttonLike' and method 'setOnclick_button_like'");
    target.buttonLike = Utils.castView(view, R.id.button_like, "field 'buttonLike'", ImageView.class);
    buttonLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_button_like();
      }
    });
    // The likes counter is optional. The like button above it is required, so a layout may omit
    // the counter but not the button.
    target.textViewNumberOfLikes = Utils.findOptionalViewAsType(source, R.id.textView_number_of_likes, "field 'textViewNumberOfLikes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_share, "field 'buttonShare' and method 'setOnClick_button_share'");
    target.buttonShare = Utils.castView(view, R.id.button_share, "field 'buttonShare'", ImageView.class);
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_button_share();
      }
    });
    // The comments button uses the same required, cast and listen steps as the share button just
    // above.
    view = Utils.findRequiredView(source, R.id.button_comments, "field 'buttonComments' and method 'setOnClick_button_comments'");
    target.buttonComments = Utils.castView(view, R.id.button_comments, "field 'buttonComments'", ImageView.class);
    buttonCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_button_comments();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'setOnclick_button_save'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", ImageView.class);
    buttonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnclick_button_save();
      }
    });
    // From here through the category block, every product field is optional. Layouts without
    // condition or category rows still bind, and those fields stay null.
    target.textViewProductTitle = Utils.findOptionalViewAsType(source, R.id.textView_product_title, "field 'textViewProductTitle'", TextView.class);
    target.textViewPrice = Utils.findOptionalViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.uratingbar = Utils.findOptionalViewAsType(source, R.id.uratingbar, "field 'uratingbar'", MaterialRatingBar.class);
    target.textViewDescription = Utils.findOptionalViewAsType(source, R.id.textView_description, "field 'textViewDescription'", TextView.class);
    target.textViewDescriptionValue = Utils.findOptionalViewAsType(source, R.id.textView_description_value, "field 'textViewDescriptionValue'", TextView.class);
    target.imageViewCondition = Utils.findOptionalViewAsType(source, R.id.imageView_condition, "field 'imageViewCondition'", ImageView.class);
    target.textViewCondition = Utils.findOptionalViewAsType(source, R.id.textView_condition, "field 'textViewCondition'", TextView.class);
    target.textViewConditionValue = Utils.findOptionalViewAsType(source, R.id.textView_condition_value, "field 'textViewConditionValue'", TextView.class);
    target.relativeLayoutCondition = Utils.findOptionalViewAsType(source, R.id.relativeLayout_condition, "field 'relativeLayoutCondition'", RelativeLayout.class);
    target.imageViewCategory = Utils.findOptionalViewAsType(source, R.id.imageView_category, "field 'imageViewCategory'", ImageView.class);
    target.textViewCategory = Utils.findOptionalViewAsType(source, R.id.textView_category, "field 'textViewCategory'", TextView.class);
    target.textViewCategoryValue = Utils.findOptionalViewAsType(source, R.id.textView_category_value, "field 'textViewCategoryValue'", TextView.class);
    target.relativeLayoutCategory = Utils.findOptionalViewAsType(source, R.id.relativeLayout_category, "field 'relativeLayoutCategory'", RelativeLayout.class);
    // view1 is required but gets no listener and no cast, since the fragment field is a plain
    // View. A layout lacking R.id.view_1 fails binding even though nothing reacts to clicks on it.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.textViewComments = Utils.findOptionalViewAsType(source, R.id.textView_comments, "field 'textViewComments'", TextView.class);
    target.recyclerViewComments = Utils.findOptionalViewAsType(source, R.id.recyclerView_comments, "field 'recyclerViewComments'", RecyclerView.class);
    // Required because it carries a click handler. A layout without the show-all-comments text
    // fails here, while the comments list above it may be absent.
    view = Utils.findRequiredView(source, R.id.textView_show_all_comments, "field 'textViewShowAllComments' and method 'setOnClick_textView_show_all_comments'");
    target.textViewShowAllComments = Utils.castView(view, R.id.textView_show_all_comments, "field 'textViewShowAllComments'", TextView.class);
    textViewShowAllCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_textView_show_all_comments();
      }
    });
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.textViewAboutShopTitle = Utils.findOptionalViewAsType(source, R.id.textView_about_shop_title, "field 'textViewAboutShopTitle'", TextView.class);
    target.imageViewShopProfile = Utils.findOptionalViewAsType(source, R.id.imageView_shop_profile, "field 'imageViewShopProfile'", ImageView.class);
    target.textViewShopName = Utils.findOptionalViewAsType(source, R.id.textView_shop_name, "field 'textViewShopName'", TextView.class);
    target.textViewUsernameShop = Utils.findOptionalViewAsType(source, R.id.textView_username_shop, "field 'textViewUsernameShop'", TextView.class);
    // The shop button is cast to UButton rather than a platform widget. A layout that declares a
    // different view type under this id fails the cast with the field description.
    view = Utils.findRequiredView(source, R.id.button_view_shop, "field 'buttonViewShop' and method 'openUserProfileShop'");
    target.buttonViewShop = Utils.castView(view, R.id.button_view_shop, "field 'buttonViewShop'", UButton.class);
    buttonViewShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openUserProfileShop();
      }
    });
    target.recyclerViewMoreAboutShop = Utils.findOptionalViewAsType(source, R.id.recyclerView_more_about_shop, "field 'recyclerViewMoreAboutShop'", RecyclerView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.textViewFeedback = Utils.findOptionalViewAsType(source, R.id.textView_feedback, "field 'textViewFeedback'", TextView.class);
    target.recyclerViewFeedback = Utils.findOptionalViewAsType(source, R.id.recyclerView_feedback, "field 'recyclerViewFeedback'", RecyclerView.class);
    // textViewShowAllFeedback is bound optionally and gets no listener here, unlike
    // textViewShowAllComments. Tapping it calls no fragment method through this binding.
    target.textViewShowAllFeedback = Utils.findOptionalViewAsType(source, R.id.textView_show_all_feedback, "field 'textViewShowAllFeedback'", TextView.class);
    target.textView_rating_description = Utils.findOptionalViewAsType(source, R.id.textView_rating_description, "field 'textView_rating_description'", TextView.class);
    target.relativeLayout_root_details = Utils.findOptionalViewAsType(source, R.id.relativeLayout_root_details, "field 'relativeLayout_root_details'", RelativeLayout.class);
    target.textView_no_comments_body_message = Utils.findOptionalViewAsType(source, R.id.textView_no_comments_body_message, "field 'textView_no_comments_body_message'", TextView.class);
    target.relativeLayout_reviews = Utils.findOptionalViewAsType(source, R.id.relativeLayout_reviews, "field 'relativeLayout_reviews'", RelativeLayout.class);
    // Optional lookups also accept custom view types such as USlider. A view with this id but a
    // different class yields null rather than an error.
    target.slider = Utils.findOptionalViewAsType(source, R.id.slider, "field 'slider'", USlider.class);
    target.product_details_root = Utils.findOptionalViewAsType(source, R.id.product_details_root, "field 'product_details_root'", RelativeLayout.class);
    target.nestedscrollview = Utils.findOptionalViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.imageView_item_status = Utils.findOptionalViewAsType(source, R.id.imageView_item_status, "field 'imageView_item_status'", ImageView.class);
    target.imageView_item_promotion_status = Utils.findOptionalViewAsType(source, R.id.imageView_item_promotion_status, "field 'imageView_item_promotion_status'", ImageView.class);
    target.textView_item_status = Utils.findOptionalViewAsType(source, R.id.textView_item_status, "field 'textView_item_status'", TextView.class);
    // The status reason text is required and clickable, although the status icon and status text
    // around it are optional. A layout with neither status view still needs this id.
    view = Utils.findRequiredView(source, R.id.textView_item_status_reason, "field 'textView_item_status_reason' and method 'setOnClick_textView_item_status_reason'");
    target.textView_item_status_reason = Utils.castView(view, R.id.textView_item_status_reason, "field 'textView_item_status_reason'", TextView.class);
    textViewItemStatusReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick_textView_item_status_reason();
      }
    });
    target.textView_stock_status = Utils.findOptionalViewAsType(source, R.id.textView_stock_status, "field 'textView_stock_status'", TextView.class);
    target.endLayout = Utils.findOptionalViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
    target.messageInputView = Utils.findOptionalViewAsType(source, R.id.messageInputView, "field 'messageInputView'", MessageInput.class);
    // The offer layout is required and is cast to RelativeLayout. Its click goes to
    // onoffer_layoutViewClicked, whose name is used exactly as declared on the fragment.
    view = Utils.findRequiredView(source, R.id.offer_layout, "field 'offerLayout' and method 'onoffer_layoutViewClicked'");
    target.offerLayout = Utils.castView(view, R.id.offer_layout, "field 'offerLayout'", RelativeLayout.class);
    offerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onoffer_layoutViewClicked();
      }
    });
    // These offer-related views are all optional. Only offer_layout and offer_button among them
    // take part in click handling.
    target.askingPriceTxt = Utils.findOptionalViewAsType(source, R.id.asking_price_txt, "field 'askingPriceTxt'", TextView.class);
    target.nameTxt = Utils.findOptionalViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.endButton = Utils.findOptionalViewAsType(source, R.id.end_button, "field 'endButton'", TextView.class);
    target.empty_view = Utils.findOptionalViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
    target.endImage = Utils.findOptionalViewAsType(source, R.id.end_image, "field 'endImage'", ImageView.class);
    // The offer button is cast to LinearLayout, not to a button class, since the fragment field
    // has that type. Its click goes to onffer_buttonViewClicked.
    view = Utils.findRequiredView(source, R.id.offer_button, "field 'offerButton' and method 'onffer_buttonViewClicked'");
    target.offerButton = Utils.castView(view, R.id.offer_button, "field 'offerButton'", LinearLayout.class);
    offerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onffer_buttonViewClicked();
      }
    });
    // The description names only a method because no fragment field receives this view. It is
    // still required, so a missing close_button id fails binding.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClose_buttonViewClicked'");
    closeButtonView = view;
    // This listener is the last one registered. If any earlier required lookup throws, the views
    // bound before it keep their listeners, because the constructor has no cleanup path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose_buttonViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment reference is copied to a local before the field is cleared, so the rest of the
    // method can still reach the fragment.
    ProductDetailsFragment target = this.target;
    // A second call, or a call after a previous unbind, finds target already null and throws.
    // Callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work. If a later step throws, a retry still reports
    // the bindings as already cleared instead of running again.
    this.target = null;

    // Every fragment field assigned in the constructor, optional or required, is reset to null.
    // Fields whose optional lookup already produced null are simply set to null again.
    target.imageViewBack = null;
    target.textViewTitle = null;
    target.imageView_menu = null;
    target.toolbar = null;
    target.buttonLike = null;
    target.textViewNumberOfLikes = null;
    target.buttonShare = null;
    target.buttonComments = null;
    target.buttonSave = null;
    target.textViewProductTitle = null;
    target.textViewPrice = null;
    target.uratingbar = null;
    target.textViewDescription = null;
    target.textViewDescriptionValue = null;
    target.imageViewCondition = null;
    target.textViewCondition = null;
    target.textViewConditionValue = null;
    target.relativeLayoutCondition = null;
    target.imageViewCategory = null;
    target.textViewCategory = null;
    target.textViewCategoryValue = null;
    target.relativeLayoutCategory = null;
    // The required plain views view1, view2 and view3 are cleared along with the typed ones, even
    // though they never had listeners.
    target.view1 = null;
    target.textViewComments = null;
    target.recyclerViewComments = null;
    target.textViewShowAllComments = null;
    target.view2 = null;
    target.textViewAboutShopTitle = null;
    target.imageViewShopProfile = null;
    target.textViewShopName = null;
    target.textViewUsernameShop = null;
    target.buttonViewShop = null;
    target.recyclerViewMoreAboutShop = null;
    target.view3 = null;
    target.textViewFeedback = null;
    target.recyclerViewFeedback = null;
    target.textViewShowAllFeedback = null;
    target.textView_rating_description = null;
    target.relativeLayout_root_details = null;
    target.textView_no_comments_body_message = null;
    target.relativeLayout_reviews = null;
    target.slider = null;
    target.product_details_root = null;
    target.nestedscrollview = null;
    target.imageView_item_status = null;
    target.imageView_item_promotion_status = null;
    target.textView_item_status = null;
    target.textView_item_status_reason = null;
    target.textView_stock_status = null;
    target.endLayout = null;
    target.messageInputView = null;
    target.offerLayout = null;
    target.askingPriceTxt = null;
    target.nameTxt = null;
    target.endButton = null;
    target.empty_view = null;
    target.endImage = null;
    target.offerButton = null;

    // Listeners are removed through this class's own view fields, not the fragment's fields, which
    // were nulled above. These fields are non-null after successful construction, so each call
    // here is made on a real view.
    imageViewBackView.setOnClickListener(null);
    // Dropping the stored view after detaching its listener means this binding no longer holds the
    // old view either.
    imageViewBackView = null;
    imageViewMenuView.setOnClickListener(null);
    imageViewMenuView = null;
    buttonLikeView.setOnClickListener(null);
    buttonLikeView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;
    buttonCommentsView.setOnClickListener(null);
    buttonCommentsView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
    textViewShowAllCommentsView.setOnClickListener(null);
    textViewShowAllCommentsView = null;
    buttonViewShopView.setOnClickListener(null);
    buttonViewShopView = null;
    textViewItemStatusReasonView.setOnClickListener(null);
    textViewItemStatusReasonView = null;
    offerLayoutView.setOnClickListener(null);
    offerLayoutView = null;
    offerButtonView.setOnClickListener(null);
    offerButtonView = null;
    // The close button's listener is removed last. This field is its only reference, so there is
    // no fragment field to clear for it.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
