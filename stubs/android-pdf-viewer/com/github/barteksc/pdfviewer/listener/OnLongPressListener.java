/*
 * Stand-in for com.github.barteksc.pdfviewer.listener.OnLongPressListener (android-pdf-viewer;
 * not on Maven Central, native renderer): told of a long press on the document.
 */
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnLongPressListener {
    void onLongPress(MotionEvent e);
}
