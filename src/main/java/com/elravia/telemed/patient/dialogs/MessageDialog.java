/*
 * Shows a modal message whose title, body and optional button label come from string resource ids
 * stored in the fragment arguments. The body string is formatted with an upload size limit
 * converted from bytes to megabytes with one decimal place. One optional click listener handles
 * both ways of closing the dialog. It runs with the clicked view when the OK button is pressed,
 * and with a null view when the dialog is dismissed any other way. The dismissedByButton flag
 * keeps a button press from reaching the listener twice.
 */
package com.elravia.telemed.patient.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.femi.patient.nunion.R;
import com.elravia.telemed.components.dialogs.FemiBaseDialog;
import com.elravia.telemed.core.language.FemiLanguageManager;

public class MessageDialog extends FemiBaseDialog {
    private static final String TITLE_RES_ID = "title_res_id";
    private static final String CONTENT_RES_ID = "content_res_id";
    private static final String CLOSE_BUTTON_RES_ID = "close_button_res_id";
    private static final String MAX_UPLOAD_SIZE_LIMIT = "max_upload_size_limit";
    public static final String TAG = "MessageDialog";

    private View.OnClickListener listener = null;
    /**
     * Set by the button handler just before dismissing, so onDismiss can tell a button press from
     * other dismissals.
     */
    private boolean dismissedByButton = false;

    public static MessageDialog newInstance(int title, int content, int closeButton, long maxUploadFileSizeLimit) {
        Bundle args = new Bundle();
        args.putInt(TITLE_RES_ID, title);
        args.putInt(CONTENT_RES_ID, content);
        args.putInt(CLOSE_BUTTON_RES_ID, closeButton);
        args.putLong(MAX_UPLOAD_SIZE_LIMIT, maxUploadFileSizeLimit);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores no button label and no size limit, so the layout's own button text stays and the body
     * is formatted with 0.0.
     */
    public static MessageDialog newInstance(int title, int content) {
        Bundle args = new Bundle();
        args.putInt(TITLE_RES_ID, title);
        args.putInt(CONTENT_RES_ID, content);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return com.elravia.telemed.patient.R.layout.dialog_message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            // Defaults to 0 bytes when no limit was passed in the arguments.
            long maxUploadFileSize = 0;
            if (getArguments().containsKey(MAX_UPLOAD_SIZE_LIMIT)) {
                maxUploadFileSize = getArguments().getLong(MAX_UPLOAD_SIZE_LIMIT);
            }
            // 1572864 bytes / 1048576 = 1.5, so the content string receives "1.5" as its format
            // argument.
            String maxUploadFileSizeLimit = formatBytesToMegabytes(maxUploadFileSize);
            ((TextView) rootView.findViewById(R.id.header)).setText(getString(getArguments().getInt(TITLE_RES_ID)));
            ((TextView) rootView.findViewById(androidx.media.R.id.text)).setText(getString(getArguments().getInt(CONTENT_RES_ID), maxUploadFileSizeLimit));
            // Without this key the button keeps whatever label the layout defines.
            if (getArguments().containsKey(CLOSE_BUTTON_RES_ID)) {
                ((Button) rootView.findViewById(R.id.ok_btn)).setText(getArguments().getInt(CLOSE_BUTTON_RES_ID));
            }
            rootView.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss so onDismiss skips its null-view call and the listener
                    // runs only from this handler.
                    dismissedByButton = true;
                    dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }

        return rootView;
    }

    private String formatBytesToMegabytes(final long bytes) {
        // Uses the app's current locale, so the separator follows it: 1.5 may print as "1,5" in a
        // locale that uses a decimal comma.
        return String.format(FemiLanguageManager.getInstance(this.getContext()).getCurrentLocale(), "%.1f", (double) bytes/(1024*1024));
    }

    /**
     * Replaces any earlier listener; passing null turns off both the button and the dismissal
     * callbacks.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on every dismissal. For dismissals not caused by the button, the listener is called with
     * a null view here, so it must accept null.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null && !dismissedByButton) {
            listener.onClick(null);
        }
        // Reset so that a later dismissal of the same instance is reported again.
        dismissedByButton = false;
    }
}
