package unnamed;

/** Taps on a comment row: delete, reply, or the author's name. */
public interface CommentActionListener {
    /**
     * parentId is passed along with the comment so the row can be found.
     */
    void onClickDelete(CommentModel commentModel, int parentId);

    void onClickReplyingTo(CommentModel commentModel, int parentId, String userName);

    void onClickUserName(String userName);
}
