/*
 * Shows the comment thread for one product: a list led by a title row for the product, more pages
 * of comments fetched as the user scrolls to the end, and an input box for posting comments or
 * replies. The product comes either as a ready response or as a bare id. For a bare id, a blank
 * placeholder product is built so the list can show at once, and onGetProductDetails later swaps
 * in the real product and starts loading comments. Both factory methods write static fields, so
 * the product set last is the one every instance reads. The reply target (commentModel, parentId,
 * reply_to_username) is set by onClickReplyingTo and cleared by onSaveComment or by onStopTyping.
 * The adapter's loading flag gates paging: it is set before a page request and cleared when a page
 * arrives.
 */
package io.tordavex.ushop.icommentes.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.ui.widget.umessageinput.MessageInput;
import io.tordavex.ushop.icommentes.ui.adapters.CommentsAdapter;
import io.tordavex.ushop.userprofile.ui.activity.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentActionListener;
import unnamed.CommentModel;
import unnamed.CommentTitleModel;
import unnamed.CommentsPresenter;
import unnamed.CommentsView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.KeyboardUtils;
import unnamed.ProductDetailsResponse;
import unnamed.ProductModel;
import unnamed.SellerWithProducts;
import io.tordavex.R;
import unnamed.UserSession;
import unnamed.LoginScreen;
import unnamed.DialogListItem;
import unnamed.DialogStyle;
import unnamed.IntentFactory;
import unnamed.DialogItemClickListener;
import unnamed.DialogBuilder;
import unnamed.BaseFragment;

