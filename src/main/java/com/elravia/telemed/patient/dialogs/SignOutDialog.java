/*
 * Sign-out confirmation dialog in which the cancel button closes the dialog. The OK button does
 * not close it; it only notifies the registered listener, which decides what happens next.
 */
package com.elravia.telemed.patient.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elravia.telemed.components.dialogs.FemiBaseDialog;
import com.elravia.telemed.patient.R;

public class SignOutDialog extends FemiBaseDialog {

    private SignOutListener listener;

    @Override
    public int getLayout() {
        return R.layout.dialog_logout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        root.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(com.femi.patient.nunion.R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, pressing OK does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onSignOut();
                }
            }
        });

        return root;
    }

    /**
     * Held only in this field, not in the fragment arguments, so it must be set on the instance
     * that is shown.
     */
    public void setListener(SignOutListener listener) {
        this.listener = listener;
    }

    public interface SignOutListener {
        void onSignOut();
    }
}
