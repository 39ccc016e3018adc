/*
 * Base activity that ties the UI to the language held by FemiLanguageManager. It wraps the base
 * context with the manager's context wrapper and sets layout direction from the locale on each
 * resume. It recreates itself when told the language changed. It also fills the parent hooks with
 * defaults: the content view as fragment container, no permission requests, and a private
 * preferences file for the permission markers.
 */
package com.elravia.telemed.components.activities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.text.TextUtilsCompat;

import com.elravia.telemed.components.R;
import com.elravia.telemed.core.language.FemiLanguageManager;
import com.elravia.telemed.core.language.LanguageListener;

public abstract class LanguageActivity extends FemiBasePermissionsActivity implements LanguageListener {
    @Override
    protected void onResume() {
        super.onResume();
        //register language listener & set UI layout direction according to locale
        FemiLanguageManager.getInstance(this).addLanguageListener(this);
        // The listener is added here and removed in onStop, so only activities between onResume
        // and onStop are recreated on a language change.
        getWindow().getDecorView().setLayoutDirection(TextUtilsCompat.getLayoutDirectionFromLocale(getResources().getConfiguration().locale));
    }

    @Override
    protected void onStop() {
        super.onStop();
        //language listener can be removed
        FemiLanguageManager.getInstance(LanguageActivity.this).removeLanguageListener(LanguageActivity.this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //wraps base context for language changes
        super.attachBaseContext(FemiLanguageManager.getInstance(newBase).getCurrentContextWrapper(newBase));
    }

    @Override
    public void onLanguageChanged(String toLanguage) {
        //recreate activity when current language changed
        recreate();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getContainerId() {
        return R.id.content;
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
    public void onPermissionRequestResult(boolean allGranted) {
        //default implementation
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        // A fixed file name means every subclass shares the same asked-before permission markers.
        return getSharedPreferences("com.elravia.androidsdk.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
    }
}
