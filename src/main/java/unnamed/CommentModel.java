/*
 * Represents one comment on a product as serializable fields, with its replies nested in children
 * as objects of the same type, so a thread forms a tree that can go several levels deep.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/** A product comment with its replies (shopProduct/product/comment(s)). */
public class CommentModel implements Serializable {
    private int id;
    private int product_id;
    /**
     * user_id is kept as a String while id and product_id are ints.
     */
    private String user_id;
    private String username;
    private String image_url;
    private String text;
    private String created_at;
    private int reply_to_id;
    private int reply_parent_id;
    /**
     * Replies to this comment, each a CommentModel that may carry its own children; the list is
     * null until setChildren is called.
     */
    private List<CommentModel> children;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getProduct_id() { return product_id; }
    public void setProduct_id(int product_id) { this.product_id = product_id; }
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String image_url) { this.image_url = image_url; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    /**
     * reply_to_id and reply_parent_id can only be written in this class; no getter here reads them
     * back.
     */
    public void setReply_to_id(int reply_to_id) { this.reply_to_id = reply_to_id; }
    public void setReply_parent_id(int reply_parent_id) { this.reply_parent_id = reply_parent_id; }
    public List<CommentModel> getChildren() { return children; }
    public void setChildren(List<CommentModel> children) { this.children = children; }
}
