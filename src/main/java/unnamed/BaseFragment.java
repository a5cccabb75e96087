package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;

/**
 * Base of the app's fragments (template: the old io.tordavex.base.BaseFragment): the user id, one
 * loading dialog, toasts, and the empty-state view that UEmptyViewHelper draws into a container.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog progressDialog;

    /** The hosting screen's context, which already uses the app language. */
    public Context getUpdatedContext() {
        return getActivity() != null ? getActivity() : getContext();
    }

    /** The session's user id (temporary or signed-in); call only while attached. */
    public String getUserId() {
        return UserSession.getInstance(getUpdatedContext()).getUserId();
    }

    public void showLoading() {
        showLoading("", false);
    }

    /** Shows the loading dialog with a message; any dialog already showing is closed first. */
    public void showLoading(String message, boolean cancelable) {
        hideLoading();
        if (getActivity() == null) return;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /** Safe to call before showLoading or twice in a row. */
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showToast(String message) {
        if (getUpdatedContext() != null) {
            Toast.makeText(getUpdatedContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the empty state described by the model inside the container (its only content); the
     * action button reports the model's state to the listener.
     */
    public void addEmptyView(EmptyModel emptyModel, View container, ClickListener listener) {
        if (container == null || getUpdatedContext() == null) return;
        View emptyView = UEmptyViewHelper.getEmptyView(emptyModel.getEmptyEnum(), getUpdatedContext(), emptyModel, listener);
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            group.removeAllViews();
            group.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.setVisibility(View.VISIBLE);
    }

    /** Removes the empty state from the container and hides it. */
    public void removeEmptyView(View container) {
        if (container == null) return;
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).removeAllViews();
        }
        container.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }
}
