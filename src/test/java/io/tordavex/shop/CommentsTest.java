/*
 * Exercises the shop's comments screen against a test server whose store the assertions read back.
 * open starts ICommentsActivity for a product id, takes its first fragment and waits until the
 * adapter exists and has stopped loading, so assertions see a finished page. Each test signs a
 * user in first, because authorship and delete rights are checked against the signed-in id.
 * tearDown stops the server that setUp started.
 */
package io.tordavex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.tordavex.Finger;
import io.tordavex.ushop.icommentes.ui.ICommentsActivity;
import io.tordavex.ushop.icommentes.ui.adapters.CommentsAdapter;
import io.tordavex.ushop.icommentes.ui.fragment.ICommentsFragment;
import unnamed.CommentActionListener;
import unnamed.CommentModel;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    private ShopTestSupport shop;

    @Before
    public void setUp() throws Exception {
        shop = new ShopTestSupport();
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so the fragment is attached
     * before getFragments().get(0) reads it.
     */
    private ICommentsFragment open(String productId) {
        ICommentsActivity activity = Robolectric.buildActivity(ICommentsActivity.class,
                new android.content.Intent().putExtra(ICommentsActivity.PRODUCT_ID_KEY, productId)).setup().get();
        ICommentsFragment fragment = (ICommentsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ShopTestSupport.waitFor(() -> fragment.adapter != null && !fragment.adapter.isLoading);
        return fragment;
    }

    @Test
    public void listsThePostsAndRepliesToAComment() {
        shop.signIn("buyer-1", "buyer.one");
        ICommentsFragment fragment = open("1");

        // Title row, the seed comment and its reply.
        assertEquals(1, fragment.adapter.getComments().size());
        // The item count exceeds the comment count because the adapter adds a title row and lists
        // replies as rows: 1 title + 1 comment + 1 reply = 3.
        assertEquals(3, fragment.adapter.getItemCount());

        CommentModel first = fragment.adapter.getComments().get(0);
        // Starting a reply fills the input with "@", the author's username and a space. Typed text
        // is appended after that, and the stored text keeps the whole string.
        fragment.onClickReplyingTo(first, first.getId(), first.getUsername());
        assertEquals("@yusuf.books ", fragment.messageInput.getInputEditText().getText().toString());
        fragment.messageInput.getInputEditText().append("thanks!");
        Finger.tap(fragment.messageInput.getButton());
        // The new reply joins the first comment's children, making two, before the test reads the
        // store.
        ShopTestSupport.waitFor(() -> fragment.adapter.getComments().get(0).getChildren().size() == 2);

        // Index 2 is the third stored comment, after the two seed records. It must point back to
        // the first comment's id and carry the signed-in user's id.
        JsonObject stored = shop.server.store().list("comments").get(2);
        assertEquals("@yusuf.books thanks!", stored.get("text").getAsString());
        assertEquals(first.getId(), stored.get("reply_parent_id").getAsInt());
        assertEquals("buyer-1", stored.get("user_id").getAsString());
        // Clearing a reply's text cancels it (the reply field is kept).
        fragment.onClickReplyingTo(first, first.getId(), first.getUsername());
        fragment.messageInput.getInputEditText().setText("");
        assertEquals("", fragment.reply_to_username);
    }

    @Test
    public void commentsComeInPagesOfTen() {
        shop.signIn("buyer-1", "buyer.one");
        // Adds 14 comments on product 3 with ids 100 to 113, so a page of 10 leaves 4 for the
        // second page.
        for (int i = 0; i < 14; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", 100 + i);
            c.addProperty("product_id", 3);
            c.addProperty("user_id", "seller-1");
            c.addProperty("username", "amina.crafts");
            c.addProperty("text", "comment " + i);
            shop.server.store().list("comments").add(c);
        }
        ICommentsFragment fragment = open("3");
        assertEquals(10, fragment.adapter.getComments().size());
        // nextPage is 1 after the first page, so pages count from zero; loading page 1 brings the
        // total to 10 + 4 = 14 and moves nextPage to 2.
        assertEquals(1, fragment.adapter.nextPage);
        // Newest first.
        assertEquals("comment 13", fragment.adapter.getComments().get(0).getText());

        fragment.onLoadMore(fragment.adapter.nextPage);
        ShopTestSupport.waitFor(() -> fragment.adapter.getComments().size() == 14);
        assertEquals(2, fragment.adapter.nextPage);
    }

    @Test
    public void onlyTheOwnerOrTheAuthorMayDeleteAComment() throws Exception {
        shop.signIn("buyer-1", "buyer.one");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommentActionListener none = new CommentActionListener() {
            public void onClickDelete(CommentModel c, int p) { }
            public void onClickReplyingTo(CommentModel c, int p, String u) { }
            public void onClickUserName(String u) { }
        };
        CommentModel mine = new CommentModel();
        mine.setUser_id("buyer-1");
        CommentModel theirs = new CommentModel();
        theirs.setUser_id("seller-2");

        // The last constructor argument decides whether other people's comments pass canDelete.
        // With false, only the signed-in user's own comment passes; with true, the other author's
        // comment passes too.
        CommentsAdapter viewer = new CommentsAdapter(activity, none, true, -1, null, false);
        assertTrue(viewer.canDelete(mine));
        assertFalse(viewer.canDelete(theirs));
        assertTrue(new CommentsAdapter(activity, none, true, -1, null, true).canDelete(theirs));

        // The server keeps the same rule.
        assertEquals(403, unnamed.ApiClientManager.getApiClientInstance().getApiService().deleteComment(1, 1).execute().code());
        assertEquals(2, shop.server.store().list("comments").size());
    }
}
