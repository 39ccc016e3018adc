/*
 * Contract for adding and removing local and per-id remote video views and reflecting remote video
 * mute.
 */
package com.elravia.telemed.components.video.ui;

import android.view.View;

public interface VideoLayoutManager {
    void removeLocalView();
    void removeAllViews();
    void addLocalView(View view);
    void addRemoteView(View view, String id);
    void removeRemoteView(String id);
    void onRemoteVideoMuted(boolean mute);
}
