/*
 * Shows notifications inflated into a container: each one slides in, gets a random id, and is
 * dismissed after 2.5 seconds unless its button dismisses it first. Live notifications are kept in
 * a map by id. Dismissal drops the entry, slides the view out, hides it when the animation ends,
 * then removes it from the container 100 ms later. After each add and each final removal, the
 * listener is told the most prominent type still in the map. The Handler is bound to the
 * constructing thread's Looper, so construct this on a Looper thread.
 */
package com.elravia.telemed.components.video.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.telemed.components.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.UUID;

public class VideoNotificationManager {

    /**
     * Milliseconds before a notification dismisses itself.
     */
    private static final int SHORT_LENGTH = 2500;

    private RelativeLayout container;
    /**
     * One showing animation instance is shared by all notification views.
     */
    private Animation showingAnimation;
    private Handler handler = new Handler();
    /**
     * Holds only notifications whose dismissal has not started. An id leaves the map before its
     * view leaves the container.
     */
    private HashMap<String, NotificationView> notificationsMap = new HashMap<>();
    private OnToastVisibilityChanged listener;

    public VideoNotificationManager(Context context, RelativeLayout container, OnToastVisibilityChanged onToastVisibilityChanged) {
        this.container = container;
        listener = onToastVisibilityChanged;
        showingAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom);
        showingAnimation.setStartOffset(0);
    }

    /**
     * Returns the id to pass to removeNotification.
     */
    public String showSmallNotification(final Activity activity, int stringId, int buttonStringId, final View.OnClickListener undoListener) {
        View view  = activity.getLayoutInflater().inflate(R.layout.toast_video_small, container, false);
        return showNotification(undoListener, view, activity.getString(stringId), activity.getString(buttonStringId), VideoNotificationType.SMALL_NOTIFICATION);
    }

    public String showBigNotification(final Activity activity, int stringId, int buttonStringId, final View.OnClickListener undoListener) {
        View view  = activity.getLayoutInflater().inflate(R.layout.toast_video_big, container, false);
        return showNotification(undoListener, view, activity.getString(stringId), activity.getString(buttonStringId), VideoNotificationType.BIG_NOTIFICATION);
    }

    private String showNotification(final View.OnClickListener undoListener, View view, String messageString, String buttonString, VideoNotificationType type) {
        TextView textView = view.findViewById(R.id.text);
        textView.setText(messageString);
        final String id = UUID.randomUUID().toString();
        final Button undoButton = view.findViewById(R.id.undo);
        undoButton.setText(buttonString);
        // Runs the caller's listener, which may be null, then dismisses this notification.
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (undoListener != null) {
                    undoListener.onClick(v);
                }
                removeNotification(id);
            }
        });
        container.addView(view);
        showingAnimation.setStartOffset(0);
        view.startAnimation(showingAnimation);
        // If the button already dismissed it, the id is gone from the map and this timed call does
        // nothing, so the hiding animation runs only once.
        handler.postDelayed(new Runnable() {
            public void run() {
                removeNotification(id);
            }
        }, SHORT_LENGTH);
        // Stored before notifyViewChanged, so the report already counts this notification.
        notificationsMap.put(id, new NotificationView(view, type));
        notifyViewChanged();
        return id;
    }

    /**
     * An unknown or already dismissed id is a no-op.
     */
    public void removeNotification(String notificationId) {
        if (!notificationsMap.containsKey(notificationId)) {
            return;
        }
        View view = notificationsMap.get(notificationId).getView();
        // The entry is dropped before the hiding animation, so notifyViewChanged after the view's
        // removal no longer counts it.
        notificationsMap.remove(notificationId);
        removeNotification(view);
    }

    private void removeNotification(final View view) {
        // A new animation per view, because each one carries its own end listener for that view.
        final Animation hidingAnimation = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_to_bottom);
        hidingAnimation.setStartOffset(0);
        hidingAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                removeViewAsync(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(hidingAnimation);
    }

    /**
     * The container removal and the listener report run 100 ms after the hiding animation ends.
     */
    private void removeViewAsync(final View view) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                notifyViewChanged();
            }
        }, 100);
    }

    public interface OnToastVisibilityChanged {
        void onToastVisibilityChanged(VideoNotificationType visibility);
    }

    /**
     * BIG wins as soon as one is found; otherwise the last type seen is kept, and an empty map
     * gives NO_NOTIFICATION. Example: {SMALL, BIG} gives BIG, {SMALL} gives SMALL, {} gives
     * NO_NOTIFICATION.
     */
    private void notifyViewChanged() {
        VideoNotificationType videoNotificationType = VideoNotificationType.NO_NOTIFICATION;
        Collection<NotificationView> notificationViews = notificationsMap.values();
        for (NotificationView notificationView : notificationViews) {
            if (notificationView.getType() == VideoNotificationType.BIG_NOTIFICATION) {
                videoNotificationType = VideoNotificationType.BIG_NOTIFICATION;
                break;
            } else {
                videoNotificationType = notificationView.getType();
            }
        }
        if (listener != null) {
            listener.onToastVisibilityChanged(videoNotificationType);
        }
    }

    /**
     * Pairs a shown view with its type, so notifyViewChanged can rank live notifications.
     */
    private class NotificationView {
        private View view;
        private VideoNotificationType type;

        public NotificationView(View view, VideoNotificationType type) {
            this.view = view;
            this.type = type;
        }

        public View getView() {
            return view;
        }

        public VideoNotificationType getType() {
            return type;
        }
    }
}
