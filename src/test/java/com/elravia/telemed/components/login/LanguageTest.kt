/*
 * Checks that choosing a language in the login screen's dialog restarts the login in that
 * language: first Russian, left to right, then Hebrew, right to left. The expected texts are not
 * written in the test. resourceTexts resolves three string resources through a context set to the
 * language. The test asserts that the screen shows all of them and that none equals its English
 * form, which proves the texts changed. choose drives the dialog and returns the new
 * LoginActivity, so each step works on the activity the previous step returned.
 */
package com.elravia.telemed.components.login

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.RadioButton
import com.elravia.telemed.components.R
import com.elravia.telemed.components.login.LoginScreens.dialog
import com.elravia.telemed.components.login.LoginScreens.launch
import com.elravia.telemed.components.login.LoginScreens.started
import com.elravia.telemed.components.login.LoginScreens.tap
import com.elravia.telemed.components.login.LoginScreens.tapInDialog
import com.elravia.telemed.components.login.LoginScreens.texts
import com.elravia.telemed.components.login.LoginScreens.waitFor
import com.elravia.telemed.components.login.LoginScreens.waitForScreen
import com.elravia.telemed.components.login.presentation.LoginActivity
import com.elravia.telemed.components.login.presentation.view.LanguagesDialog
import com.elravia.telemed.components.login.presentation.view.LoginIdFragment
import com.elravia.telemed.core.language.FemiLanguageHelper
import com.elravia.telemed.testing.AppHost
import com.elravia.telemed.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LanguageTest {

    /** The login screen's texts as the string resources give them in the language. */
    private fun resourceTexts(activity: Activity, language: String): List<String> {
        // Copying the screen's own configuration and changing only the locale means the language
        // is the only thing that can differ from the shown resources.
        val config = Configuration(activity.resources.configuration)
        config.setLocale(FemiLanguageHelper.getLocale(language))
        val resources = activity.createConfigurationContext(config).resources
        return listOf(R.string.Settings_Language_Title, R.string.Authentication_Login_Label_EnterId, R.string.General_Next)
            .map { resources.getString(it) }
    }

    /** Picks the language in the login screen's dialog; the login starts again in it. */
    private fun choose(activity: LoginActivity, radio: Int): LoginActivity {
        tap(activity, R.id.language_layout)
        waitFor("the languages") { dialog(activity) is LanguagesDialog }
        dialog(activity)!!.requireView().findViewById<RadioButton>(radio).isChecked = true
        tapInDialog(activity, R.id.ok_button)
        // After the choice the app asks to start an activity. Launching that intent and waiting
        // for the id screen gives the restarted login.
        return launch(started(activity)).also { waitForScreen<LoginIdFragment>(it) }
    }

    @Test
    fun `the language dialog shows the login screen in Russian, and in Hebrew right to left`() {
        AppHost.boot()
        val english = launch()
        waitForScreen<LoginIdFragment>(english)
        // The English texts from the first screen are the baseline that the other languages must
        // differ from.
        val englishTexts = resourceTexts(english, FemiLanguageHelper.LANGUAGE_ENGLISH)

        val russian = choose(english, R.id.radio_ru)
        val russianTexts = resourceTexts(russian, FemiLanguageHelper.LANGUAGE_RUSSIAN)
        assertTrue(texts(russian).toString(), texts(russian).containsAll(russianTexts))
        // A string with no translation would resolve to its English text and fail this check.
        assertTrue(russianTexts.toString(), russianTexts.none { it in englishTexts })
        assertEquals(View.LAYOUT_DIRECTION_LTR, russian.window.decorView.layoutDirection)

        val hebrew = choose(russian, R.id.radio_hb)
        // The Hebrew texts are resolved with DEFAULT_LANGUAGE, which the test pairs with the
        // radio_hb choice.
        val hebrewTexts = resourceTexts(hebrew, FemiLanguageHelper.DEFAULT_LANGUAGE)
        assertTrue(texts(hebrew).toString(), texts(hebrew).containsAll(hebrewTexts))
        assertTrue(hebrewTexts.toString(), hebrewTexts.none { it in englishTexts })
        // The decor view's direction shows that the layout itself flipped, not only the strings.
        assertEquals(View.LAYOUT_DIRECTION_RTL, hebrew.window.decorView.layoutDirection)
    }
}
