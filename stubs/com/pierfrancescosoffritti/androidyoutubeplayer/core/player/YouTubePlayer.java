// Stand-in for the YouTube player library's player (android-youtube-player): the served library
// plays through a WebView from the network, which can't run here. Only the members the app calls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
