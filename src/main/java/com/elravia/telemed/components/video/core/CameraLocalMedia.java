/*
 * Provides camera-backed local media whose video source is a CameraSource drawing into a
 * CameraPreview, and getView returns that preview's view.
 */
package com.elravia.telemed.components.video.core;

import android.content.Context;
import android.view.View;

import fm.liveswitch.LayoutScale;
import fm.liveswitch.VideoConfig;
import fm.liveswitch.VideoSource;
import fm.liveswitch.ViewSink;
import fm.liveswitch.android.CameraPreview;
import fm.liveswitch.android.CameraSource;

public class CameraLocalMedia extends LocalMedia<View> {

    private CameraPreview viewSink;

    @Override
    protected VideoSource createVideoSource() {
        return new CameraSource(viewSink, videoConfig);
    }

    @Override
    protected ViewSink<View> createViewSink() {
        // No separate view sink is made; the camera preview built in the constructor serves as the
        // local view instead.
        return null;
    }

    CameraLocalMedia(Context context, boolean enableSoftwareH264, boolean disableAudio, boolean disableVideo, AecContext aecContext, VideoConfig videoConfig) {
        super(context, enableSoftwareH264, disableAudio, disableVideo, aecContext, videoConfig);
        this.context = context;
        // Assigned before super.initialize() so createVideoSource gets the preview rather than
        // null if initialization builds the source.
        viewSink = new CameraPreview(context, LayoutScale.Cover);
        super.initialize();
    }

    @Override
    public View getView() {
        return viewSink.getView();
    }

}
