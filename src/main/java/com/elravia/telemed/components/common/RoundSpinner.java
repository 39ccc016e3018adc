/*
 * Rounded variant of FemiOrganizationSpinner that switches between a drop-down icon and a clear
 * button. onItemSelectedInternal shows the clear button and hides the icon; tapping the clear
 * button runs clearSelection, which switches back, reports position -1 to the listener, resets the
 * header and reloads the content. Disabling the view also returns it to the icon state.
 */
package com.elravia.telemed.components.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.elravia.telemed.components.R;
import com.elravia.telemed.components.login_old.FemiOrganizationSpinner;

public class RoundSpinner extends FemiOrganizationSpinner {

    private ImageView dropDownIc;
    private ImageView clearBtn;

    public RoundSpinner(Context context) {
        super(context);
        init();
    }

    public RoundSpinner(Context context,
                        AttributeSet attrs) {
        super(context,
                attrs);
        init();
    }

    public RoundSpinner(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RoundSpinner(Context context,
                        AttributeSet attrs,
                        int defStyleAttr,
                        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs last in each constructor here; both views must be findable after super.init(), since
     * clearBtn is used at once and a null lookup would throw here.
     */
    @Override
    protected void init() {
        super.init();
        dropDownIc = findViewById(R.id.drop_down_icon);
        clearBtn = findViewById(R.id.clear_btn);

        clearBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelection();
            }
        });
    }

    /**
     * Order: icons are switched first, then the listener is told, then the header and data are
     * rebuilt from content; listener is used without a null check, so it has to be set before a
     * clear can happen.
     */
    public void clearSelection() {
        clearBtn.setVisibility(GONE);
        dropDownIc.setVisibility(VISIBLE);
        // -1 reports that nothing is selected
        listener.onItemSelected(-1);
        resetHeader();
        setupData(content);
    }

    @Override
    protected void onItemSelectedInternal() {
        clearBtn.setVisibility(VISIBLE);
        dropDownIc.setVisibility(GONE);
    }

    /**
     * Only disabling changes the icons; enabling again leaves the icon state shown, even if an
     * item is still selected.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            clearBtn.setVisibility(GONE);
            dropDownIc.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.view_round_spinner;
    }

    /**
     * Empty text means no placeholder text appears when nothing is selected.
     */
    @Override
    public String getEmptyText() {
        return "";
    }

    /**
     * Returns -1 in place of a resource id.
     */
    @Override
    public int getFocusedResource() {
        return -1;
    }
}
