/*
 * Shows a radio-button dialog for choosing the app language and applies the choice. When the view
 * is created it logs a "shown" event, wires the two buttons, then checks the button for the
 * language the manager currently reports. OK maps the checked button to a language code, stores it
 * through the language manager, logs the update and notifies the host activity if it implements
 * LanguageListener. Cancel only dismisses the dialog.
 */
package com.elravia.telemed.components.login.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.elravia.telemed.components.R
import com.elravia.telemed.core.language.FemiLanguageManager
import com.elravia.telemed.core.language.LanguageListener
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

import kotlinx.android.synthetic.main.dialog_languages.*

class LanguagesDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only removes the title area.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_languages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.with(activity)
            .track("Notification shown", Properties().putValue("name", "ChangeLanguage").putValue("type", "dialog"))
        cancel_button.setOnClickListener {
            dismiss()
        }
        ok_button.setOnClickListener {
            dismiss()
            val femiLanguageManager = FemiLanguageManager.getInstance(activity)
            val selectedLanguageCode: String = getSelectedLanguage()
            femiLanguageManager.setCurrentLanguage(activity, selectedLanguageCode)
            Analytics.with(activity).track(
                "Language Updated", Properties().putValue("selectedLanguage", selectedLanguageCode)
                    .putValue("location", "sign in")
            )
            // The callback is optional: an activity that does not implement LanguageListener still
            // gets the stored language change, just without the notification.
            if (activity is LanguageListener) {
                val languageListener: LanguageListener = activity as LanguageListener
                languageListener.onLanguageChanged(selectedLanguageCode)
            }
        }
        // Runs after the click listeners are set and pre-checks the stored language, so OK pressed
        // without touching the group keeps the current language instead of falling to the default
        // branch.
        setCurrentSelection()
    }

    private fun getSelectedLanguage(): String {
        // checkedRadioButtonId is -1 when nothing is checked, and that case, like any unlisted id,
        // reaches else and yields "he". The button id radio_hb maps to the code "he".
        return when (languages_radio_grp.checkedRadioButtonId) {
            R.id.radio_en -> "en"
            R.id.radio_fr -> "fr"
            R.id.radio_ru -> "ru"
            R.id.radio_ar -> "ar"
            R.id.radio_hb -> "he"
            else -> "he"
        }
    }

    private fun setCurrentSelection() {
        val currentLang: String? = FemiLanguageManager.getInstance(activity).currentLanguage
        // A null language or a code outside these five leaves the radio group as the layout
        // defines it.
        currentLang?.let {
            when (it) {
                "he" -> languages_radio_grp.check(R.id.radio_hb)
                "en" -> languages_radio_grp.check(R.id.radio_en)
                "fr" -> languages_radio_grp.check(R.id.radio_fr)
                "ru" -> languages_radio_grp.check(R.id.radio_ru)
                "ar" -> languages_radio_grp.check(R.id.radio_ar)
            }
        }
    }
}
