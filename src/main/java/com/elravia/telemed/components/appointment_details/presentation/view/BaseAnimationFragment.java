package com.elravia.telemed.components.appointment_details.presentation.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Fragment whose exit animation can be suppressed, e.g. when going back
 */
public abstract class BaseAnimationFragment extends Fragment {
    private boolean disableAnimation = false;
    /**
     * Default is 500 ms. makeBackAnimationImmediate drops it to 0.
     */
    private int duration = 500;

    protected OnBackPressedListener onBackPressedListener;

    /**
     * Replaces the exit animation with a static one while the animation is disabled.
     *
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only exit transitions are replaced. Enter transitions always fall through to the default
        // handling.
        if (!enter && disableAnimation){
            // Alpha from 1 to 1 holds the view fully visible and unchanged for `duration` ms
            // instead of playing the regular exit animation.
            Animation anim = new AlphaAnimation(1f,1f);
            anim.setDuration(duration);
            return anim;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view. This gives subclasses a chance to initialize themselves once they know their view hierarchy has been completely created.
     *
     * @param view               The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given in onSaveInstanceState(Bundle).
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View rootView = getView();
        // isChild() returns true here, so only subclasses that override it to false attach the
        // back key listener.
        if (!isChild() && rootView != null) {
            // The root view must be focusable and focused, or it will not receive key events.
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
            // Back button listener
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (onBackPressedListener!=null) {
                        onBackPressedListener.onBackPressed();
                    }else {
                        // With no listener, the child fragments' exit animations are suppressed
                        // before the back navigation plays.
                        disableBackAnimation();
                    }
                }
                // Returning false leaves the event unconsumed, so the normal back handling still
                // runs after this.
                return false;
            });
        }
    }

    /**
     * Make the back animation immediate
     */
    public void makeBackAnimationImmediate(){
        // A zero duration makes the static exit animation end at once.
        duration = 0;
        disableAnimation = true;
    }
    /**
     * Disables the back animation of the child fragments and, if this is a child, of this fragment
     */
    public void disableBackAnimation(){
        disableChildAnimation();
        // A fragment whose isChild() returns false only affects its children. Its own exit
        // animation is kept.
        if (isChild()) {
            disableAnimation = true;
        }
    }

    public void disableChildAnimation() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Recurses: each BaseAnimationFragment child disables its own children in turn.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseAnimationFragment){
                ((BaseAnimationFragment) fragment).disableBackAnimation();
            }
        }
    }


    public boolean isChild() {
        return true;
    }


    public interface OnBackPressedListener {
        /**
         * Called when the back button is pressed.
         */
        void onBackPressed();
    }
}
