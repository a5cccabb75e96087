/*
 * Shows the items of one dua group with audio playback, sharing, a favorite toggle and display
 * settings. newInstance puts the group id into the arguments; onCreateView binds the views and
 * runs setupView, which restores group_id, creates RxPermissions and the presenter, then calls
 * setupRecyclerView. That method loads the group from the local repository; when found it sets the
 * title, the favorite icon and the adapter, and otherwise asks the presenter to fetch from the
 * servers. A play tap uses a cached mp3 in the external files directory if there is one, and
 * otherwise downloads it with DownloadMp3Task when online and the storage flag is set. group_id
 * and groupModel are static and shared by all instances.
 */
package io.tordavex.ufeaturepad.ufortressmuslim.ui.fragments;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ufeaturepad.ufortressmuslim.ui.adapters.UFortressMuslimDetailsAdapter;
import io.tordavex.ummahcore.InternetConnectivityReceiver;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UFortresMuslimGroupModel;
import io.tordavex.ummahcore.ufeaturepad.ufortressmuslim.model.UfortressMuslimItemModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayPreferenceItem;
import unnamed.FilterListener;
import unnamed.FilterItem;
import io.tordavex.util.UTextView;
import io.reactivex.Observer;
import io.tordavex.util.sharedpreferences.AppSharedPref;
import unnamed.FortressDetailsView;
import unnamed.FortressMuslimPresenter;
import unnamed.FortressItemClickListener.DuaClickListener;
import io.tordavex.R;
import unnamed.UserSession;
import unnamed.HalalCardHelper;
import unnamed.HalalCardType;
import unnamed.HalalCardDesignModel;
import unnamed.HalalCardContentModel;
import io.reactivex.disposables.Disposable;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.FortressMuslimRepository;
import unnamed.FilterBottomSheet;
import unnamed.BaseFragment;

/**
 * setupRecyclerView, showHideLoading and showMessage are overrides, so they can be called from
 * outside this class as well as from setupView.
 */
public class UFortressMuslimDetailsFragment extends BaseFragment implements FortressDetailsView, DuaClickListener {

    public static final String TAG = UFortressMuslimDetailsFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public TextView textView_title;
    public ImageView imageView_favorite;

    /**
     * Static, so setupView uses it as the fallback when the arguments lack the group id key.
     */
    public static int group_id;

    /**
     * Set by setupRecyclerView, and null when the group is not stored locally; the share and
     * favorite handlers read it.
     */
    public static UFortresMuslimGroupModel groupModel;

    public FortressMuslimPresenter presenter;

    public UFortressMuslimDetailsAdapter adapter;

    /**
     * The position of the latest play tap; DownloadMp3Task.onPostExecute reads this field when it
     * finishes.
     */
    public int itemPosition;

    /**
     * Written by the permission observer's onNext and checked before a download starts; it stays
     * false until a grant is emitted.
     */
    public boolean permission_granted_save_local_storage = false;
    /**
     * Null until setupView builds it from the activity.
     */
    public RxPermissions rxPermissions = null;

    public UFortressMuslimDetailsFragment() {
    }

