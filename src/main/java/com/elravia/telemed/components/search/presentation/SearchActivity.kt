/*
 * Hosts a search box whose text changes go to a DrugSearchViewModel, and shows the results in a
 * list. Picking a row returns it as a Parcelable extra with RESULT_OK. The back button, or a local
 * SEARCH_DISMISS broadcast received while the activity is resumed, ends it with RESULT_CANCELED.
 * Dagger injection must run before the view model is created, because the factory comes from
 * injection.
 */
package com.elravia.telemed.components.search.presentation

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elravia.telemed.components.R
import com.elravia.telemed.components.activities.LanguageActivity
import com.elravia.telemed.components.common.FemiTextView
import com.elravia.telemed.components.search.presentation.di.component.DaggerSearchComponent
import com.elravia.telemed.components.search.presentation.di.component.SearchComponent
import com.elravia.telemed.core.base.presentation.di.module.ViewModelFactory
import com.elravia.telemed.core.data.Searchable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : LanguageActivity(), SearchView.OnQueryTextListener {

    private var searchComponent: SearchComponent? = null

    private lateinit var searchViewModel: SearchViewModel<out Searchable>

    @Inject
    lateinit var factory: ViewModelFactory

    // Registered only between onResume and onPause, so a dismiss broadcast sent while the activity
    // is paused is not received.
    private val dismissBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == SEARCH_DISMISS) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun buildComponent() {
        searchComponent = DaggerSearchComponent.builder()
            .build()
        searchComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before ViewModelProviders uses factory, because the lateinit property is unset
        // until inject.
        buildComponent()

        val adapter = SearchListAdapter { onItemSelected(it) }

        searchViewModel = ViewModelProviders.of(this, factory)[DrugSearchViewModel::class.java]
        // A null list hides the no-results view and clears the adapter. Only an empty list shows
        // the view.
        searchViewModel.itemLiveData.observe(this, Observer {
            findViewById<FemiTextView>(R.id.no_results_tv).visibility = if (it?.isEmpty() == true) View.VISIBLE else View.GONE
            adapter.submitList(it)
        })

        // Scrolls back to the top whenever rows are added or removed, so a new result set starts
        // from its first item.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                recycler_view.smoothScrollToPosition(0)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                recycler_view.smoothScrollToPosition(0)
            }
        })

        // The observers above are attached before the layout exists. LiveData only delivers once
        // the activity is started, so recycler_view is set by then.
        setContentView(R.layout.activity_search)

        recycler_view.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.adapter = adapter

        ContextCompat.getDrawable(this, R.drawable.settings_list_item_divider)?.let {
            val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            itemDecoration.setDrawable(it)
            recycler_view.addItemDecoration(itemDecoration)
        }

        // A null hint from createStartIntent leaves the SearchView's default hint.
        intent.getStringExtra(HINT_KEY)?.let {
            search_view.queryHint = it
        }

        search_view.setOnQueryTextListener(this)
        // Detaching the search view sends a null query, which cancels any pending search and
        // clears the results.
        search_view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View?) {
                searchViewModel.querySearch(null)
            }
            override fun onViewAttachedToWindow(v: View?) {}
        })

        // Mirrors the search plate to the layout direction of the first configured locale. The
        // locales list is only available from API 24, hence the fallback.
        search_view.findViewById<View>(R.id.search_plate).layoutDirection =
            TextUtilsCompat.getLayoutDirectionFromLocale(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    resources.configuration.locales[0]
                else
                    resources.configuration.locale
            )

        back_button.setOnClickListener {
            onBackPressed()
        }
    }

    // Returning true reports that the listener handled the submission, so SearchView takes no
    // default action. Results come from text changes alone.
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        searchViewModel.querySearch(newText)
        return true
    }

    private fun onItemSelected(searchable: Searchable) {
        val intent = Intent()
        // Throws ClassCastException if the selected item is not Parcelable.
        intent.putExtra(SEARCH_RESULT, searchable as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Every exit path (selection, back, dismiss broadcast) goes through here, so the keyboard is
    // hidden each time.
    override fun finish() {
        hideKeyboard()
        super.finish()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this).registerReceiver(dismissBroadcastReceiver, IntentFilter(SEARCH_DISMISS))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissBroadcastReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchComponent = null
    }

    companion object {
        /**
         * Parcelable
         */
        const val SEARCH_RESULT = "SEARCH_RESULT"

        /**
         * StringExtra
         */
        private const val HINT_KEY = "search_hint"
        private const val SEARCH_TYPE_KEY = "search_type"

        const val DRUG_SEARCH = "com.elravia.telemed.clinician.activities.search.drug_search"
        const val SEARCH_DISMISS = "com.elravia.telemed.clinician.activities.search.DISMISS"

        @JvmStatic
        fun createStartIntent(context: Context, searchType: String, hintText: String?): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(HINT_KEY, hintText)
            intent.putExtra(SEARCH_TYPE_KEY, searchType)
            return intent
        }
    }
}
