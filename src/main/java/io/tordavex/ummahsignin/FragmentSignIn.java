/*
 * Lets a user sign in with Google or Facebook, turns the provider token into a Firebase
 * credential, and hands the resulting user map to a presenter to save. A button tap, wired by the
 * binding class, opens the provider's activity. The result comes back through onActivityResult and
 * goes into firebaseAuthWithGoogle, or into the Graph profile request and then
 * handleFacebookAccessToken. Both end in sendUserToTordavexDB, which posts bus events, saves
 * abilities and registers the push token. setupFacebookSdk and setupMainView must run first, since
 * later steps use callbackManager, mAuth, the Google client and the loading dialog they create.
 * The static showToolbar flag decides both toolbar visibility and whether the host activity
 * finishes after a save.
 */
package io.tordavex.ummahsignin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import io.tordavex.R;
import io.tordavex.ummahcore.profilesettings.ui.activity.ProfileSettingsActivity;
import io.tordavex.ummahcore.ureferral.ui.activity.AddReferralActivity;
import io.tordavex.ushop.userprofile.presenter.SignInMainContract;
import io.tordavex.ushop.userprofile.presenter.SignInMainPresenter;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.facebook.AccessToken;
import unnamed.ApiClient;
import unnamed.UserResponse;
import unnamed.AppContext;
import com.google.android.gms.auth.api.Auth;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import unnamed.BaseFragment;
import io.tordavex.util.BrowserSupportMethod;
import io.tordavex.base.EventBusEvent;
import com.facebook.CallbackManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.FacebookAuthProvider;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnFailureListener;
import unnamed.FcmTokenManager;
import unnamed.FeatureFlags;
import unnamed.FeaturePadEvent;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import unnamed.LoadingDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import unnamed.EventBusHolder;
import org.greenrobot.eventbus.Subscribe;
import io.tordavex.util.AppConstants;
import com.jaychang.st.OnTextClickListener;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;
import com.google.android.gms.tasks.Task;
import unnamed.UserSession;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSignIn extends BaseFragment implements SignInMainContract.View {

    /**
     * Static, so every instance shares it; newInstance sets it instead of putting it in the
     * arguments bundle, and the most recent call decides the value.
     */
    public static boolean showToolbar;
    public ImageView imageView_settings;

    @Override
    public String getRandomBackgroundImage() {
        return null;
    }

    @Override
    public void setImageForBackground() {

    }

    public TextView textView_by_signin_i_agree;
    public Toolbar toolbar;
    /**
     * Created in setupMainView; sendUserToTordavexDB relies on it to save the signed-in user.
     */
    public SignInMainPresenter presenter;
    /**
     * mAuth and mGoogleSignInClient are both created in setupMainView; calls made earlier fail
     * inside the surrounding try blocks.
     */
    public FirebaseAuth mAuth;
    public GoogleSignInClient mGoogleSignInClient;
    public static final String TAG = FragmentSignIn.class.getSimpleName();


    /**
     * Created in setupMainView. showLoading uses it without a null check, while hideLoading and
     * onDestroy check for null first.
     */
    public LoadingDialog progressDialog;
    /**
     * Created in setupFacebookSdk; onActivityResult feeds it every result so the LoginManager
     * callback can fire.
     */
    public CallbackManager callbackManager;

    @Override
    public void signInWithGoogle() {
        try {
            // Signing out of Firebase and Google first drops the cached account, so the account
            // chooser can appear again instead of reusing the last account.
            signOutGoogle();
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The result returns through onActivityResult under the same request code.
            startActivityForResult(signInIntent, AppConstants.RC_SIGN_IN_GOOGLE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void signOutGoogle() {
        try {
            mAuth.signOut();
            mGoogleSignInClient.signOut();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * The bundle is attached empty; the toolbar choice goes into the static field instead.
     */
    public static FragmentSignIn newInstance(boolean showToolbar) {
        FragmentSignIn fragment = new FragmentSignIn();
        Bundle bundle = new Bundle();
        FragmentSignIn.showToolbar = showToolbar;
        fragment.setArguments(bundle);
        return fragment;
    }


    public void onSettingsClicked() {
        startActivity(new Intent(getContext(), ProfileSettingsActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_sign_in, container, false);
        // Binding must run before setupMainView, which uses toolbar and textView_by_signin_i_agree
        // as assigned by the binding.
        ButterKnife.bind(this, rootView);


        // The Facebook setup comes first, so callbackManager exists before any activity result
        // arrives.
        setupFacebookSdk();

        setupMainView();


        return rootView;
    }

    @Override
    public void setupMainView() {
        presenter = new SignInMainPresenter(getActivity(), this);
        mAuth = FirebaseAuth.getInstance();
        progressDialog = new LoadingDialog(getContext());
        // For example, SignInActivity passes false, so the toolbar is hidden there and the
        // activity closes after a successful save.
        toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        setupGoogleApiClient();
        setTermsOfService();

    }

    @Override
    public void setupGoogleApiClient() {
        // Requesting the ID token is what lets firebaseAuthWithGoogle build a GoogleAuthProvider
        // credential from the account; the web client ID names the backend the token is issued
        // for.
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        //Requestid token
        gso.requestIdToken(getString(R.string.default_web_client_id));
        //Request email
        gso.requestEmail();

        GoogleSignInOptions signInOptions = gso.build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), signInOptions);
    }

    @Override
    public void setupFacebookSdk() {

        // Logging out first drops any stored Facebook token, so each setup begins without a
        // session.
        LoginManager.getInstance().logOut();
        FacebookSdk.sdkInitialize(getActivity());
        // onActivityResult forwards results to this manager, which delivers the login outcome to
        // the callback registered just below.
        callbackManager = CallbackManager.Factory.create();
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        String accessTokenMessage = "Facebook accesstoken: " + loginResult.getAccessToken().getToken();
                        String tokenMessage = "Facebook  " + loginResult.getAccessToken().getToken();
                        loginResult.getAccessToken().getUserId();
                        // The Graph request fetches the profile and then continues to the Firebase
                        // exchange. The loading dialog shown meanwhile is hidden only by later
                        // success or error paths.
                        getFbInfo();
                        showLoading("", true);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // Login errors appear as a long toast carrying the SDK's message.
                        showErrorMessage(exception.getMessage());
                    }
                });
    }

    public final void getFbInfo() {
        // Requests the current user's profile with the current access token; the callback passes
        // id and names to handleFacebookAccessToken.
        GraphRequest request = GraphRequest.newMeRequest(
                AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject me, GraphResponse response) {

                        try {
                            // id is read without a has-check, so a response lacking it throws
                            // JSONException and the flow stops at the catch below.
                            String f_id = me.getString("id");
                            // Missing names become empty strings, so the user map never gets null
                            // for them.
                            String first_name = me.has("first_name") ? me.getString("first_name") : "";
                            String last_name = me.has("last_name") ? me.getString("last_name") : "";
                            String facebookUrl = "http://graph.Facebook.com/" + f_id + "/picture?type=large";

                            String gender = "";
                            String email = me.has("email") ? me.getString("email") : "";

                            handleFacebookAccessToken(AccessToken.getCurrentAccessToken(), f_id, first_name, last_name, gender);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        Bundle parameters = new Bundle();
        // fields limits the Graph response to these keys.
        parameters.putString("fields", "id,first_name,last_name,email,gender,birthday");
        request.setParameters(parameters);
        // executeAsync returns at once; onCompleted above runs when the response arrives.
        request.executeAsync();
    }

    /**
     * Click target for the Google button, wired in FragmentSignIn_ViewBinding.
     */
    public void setONClick_google() {
        signInWithGoogle();
    }

    @Override
    public void setTermsOfService() {
        // Builds one sentence from four strings and turns the terms and privacy parts into links.
        // For example, with "By signing in you agree to", "Terms", "and" and "Privacy", the text
        // reads "By signing in you agree to Terms and Privacy".
        String born = getString(R.string.by_signing_in_you_agree) + " ";
        String termsOfService = getString(R.string.terms_of_service);
        String and = getString(R.string.and) + " ";
        String text = getString(R.string.privacy_policy);
        SimpleText spannableTexts = SimpleText.from(born + termsOfService + " " + and + text, getActivity());
        spannableTexts.allStartWith("@", "...");
        // first selects the earliest match of the terms string, so the color and click that follow
        // apply to it; last below selects the final match of the privacy string in the same way.
        spannableTexts.first(termsOfService);
        spannableTexts.textColor(R.color.sign_in_link);
        spannableTexts.onClick(this.textView_by_signin_i_agree, new OnTextClickListener() {
            @Override
            public void onClicked(CharSequence charSequence, Range spanInfo, Object o) {
                startActivity(new Intent(BrowserSupportMethod.getBrowserIntent("https://app.example/terms/")));
            }
        });
        spannableTexts.last(text);
        spannableTexts.textColor(R.color.sign_in_link);
        spannableTexts.onClick(this.textView_by_signin_i_agree, new OnTextClickListener() {
            @Override
            public void onClicked(CharSequence charSequence, Range spanInfo, Object o) {
                startActivity(new Intent(BrowserSupportMethod.getBrowserIntent("https://app.example/privacy/")));
            }
        });
        // setText comes last, so the view receives the text with both link spans applied.
        this.textView_by_signin_i_agree.setText(spannableTexts);
    }

    public void setOnClick_facebook() {
        try {
            // Asks for public_profile and email. The outcome returns through onActivityResult to
            // callbackManager and then to the callback registered in setupFacebookSdk.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.getMessage();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {

            // Every result goes to the Facebook manager first, whatever its request code; Google
            // results are then picked out by RC_SIGN_IN_GOOGLE.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            if (requestCode == AppConstants.RC_SIGN_IN_GOOGLE) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

                // Success is decided by this GoogleSignInResult; its account carries the ID token
                // requested in setupGoogleApiClient.
                GoogleSignInResult requestPlayerInfoResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (requestPlayerInfoResult.isSuccess()) {

                    // The signed in account is stored in the result.
                    GoogleSignInAccount signedInAccount = requestPlayerInfoResult.getSignInAccount();
                    AuthCredential credential = GoogleAuthProvider.getCredential(signedInAccount.getIdToken(), null);
                    // The loading dialog stays up until sendUserToTordavexDB receives a saved
                    // user.
                    firebaseAuthWithGoogle(signedInAccount);
                    showLoading("", true);
                } else {
                    String failureMessage = "onActivityResult: " + requestPlayerInfoResult.getStatus();
                }
            }
        } catch (Exception e) {

            e.getMessage();
        }
    }


    /**
     * Exchanges the Google ID token for a Firebase credential and signs in. On success it builds
     * the user map from the Firebase user (uid, email, photo) and the Google account (id, given
     * and family name).
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        String authMessage = "firebaseAuthWithGoogle:" + acct.getId();


        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

        // Passing the activity scopes the listener to it, so the listener is removed when that
        // activity stops.
        Task<AuthResult> task = mAuth.signInWithCredential(credential);
        task.addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Sign in success, update UI with the signed-in user's information
                    FirebaseUser user = mAuth.getCurrentUser();
                    // For Google the gender slot is empty. String.valueOf turns a missing photo
                    // URL into the text "null".
                    Map<String, String> data = UserSession.getInstance(getActivity()).getUserModelAsHashMap("google", acct.getId(), user.getUid(), false, user.getEmail(), acct.getGivenName(), acct.getFamilyName(), "", String.valueOf(user.getPhotoUrl()));

                    sendUserToTordavexDB(data);
                } else {
                    task.getException();

                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Does the same exchange for Facebook: the token becomes a FacebookAuthProvider credential,
     * and the Graph values passed in fill the map next to the Firebase uid, email and photo.
     */
    public final void handleFacebookAccessToken(AccessToken token, String f_id, String first_name, String last_name, String gender) {
        String tokenMessage = "handleFacebookAccessToken:" + token;

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        Task<AuthResult> task = mAuth.signInWithCredential(credential);
        task.addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {

                    FirebaseUser user = mAuth.getCurrentUser();
                    Map<String, String> data = UserSession.getInstance(getActivity()).getUserModelAsHashMap("Facebook", f_id, user.getUid(), false, user.getEmail(), first_name, last_name, gender, String.valueOf(user.getPhotoUrl()));
                    // Sign in success, update UI with the signed-in user's information
                    sendUserToTordavexDB(data);
                } else {
                    task.getException();
                    // An unsuccessful task hides the dialog shown after the Facebook login.
                    hideLoading();
                }
            }
        });
        // For a failed task this listener also runs: it shows the dialog again and passes the
        // exception on; handleAuthenticationException hides the dialog only for the
        // different-credential error code.
        task.addOnFailureListener(getActivity(), new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                showLoading("", true);
                handleAuthenticationException(e);
            }
        });


    }

    @Override
    public void handleAuthenticationException(Exception exception) {
        // Only this Firebase error code is handled: an email already linked to another provider
        // gets a toast telling the user to use that provider. Other exceptions leave the screen
        // unchanged.
        if (exception instanceof FirebaseAuthException && ((FirebaseAuthException) exception).getErrorCode().equals("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL")) {
            Toast.makeText(getActivity(), "An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address.", Toast.LENGTH_LONG).show();
            hideLoading();
        }
    }


    @Override
    public void showErrorMessage(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();

    }

    @Override
    public void loginSuccessful(boolean status) {
        // Only a false status reacts here, by hiding the dialog and showing the login-failed
        // toast.
        if (!status) {
            hideLoading();
            showToast(getString(R.string.login_failed));

        }
    }


    @Override
    public void showDialogMessage(String tittle, String message) {

        showLoading("", true);
    }

    @Override
    public void showLoading(String title, boolean cance) {
        // Hiding first avoids showing a dialog that is already on screen; cance then decides
        // whether the user can dismiss it.
        hideLoading();
        progressDialog.show();
        progressDialog.playAnimationLottie();
        progressDialog.setCancelable(cance);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is destroyed, so a shown dialog does not
        // outlive its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Pairs with the registration in onStart; onStop leaves the fragment registered, so events
        // still arrive while it is stopped.
        EventBusHolder.getBus().unregister(this);
    }

    @Override
    public void openMainActivity() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // The check skips a second registration when onStart runs again without an onDestroy in
        // between; the bus refuses double registration.
        if (!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Sticky, so the last posted boolean is delivered on registration as well, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(boolean connectionState) {

    }


    @Override
    public void sendUserToTordavexDB(Map<String, String> data) {
        // Subscribes to the presenter's save with a success and an error handler; only a non-null
        // user starts the steps below.
        presenter.saveUserOnLocalDB(data).subscribe(user -> {

            if (user != null) {
                hideLoading();

                EventBusHolder.getBus().post(FeaturePadEvent.FEATURE_PAD_RELOAD_DATA);
                FeatureFlags.getInstance(getActivity()).saveAbilities(user.getAbilities());
                updateFcmToken(user.getUser_id());

                final EventBusEvent busEvent2 = new EventBusEvent();
                busEvent2.setId(324243234);
                // These first two events are posted sticky, so subscribers that register later
                // still get them; the next two are plain posts that reach only current
                // subscribers.
                EventBusHolder.getBus().postSticky(busEvent2);


                final EventBusEvent busEvent3 = new EventBusEvent();
                busEvent3.setId(727456327);
                EventBusHolder.getBus().postSticky(busEvent3);

                final EventBusEvent busEvent4 = new EventBusEvent();
                busEvent4.setId(555);
                EventBusHolder.getBus().post(busEvent4);


                final EventBusEvent busEvent5 = new EventBusEvent();
                busEvent5.setId(234444427);
                busEvent5.setAction_id(234444427);
                EventBusHolder.getBus().post(busEvent5);

                // Boolean.TRUE.equals treats a null flag as false; the referral screen starts with
                // the application context.
                if (Boolean.TRUE.equals(user.getCheck_for_referral_code_view())) {
                    AddReferralActivity.startActivity(AppContext.getContext());
                }

                // With showToolbar false, as when started from SignInActivity, the host activity
                // closes once the user is saved.
                if (!showToolbar)
                    getActivity().finish();

            }

        }, error -> {
            String errorMessage = "sendUserToTordavexDB: " + error.getMessage();
        });
    }

    public void updateFcmToken(String userId) {

        // Reads the stored push token, wraps it with the user id into a request map and sends it
        // asynchronously; the response does not change the screen.
        FcmTokenManager tokenManager = FcmTokenManager.getInstance(getActivity());
        String token = tokenManager
                .getFCMIDToken();
        Map<String, Object> map = UserSession.getInstance(getActivity())
                .getHashMapForRegisterFcmToken(token, userId);

        Call<UserResponse> call = ApiClient
                .getApiClientInstance()
                .getApiService()
                .registerUpdateFirebaseToken(map);

        call.enqueue(new retrofit2.Callback<UserResponse>() {
            @Override
            public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                String failureMessage = "onFailure: Fcm token not update status code: " + t.getMessage();
            }
        });
    }
}
