/*
 * Stand-in for com.github.barteksc.pdfviewer.util.FitPolicy (android-pdf-viewer; no version is on
 * Maven Central and its renderer is native pdfium code): how a page is fitted into the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH,
    HEIGHT,
    BOTH
}
