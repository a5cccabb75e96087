// Stand-in for the YouTube player library's view (android-youtube-player): no WebView and no
// network; the player is ready at once and shows which video it was asked to play.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer {

    private final List<YouTubePlayerListener> listeners = new ArrayList<>();
    private final TextView label;
    private String videoId;
    private boolean released;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released) listener.onReady(this);
        });
        return true;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        // startSeconds is ignored; the real player starts playback at that second.
        this.videoId = videoId;
        label.setText("Playing video " + videoId);
    }

    /** The id of the video last loaded, or null. */
    public String getVideoId() {
        return videoId;
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
