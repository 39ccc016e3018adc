/*
 * Base activity that replaces fragments in a container chosen by the subclass. A replacement
 * requested after onSaveInstanceState is queued and committed in onResumeFragments. The
 * isStateAlreadySaved flag, set in onSaveInstanceState and cleared in onResumeFragments, decides
 * which path doFragmentTransaction takes, and only the latest queued request is kept. The activity
 * also cancels a notification whose id arrives in the launching or new intent. It picks slide
 * directions from isCurrentLanguageLTR, hides the soft keyboard, and can finish with an error
 * code.
 */
package com.elravia.telemed.components.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elravia.telemed.components.R;

public abstract class FemiBaseUiActivity extends AppCompatActivity {

    public static final String ERROR_CODE_KEY = "error_code";

    /**
     * Blocks commits after state is saved, which FragmentManager rejects with an
     * IllegalStateException.
     */
    private boolean isStateAlreadySaved = false;

    /**
     * A single pending slot: a second request while state is saved overwrites the first, so only
     * the last fragment is shown.
     */
    private Fragment pendingFragment = null;
    private FragmentTransaction pendingTransaction = null;
    private String pendingTag = null;

    public abstract int getContainerId();
    public abstract boolean isCurrentLanguageLTR();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handles a launch from a notification. onNewIntent covers intents that reach an activity
        // that is already running.
        dismissNotification(getIntent());
    }

    public boolean isStateAlreadySaved() {
        return isStateAlreadySaved;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        dismissNotification(intent);
    }

    public void hideKeyboard() {
       InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
       //Use the window token of the currently focused view, if any
       if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
           imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
       }
    }

    private void dismissNotification(Intent intent) {
        // The id is read only when the key is present, so launches without it leave notifications
        // alone.
        if (intent.getExtras() != null && intent.getExtras().containsKey("cancel_notification_key")) {
            int notificationId = intent.getExtras().getInt("cancel_notification_key");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        doFragmentTransaction(ft, fragment);
    }

    public void showFragment(Fragment fragment, String name) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        doFragmentTransaction(ft, fragment, name);
    }

    public void showFragmentWithAnimation(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();


        // For left-to-right languages the new fragment slides in from the right; for right-to-left
        // languages the pairs are swapped so it enters from the left.
        if(isCurrentLanguageLTR()) {
            ft.setCustomAnimations(R.animator.slide_from_right, R.animator.slide_to_left);
        } else {
            ft.setCustomAnimations(R.animator.slide_from_left, R.animator.slide_to_right);
        }

        doFragmentTransaction(ft, fragment);
    }

    /**
     * Uses the animator pairs opposite to showFragmentWithAnimation for each language direction.
     */
    public void showFragmentWithRevertAnimation(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        if(isCurrentLanguageLTR()) {
            ft.setCustomAnimations(R.animator.slide_from_left, R.animator.slide_to_right);
        } else {
            ft.setCustomAnimations(R.animator.slide_from_right, R.animator.slide_to_left);
        }

        doFragmentTransaction(ft, fragment);
    }

    private void doFragmentTransaction(FragmentTransaction ft, Fragment fragment, String tag) {
        if (isStateAlreadySaved) {
            // The transaction is stored with its animations already set but without a replace.
            // onResumeFragments adds the replace and commits.
            pendingTransaction = ft;
            pendingFragment = fragment;
            pendingTag = tag;
        } else {
            ft.replace(getContainerId(), fragment, tag);
            ft.commit();
        }
    }

    private void doFragmentTransaction(FragmentTransaction ft, Fragment fragment) {
        if (isStateAlreadySaved) {
            pendingTransaction = ft;
            pendingFragment = fragment;
            // Clearing the tag stops a tag left from an earlier queued request being applied to
            // this fragment.
            pendingTag = null;
        } else {
            ft.replace(getContainerId(), fragment);
            ft.commit();
        }
    }

    /**
     * Activity transitions use anim resources through overridePendingTransition, unlike the
     * animator resources used for fragments. setupEndAnimation applies the mirrored pairs.
     */
    public void setupStartAnimation() {
        if(isCurrentLanguageLTR()) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        }
    }

    public void setupEndAnimation() {
        if(isCurrentLanguageLTR()) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Returns RESULT_CANCELED with the code stored under ERROR_CODE_KEY so the caller's
     * onActivityResult can read it, then closes the activity.
     */
    public void finishFailure(int errorCode) {
        Bundle extras = new Bundle();
        extras.putInt(ERROR_CODE_KEY, errorCode);

        Intent data = new Intent();
        data.putExtras(extras);

        setResult(Activity.RESULT_CANCELED, data);

        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // From here until onResumeFragments, every showFragment call is queued instead of
        // committed.
        isStateAlreadySaved = true;

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Cleared after super, once fragments are resumed, so the queued transaction commits only
        // when the FragmentManager accepts commits again.
        isStateAlreadySaved = false;

        if (pendingFragment != null && pendingTransaction != null) {
            pendingTransaction.replace(getContainerId(), pendingFragment, pendingTag);
            pendingTransaction.commit();

            // The slots are emptied because a FragmentTransaction can be committed only once.
            // Leaving them set would recommit it on the next resume.
            pendingTransaction = null;
            pendingFragment = null;
            pendingTag = null;
        }
    }
}
