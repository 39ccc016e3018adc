/*
 * Lists the languages held by the shared settings view model and reports the user's choice. It
 * finds the LanguageSettingsItem among the view model's items and passes that item's languages and
 * current code to a LanguageSettingsAdapter, together with a click handler. On a click the handler
 * writes the new code back into that item and passes it to the host activity. The settings items
 * must already be loaded when the view is created.
 */
package com.elravia.telemed.components.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R

class ChangeLanguageFragment : Fragment() {

    private lateinit var settingsViewModel: SettingsViewModel

    /**
     * Reads settingsViewModel when invoked, not when built, so it relies on onViewCreated having
     * set it first; rows only become clickable after that.
     */
    private val clickHandler : (SupportedLanguage) -> Unit = { item ->
        settingsViewModel.settingsItems.value?.firstOrNull { it is LanguageSettingsItem }?.let {
            (it as LanguageSettingsItem).currentLangCode = item.languageCode
        }
        (activity as? SettingsActivity)?.onChangeLanguageOptionSelected(item.languageCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentActivity = requireNotNull(activity)
        // Scoping the view model to the activity gives this fragment the same instance as any
        // other fragment of that activity that requests it, along with its loaded items.
        settingsViewModel = ViewModelProviders.of(fragmentActivity).get(SettingsViewModel::class.java)
        val languageSettingsItem = settingsViewModel.settingsItems.value?.let {
                (it.firstOrNull { item -> item is LanguageSettingsItem } as? LanguageSettingsItem)
            } ?: throw IllegalArgumentException("Required value was null.")
        requireView().findViewById<RecyclerView>(R.id.settings_recycler_view).adapter = LanguageSettingsAdapter(languageSettingsItem.languages, languageSettingsItem.currentLangCode, clickHandler)

        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.settings_list_item_divider)
            val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the divider drawable cannot be loaded, no decoration is added at all, not even
            // the default divider.
            if (drawable != null) {
                itemDecorator.setDrawable(drawable)
                requireView().findViewById<RecyclerView>(R.id.settings_recycler_view).addItemDecoration(itemDecorator)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.settings_recycler_view).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    companion object {
        private const val SELECTED_LANGUAGE_KEY = "selected_language"
        private const val LANGUAGES_KEY = "languages"

        @JvmStatic
        fun newInstance() = ChangeLanguageFragment()
    }

}
