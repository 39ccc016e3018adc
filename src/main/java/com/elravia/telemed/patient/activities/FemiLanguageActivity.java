/*
 * Base activity that applies the language chosen in FemiLanguageManager. attachBaseContext wraps
 * the context so resources resolve in that language, onResume sets the window's layout direction
 * from the locale, and a language change recreates the activity so the wrapping runs again. It
 * also fixes the shared preferences file, the fragment container id, and turns off back-press
 * handling and permission requirements.
 */
package com.elravia.telemed.patient.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.text.TextUtilsCompat;

import com.elravia.telemed.components.activities.FemiBasePermissionsActivity;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.core.language.LanguageListener;
import com.elravia.telemed.patient.R;

public abstract class FemiLanguageActivity extends FemiBasePermissionsActivity implements LanguageListener {

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is added on every resume and removed only in onStop, so a pause followed by
        // a resume calls add again without a remove in between.
        FemiLanguageManager.getInstance(this).addLanguageListener(this);
        // Right-to-left locales mirror the whole window. Setting this on each resume keeps it in
        // step with the current configuration.
        getWindow().getDecorView().setLayoutDirection(TextUtilsCompat.getLayoutDirectionFromLocale(getResources().getConfiguration().locale));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FemiLanguageManager.getInstance(this).removeLanguageListener(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every resource lookup in the activity already sees the wrapped
        // language context.
        super.attachBaseContext(FemiLanguageManager.getInstance(newBase).getCurrentContextWrapper(newBase));
    }

    @Override
    public void onLanguageChanged(String pLanguage) {
        // Recreating the activity runs attachBaseContext again, which picks up the new language.
        recreate();
    }

    public int getErrorCode(Intent data) {
        // Returns 500 when the intent is null, has no extras, or lacks "error_code". For example,
        // an intent with extras but no such key yields 500.
        return (data != null && data.getExtras() != null) ? data.getExtras().getInt("error_code", 500) : 500;
    }

    @Override
    public boolean isCurrentLanguageLTR() {
        return FemiLanguageManager.getInstance(this).isCurrentLanguageLTR();
    }

    @Override
    public boolean isPermissionsRequired() {
        return false;
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        // Every subclass reads and writes this same private preferences file.
        return getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }

    @Override
    public int getContainerId() {
        return R.id.content;
    }

    @Override
    public void onBackPressed() {
        // Back presses are intentionally ignored.
    }

    /**
     * Has an empty body because isPermissionsRequired returns false.
     */
    @Override
    public void onPermissionRequestResult(boolean pIsPermissionAllowed) {
    }
}
