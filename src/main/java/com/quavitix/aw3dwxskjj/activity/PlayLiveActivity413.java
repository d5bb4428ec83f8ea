/*
 * Plays a live stream handed over by startIntent: the video object travels as a Serializable
 * extra, initView reads it back, titles the screen and starts a VideoView with on-screen controls,
 * and onDestroy stops playback.
 */
package com.quavitix.aw3dwxskjj.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;

import com.quavitix.aw3dwxskjj.R;
import com.quavitix.aw3dwxskjj.databinding.ActivityPlayLiveBinding;
import com.quavitix.aw3dwxskjj.net.common.vo.VideoSourceVO;

/**
 * Plays one live video's stream, with the video's title in the title bar.
 */
public class PlayLiveActivity413 extends BaseActivity42<ActivityPlayLiveBinding> {

    /**
     * The key "VideoSourceVO" must match the one initView reads back.
     */
    public static void startIntent(Context context, VideoSourceVO video) {
        Intent intent = new Intent(context, PlayLiveActivity413.class);
        intent.putExtra("VideoSourceVO", video);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_play_live;
    }

    @Override
    public void initView() {
        super.initView();
        VideoSourceVO video = (VideoSourceVO) getIntent().getSerializableExtra("VideoSourceVO");
        // Without a video there is nothing to play, so the screen closes and returns before
        // touching the player.
        if (video == null) {
            finish();
            return;
        }
        setTitleText(video.getTitle());
        viewBinding.videoView.setMediaController(new MediaController(this));
        viewBinding.videoView.setVideoURI(Uri.parse(video.getPlayUrl()));
        viewBinding.videoView.start();
    }

    @Override
    public boolean ifImmer() {
        return false;
    }

    @Override
    public void onDestroy() {
        // stopPlayback stops the stream and releases the VideoView's media player before the
        // activity goes away.
        viewBinding.videoView.stopPlayback();
        super.onDestroy();
    }
}
