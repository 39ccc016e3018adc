/*
 * Extends the resize animation to fade the TextView in and type its text out as the size changes.
 * It captures the full text at construction, then on each frame shows a prefix proportional to
 * progress until the whole string is visible.
 */
package com.elravia.telemed.components.login_old;

import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

/**
 * Resize animation that also fades in and types out the bubble text
 */
public class ResizeBubbleAnimation extends ResizeElementAnimation {

    private String wholeText;
    private boolean fullString = false;
    private final TextView textView;

    public ResizeBubbleAnimation(View view, TextView textView, int startSize, int targetSize, boolean horizontal) {
        super(view, startSize, targetSize, horizontal);
        this.textView = textView;
        // The text is read once here, so it must already be set when the animation is built.
        this.wholeText = textView.getText().toString();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);

        textView.setAlpha(interpolatedTime);

        // Once the full string is shown, later frames only update alpha.
        if(fullString) {
            return;
        }

        // For example, 10 characters at progress 0.35 gives 3 + 1 = 4 characters, and progress 0
        // still shows 1. The check below caps the count at the full length.
        int stringLength = (int)(wholeText.length() * interpolatedTime) + 1;

        if(stringLength > wholeText.length()) {
            stringLength = wholeText.length();
        }

        if(stringLength == wholeText.length()) {
            fullString = true;
        }

        // Skips setText when the prefix length is unchanged since the last frame.
        if(stringLength == textView.getText().toString().length()) {
            return;
        }

        String newString = wholeText.substring(0, stringLength);
        textView.setText(newString);
    }
}
