/*
 * Supplies the rows for the organization spinner and tracks the selected position it was given.
 * The closed spinner view is blank and transparent because the owning widget shows the label in
 * its own header. Drop-down rows show the text, highlight the selected position and stretch to at
 * least the parent's width.
 */
package com.elravia.telemed.components.login_old;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elravia.telemed.components.R;

public class FemiOrganizationSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * -1 means nothing is selected; only setSelectedPosition changes it, and this adapter never
     * sets it itself.
     */
    private int selectedPosition = -1;

    FemiOrganizationSpinnerAdapter(Context context, String[] organizations) {
        super(context, R.layout.organization_spinner_text, organizations);
    }

    @Override
    public View getDropDownView(int position, View convertView,ViewGroup parent) {
        return getCustomView(position, convertView, parent, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent, false);
    }

    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    int getSelectedPosition() {
        return selectedPosition;
    }

    private View getCustomView(int position, View convertView, ViewGroup parent, boolean isDropdown) {
        // A recycled view is reused only if it is not itself a TextView; otherwise a new row is
        // inflated before text1 is looked up.
        if(convertView == null || convertView instanceof TextView) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.organization_spinner_text, parent, false);
        }

        TextView textView = convertView.findViewById(R.id.text1);

        // For example, with selectedPosition 1, row 1 gets the primary color and every other row
        // gets the default spinner text color.
        if(position == selectedPosition) {
            textView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.spinner_text_color));
        }

        if(isDropdown) {
            textView.setText(getItem(position));
            convertView.setMinimumWidth(parent.getWidth());
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.hard_white));
        } else {
            // The closed view is left empty so that only the owning widget's header shows the
            // label.
            textView.setText("");
            textView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        }

        return convertView;
    }
}
