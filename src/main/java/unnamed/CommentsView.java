package unnamed;

import java.util.List;

/** The comments screen as its presenter sees it. */
public interface CommentsView {
    void addDataToAdapter(List<CommentModel> comments);

    void onGetProductDetails(ProductDetailsResponse productDetails);

    void onSaveComment(CommentModel comment);

    /**
     * message may be empty after a delete, or null for an error without a message.
     */
    void showCommentMessage(String message);

    void showHideLoadingItem(boolean show);
}
