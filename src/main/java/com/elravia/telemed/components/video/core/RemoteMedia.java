package com.elravia.telemed.components.video.core;

import android.content.Context;
import android.widget.FrameLayout;

import fm.liveswitch.RtcRemoteMedia;
import fm.liveswitch.ViewSink;
import fm.liveswitch.android.ImageViewSink;

/**
 * The media received on one downstream (SFU) or MCU connection, shown in its own view.
 */
public class RemoteMedia extends RtcRemoteMedia<FrameLayout> {

    private final Context context;

    /**
     * enableSoftwareH264 and callMode are the caller's call settings; the decoders and the view
     * are the same for SFU and MCU.
     */
    public RemoteMedia(Context context, boolean enableSoftwareH264, boolean disableAudio,
                       boolean disableVideo, AecContext aecContext, CallMode callMode) {
        super(disableAudio, disableVideo, aecContext);
        this.context = context;
        initialize();
    }

    @Override
    protected ViewSink<FrameLayout> createViewSink() {
        return new ImageViewSink(context);
    }
}
