/*
 * Sets the spacing around each chat list row: the first row gets a top margin, the last row a
 * bottom margin, and every other row gets a bottom gap chosen from its own view type and the next
 * row's type. View type integers are read as ordinals of ChatViewHolderTypeEnum, so the adapter
 * must report its types that way.
 */
package com.elravia.telemed.patient.chat.presentation.view.chat.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elravia.telemed.patient.R;
import com.elravia.telemed.patient.chat.presentation.view.chat.adapter.model.ChatViewHolderTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ChatItemDecorator extends RecyclerView.ItemDecoration {

    /**
     * Types that get tighter spacing when stacked, so consecutive rows of one of these types sit
     * closer together.
     */
    private List<ChatViewHolderTypeEnum> actionTypes = new ArrayList<>();

    public ChatItemDecorator() {
        actionTypes.add(ChatViewHolderTypeEnum.WAITING_HINT);
        actionTypes.add(ChatViewHolderTypeEnum.RESEND_PDF);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cleared first because RecyclerView reuses the rect, so every early return below leaves
        // zero offsets.
        outRect.set(0, 0, 0, 0);

        int adapterPos = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Rows not yet bound, or being removed, report NO_POSITION and get no offsets; the same
        // goes for a row whose view type is -1.
        if (adapterPos == RecyclerView.NO_POSITION || adapter.getItemViewType(adapterPos) == RecyclerView.NO_POSITION) {
            return;
        }
        final int NUM_ELEMENTS = adapter.getItemCount();

        // First item
        if (adapterPos == 0) {
            outRect.top = view.getContext().getResources().getDimensionPixelOffset(R.dimen.message_first_margin_top);
        }

        // Only item
        if (NUM_ELEMENTS == 1) {
            // A lone row keeps only its top margin and gets no bottom spacing.
            return;
        }

        // End of list
        if (adapterPos == NUM_ELEMENTS - 1) {
            outRect.bottom = view.getContext().getResources().getDimensionPixelOffset(R.dimen.message_last_margin_bottom);
            return;
        }

        // Example: a WAITING_HINT row followed by another WAITING_HINT gets chat_margin_1, and one
        // followed by anything else gets chat_margin_6; any non-action row gets chat_margin_8.
        ChatViewHolderTypeEnum viewHolderTypeEnum = ChatViewHolderTypeEnum.values()[adapter.getItemViewType(adapterPos)];
        ChatViewHolderTypeEnum nextViewHolderTypeEnum = ChatViewHolderTypeEnum.values()[adapter.getItemViewType(adapterPos + 1)];

        if (actionTypes.contains(viewHolderTypeEnum)) {
            if (viewHolderTypeEnum == nextViewHolderTypeEnum) {
                outRect.bottom = view.getContext().getResources().getDimensionPixelOffset(R.dimen.chat_margin_1);
            } else {
                outRect.bottom = view.getContext().getResources().getDimensionPixelOffset(R.dimen.chat_margin_6);
            }
        } else {
            outRect.bottom = view.getContext().getResources().getDimensionPixelOffset(R.dimen.chat_margin_8);
        }
    }
}
