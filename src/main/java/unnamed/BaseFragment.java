package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.tordavex.customview.ummahdialog.DialogUtils;
import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;

/**
 * Base fragment: captures the host as FragmentNavigation when it implements it, and manages a
 * single loading dialog.
 */
public class BaseFragment extends Fragment {

    FragmentNavigation mFragmentNavigation;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mFragmentNavigation stays null when the host activity does not implement the interface.
        if (context instanceof FragmentNavigation) {
            mFragmentNavigation = (FragmentNavigation) context;
        }
    }

    public String getUserId() {
        // getActivity() is null when the fragment is detached, so call this only while attached.
        UserSession userHelper = UserSession.getInstance(getActivity());
        return userHelper.getUserId();
    }

    public interface FragmentNavigation {
    }

    public void showLoading(String message) {
        // Any dialog already showing is cancelled first, so a second call never leaves an orphaned
        // dialog on screen.
        hideLoading();
        progressDialog = DialogUtils.showLoadingDialog(getActivity(), message);
    }

    public void hideLoading() {
        // Safe to call before showLoading or twice in a row.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /** The hosting screen's context, which already uses the app language. */
    public Context getUpdatedContext() {
        return getActivity() != null ? getActivity() : getContext();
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

    // Back press: a fragment that registers a listener hears its activity's back press instead
    // (BaseActivity.onBackPressed), e.g. to confirm unsaved changes.
    private LifecycleListener lifecycleListener;

    public void setLifecycleListener(LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

}
