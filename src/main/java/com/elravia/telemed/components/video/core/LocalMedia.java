package com.elravia.telemed.components.video.core;

import android.content.Context;
import android.view.View;

import fm.liveswitch.AudioSource;
import fm.liveswitch.RtcLocalMedia;
import fm.liveswitch.VideoConfig;
import fm.liveswitch.android.AudioRecordSource;
import fm.liveswitch.vp8.Encoder;

/**
 * The local side of a call: microphone audio and VP8 video. Subclasses choose the video source and
 * the preview, and call initialize() once their own fields are set.
 */
public abstract class LocalMedia<TView extends View> extends RtcLocalMedia<TView> {

    protected Context context;
    protected VideoConfig videoConfig;

    /**
     * enableSoftwareH264 asks for the OpenH264 encoder beside VP8; the app enables it only after
     * the codec library was loaded, which LiveSwitchVideoManager.downloadCodec decides.
     */
    public LocalMedia(Context context, boolean enableSoftwareH264, boolean disableAudio,
                      boolean disableVideo, AecContext aecContext, VideoConfig videoConfig) {
        super(disableAudio, disableVideo, aecContext);
        this.context = context;
        this.videoConfig = videoConfig;
    }

    @Override
    protected AudioSource createAudioSource() {
        return new AudioRecordSource(context);
    }

    @Override
    protected Encoder createVp8Encoder() {
        return new Encoder();
    }
}
