package unnamed;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.tordavex.ushop.shopapi.ShopApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The comments of a product: pages of comments, posting, deleting. */
public class CommentsPresenter {

    private final CommentsView view;
    private final Activity activity;
    /**
     * Holds the Rx requests so that unsubscribe() drops their results.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public CommentsPresenter(CommentsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    private ShopApi api() {
        return ApiClientManager.getApiClientInstance().getApiService();
    }

    /** Loads the product (the comments screen opened with only its id). */
    public void getPoductDetails(String productId, boolean showLoading) {
        // Errors reach the screen as the throwable's message, which may be null.
        disposable.add(api().getProductDetails(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onGetProductDetails, error -> view.showCommentMessage(error.getMessage())));
    }

    /** One page (0 first) of the product's comments; the loading row goes when it arrives. */
    public void getComments(int productId, int page) {
        // An error also removes the loading row, so no spinner is left at the list's end.
        disposable.add(api().getIComments(productId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comments -> {
                    view.showHideLoadingItem(false);
                    view.addDataToAdapter(comments);
                }, error -> view.showHideLoadingItem(false)));
    }

    public void postComment(CommentModel comment) {
        // The view receives the comment as the server returned it.
        disposable.add(api().postComment(comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onSaveComment, error -> view.showCommentMessage(error.getMessage())));
    }

    /** The row is already gone from the list; the screen shows a short "deleted" banner. */
    public void deleteComment(int productId, int commentId) {
        // A plain Call outside the composite: unsubscribe() does not cancel it.
        api().deleteComment(productId, commentId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // The empty message is what the screen shows its "deleted" banner for.
                    view.showCommentMessage("");
                }
            }

            // A failure is ignored and the row stays removed.
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }

    public void unsubscribe() {
        // clear() rather than dispose(), so the presenter can be reused afterwards.
        disposable.clear();
    }
}
