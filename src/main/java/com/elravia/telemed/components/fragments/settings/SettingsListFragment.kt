/*
 * Shows the settings items as a vertical RecyclerView list with drawable dividers. The items come
 * from a SettingsViewModel scoped to the host activity, so any list set there through initialize
 * reaches this screen, and each non-null update goes to the adapter. The adapter is given the
 * parent fragment as its SettingsNavigator.
 */
package com.elravia.telemed.components.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elravia.telemed.components.R

class SettingsListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if there is no parent fragment or the parent does not implement
        // SettingsNavigator.
        val navigator = parentFragment as SettingsNavigator
        val adapter = SettingsAdapter(navigator)
        val parentActivity = requireNotNull(activity)
        // Scoped to the activity, so the same instance outlives this fragment and its items are
        // not lost on recreation.
        val viewModel = ViewModelProviders.of(parentActivity).get(SettingsViewModel::class.java)
        // Tied to the view's lifecycle, so a recreated view does not leave an old observer still
        // feeding the adapter.
        viewModel.settingItems.observe(viewLifecycleOwner, Observer { settingsItems ->
            if (settingsItems != null) {
                adapter.setItems(settingsItems)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.settings_recycler_view).adapter = adapter

        context?.let {
            // If the drawable cannot be loaded, the list has no divider.
            ContextCompat.getDrawable(it, R.drawable.settings_list_item_divider)?.let { drawable ->
                val decoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
                decoration.setDrawable(drawable)
                requireView()
                    .findViewById<RecyclerView>(R.id.settings_recycler_view)
                    .addItemDecoration(decoration)
            }
        }

        requireView()
            .findViewById<RecyclerView>(R.id.settings_recycler_view)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(): SettingsListFragment {
            return SettingsListFragment()
        }
    }
}
