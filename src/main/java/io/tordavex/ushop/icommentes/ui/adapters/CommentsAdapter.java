package io.tordavex.ushop.icommentes.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import unnamed.CommentActionListener;
import unnamed.CommentModel;
import unnamed.CommentTitleModel;
import unnamed.UserSession;

/**
 * A product's comments: an optional title row (CommentTitleModel), the comments with their
 * replies shown indented under them, and a loading row at the end while a page loads.
 * With actions on (the comments screen), each comment offers reply, and delete to the product's
 * owner or the comment's author. Paging state (nextPage, isLoading) is kept for the screen.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_LOADING = 2;

    /** The next page to ask for (0 first). */
    public int nextPage = 0;
    /** True while a page is being loaded. */
    public boolean isLoading;

    private final Context context;
    private final CommentActionListener listener;
    private final boolean showActions;
    private final int maxComments;
    private final String productOwnerId;
    private final boolean isOwner;
    /**
     * Holds title rows, top-level comments and at most one null, which is the loading row. Replies
     * live only in their comment's children; rows() expands them.
     */
    private final List<Object> items = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * @param showActions    reply and delete on each comment (off for the details page preview)
     * @param maxComments    how many top-level comments to show, -1 for all
     * @param productOwnerId the product owner's user id, or null
     * @param isOwner        the viewer owns the product (may delete any comment)
     */
    public CommentsAdapter(Context context, CommentActionListener listener, boolean showActions, int maxComments,
                           String productOwnerId, boolean isOwner) {
        this.context = context;
        this.listener = listener;
        this.showActions = showActions;
        this.maxComments = maxComments;
        this.productOwnerId = productOwnerId;
        this.isOwner = isOwner;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setLoaded(boolean loading) {
        this.isLoading = loading;
    }

    public void incrementNextPage() {
        nextPage++;
    }

    /** Appends a page of top-level comments (the loading row, if any, stays last). */
    public void addAllObject(List<CommentModel> comments) {
        if (comments == null) {
            return;
        }
        // New comments go in before the loading row. The loading++ keeps the page in order: [c1,
        // null] plus c2, c3 gives [c1, c2, c3, null].
        int loading = items.indexOf(null);
        for (CommentModel comment : comments) {
            // The cap counts comments already shown as well as this page. Any negative value means
            // no cap.
            if (maxComments >= 0 && topLevelCount() >= maxComments) {
                break;
            }
            if (loading >= 0) {
                items.add(loading++, comment);
            } else {
                items.add(comment);
            }
        }
        notifyDataSetChanged();
    }

    /** Puts a title row first, or a new comment just under the title row. */
    public void addToStart(Object item, boolean scroll) {
        // A title always goes first. Anything else goes at 1 only when item 0 is a title, so
        // [title, c1] plus c2 gives [title, c2, c1].
        int position = (item instanceof CommentTitleModel || items.isEmpty() || !(items.get(0) instanceof CommentTitleModel)) ? 0 : 1;
        items.add(position, item);
        notifyDataSetChanged();
        if (scroll && layoutManager != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    /** Adds reply under the thread of the comment it answers. */
    public void addChildrenComment(CommentModel answered, CommentModel reply) {
        // answered may itself be a reply. findRoot returns its top comment, so threads never nest
        // deeper than one level.
        CommentModel root = findRoot(answered.getId());
        if (root == null) {
            // A thread that is not shown here gets the reply as a new top-level comment at the
            // start.
            addToStart(reply, true);
            return;
        }
        if (root.getChildren() == null) {
            root.setChildren(new ArrayList<>());
        }
        root.getChildren().add(reply);
        // Replies have no entry in items, so their adapter positions are only known after a full
        // refresh.
        notifyDataSetChanged();
    }

    /** Removes a reply from the thread whose top comment has id parentId. */
    public void deleteChildrenComment(CommentModel reply, int parentId) {
        CommentModel root = findRoot(parentId);
        if (root != null && root.getChildren() != null) {
            for (int i = 0; i < root.getChildren().size(); i++) {
                // Matched by id; only the first match is removed.
                if (root.getChildren().get(i).getId() == reply.getId()) {
                    root.getChildren().remove(i);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /** Removes a top-level comment and its replies. */
    public void delete(CommentModel comment) {
        // Only top-level entries are searched. A comment's replies go with it because they live in
        // its children.
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof CommentModel && ((CommentModel) o).getId() == comment.getId()) {
                items.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void addLoadingItem() {
        // Keeps at most one loading row.
        if (!items.contains(null)) {
            items.add(null);
            // The null was just appended and rows() lists it last, so its position is the last
            // one.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeLoadingItem() {
        int i = items.indexOf(null);
        if (i >= 0) {
            // The adapter position differs from the index in items because replies add rows. For
            // items [c1 with 2 replies, null], the null is item 1 but row 3.
            int row = 0;
            for (Object[] r : rows()) {
                if (r[0] == null) {
                    break;
                }
                row++;
            }
            items.remove(i);
            notifyItemRemoved(row);
        }
    }

    /** The top-level comments shown, in order. */
    public List<CommentModel> getComments() {
        List<CommentModel> list = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof CommentModel) {
                list.add((CommentModel) o);
            }
        }
        return list;
    }

    /**
     * Recounted from items on every call.
     */
    private int topLevelCount() {
        return getComments().size();
    }

    /** The top-level comment whose id is id, or that has a reply with that id. */
    private CommentModel findRoot(int id) {
        for (CommentModel comment : getComments()) {
            if (comment.getId() == id) {
                return comment;
            }
            if (comment.getChildren() != null) {
                for (CommentModel child : comment.getChildren()) {
                    if (child.getId() == id) {
                        return comment;
                    }
                }
            }
        }
        return null;
    }

    /** Rows: title, then each comment followed by its replies, then the loading row. */
    private List<Object[]> rows() {
        // row[1] holds the top comment for a reply and null otherwise, including for the title and
        // loading rows.
        List<Object[]> rows = new ArrayList<>();
        for (Object o : items) {
            if (o instanceof CommentModel) {
                CommentModel comment = (CommentModel) o;
                rows.add(new Object[]{comment, null});
                if (comment.getChildren() != null) {
                    for (CommentModel child : comment.getChildren()) {
                        rows.add(new Object[]{child, comment});
                    }
                }
            } else {
                rows.add(new Object[]{o, null});
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        // rows() is rebuilt on each call, so positions always reflect the current items and
        // children.
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = rows().get(position)[0];
        if (o == null) {
            return TYPE_LOADING;
        }
        return o instanceof CommentTitleModel ? TYPE_TITLE : TYPE_COMMENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_TITLE ? R.layout.item_comment_title
                : viewType == TYPE_LOADING ? R.layout.item_comment_loading : R.layout.item_comment;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object[] row = rows().get(position);
        View v = holder.itemView;
        if (row[0] instanceof CommentTitleModel) {
            CommentTitleModel title = (CommentTitleModel) row[0];
            ((TextView) v.findViewById(R.id.textView_comment_title)).setText(title.getTitle());
            ((TextView) v.findViewById(R.id.textView_comment_title_price)).setText(
                    (title.getCurrencySymbol() == null ? "" : title.getCurrencySymbol()) + title.getPrice());
            ((TextView) v.findViewById(R.id.textView_comment_title_username)).setText("@" + title.getUserName());
        } else if (row[0] instanceof CommentModel) {
            CommentModel comment = (CommentModel) row[0];
            CommentModel root = (CommentModel) row[1];
            // Replies are indented 32dp; at density 2.0 that is 64px. Top comments are set back to
            // 0, so a recycled reply view loses its indent.
            int indent = root == null ? 0 : (int) (32 * context.getResources().getDisplayMetrics().density);
            v.setPadding(indent, v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
            TextView username = v.findViewById(R.id.textView_comment_username);
            username.setText("@" + comment.getUsername());
            username.setOnClickListener(view -> listener.onClickUserName(comment.getUsername()));
            ((TextView) v.findViewById(R.id.textView_comment_text)).setText(comment.getText());
            TextView reply = v.findViewById(R.id.textView_comment_reply);
            TextView delete = v.findViewById(R.id.textView_comment_delete);
            reply.setVisibility(showActions ? View.VISIBLE : View.GONE);
            delete.setVisibility(showActions && canDelete(comment) ? View.VISIBLE : View.GONE);
            // A reply goes into the thread of the top comment; a top comment is its own thread.
            int threadId = root == null ? comment.getId() : root.getId();
            reply.setOnClickListener(view -> listener.onClickReplyingTo(comment, threadId, comment.getUsername()));
            // Deleting a top comment passes -1; a reply passes its thread's top comment.
            int parentId = root == null ? -1 : root.getId();
            delete.setOnClickListener(view -> listener.onClickDelete(comment, parentId));
        }
    }

    /** The product's owner may delete any comment; others only their own. */
    public boolean canDelete(CommentModel comment) {
        if (isOwner) {
            return true;
        }
        // With no signed-in user id, only the product's owner can delete.
        String userId = UserSession.getInstance(context).getUserId();
        return userId != null && userId.equals(comment.getUser_id());
    }
}
