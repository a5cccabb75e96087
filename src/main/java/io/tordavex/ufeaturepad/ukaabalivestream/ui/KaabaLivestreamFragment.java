/*
 * Plays the Kaaba livestream in a YouTube player and offers back and share buttons. onCreateView
 * inflates and binds the layout, then setupView creates a KaabaLivestreamPresenter and asks it to
 * loadUrl. playKaabaLive and showNoInternetConnection are the contract's view callbacks: one turns
 * a url into a video id and loads it once the player is ready, the other shows or removes the
 * empty view. onDestroy releases the player and unsubscribes the presenter.
 */
package io.tordavex.ufeaturepad.ukaabalivestream.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.tordavex.ufeaturepad.ukaabalivestream.presenter.KaabaLivestreamContract;
import io.tordavex.ufeaturepad.ukaabalivestream.presenter.KaabaLivestreamPresenter;
import io.tordavex.ummahcore.ui.uemptyview.UEmptyViewHelper;

import unnamed.BaseFragment;
import unnamed.ClickEvent;
import unnamed.ClickListener;
import io.tordavex.ulogs.ULogsHelper;
import unnamed.ShareHelper;
import io.tordavex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class KaabaLivestreamFragment extends BaseFragment implements KaabaLivestreamContract.View,
        ClickListener {

    public RelativeLayout emptyView;
    public YouTubePlayerView youtube_player_view;

    /**
     * Created in setupView, so it stays null until onCreateView has run; onDestroy dereferences
     * it.
     */
    public KaabaLivestreamPresenter presenter;

    public KaabaLivestreamFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, because the fragment takes no parameters.
     */
    public static KaabaLivestreamFragment newInstance() {
        KaabaLivestreamFragment fragment = new KaabaLivestreamFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kaaba_live, container, false);
        // Binding comes before setupView so the views are set if the presenter calls back while
        // loadUrl runs.
        ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls assume onCreateView ran, because that is where youtube_player_view and
        // presenter are set.
        youtube_player_view.release();
        presenter.unsubscribe();
    }

    public void onBackClick() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void onViewClicked() {
        // Logs the tap with the user id and event code 18 before opening the share sheet.
        ULogsHelper.getInstance(getActivity()).saveLogsToServer(getUserId(),
                18,
                "onclick");
        // Shares the kaaba_share_link text with the greeting string, and passes null where an
        // image could go.
        ShareHelper.getInstance(getContext()).shareTextAndImage(getString(R.string.kaaba_share_link),
                null, getString(R.string.eselamu_alejkum), true);
    }

    /**
     * Click events from the empty view added in showNoInternetConnection arrive here and are
     * ignored.
     */
    @Override
    public void onClick(ClickEvent clickEvent) {

    }

    /**
     * The video id is taken from the "v" parameter of the given url.
     */
    @Override
    public void playKaabaLive(String url) {
        // Example: a url whose query is ?v=abc123 yields abc123, while a url with no v parameter
        // yields null and nothing is played.
        String videoId = Uri.parse(url)
                .getQueryParameter("v");

        if (videoId != null && !videoId.isEmpty()) {
            // The video loads only when the player reports it is ready, not at the moment this
            // method runs.
            youtube_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Playback starts at 0 seconds.
                    youTubePlayer.loadVideo(videoId, 0.0F);
                }
            });
        }
    }

    public void setupView() {
        presenter = new KaabaLivestreamPresenter(getContext(), this);
        presenter.loadUrl();
    }

    @Override
    public void showNoInternetConnection(boolean show) {
        if(show) {
            // The empty model carries ClickEvent.NO_LOCATION_PERMISSION as its event, three
            // strings and the no_internet drawable, and this fragment is its click listener.
            addEmptyView(UEmptyViewHelper.getEmptyModel( ClickEvent.NO_LOCATION_PERMISSION,
                    getString(R.string.kaaba_live_stream_title),
                    getString(R.string.no_internet_connection_description),
                    getString(R.string.no_internet_connection),
                    R.drawable.no_internet), emptyView,this );
        }
        else{
            // Hides the empty view before removing its content.
            emptyView.setVisibility(View.GONE);
            removeEmptyView(emptyView);
        }
    }

}
