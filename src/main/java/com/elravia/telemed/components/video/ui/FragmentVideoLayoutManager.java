/*
 * Places local and remote video views into two containers and swaps the containers' roles by
 * exchanging their translations, layout params, z-order, touchability and click listener. Remote
 * views are kept by id but only one is shown at a time. Removing the shown one promotes another
 * from the map, or, when none is left, swaps the containers back in SFU mode. In SFU mode each
 * container also gets a hidden mute overlay that onLocalMuted and onRemoteVideoMuted toggle.
 * isViewsReverted is the shared state that every swap flips and that decides which container gets
 * the click listener.
 */
package com.elravia.telemed.components.video.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.video.core.CallMode;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class FragmentVideoLayoutManager implements VideoLayoutManager {

    private final RelativeLayout remoteContainer;
    private final RelativeLayout localContainer;
    private final RelativeLayout customUiContainer;
    private Logger LOG = Logger.getLogger(FragmentVideoLayoutManager.class);

    /**
     * Holds every non-null remote view passed to addRemoteView, keyed by id, with a later view
     * replacing an earlier one under the same id. When the shown view is removed, the next one is
     * picked in HashMap iteration order, not in insertion order.
     */
    private HashMap<String, View> remoteViewsMap = new HashMap<>();
    /**
     * Id of the single remote view placed in remoteContainer, or null when none is shown. While it
     * is set, addRemoteView only stores new views.
     */
    private String visibleRemoteId = null;
    private View visibleRemoteView;
    private View localView;
    /**
     * Flipped by each revertViews call. It decides which container revertViews treats as bottom or
     * top and which one gets the tap listener.
     */
    private boolean isViewsReverted = false;
    /**
     * Defaults to SFU. Mute overlays and automatic swaps happen only in SFU, and addLocalView and
     * addRemoteView read this at call time, so set the mode before adding views.
     */
    private CallMode callMode = CallMode.SFU;
    /**
     * Blocks only tap-driven swaps; the automatic swaps in the add and remove methods ignore it.
     */
    private boolean isOnHold = false;
    private View localMuteView;
    private View remoteMuteView;

    public FragmentVideoLayoutManager(RelativeLayout remoteContainer, RelativeLayout localContainer, RelativeLayout customUiContainer) {
        this.remoteContainer = remoteContainer;
        this.localContainer = localContainer;
        this.customUiContainer = customUiContainer;
    }

    private boolean isSfu() {
        return callMode == CallMode.SFU;
    }

    public void setCallMode(CallMode callMode) {
        this.callMode = callMode;
    }

    @Override
    public void addLocalView(View view) {
        if (hasLocalView()) {
            return;
        }
        LOG.debug("Added local view");
        view.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
        this.localView = view;
        localContainer.addView(view);
        if (isSfu()) {
            // Inflated with attachToRoot false and then added after the video view, so the overlay
            // is drawn above it and starts hidden.
            localMuteView = LayoutInflater.from(view.getContext()).inflate(R.layout.video_muted, localContainer, false);
            localContainer.addView(localMuteView);
            localMuteView.setVisibility(View.GONE);
            // With no remote view yet, swap once. isViewsReverted becomes true, and a later first
            // remote view swaps back to false.
            if (visibleRemoteView == null) {
                revertViews();
            }
        }
    }

    @Override
    public void addRemoteView(View view, String id) {
        // The id is logged before the null check, so a null view is logged but never stored or
        // shown.
        LOG.debug("Added remote view id = " + id);
        if (view == null) {
            return;
        }
        remoteViewsMap.put(id, view);
        view.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT));
        if (visibleRemoteId != null) {
            return;
        }
        visibleRemoteId = id;
        visibleRemoteView = view;
        addRemoteViewToLayout(visibleRemoteView);

        // Swaps when the first remote view becomes visible. After local then remote, the flag is
        // back to false.
        if (isSfu()) {
            revertViews();
        }
    }

    /**
     * Clears the container first, so any earlier remote view and its overlay go away. In SFU a
     * fresh hidden overlay replaces remoteMuteView.
     */
    private void addRemoteViewToLayout(View remoteView) {
        remoteContainer.removeAllViews();
        remoteContainer.addView(remoteView);
        if (isSfu()) {
            remoteMuteView = LayoutInflater.from(remoteView.getContext()).inflate(R.layout.video_muted, remoteContainer, false);
            remoteContainer.addView(remoteMuteView);
            remoteMuteView.setVisibility(View.GONE);
        }
    }

    /**
     * revertViews attaches this only to the container it just moved on top, so tapping that
     * container swaps again. Taps do nothing without a shown remote view or while on hold.
     */
    private View.OnClickListener switchViewsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (visibleRemoteView != null && !isOnHold) {
                revertViews();
            }
        }
    };

    /**
     * Each call undoes the previous one: two calls restore positions, order, sizes and listeners.
     */
    private void revertViews() {
        LOG.debug("Reverting views");
        View biggerContainer;
        View smallerContainer;
        if (isViewsReverted) {
            biggerContainer = remoteContainer;
        } else {
            biggerContainer = localContainer;
        }
        if (isViewsReverted) {
            smallerContainer = localContainer;
        } else {
            smallerContainer = remoteContainer;
        }

        // All four translations are read before any is written, so the swap uses the original
        // values.
        float localContainerPositionX = localContainer.getTranslationX();
        float localContainerPositionY = localContainer.getTranslationY();
        float remoteContainerPositionX = remoteContainer.getTranslationX();
        float remoteContainerPositionY = remoteContainer.getTranslationY();

        localContainer.setTranslationX(remoteContainerPositionX);
        localContainer.setTranslationY(remoteContainerPositionY);
        remoteContainer.setTranslationX(localContainerPositionX);
        remoteContainer.setTranslationY(localContainerPositionY);

        // Only the container placed on top can be dragged; the bottom one is made untouchable.
        if (biggerContainer instanceof DraggableVideoLayout) {
            ((DraggableVideoLayout) biggerContainer).setTouchable(false);
        }

        if (smallerContainer instanceof DraggableVideoLayout) {
            ((DraggableVideoLayout) smallerContainer).setTouchable(true);
        }

        // Puts the bottom container at child index 0 and the top one at index 1 of their shared
        // parent.
        orderVideoLayouts(biggerContainer, smallerContainer);

        // The two containers' params are exchanged whatever the current state, so their sizes
        // follow the swapped positions.
        ViewGroup.LayoutParams smallerLayoutParams = localContainer.getLayoutParams();
        ViewGroup.LayoutParams biggerLayoutParams = remoteContainer.getLayoutParams();
        remoteContainer.setLayoutParams(smallerLayoutParams);
        localContainer.setLayoutParams(biggerLayoutParams);
        remoteContainer.requestLayout();
        localContainer.requestLayout();
        isViewsReverted = !isViewsReverted;

        // Without a visible remote view there is nothing to swap to, so both tap listeners are
        // cleared.
        if (visibleRemoteView == null) {
            remoteContainer.setOnClickListener(null);
            localContainer.setOnClickListener(null);
        } else {
            if (isViewsReverted) {
                remoteContainer.setOnClickListener(switchViewsOnClickListener);
                localContainer.setOnClickListener(null);
            } else {
                localContainer.setOnClickListener(switchViewsOnClickListener);
                remoteContainer.setOnClickListener(null);
            }
        }
    }

    /**
     * Rotates the parent's children by bringing the child at index 0 to the end until bottomView
     * is first, then does the same from index 1 for topView. Example: [A, B, local, remote] with
     * bottom local becomes [B, local, remote, A], then [local, remote, A, B]. Both views must
     * share that parent, since indexOfChild returns -1 for any other view.
     */
    private void orderVideoLayouts(View bottomView, View topView) {
        ViewParent parent = bottomView.getParent();

        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            while (viewGroup.indexOfChild(bottomView) != 0) {
                View child = viewGroup.getChildAt(0);
                child.bringToFront();
            }
            while (viewGroup.indexOfChild(topView) != 1) {
                View child = viewGroup.getChildAt(1);
                child.bringToFront();
            }
        }
    }

    @Override
    public void removeLocalView() {
        LOG.debug("Removing local view");
        if (localView == null) {
            LOG.error("Trying to remove local view which is not existing");
            return;
        }
        localContainer.removeAllViews();
        localView = null;
    }

    @Override
    public void removeRemoteView(String id) {
        LOG.debug("Removing remote view id = " + id);
        remoteViewsMap.remove(id);
        if (visibleRemoteId == null) {
            LOG.debug("Can't remove remote view because it's not showing");
            return;
        }
        if (!visibleRemoteId.equals(id)) {
            LOG.error("Removing remote view which is not shown");
            return;
        }

        if (remoteViewsMap.isEmpty()) {
            remoteContainer.removeAllViews();
            visibleRemoteView = null;
            visibleRemoteId = null;
            // In SFU, with the flag false (local and remote both added), the swap returns to the
            // state the layout had before any remote view arrived.
            if (!isViewsReverted && isSfu()) {
                revertViews();
            }
        } else {
            Map.Entry<String, View> entry = remoteViewsMap.entrySet().iterator().next();
            visibleRemoteView = entry.getValue();
            visibleRemoteId = entry.getKey();

            LOG.debug("There's still remote view left, making visible view with id = " + visibleRemoteId);
            // addRemoteViewToLayout also replaces the remote mute overlay, which starts hidden
            // again.
            addRemoteViewToLayout(visibleRemoteView);
            remoteContainer.requestLayout();
        }
    }

    /**
     * Adds a black, full-size FrameLayout as the last child of remoteContainer's parent, so it
     * draws above the video containers. The parent is cast to ViewGroup.
     */
    public void hideViews() {
        ViewParent parent = remoteContainer.getParent();
        FrameLayout frameLayout = new FrameLayout(remoteContainer.getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.setBackgroundColor(Color.BLACK);
        ((ViewGroup)parent).addView(frameLayout);
    }

    @Override
    public void removeAllViews() {
        LOG.debug("Removing all views");
        // Forgets the waiting remote views first, so removing the visible one promotes none of them.
        removeLocalView();
        remoteViewsMap.clear();
        // If no remote view is shown, visibleRemoteId is null and removeRemoteView only logs and
        // returns.
        removeRemoteView(visibleRemoteId);
    }

    /**
     * Does nothing before addLocalView has inflated the overlay, or outside SFU.
     */
    public void onLocalMuted(boolean muted) {
        if (localMuteView != null && isSfu()) {
            localMuteView.setVisibility(muted ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRemoteVideoMuted(boolean muted) {
        if (remoteMuteView != null && isSfu()) {
            remoteMuteView.setVisibility(muted ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnHold(boolean isOnHold) {
        this.isOnHold = isOnHold;
    }

    /**
     * Orders local below remote before adding the views, so the MCU view ends up on top. callMode
     * is not changed here, so overlays and swaps follow the mode already set. addLocalView skips a
     * local view if one already exists, but the MCU view is still added.
     */
    public void showMcu(View localView, View mcuView, String id) {
        remoteContainer.setBackgroundResource(R.color.medium_black);
        orderVideoLayouts(localContainer, remoteContainer);

        addLocalView(localView);
        addRemoteView(mcuView, id);
    }

    public boolean hasLocalView() {
        return localView != null;
    }
}
