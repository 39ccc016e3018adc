/*
 * Handles three action-bar items before deferring to the superclass. Logout opens a sign-out
 * confirmation dialog, logs starts LogsActivity, and up calls onBackPressed. The inherited
 * onBackPressed ignores back presses, so up has no visible effect unless a subclass overrides it.
 */
package com.elravia.telemed.patient.activities;

import android.content.Intent;
import android.view.MenuItem;

import com.elravia.telemed.components.login.presentation.LoginActivity;
import com.elravia.telemed.patient.R;
import com.elravia.telemed.patient.dialogs.SignOutDialog;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

/**
 * Base for screens with a logs item, a logout item and an up arrow in the menu. These items are
 * consumed here and any other item goes to the superclass.
 */
public abstract class ActionBarActivity extends FemiLanguageActivity {

    /**
     * Created once per activity instance and reused on every logout click; only its listener
     * changes between clicks.
     */
    private final SignOutDialog signoutDialog;

    public ActionBarActivity() {
        super();
        signoutDialog = new SignOutDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            onLogoutClicked();
            return true;
        } else if (item.getItemId() == R.id.logs) {
            startActivity(new Intent(this, LogsActivity.class));
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onLogoutClicked() {
        // The listener is set on each click and cleared after it fires, so a later click installs
        // it again before the dialog is shown.
        signoutDialog.setListener(() -> {
                    startActivity(LoginActivity.Companion.createLogoutIntent(this));
                    signoutDialog.setListener(null);
                }
        );
        // The analytics event is sent on every click, before the dialog appears and whatever the
        // user then chooses.
        Analytics.with(this).track("Notification shown", new Properties().putValue("name", "SignOutDialog").putValue("type", "dialog"));

        signoutDialog.show(getSupportFragmentManager(), "signOut");
    }

}
