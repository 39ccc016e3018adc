/*
 * Hosts the settings list and the detail screens opened from it inside a child fragment container,
 * and keeps the activity's toolbar icon, title and drawer in step with the child back stack. On
 * first creation it adds the list and reads the root title from its arguments. Choosing an item
 * replaces the list with a detail fragment on the back stack. When that stack empties again, the
 * root title is restored and the drawer re-enabled. Each back stack change invalidates the options
 * menu so the icon is picked again.
 */
package com.elravia.telemed.components.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elravia.telemed.components.R

class SettingsFragment : Fragment(),
    SettingsNavigator,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Title resource currently shown: the root title from the arguments, or the chosen item's
     * screen title while a detail screen is open; onSaveInstanceState keeps it across recreation.
     */
    var titleRes: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the up indicator is never set.
        setHasOptionsMenu(true)
    }

    /**
     * Null when the host is not an AppCompatActivity or the fragment is detached.
     */
    private fun getActionBar(): ActionBar? {
        val currentActivity = activity
        return if (currentActivity is AppCompatActivity) {
            return currentActivity.supportActionBar
        } else null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        getActionBar()?.setDisplayHomeAsUpEnabled(true)
        // Count 0 means the list is shown, so the hamburger icon is used; any pushed detail screen
        // (count 1 or more) gets the back arrow.
        val icon =
            if (childFragmentManager.backStackEntryCount == 0) R.drawable.hamburger_white_24
            else R.drawable.arrow_left_automirrowed
        (activity as? SettingsActivity)?.updateNavIconContentDescription(childFragmentManager.backStackEntryCount == 0)
        getActionBar()?.setHomeAsUpIndicator(icon)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home pops a detail screen only when one is stacked; at the root the event falls through
        // to super and stays unconsumed here.
        if (item.itemId == android.R.id.home && childFragmentManager.backStackEntryCount != 0) {
            childFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_settings, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on first creation: after recreation the child fragment manager restores its own
        // fragments, so adding again would place a second list in the container.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.child_fragment_container, SettingsListFragment.newInstance())
                .commit()
            titleRes = arguments?.getInt(TITLE_RES)
        } else if (savedInstanceState.containsKey(TITLE_RES)) {
            // This may be a detail screen's title if one was open when the state was saved.
            titleRes = savedInstanceState.getInt(TITLE_RES)
        }

        titleRes?.let {
            (activity as? SettingsActivity)?.updateRootTitle(
                getString(
                    it
                )
            )
        }
    }

    override fun onSettingsListItemSelected(settingsItem: SettingsItem) {
        // Only three item kinds lead to a screen; any other SettingsItem throws, and the first two
        // also throw if the host is not a SettingsActivity.
        val fragment: Fragment = if (settingsItem is LanguageSettingsItem) {
            (activity as? SettingsActivity)?.createChangeLanguageFragment()!!
        } else if (settingsItem is TermsAndConditionSettingsItem) {
            (activity as? SettingsActivity)?.createTermsAndConditionsFragment(false, false)!!
        } else if (settingsItem is AccessibilityStatementItem) {
            AccessibilityStatementFragment()
        } else {
            throw IllegalStateException("Unknown settings item")
        }

        // Kept here so the detail title survives recreation while the detail screen is open.
        titleRes = settingsItem.screenTitleRes

        (activity as? SettingsActivity)?.updateItemTitle(settingsItem)
        if (settingsItem is LanguageSettingsItem) {
            (activity as? SettingsActivity)?.publishAnalyticsEvent("Button Clicked","button name", "Language")
        } else if (settingsItem is TermsAndConditionSettingsItem) {
            (activity as? SettingsActivity)?.publishAnalyticsEvent("Terms and Conditions Viewed", null, null)
        }
        (activity as? SettingsActivity)?.enableDrawer(false)

        // Putting the transaction on the back stack lets home or system back return to the list,
        // and this fires onBackStackChanged.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_enter_start_animation, R.anim.slide_exit_start_animation, R.anim.slide_enter_end_animation, R.anim.slide_exit_end_animation)
            .replace(R.id.child_fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // Registered only while resumed and removed in onPause, so the fragment is never added
        // twice as a listener.
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    override fun onPause() {
        super.onPause()
        childFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onBackStackChanged() {
        if (childFragmentManager.backStackEntryCount == 0) {
            // Back at the root, the title comes from the arguments and not from saved state.
            titleRes = arguments?.getInt(TITLE_RES)

            titleRes?.let {
                (activity as? SettingsActivity)?.updateRootTitle(
                    getString(
                        it
                    )
                )
            }
            (activity as? SettingsActivity)?.enableDrawer(true)
        }
        // Runs on every push and pop, so onCreateOptionsMenu picks the icon again for the new
        // count.
        activity?.invalidateOptionsMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a title is set, which is why onViewCreated checks containsKey first.
        titleRes?.let { outState.putInt(TITLE_RES, it) }
    }

    companion object {

        /**
         * The title passed here is read again in onViewCreated and each time the child back stack
         * empties.
         */
        @JvmStatic
        fun newInstance(@StringRes titleRes: Int): SettingsFragment {
            return SettingsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE_RES, titleRes)
                }
            }
        }

        const val TAG = "SettingsFragment"
        private const val TITLE_RES = "TITLE_RES"
    }
}
