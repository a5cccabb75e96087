/*
 * Connects the fragment's view fields to views in its inflated layout by id, and routes clicks on
 * the back and reply-close buttons to fragment methods. The constructor runs once with the layout
 * root, and each required lookup throws if its view is missing or has the wrong type. unbind
 * undoes all of this once and detaches the click listeners.
 */
package io.tordavex.ushop.icommentes.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import io.tordavex.ummahcore.ui.widget.umessageinput.MessageInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import io.tordavex.R;

public class ICommentsFragment_ViewBinding implements Unbinder {
    public ICommentsFragment target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    public View imageViewBackView;

    public View imageViewReplyingToCloseView;

    public ICommentsFragment_ViewBinding(final ICommentsFragment target, View source) {
        this.target = target;

        View view;
        // The string names the field and method for the error thrown when the id is absent.
        view = Utils.findRequiredView(source, R.id.imageView_back, "field 'imageViewBack' and method 'setOnClick_imageView_back'");
        target.imageViewBack = Utils.castView(view, R.id.imageView_back, "field 'imageViewBack'", ImageView.class);
        imageViewBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable is posted
        // to the main thread, so a fast double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick_imageView_back();
            }
        });
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.relativeLayoutRootDetails = Utils.findRequiredViewAsType(source, R.id.relativeLayout_root_details, "field 'relativeLayoutRootDetails'", RelativeLayout.class);
        target.productDetailsRoot = Utils.findRequiredViewAsType(source, R.id.product_details_root, "field 'productDetailsRoot'", RelativeLayout.class);
        target.messageInput = Utils.findRequiredViewAsType(source, R.id.messageInputView, "field 'messageInput'", MessageInput.class);
        target.textView_replying_to = Utils.findRequiredViewAsType(source, R.id.textView_replying_to, "field 'textView_replying_to'", TextView.class);
        target.relativeLayout_replying_to = Utils.findRequiredViewAsType(source, R.id.relativeLayout_replying_to, "field 'relativeLayout_replying_to'", RelativeLayout.class);
        target.relativeLayout_messageinput = Utils.findRequiredViewAsType(source, R.id.relativeLayout_messageinput, "field 'relativeLayout_messageinput'", RelativeLayout.class);
        target.relativeLayout_comment_deleted = Utils.findRequiredViewAsType(source, R.id.relativeLayout_comment_deleted, "field 'relativeLayout_comment_deleted'", RelativeLayout.class);
        // This button has no field, only a click handler, so the view is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.imageView_replying_to_close, "method 'setOnClick_imageView_replying_to_close'");
        imageViewReplyingToCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick_imageView_replying_to_close();
            }
        });
    }

    /**
     * A second call throws because target is already null. Nulling the fields and listeners stops
     * the views and this object from keeping the fragment alive.
     */
    @Override
    public void unbind() {
        ICommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBack = null;
        target.textViewTitle = null;
        target.toolbar = null;
        target.recyclerView = null;
        target.relativeLayoutRootDetails = null;
        target.productDetailsRoot = null;
        target.messageInput = null;
        target.textView_replying_to = null;
        target.relativeLayout_replying_to = null;
        target.relativeLayout_messageinput = null;
        target.relativeLayout_comment_deleted = null;

        imageViewBackView.setOnClickListener(null);
        imageViewBackView = null;
        imageViewReplyingToCloseView.setOnClickListener(null);
        imageViewReplyingToCloseView = null;
    }
}
