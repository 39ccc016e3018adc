/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable (android-gif-drawable 1.2.28 is on Maven Central,
 * but it decodes through its own native library, which Robolectric cannot load): the members the
 * app calls. It shows the GIF's first frame, decoded by the platform's BitmapFactory, scaled to its
 * bounds; start() and stop() only mark it running, the frames do not advance.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private boolean running;

    /** Reads the GIF in the raw or drawable resource id; IOException when it is not an image. */
    public GifDrawable(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            frame = BitmapFactory.decodeStream(in);
        }
        if (frame == null) {
            throw new IOException("Resource " + id + " is not a decodable image.");
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return frame.hasAlpha() ? PixelFormat.TRANSLUCENT : PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        return frame.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame.getHeight();
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
