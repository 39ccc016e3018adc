/*
 * Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer; no version is on Maven
 * Central, and its renderer is native pdfium code that Robolectric cannot load): the members the
 * app calls. It renders no page: it shows a plain white page area and counts the document's pages
 * by reading the PDF's page objects. It does not scroll; a long press reaches the configured
 * listener.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLongPressListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    /** A page object: "/Type /Page" not followed by "s" (which would be the page tree). */
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private boolean recycled;
    private int pageCount;
    private GestureDetector longPressDetector;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.WHITE);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** True after recycle(). */
    public boolean isRecycled() {
        return recycled;
    }

    /** Releases the document; the view must be replaced to show another. */
    public void recycle() {
        recycled = true;
        pageCount = 0;
        longPressDetector = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = longPressDetector != null && longPressDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    private void load(Uri uri, OnLongPressListener onLongPressListener) {
        pageCount = countPages(uri);
        recycled = false;
        longPressDetector = onLongPressListener == null ? null : new GestureDetector(getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        onLongPressListener.onLongPress(e);
                    }
                });
    }

    private int countPages(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            Matcher matcher = PAGE_OBJECT.matcher(
                    new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
            int pages = 0;
            while (matcher.find()) {
                pages++;
            }
            return pages;
        } catch (IOException | SecurityException e) {
            return 0;
        }
    }

    /** The loading options of one document; load() applies them. */
    public class Configurator {
        private final Uri uri;
        private OnLongPressListener onLongPressListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) {
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScrollListener) {
            return this;
        }

        public Configurator onLongPress(OnLongPressListener onLongPressListener) {
            this.onLongPressListener = onLongPressListener;
            return this;
        }

        public void load() {
            PDFView.this.load(uri, onLongPressListener);
        }
    }
}
