/*
 * Gson model for the live-stream response, read from the "video_live_url" JSON field.
 */
package io.tordavex.ufeaturepad.ukaabalivestream.model;

import com.google.gson.annotations.SerializedName;

public class KaabaResponse {

    @SerializedName("video_live_url")
    public String mVideoLiveUrl;

    public String getVideoLiveUrl() {
        return mVideoLiveUrl;
    }

}
