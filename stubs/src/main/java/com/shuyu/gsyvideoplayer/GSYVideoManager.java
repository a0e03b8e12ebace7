/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by the registry: video playing is a renderer and is
 * not done here. Keeps the player that last started, and pauses, resumes or releases it. */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    private GSYVideoManager() {
    }

    /** The player that last started and has not been released, or null. */
    public static StandardGSYVideoPlayer getCurrentPlayer() {
        return current;
    }

    /** Makes player the current one; any other current player is released first. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        if (current != null) {
            current.onVideoResume();
        }
    }
}
