package io.tordavex.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.tordavex.customview.ummahdialog.DialogUtils;
import io.tordavex.userprofile.UserHelper;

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
        UserHelper userHelper = UserHelper.getInstance(getActivity());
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

}
