/*
 * Wraps an EditText in a rounded frame with a left icon, a success icon, a clear button and two
 * background layers. It keeps a ControlState so that each setter restyles the icon tint, border,
 * text color and enabled flag only when the state actually changes. Focus changes on the inner
 * EditText drive FOCUSED and UNFOCUSED, while callers set SUCCESS or ERROR. Subclasses supply the
 * left icon and may swap the layout.
 */
package com.elravia.telemed.components.login_old;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elravia.telemed.components.R;

/**
 * UI representation of the rounded edit text
 */
public abstract class FemiRoundEditText extends LinearLayout {

    public enum ControlState {
        FOCUSED, UNFOCUSED, SUCCESS, ERROR
    }

    private ImageView leftImage;
    private ImageView rightImage;
    private ImageView clearImage;
    private View animationBackground;
    private View staticBackground;

    /**
     * Not assigned in this class, so getNotEditedText returns null unless a subclass sets it.
     */
    protected String notEditedText;

    /**
     * Starts null, so the setUnfocused call in init always gets past its same-state check.
     */
    private ControlState currentState;

    protected EditText editText;

    protected boolean isClearEnabled = false;

    //Initialize custom edit text
    public FemiRoundEditText(Context context) {
        super(context);
        init(null);
    }

    public FemiRoundEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FemiRoundEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FemiRoundEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    //Initialize UI
    protected void init(AttributeSet attrs) {
        // getLayout and getLeftImageId are called from the constructor, before subclass fields are
        // initialized.
        inflate(getContext(), getLayout(), this);



        leftImage = findViewById(R.id.field_icon);
        rightImage = findViewById(R.id.success_icon);
        clearImage = findViewById(R.id.clear);

        editText = findViewById(R.id.edit_text);
        editText.setHintTextColor(getContext().getResources().getColor(R.color.light_black));

        animationBackground = findViewById(R.id.anim_background);
        staticBackground = findViewById(R.id.static_background);

        //Layout content

        editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(50) });
        editText.setOnFocusChangeListener((view, hasFocus) -> toggleFocus(hasFocus));

        rightImage.setVisibility(GONE);
        clearImage.setVisibility(GONE);

        leftImage.setImageResource(getLeftImageId());
        setUnfocused();
    }

    public void setLeftImageVisible(boolean visible) {
        leftImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void toggleFocus(boolean hasFocus) {
        if(hasFocus) {
            setFocused();
        }
        else {
            setUnfocused();
        }
    }

    public ControlState getStatus() {
        return currentState;
    }

    public int getLayout() {
        return R.layout.round_edit_text;
    }

    public abstract int getLeftImageId();

    /**
     * SUCCESS disables editing and hides the clear button. Only setError, setFocused or
     * setUnfocused enable the field again.
     */
    public void setSuccess() {
        if(currentState == ControlState.SUCCESS) {
            return;
        }

        currentState = ControlState.SUCCESS;
        int greenColor = getResources().getColor(R.color.medium_green);
        clearImage.setVisibility(GONE);
        leftImage.getDrawable().setColorFilter(greenColor, PorterDuff.Mode.SRC_IN);
        rightImage.setVisibility(VISIBLE);
        animationBackground.setVisibility(GONE);
        staticBackground.setBackground(getResources().getDrawable(R.drawable.round_edit_text_green));
        editText.setTextColor(greenColor);
        editText.setEnabled(false);
    }

    /**
     * Leaves the clear button as it is; only SUCCESS and a focus change hide it.
     */
    public void setError() {
        if(currentState == ControlState.ERROR) {
            return;
        }

        currentState = ControlState.ERROR;
        int redColor = getResources().getColor(R.color.medium_red);
        leftImage.getDrawable().setColorFilter(redColor, PorterDuff.Mode.SRC_IN);
        rightImage.setVisibility(GONE);
        animationBackground.setVisibility(GONE);
        staticBackground.setBackground(getResources().getDrawable(R.drawable.round_edit_text_red));
        editText.setTextColor(redColor);
        editText.setEnabled(true);
    }

    /**
     * Only the focused state shows the animated background. The tint is cleared right after being
     * set, so the icon keeps its own colors.
     */
    public void setFocused() {
        if(currentState == ControlState.FOCUSED) {
            return;
        }

        currentState = ControlState.FOCUSED;
        int blackColor = getResources().getColor(R.color.medium_black);
        leftImage.getDrawable().setColorFilter(blackColor, PorterDuff.Mode.SRC_IN);
        leftImage.getDrawable().clearColorFilter();
        rightImage.setVisibility(GONE);
        animationBackground.setVisibility(VISIBLE);
        staticBackground.setBackground(getResources().getDrawable(R.drawable.round_edit_text_blue));
        editText.setTextColor(blackColor);
        editText.setEnabled(true);
    }

    public void setUnfocused() {
        if(currentState == ControlState.UNFOCUSED) {
            return;
        }

        currentState = ControlState.UNFOCUSED;

        // The tint clears only above one character. For example, "a" keeps the grey tint, while
        // "ab" clears it.
        if(editText.getText().length() > 1) {
            leftImage.getDrawable().clearColorFilter();
        }
        else {
            leftImage.getDrawable().setColorFilter(getResources().getColor(R.color.medium_grey), PorterDuff.Mode.SRC_IN);
        }

        rightImage.setVisibility(GONE);
        animationBackground.setVisibility(GONE);
        staticBackground.setBackground(getResources().getDrawable(R.drawable.round_edit_text_blue));
        editText.setEnabled(true);
    }

    /**
     * Moves only from ERROR to FOCUSED; every other state is left as it is.
     */
    public void setFocusedIfNeeded() {
        if(currentState != ControlState.ERROR) {
            return;
        }
        setFocused();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public String getNotEditedText() {
        return notEditedText;
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * text must not be null because its length is read. Any non-empty text clears the icon tint,
     * whatever the current state.
     */
    public void setText(String text) {
        editText.setText(text);
        if(text.length() > 0) {
            leftImage.getDrawable().clearColorFilter();
        }
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
    }

    /**
     * Replaces the focus listener. The clear button's visibility is decided only when focus
     * changes, not while typing, so text entered after focus does not show it.
     */
    public void enableEditTextClear(boolean enable) {
        isClearEnabled = enable;

        if(enable) {
            //Layout content
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                toggleFocus(hasFocus);
                if(hasFocus && editText.getText().length() > 0) {
                    clearImage.setVisibility(VISIBLE);
                }
                else {
                    clearImage.setVisibility(GONE);
                }
            });

            clearImage.setOnClickListener(view -> editText.setText(""));
        }
        else {
            editText.setOnFocusChangeListener((view, hasFocus) -> toggleFocus(hasFocus));
            clearImage.setVisibility(GONE);
        }
    }

    protected View getClearImage() {
        return clearImage;
    }

    protected boolean isClearEnabled() {
        return isClearEnabled;
    }
}
