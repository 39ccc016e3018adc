/*
 * Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable, whose decoder is native
 * code Robolectric cannot load): an ImageView; the app gives it a GifDrawable as its background.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
