/*
 * Shows a rounded organization picker: a header TextView displays the hint or the chosen label,
 * and clicking the header or the drop-down icon opens a hidden SelectionSpinner. setupData builds
 * a FemiOrganizationSpinnerAdapter from the given strings, and each spinner selection updates the
 * header, notifies the organizationSelectedListener, records the position in the adapter and
 * restyles through setNormal. setError and setNormal switch the border, text color and optional
 * icon between red, blue and grey states. Subclasses supply the empty text and a focused icon
 * resource, where -1 means no icon.
 */
package com.elravia.telemed.components.login_old;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.common.SelectionSpinner;

/**
 * Arrange the organization selection using modified Spinner
 */
public abstract class FemiOrganizationSpinner extends LinearLayout {
    /**
     * Shows the hint or the selected label; clicks on it open the spinner while the view is
     * enabled.
     */
    protected TextView emptySpinnerHeader;

    /**
     * Null until setupData runs, which setNormal checks and getSelection does not.
     */
    protected FemiOrganizationSpinnerAdapter adapter;
    protected organizationSelectedListener listener;
    /**
     * The array last passed to setupData; isEmpty reports on it.
     */
    protected String[] content;
    private ImageView iconImage;
    private String hint;
    private RelativeLayout layout;

    private SelectionSpinner spinner;
    private View dropDownIc;
    /**
     * Only one extra click listener is kept; addOnClickListener replaces the previous one.
     */
    private View.OnClickListener onClickListener;

    //Initialize custom spinner
    public FemiOrganizationSpinner(Context context) {
        super(context);
        init();
    }

    public FemiOrganizationSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FemiOrganizationSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FemiOrganizationSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    //Initialize UI
    protected void init() {
        // getLayout, getFocusedResource and getEmptyText are called here from the constructor, so
        // subclass overrides run before the subclass's own fields are initialized and must not
        // rely on them.
        inflate(getContext(), getLayout(), this);



        layout = findViewById(R.id.container);
        iconImage = findViewById(R.id.field_icon);

        // A resource of -1 means there is no focused icon, so the icon view keeps the visibility
        // the layout gives it.
        if(getFocusedResource() != -1) {
            iconImage.setVisibility(VISIBLE);
        }

        //Layout content
        this.emptySpinnerHeader = findViewById(R.id.spinner_header);
        emptySpinnerHeader.setText(getEmptyText());
        // onClickListenerExt is a field initializer, which runs after super() and before this
        // constructor body calls init(), so it is already set here.
        this.emptySpinnerHeader.setOnClickListener(onClickListenerExt);

        //Drop down icon
        this.dropDownIc = findViewById(R.id.drop_down_icon);
        dropDownIc.setOnClickListener(onClickListenerExt);


        spinner = findViewById(R.id.spinner);
        // Opening the drop-down calls setNormal, which removes any error styling.
        spinner.setOnSpinnerOpenedListener(new SelectionSpinner.OnSpinnerOpenedListener() {
            @Override
            public void onSpinnerOpened() {
                setNormal();
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if(enabled) {
            spinner.setEnabled(true);
            spinner.setOnSpinnerOpenedListener(new SelectionSpinner.OnSpinnerOpenedListener() {
                @Override
                public void onSpinnerOpened() {
                    setNormal();
                }
            });

            layout.setBackground(layout.getResources().getDrawable(R.drawable.round_edit_text_blue));
            emptySpinnerHeader.setOnClickListener(onClickListenerExt);
            dropDownIc.setOnClickListener(onClickListenerExt);
        } else {
            spinner.setEnabled(false);
            spinner.setOnSpinnerOpenedListener(null);

            layout.setBackground(layout.getResources().getDrawable(R.drawable.round_edit_text_grey));
            emptySpinnerHeader.setTextColor(layout.getResources().getColor(R.color.light_black));

            //Layout content
            emptySpinnerHeader.setOnClickListener(null);

            //Drop down icon
            dropDownIc.setOnClickListener(null);
        }
    }

    public int getLayout() {
        return R.layout.organization_spinner;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
        emptySpinnerHeader.setText(hint);
    }

    @Override
    public void setBackground(Drawable background) {
        // Redirects the background to the inner container instead of this LinearLayout, which is
        // why the state methods style layout directly.
        layout.setBackground(background);
    }

    //Setup data that will be showed in the list
    public void setupData(String[] dataArray) {
        this.content = dataArray;

        this.adapter = new FemiOrganizationSpinnerAdapter(getContext(), dataArray);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {
                // setupListener must have been called before a selection arrives. The adapter
                // position is stored before setNormal, so setNormal sees a selection and picks the
                // dark text and focused icon.
                emptySpinnerHeader.setText(adapter.getItem(position));
                emptySpinnerHeader.setTextColor(getResources().getColor(R.color.medium_black));
                listener.onItemSelected(position);
                adapter.setSelectedPosition(position);
                setNormal();

                onItemSelectedInternal();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                emptySpinnerHeader.setTextColor(getResources().getColor(R.color.medium_black));
            }
        });
    }

    //Reset the header item to the default hint
    protected void resetHeader() {
        emptySpinnerHeader.setTextColor(getResources().getColor(R.color.light_black));
        emptySpinnerHeader.setText(hint);
    }

    /**
     * Empty hook for subclasses, called last, after the listener and the styling have run.
     */
    protected void onItemSelectedInternal() {

    }

    public void setSelection(int selection) {
        spinner.setSelection(selection);
    }

    /**
     * Needs setupData first; returns -1 until an item has been selected.
     */
    public int getSelection() {
        return adapter.getSelectedPosition();
    }

    //Set the listener to track any selection
    public void setupListener(organizationSelectedListener listener) {
        this.listener = listener;
    }

    public abstract int getFocusedResource();

    /**
     * Opens the spinner first, then calls the extra listener with a null view.
     */
    private View.OnClickListener onClickListenerExt = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            spinner.performClick();
            if(onClickListener != null) {
                onClickListener.onClick(null);
            }
        }
    };

    public abstract String getEmptyText();

    public void addOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Red text, red icon when there is a focused icon, and a red border; setNormal or opening the
     * spinner undoes it.
     */
    public void setError() {
        emptySpinnerHeader.setTextColor(getResources().getColor(R.color.medium_red));
        if(getFocusedResource() != -1) {
            iconImage.setImageResource(R.drawable.organization_red_24);
        }

        layout.setBackgroundResource(R.drawable.round_edit_text_red);
    }

    /**
     * With no adapter or a selected position of -1, this uses grey text and the grey icon. For
     * example, after selecting item 2 it uses dark text and getFocusedResource's icon. The blue
     * border is set in both cases.
     */
    public void setNormal() {
        if(adapter == null || adapter.getSelectedPosition() == -1) {
            emptySpinnerHeader.setTextColor(getResources().getColor(R.color.light_black));
            if(getFocusedResource() != -1) {
                iconImage.setImageResource(R.drawable.organization_gray_24);
            }
        } else {
            emptySpinnerHeader.setTextColor(getResources().getColor(R.color.medium_black));
            if(getFocusedResource() != -1) {
                iconImage.setImageResource(getFocusedResource());
            }
        }

        layout.setBackgroundResource(R.drawable.round_edit_text_blue);
    }

    public boolean isEmpty() {
        return content == null || content.length == 0;
    }

    //Interfaces for watching status changes
    public interface organizationSelectedListener {
        void onItemSelected(int position);
    }
}