    public static UFortressMuslimDetailsFragment newInstance(int id_group) {
        UFortressMuslimDetailsFragment fragment = new UFortressMuslimDetailsFragment();
        Bundle args = new Bundle();
        // The group id is also kept in the Bundle so each instance restores its own group when its
        // view is set up.
        group_id = id_group;
        args.putInt("group_id", id_group);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClickPlayItem(UfortressMuslimItemModel item, int itemPosition, ProgressBar progressBar) {
        this.itemPosition = itemPosition;

        // Asks for both storage permissions together; onNext stores the single combined result in
        // the flag, and the other callbacks do nothing.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        permission_granted_save_local_storage = granted;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Builds the same path DownloadMp3Task writes to, for example item id 42 gives "<external
        // files dir>/42.mp3", so a finished download is played locally on later taps.
        if (new File(getUpdatedContext().getExternalFilesDir(null) + File.separator + item.getId() + ".mp3").exists()) {
            adapter.playFromLocal(item, itemPosition);
        } else {
            // With no local file and no connection nothing happens, and no message is shown.
            if (InternetConnectivityReceiver.isConnected(getUpdatedContext())){
                if (permission_granted_save_local_storage){
                    new DownloadMp3Task(item,progressBar).execute();
                }
                else{
                    Toast.makeText(getUpdatedContext(),getUpdatedContext().getText(R.string.storage_permission_required), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClickShareItem(UfortressMuslimItemModel item) {

        // Builds two card entries from one item: the Arabic text, not selected, and the
        // app-language text, selected.
        List<HalalCardContentModel> halalCardContentModels = new ArrayList<>();

        HalalCardContentModel halalCardContentModelArabic = new HalalCardContentModel();
        halalCardContentModelArabic.setId(group_id);
        halalCardContentModelArabic.setContent_id(String.valueOf(item.getId()));
        halalCardContentModelArabic.setArabic(true);
        halalCardContentModelArabic.setSelected(false);
        halalCardContentModelArabic.setContent(item.getText_ar());

        HalalCardContentModel halalCardContentModelEnglish = new HalalCardContentModel();
        // The second entry's ids are the first one's plus one, for example group 5 and item 12
        // give ids 5 and 6 and content ids "12" and "13".
        halalCardContentModelEnglish.setId(group_id + 1);
        halalCardContentModelEnglish.setContent_id(String.valueOf(item.getId() + 1));
        halalCardContentModelEnglish.setArabic(false);
        halalCardContentModelEnglish.setSelected(true);
        halalCardContentModelEnglish.setContent(item.getTextBasedInAppLanguage(getActivity()));

        halalCardContentModels.add(halalCardContentModelArabic);
        halalCardContentModels.add(halalCardContentModelEnglish);

        // The card is keyed by the group id as a string, titled with the localized group title,
        // given an empty third argument, and uses the images of the group's category.
        HalalCardDesignModel halalCardModel = HalalCardHelper.INSTANCE.getHalalCardModel(String.valueOf(groupModel.getId()), groupModel.getGroupTitleBasedInAppLanguage(getActivity()), "", halalCardContentModels, FortressMuslimRepository.getCategoryImagesFromGroupId(group_id), HalalCardType.fortressofthemuslim);

        HalalCardHelper.INSTANCE.openHalalCardActivity(halalCardModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ufortress_muslim_details, container, false);
        ButterKnife.bind(this, v);
        setupView();
        return v;
    }

    public void setOnClick_imageView_back() {
        getActivity().onBackPressed();
    }

    public void setOnClick_imageView_settings() {
        showBottomSheet();
    }

    public void setOnClick_imageView_favorite() {
        // Only a signed-in user can toggle; otherwise the sign-in activity is started and nothing
        // changes.
        if (UserSession.getInstance(getActivity()).isUserSigIn()) {
            // The model is flipped first, so the presenter call, the repository save and the icon
            // update all read the new state.
            groupModel.set_favorite(!groupModel.is_favorite());
            presenter.makeFavoriteFortressGroup(String.valueOf(group_id), groupModel.is_favorite());
            FortressMuslimRepository.makeFavoritesGroup(groupModel);
            setIconFavorite(groupModel.is_favorite());
        } else {
            UserSession.startSigInActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is released on both pause and destroy. adapter is set only when the group was
        // found locally, so it may be null here.
        if (adapter != null) {
            adapter.releaseMediaPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.releaseMediaPlayer();
        }
    }


    @Override
    public void setupRecyclerView() {

        // Reloaded from the repository on every call, replacing the static model.
        groupModel = FortressMuslimRepository.getFortressMuslimGroup(group_id);

        if (groupModel != null) {
            setGroupTitle();
            setIconFavorite(groupModel.is_favorite());
            // The adapter starts with the current Arabic and transliteration flags; later changes
            // reach it through onUpdateSettings.
            adapter = new UFortressMuslimDetailsAdapter(getActivity(), FortressMuslimRepository.getIsEnableArabicInDetails(), FortressMuslimRepository.getIsEnableTransliterationInDetails(), this);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setHasFixedSize(false);


            List<UfortressMuslimItemModel> items = FortressMuslimRepository.getFortressMuslcimItem(group_id);
            adapter.addItem(items);


        } else {
            // When the group is not stored locally, the adapter stays null and the presenter is
            // asked to fetch the data instead.
            presenter.getFortressMuslimCagegoryFromTordavexServers();
        }

    }

    public void setupView() {
        if (getArguments() != null) {
            // Passing group_id as the default keeps the static value when the key is missing.
            group_id = getArguments().getInt("group_id", group_id);
        }
        // Created here, before any play tap can call request on it.
        rxPermissions = new RxPermissions(getActivity());
        presenter = new FortressMuslimPresenter(this, getActivity());
        setupRecyclerView();
    }

    public void setIconFavorite(boolean set_favorite) {
        // Shows the filled heart when the group is a favorite and the outline otherwise.
        imageView_favorite.setImageDrawable(set_favorite ? getResources().getDrawable(R.drawable.ic_favorite_fill) : getResources().getDrawable(R.drawable.ic_favorite));
    }

    public void onUpdateSettings() {
        // Re-reads both flags from the repository after they are saved and passes them to the
        // adapter.
        adapter.updateShowHideArabicAndTransliteration(FortressMuslimRepository.getIsEnableArabicInDetails(), FortressMuslimRepository.getIsEnableTransliterationInDetails());
    }

    public void setGroupTitle() {
        UTextView.setMaxLinesWithThreeDots(textView_title, 1);
        textView_title.setText(groupModel.getGroupTitleBasedInAppLanguage(getActivity()));
    }

    /**
     * Offers one display-preference entry built from the current transliteration and Arabic flags,
     * in a bottom sheet shown with the tag "filter" and a save button.
     */
    public void showBottomSheet() {
        //Create models
        List<DisplayPreferenceItem> displayPref_lists = new ArrayList<>();
        //Add models to lists
        displayPref_lists.add(FortressMuslimRepository.getDisplayPreferencesFortressList(getUpdatedContext(),
                getString(R.string.action_settings), FortressMuslimRepository.getIsEnableTransliterationInDetails(), FortressMuslimRepository.getIsEnableArabicInDetails()));
        FilterBottomSheet dialogFragment = new FilterBottomSheet(displayPref_lists);
        dialogFragment.show(getFragmentManager(),
                "filter");
        dialogFragment.setButton_text(getString(R.string.save));
        dialogFragment.setListener(new FilterListener() {
            @Override
            public void onClickInfoIcon(FilterItem item) {
            }

            @Override
            public void onClickApply(List<FilterItem> filter_list) {
                // A null or empty list changes nothing; item id 11 writes the Arabic key, 10
                // writes the transliteration key, and any other id is ignored.
                if (filter_list != null && filter_list.size() > 0) {
                    for (FilterItem filter : filter_list) {
                        if (filter.getItem_id() == 11) {
                            AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexARABIC_SETTINGS_KEY", filter.getSelected());
                        } else if (filter.getItem_id() == 10) {
                            AppSharedPref.getAppSharedPrefInstance().putBoolean("io.tordavexTRANSLITERATION_SETTINGS_KEY", filter.getSelected());
                        }
                    }
                    // Called once, after all keys are written, so the adapter reads the saved
                    // values.
                    onUpdateSettings();
                }
            }
        });
    }

    @Override
    public void showHideLoading(boolean isLoading) {
        // Loading is shown with an empty message and the flag set to true.
        if (isLoading) {
            showLoading("", true);
        } else {
            hideLoading();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }


    /**
     * onPreExecute shows the row's progress bar, doInBackground streams the mp3 into the cached
     * file path, onProgressUpdate sets the percentage, and onPostExecute hides the bar and resets
     * the adapter's download state at itemPosition.
     */
    public class DownloadMp3Task extends AsyncTask<String, String, String> {

        public UfortressMuslimItemModel model;
        public ProgressBar progressBar;

        public DownloadMp3Task(UfortressMuslimItemModel model, ProgressBar progressBar) {
            this.model = model;
            this.progressBar = progressBar;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                // The URL is opened twice: the connection is used only for the content length, and
                // openStream supplies the bytes.
                URL url = new URL(model.getMp3_url());
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = conexion.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream
                OutputStream output = new FileOutputStream(getUpdatedContext().getExternalFilesDir(null) + File.separator + model.getId() + ".mp3");

                // Reads up to 1024 bytes at a time from a stream buffered by 8192 bytes.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow an int; for example 50000 of
                    // 200000 bytes gives 25. A content length of 0 makes the division throw, which
                    // the catch block handles.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Any failure removes the partial file; the streams are not closed on that path
                // and completion still runs onPostExecute.
                e.getMessage();
                new File(getUpdatedContext().getExternalFilesDir(null) + File.separator + model.getId() + ".mp3").delete();
            }

            // Always returns null, and onPostExecute does not use its argument.
            return null;
        }

        /**
         * Updating progress bar
         */
        @Override
        public void onProgressUpdate(String... progress) {
            // setting progress percentage
            progressBar.setProgress(Integer.parseInt(progress[0]));
        }


        @Override
        public void onPostExecute(String file_url) {
            progressBar.setVisibility(View.GONE);
            // itemPosition is the outer fragment's field, read when the task finishes.
            adapter.stopDownloading(itemPosition);
        }
    }
}