public class ICommentsFragment extends BaseFragment implements CommentsView, CommentActionListener, MessageInput.InputListener,
        MessageInput.AttachmentListener {
    /**
     * Static, so every instance shares it. It is null only between newInstance(String) and
     * onCreateView, which tells onCreateView to fetch the product first.
     */
    public static ProductDetailsResponse productModel;
    public static String productId;
    public static final String TAG = ICommentsFragment.class.getSimpleName();
    public ImageView imageViewBack;
    public TextView textViewTitle;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public RelativeLayout relativeLayoutRootDetails;
    public RelativeLayout productDetailsRoot;
    public MessageInput messageInput;
    public TextView textView_replying_to;
    public RelativeLayout relativeLayout_replying_to;
    public RelativeLayout       relativeLayout_messageinput;
    public RelativeLayout relativeLayout_comment_deleted;
    /**
     * Each page of comments received is appended here as its own list, in arrival order.
     */
    public List<List<CommentModel>> commentlists = new ArrayList<>();
    public CommentsAdapter             adapter;
    public CommentModel                commentModel;
    public CommentsPresenter           presenter;
    /**
     * -1 means no parent is chosen. onSubmit then uses the target comment's own id as the reply
     * parent.
     */
    public int                         parentId  = -1;
    /**
     * An empty value means no reply is in progress; onStopTyping checks this before cancelling a
     * reply.
     */
    public String                      reply_to_username = "";


    /**
     * Shrinks the view from its measured height to nothing, then sets it GONE. The duration is the
     * height in pixels divided by density, so about 1 dp per ms: 300 px at density 2 takes 150 ms.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height param keeps its last stepped value; expand sets the
                // height again before showing the view.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Collapse speed of 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * The product goes into the static field, not the empty bundle, so onCreateView can build the
     * view at once.
     */
    public static ICommentsFragment newInstance(ProductDetailsResponse productModel) {
        ICommentsFragment fragment = new ICommentsFragment();
        Bundle            bundle   = new Bundle();
        fragment.setArguments(bundle);
        ICommentsFragment.productModel = productModel;
        return fragment;
    }

    /**
     * Clearing productModel makes onCreateView build a placeholder and fetch the details for this
     * id.
     */
    public static ICommentsFragment newInstance(String productId) {
        ICommentsFragment fragment = new ICommentsFragment();
        Bundle            bundle   = new Bundle();
        fragment.setArguments(bundle);
        ICommentsFragment.productId = productId;
        ICommentsFragment.productModel = null;
        return fragment;
    }

    /**
     * Measures the view to get its full height, starts it at 1 px and grows it linearly. On the
     * last frame the height becomes WRAP_CONTENT so the view can follow later content changes.
     * Duration is 1 dp per ms, as in collapse.
     */
    public static void expand(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Handles one page arriving: advances the adapter's page counter, appends the items, and
     * clears the loading flag so scrolling may request the next page.
     */
    @Override
    public void addDataToAdapter(List<CommentModel> listCommentModel) {
        commentlists.add(listCommentModel);
        adapter.incrementNextPage();
        adapter.addAllObject(listCommentModel);
        adapter.setLoaded(false);
    }

    public void closeLayout_replyingTo() {
        collapse(relativeLayout_replying_to);
    }

    /**
     * Expects at least one element; an empty array throws on the first read. For {4, 7, 5} it
     * returns 7.
     */
    public final int findMax(int[] lastVisibleItemPositions) {
        int max = lastVisibleItemPositions[0];
        for (int value : lastVisibleItemPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * Builds the list's title row. With the placeholder product this gives empty names and the
     * price "0.0".
     */
    public CommentTitleModel getICommentTitleModel() {
        CommentTitleModel ca = new CommentTitleModel();
        ca.setUserName(productModel.getSellerWithProducts().getUsername());
        ca.setTitle(productModel.getDetails().getTitle());
        ca.setCurrencySymbol(productModel.getDetails().getCurrencySymbol());
        ca.setPrice(String.valueOf(productModel.getDetails().getPrice()));
        return ca;
    }

    /**
     * Adds a scroll listener that finds the last visible position for each kind of layout manager
     * and asks for the next page when the end is reached.
     */
    public void initLoadMore() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int            lastVisibleItemPosition = 0;
                RecyclerView.LayoutManager recyclerViewLayoutManager = recyclerView.getLayoutManager();
                int            totalItemCount            = recyclerViewLayoutManager.getItemCount();

                if (recyclerViewLayoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerViewLayoutManager;
                    gridLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                    // No item is fully visible, for example when one row is taller than the list,
                    // so the last partly visible item is used instead.
                    if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                        lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                    }
                } else if (recyclerViewLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerViewLayoutManager;
                    linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastVisibleItemPosition == RecyclerView.NO_POSITION) {
                        lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    }
                } else if (recyclerViewLayoutManager instanceof StaggeredGridLayoutManager) {

                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerViewLayoutManager;

                    int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];

                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);

                    // A staggered grid reports one last position per span; the largest one marks
                    // the end of what is visible.
                    lastVisibleItemPosition = findMax(lastVisibleItemPositions);

                    int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastVisibleItemPositions);

                    int firstVisibleItemPosition = firstVisibleItemPositions[0];
                }
                if (!adapter.isLoading) {
                    // Example: with 21 items, a last visible position of 20 and dy > 0, it loads
                    // adapter.nextPage and sets loading so later scroll events wait. Requiring a
                    // positive dx or dy skips the onScrolled(0, 0) call RecyclerView makes after a
                    // layout pass.
                    if (lastVisibleItemPosition == totalItemCount - 1 && (dx > 0 || dy > 0)) { //adapter = recycler view's adapter
                        onLoadMore(adapter.nextPage);
                        adapter.setLoaded(true);
                    }

                }

            }
        });


    }

    /**
     * Shows a two-item dialog: id 502 deletes, id 1 cancels. On delete, the server request is sent
     * and the row is removed locally at the same time, without waiting for a reply. A parentId
     * above 0 marks a child comment.
     */
    @Override
    public void onClickDelete(CommentModel commentsModel, int parentId) {
        List<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem(502, getString(R.string.delete_comment), "", "#ff3f3f", 1));
        list.add(new DialogListItem(1, getString(R.string.cancel), "", null, 1));
        DialogBuilder.Builder builder = new DialogBuilder.Builder(getActivity());
        builder.setStyle(DialogStyle.DIALOG_WITH_LIST_ITEM);
        builder.setCancelable(true);
        builder.setTitle(getString(R.string.delete_comment));
        builder.setDescription(getString(R.string.comment_deletion_description));
        builder.setListOfItems(list);
        builder.onListItemClick(new DialogItemClickListener() {
            @Override
            public void onClickItem(DialogListItem item, Dialog dialog) {
                dialog.dismiss();
                if (502 == item.getId()) {
                    presenter.deleteComment(productModel.getDetails().getId(), commentsModel.getId());
                    if (parentId > 0) {
                        adapter.deleteChildrenComment(commentsModel, parentId);
                    } else {
                        adapter.delete(commentsModel);
                    }
                }
            }
        });
        builder.show();
    }

    @Override
    public void onClickReplyingTo(CommentModel commentModel, int parentId, String user_name) {
        if (!UserSession.getInstance(getContext()).isUserSigIn()) {
            startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
        } else {
            this.commentModel = commentModel;
            this.parentId = parentId;
            this.reply_to_username = user_name;
            textView_replying_to.setVisibility(View.VISIBLE);
            textView_replying_to.setText(getString(R.string.replying_to) + " " + user_name);
            messageInput.getInputEditText().setText("@" + user_name + " ");
            messageInput.getInputEditText().setSelection(messageInput.getInputEditText().length());
            messageInput.getInputEditText().requestFocus();
            KeyboardUtils.showKeyboard(messageInput.getInputEditText());
            // Expands only when the banner is hidden, so a second reply does not restart the
            // animation from 1 px.
            if (relativeLayout_replying_to.getVisibility() != View.VISIBLE) {
                expand(relativeLayout_replying_to);
            }
        }
    }

    @Override
    public void onClickUserName(String user_name) {
        UserProfileActivity.startActivity(getActivity(), user_name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icomments, container, false);
        ButterKnife.bind(this, view);
        presenter = new CommentsPresenter(this, getActivity());
        // A ready product is shown at once. Without one, a placeholder is built whose nested
        // seller and details hold empty strings and a zero price, so getICommentTitleModel can
        // read them without null checks.
        if (productModel != null) {
            setupView();
        } else {
            ICommentsFragment.productModel = new ProductDetailsResponse();
            ICommentsFragment.productModel.setOwner(false);
            SellerWithProducts  sellerInfo  = new SellerWithProducts();
            // This local ProductModel shadows the static field's name; the static is reached
            // through the class name.
            ProductModel productModel = new ProductModel();
            sellerInfo.setUsername("");
            productModel.setTitle("");
            productModel.setCurrencySymbol("");
            productModel.setPrice(0.0);
            ICommentsFragment.productModel.setSellerWithProducts(sellerInfo);
            ICommentsFragment.productModel.setDetails(productModel);
            // Only the list is set up here; comments are requested in setupView once the details
            // arrive.
            setupRecyclerView();
            presenter.getPoductDetails(productId, true);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter's pending work so no callbacks reach a destroyed fragment.
        presenter.unsubscribe();
    }

    @Override
    public void onGetProductDetails(ProductDetailsResponse productDetailsModel) {
        ICommentsFragment.productModel = productDetailsModel;
        // setupView builds a fresh adapter, so the title row shows the real product.
        setupView();
    }

    public void onLoadMore(int next_page) {
        // Shows a loading row at the end before requesting page next_page of this product's
        // comments.
        adapter.addLoadingItem();
        presenter.getComments(productModel.getDetails().getId(), next_page);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on each resume, so returning from the login screen enables the input.
        showHidenLoginMode();
    }

    @Override
    public void onSaveComment(CommentModel model) {
        // A reply needs a target comment. Anything else is added as a top-level comment at the
        // start of the list.
        if (commentModel != null) {
            adapter.addChildrenComment(commentModel, model);
        } else {
            if (model.getChildren() == null) {
                model.setChildren(new ArrayList<>());
            }
            adapter.addToStart(model, true);
        }
        // reply_to_username is left as is here; onStopTyping clears it later.
        parentId = -1;
        commentModel = null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStartTyping() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTyping() {
        // Emptying the box during a reply cancels that reply.
        if (messageInput.getInputEditText().getText().length() == 0 && !reply_to_username.isEmpty()) {
            collapse(relativeLayout_replying_to);
            parentId = -1;
            reply_to_username = "";
            commentModel = null;
        }
    }

    /**
     * For a reply, reply_to_id is the target's id and reply_parent_id is parentId, or the target's
     * own id when parentId is negative. Example: reply to top-level comment 12 (parentId -1) gives
     * 12 and 12; reply to child 30 under 12 gives 30 and 12.
     */
    @Override
    public boolean onSubmit(CharSequence input) {
        CommentModel model = new CommentModel();
        if (commentModel != null) {
            // Goes through the id's string form; a value that is not a plain integer throws
            // NumberFormatException.
            model.setReply_to_id(Integer.parseInt(String.valueOf(commentModel.getId())));
            model.setReply_parent_id(parentId < 0 ? commentModel.getId() : parentId);
        }
        model.setText(String.valueOf(input));
        model.setProduct_id(productModel.getDetails().getId());
        model.setUser_id(UserSession.getInstance(getActivity()).getUserId());
        presenter.postComment(model);
        // The reply target is kept after the banner closes, so onSaveComment can still place the
        // saved reply under it.
        closeLayout_replyingTo();
        return true;
    }

    @Override
    public boolean onSubmit(CharSequence input, CharSequence attachments) {
        // Attachments are not supported; returning false rejects the submission.
        return false;
    }

    public void setOnClick_imageView_back() {
        getActivity().onBackPressed();
    }

    public void setOnClick_imageView_replying_to_close() {
        textView_replying_to.setText("");
        messageInput.getInputEditText().setText("");
        closeLayout_replyingTo();
    }

    public void setupMessageInputView() {
        // Shows the signed-in user's image, circle-cropped, on the attachment button.
        Glide.with(getActivity()).load(UserSession.getInstance(getActivity()).getImageUrl()).apply(RequestOptions.circleCropTransform()).into(messageInput.getAttachmentButton());
    }

    public void setupRecyclerView() {

        // The title row is added before any comments, so it stays first.
        adapter = new CommentsAdapter(getActivity(), this, true, -1, null, productModel.isOwner());
        recyclerView.setAdapter(adapter);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter.setLayoutManager(linearLayoutManager);
        adapter.addToStart(getICommentTitleModel(), false);

        initLoadMore();
    }

    public void setupView() {
        setupRecyclerView();
        showUserNameOnToolbar(getString(R.string.comments));
        setupMessageInputView();
        messageInput.setInputListener(this);
        // Page 0 is requested while the loading row is shown and the loading flag is set, so
        // scrolling cannot start a second request during the first load.
        showHideLoadingItem(true);
        presenter.getComments(productModel.getDetails().getId(), 0);
    }

    @Override
    public void showCommentMessage(String message) {
        expand(relativeLayout_comment_deleted);
        // Shows the banner, then collapses it 3000 ms later. Handler() binds to the calling
        // thread's looper, so this must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                collapse(relativeLayout_comment_deleted);
            }
        }, 3000);
    }

    @Override
    public void showHideLoadingItem(boolean is_show) {
        if (is_show) {
            // Setting loaded(true) also blocks scroll paging until the page arrives.
            adapter.addLoadingItem();
            adapter.setLoaded(true);
        } else {
            adapter.removeLoadingItem();
        }
    }

    /**
     * Signed-out users see the reply banner reused as a login prompt. The box is made unfocusable,
     * so a tap runs the click listener and opens the login screen.
     */
    public void showHidenLoginMode() {
        boolean check = UserSession.getInstance(getContext()).isUserSigIn();
        relativeLayout_replying_to.setVisibility(!check ? View.VISIBLE : View.GONE);
        textView_replying_to.setVisibility(!check ? View.VISIBLE : View.GONE);
        // The lambda captures check as it was when this method ran; onResume calls it again to
        // refresh it.
        messageInput.getInputEditText().setOnClickListener(view -> {
            if (!check) {
                startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));
            }
        });
        if (!check) {
            textView_replying_to.setText(getContext().getString(R.string.you_need_to_login_to_add_a_comment));
            messageInput.getInputEditText().setFocusable(false);
        } else {
            messageInput.getInputEditText().setFocusableInTouchMode(true);
            messageInput.getInputEditText().setFocusable(true);
            setupMessageInputView();
        }

    }

    public void showUserNameOnToolbar(String fullName) {
        textViewTitle.setText(fullName);
    }
}
