/*
 * Stand-in for com.github.barteksc.pdfviewer.listener.OnPageScrollListener (android-pdf-viewer;
 * not on Maven Central, native renderer): told when the document scrolls.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
