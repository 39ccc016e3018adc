/*
 * Turns fling gestures into one of four swipe directions for a listener. onFling picks the
 * vertical axis when the finger drifts over 250 pixels in y, then requires 120 pixels of travel
 * and 200 pixels per second of speed on that axis. The ltr flag maps left and right moves to
 * end-to-start or start-to-end.
 */
package com.elravia.telemed.components.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

  private static final float SWIPE_VISCOSITY = 250.0F;
  private static final float SWIPE_MIN_DISTANCE = 120.0F;
  private static final float SWIPE_THRESHOLD_VELOCITY = 200.0F;

  private boolean disabled = false;
  private boolean ltr;

  private SwipeGestureListener listener;

  public SwipeGestureDetector(boolean ltr, SwipeGestureListener gestureListener) {
    this.ltr = ltr;
    this.listener = gestureListener;
  }

  public void disableDetection(boolean disable) {
    this.disabled = disable;
  }

  public interface SwipeGestureListener {

    void onSwipeGesture(SwipeDirection direction);
  }

  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    if (disabled || e1 == null || e2 == null) return false;

    // Example: y going from 600 to 300 is vertical, and with velocityY of -800 it reports
    // BOTTOM_TO_TOP.
    boolean isVerticalTouch = Math.abs(e1.getY() - e2.getY()) > SWIPE_VISCOSITY;

    // Any exception from the listener, including one from a null listener, is caught below, so
    // onFling still returns normally.
    try {
      if (isVerticalTouch) {
        if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
          this.listener.onSwipeGesture(SwipeDirection.BOTTOM_TO_TOP);
        } else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
          this.listener.onSwipeGesture(SwipeDirection.TOP_TO_BOTTOM);
        }

      } else {
        // x going from 500 to 300 at velocityX -400 is a move to the left, giving END_TO_START
        // when ltr is true and START_TO_END otherwise.
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
          if (ltr) {
            this.listener.onSwipeGesture(SwipeDirection.END_TO_START);
          } else {
            this.listener.onSwipeGesture(SwipeDirection.START_TO_END);
          }

        } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
          if (ltr) {
            this.listener.onSwipeGesture(SwipeDirection.START_TO_END);
          } else {
            this.listener.onSwipeGesture(SwipeDirection.END_TO_START);
          }
        }
      }
    } catch (Exception e) {
      // errors raised while handling the swipe are ignored
    }

    // Disabled detection or null events return false above; otherwise the base result is returned
    // whatever was dispatched.
    return super.onFling(e1, e2, velocityX, velocityY);
  }

  @Override
  public boolean onDown(MotionEvent e) {
    return true;
  }

  public enum SwipeDirection {
    START_TO_END,
    END_TO_START,
    BOTTOM_TO_TOP,
    TOP_TO_BOTTOM
  }
}
