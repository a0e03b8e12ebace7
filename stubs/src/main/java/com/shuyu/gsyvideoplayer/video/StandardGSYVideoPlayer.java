/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not served by the registry: video playing is a renderer and is
 * not done here. A plain black view that holds its url, title, looping flag and playing state; startPlayLogic makes it
 * GSYVideoManager's current player. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private String url;
    private String title;
    private boolean looping;
    private boolean playing;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    /** Sets the video to play; cacheWithPlay is accepted and has no effect here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        release();
        return true;
    }

    /**
     * Only marks this player current and playing; nothing is loaded or shown, unlike
     * GSYVideoPlayer, which plays the url.
     */
    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        playing = true;
        paused = false;
    }

    public void onVideoPause() {
        if (playing) {
            playing = false;
            paused = true;
        }
    }

    public void onVideoResume() {
        if (paused) {
            paused = false;
            playing = true;
        }
    }

    /** Stops playing (a later onVideoResume does not restart it); the url stays set for startPlayLogic. */
    public void release() {
        playing = false;
        paused = false;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isPlaying() {
        return playing;
    }
}
