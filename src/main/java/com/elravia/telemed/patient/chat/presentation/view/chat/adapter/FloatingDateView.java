/*
 * Date chip that fades in when the chat scrolls, shows the date of the topmost element, and fades
 * out once scrolling has stopped for two seconds. Each scroll event restarts the hide timer on the
 * handler, so the chip stays up while events keep arriving. isVisible records whether a fade-in
 * has already started, so repeated events don't restart the animation.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.elravia.telemed.patient.R;

public class FloatingDateView extends LinearLayout implements OnChatScrollListener {

    /**
     * Milliseconds without a scroll event before the fade-out begins.
     */
    private static final int TIME_BEFORE_FADE = 2_000;

    private Handler handler;
    private TextView dateText;
    private Animation showingAnimation;
    private Animation hidingAnimation;
    private volatile boolean isVisible;

    public FloatingDateView(Context context) {
        super(context);
        init();
    }

    public FloatingDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatingDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FloatingDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // A no-argument Handler posts to the looper of the constructing thread, normally the UI
        // thread, and the delayed hide runs there to change views.
        handler = new Handler();
        inflate(getContext(), R.layout.message_date, this);
        dateText = findViewById(com.femi.patient.nunion.R.id.message_text);
        showingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.time_chip_fade_in);
        hidingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.time_chip_fade_out);
        // Starts hidden; INVISIBLE keeps its layout space, so showing it later does not shift
        // neighbouring views.
        setVisibility(INVISIBLE);
    }

    @Override
    public void onChatScroll(String topElementDate) {
        if (!isVisible) {
            setVisible();
        }
        // Skips setText when the date is unchanged, avoiding a redundant text update on every
        // scroll tick.
        if (!dateText.getText().toString().equals(topElementDate)) {
            dateText.setText(topElementDate);
        }

        // Drops the previous pending hide, so only the latest event's two-second timer can fire.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setInvisible();
            }
        }, TIME_BEFORE_FADE);
    }

    private void setVisible() {
        isVisible = true;
        showingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Becomes visible only when the fade-in actually starts, so it never appears at
                // full opacity first.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(showingAnimation);
    }

    private void setInvisible() {
        isVisible = false;
        hidingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden once the fade ends; isVisible was already cleared, so a scroll during the
                // fade starts a new fade-in.
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(hidingAnimation);
    }
}
