/*
 * Sets the gaps around items of a two-column grid list from each item's adapter position and the
 * one spacing value given to the constructor. The RecyclerView calls getItemOffsets for every item
 * during layout, and each call logs the finished rect at debug level.
 */
package com.elravia.telemed.components.chat.presentation.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elravia.telemed.core.utils.FemiLogger;

import org.apache.log4j.Logger;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    private static final Logger LOG = FemiLogger.getLogger(GalleryItemDecoration.class);

    private int gridSpacing;

    public GalleryItemDecoration(int gridSpacing) {
        this.gridSpacing = gridSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Example: position 3 is past the first row, so top = gridSpacing; 3 % 2 = 1 skips the
        // first branch, while (3 + 1) % 2 = 0 takes the second.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // if it less than 2, that means we are on the first row
        if (position < 2) {
            outRect.top = 0;
        } else {
            outRect.top = gridSpacing;
        }

        // if with % 2 we know we are on first column
        if (position % 2 == 0) {
            outRect.left = gridSpacing;
            outRect.right = gridSpacing;
        } else if ((position + 1) % 2 == 0) {
            // else on second column
            outRect.right = gridSpacing;
            outRect.left = gridSpacing;
        }

        // Bottom is always 0, so row gaps come only from the top offsets.
        outRect.bottom = 0;
        LOG.debug("Final rect top=" + outRect.top + " bottom=" + outRect.bottom + " left=" + outRect.left + " right=" + outRect.right);
    }
}
