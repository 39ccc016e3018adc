/*
 * Shows the app's log entries in a list and lets the user refresh, clear, copy or share the log.
 * The view model factory is injected on attach. onViewCreated then builds the view model, wires
 * the buttons, subscribes to three LiveData view states and requests both the entries and the full
 * log text. Entry states drive the swipe spinner and the adapter, and text states enable or
 * disable copy and share. A successful clear triggers a refresh, and the FileProvider authority
 * from the arguments is used only when sharing.
 */
package com.elravia.telemed.components.logging.presentation.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elravia.telemed.components.R
import com.elravia.telemed.components.logging.presentation.di.component.LoggerComponent
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModel
import com.elravia.telemed.components.logging.presentation.view_model.LoggerViewModelFactory
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.elravia.telemed.core.utils.FemiLogger
import java.io.File
import javax.inject.Inject

class LoggerFragment : BaseComponentFragment<LoggerComponent>() {

    /**
     * Created in onViewCreated; every click handler and observer uses it, so none of them may run
     * before the view exists.
     */
    private lateinit var loggerViewModel: LoggerViewModel

    @Inject
    lateinit var viewModelFactory: LoggerViewModelFactory

    private lateinit var adapter: LogsAdapter
    private lateinit var authorityArg: String

    companion object {
        private const val AUTHORITY = "authority"
        val TAG: String = LoggerFragment::class.java.name

        /**
         * Packs the authority into the arguments bundle; assigning it runs the setArguments
         * override, which fills authorityArg.
         */
        fun newInstance(authority: String): Fragment {

            val fragment = LoggerFragment()
            val args = bundleOf(
                AUTHORITY to authority
            )
            fragment.arguments = args
            return fragment
        }

    }


    override fun initComponent(): LoggerComponent = LoggerComponent.get()

    /**
     * Overridden so authorityArg is filled whenever a bundle is assigned, including the one from
     * newInstance; a missing bundle or key yields an empty string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        authorityArg = arguments?.getString(AUTHORITY,"")?:""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here so viewModelFactory is set before onViewCreated uses it; when
        // component is null the safe call skips injection.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_logger, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loggerViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(LoggerViewModel::class.java)
        lifecycle.addObserver(loggerViewModel)

        setupUI()

        // Observers are attached before the first requests, so states published by those requests
        // go to the handlers set up here.
        subscribeToLogEntitiesViewState()
        subscribeToLoggerTextViewState()
        subscribeToClearLogsViewState()

        // Loads the list entries and the full log text as two separate requests; refresh repeats
        // the same pair.
        loggerViewModel.getLogEntries()
        loggerViewModel.getLoggerText()

    }

    private fun setupUI() {
        setupRecyclerView()
        setupCopyButton()
        setupShareButton()
        setupClearButton()
        setupRefreshControls()
    }

    private fun setupRefreshControls() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener { refresh() }
        requireView().findViewById<Button>(R.id.refresh_btn).setOnClickListener { refresh() }
    }

    private fun setupClearButton() {
        // Only asks the view model to clear; the list changes once the clear state reports
        // Success, which calls refresh.
        requireView().findViewById<Button>(R.id.clear_btn).setOnClickListener { loggerViewModel.clearLogs() }
    }

    private fun setupCopyButton() {
        requireView().findViewById<Button>(R.id.copy_clipboard_btn).setOnClickListener {
            val clipboard: ClipboardManager =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the text last delivered in the text view state; before any Data arrives that
            // is an empty string.
            val clip: ClipData = ClipData.newPlainText("logs", getLoggerText())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupShareButton() {
        requireView().findViewById<Button>(R.id.share_btn).setOnClickListener {
            // Builds a send intent that streams the log file through FileProvider, using the
            // authority taken from the arguments.
            val callIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/*"

                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    authorityArg,
                    File(FemiLogger.getFileName())
                )

                // Resolves one activity for the intent to learn which package gets URI access;
                // when none is found the click ends with a toast and no chooser opens.
                val name = resolveActivity(requireContext().packageManager)

                if (name == null) {
                    Toast.makeText(
                        context,
                        "No apps to share with",
                        Toast.LENGTH_LONG
                    ).show()
                    return@setOnClickListener
                }
                // Grants the resolved package read and write access to the file URI before the
                // chooser is started.
                requireActivity().grantUriPermission(
                    name.packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, "Sharing logs...")
                putExtra(Intent.EXTRA_TEXT, "Sharing logs...")

            }

            val shareIntent: Intent = Intent.createChooser(callIntent, "Share File")

            startActivity(shareIntent)

        }
    }

    /**
     * Re-requests both the entries and the text; used by the swipe gesture, the refresh button and
     * a successful clear.
     */
    private fun refresh() {
        loggerViewModel.getLogEntries()
        loggerViewModel.getLoggerText()
    }

    private fun subscribeToLogEntitiesViewState() {
        loggerViewModel.logEntriesViewState.observe(this, Observer {
            setLogEntitiesViewState(it)
        })
    }

    private fun subscribeToLoggerTextViewState() {
        loggerViewModel.loggerTextViewState.observe(this, Observer {
            setLoggerTextViewState(it)
        })
    }

    private fun subscribeToClearLogsViewState() {
        loggerViewModel.clearLogsViewState.observe(this, Observer {
            setClearLogsViewState(it)
        })
    }


    /**
     * Success reloads the list and text so the cleared log shows; Error only shows a toast; null
     * matches no branch and is ignored.
     */
    private fun setClearLogsViewState(viewState: LoggerViewModel.ClearLogsViewState?) {
        when (viewState) {

            is LoggerViewModel.ClearLogsViewState.Success -> refresh()

            is LoggerViewModel.ClearLogsViewState.Error -> {
                displayError(viewState.error)
            }
        }
    }

    /**
     * Loading shows the swipe spinner; Data and Error both hide it, Data also hands the entries to
     * submitList and Error shows a toast.
     */
    private fun setLogEntitiesViewState(viewState: LoggerViewModel.LogEntriesViewState?) {
        when (viewState) {
            is LoggerViewModel.LogEntriesViewState.Loading -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
            }

            is LoggerViewModel.LogEntriesViewState.Data -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                adapter.submitList(viewState.entries)
            }

            is LoggerViewModel.LogEntriesViewState.Error -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
                displayError(viewState.error)
            }
        }
    }

    /**
     * Enables copy and share on Data and disables them on Loading and Error, since both buttons
     * read the text delivered with Data.
     */
    private fun setLoggerTextViewState(viewState: LoggerViewModel.LoggerTextViewState?) {
        when (viewState) {
            is LoggerViewModel.LoggerTextViewState.Loading -> {
                requireView().findViewById<Button>(R.id.share_btn).isEnabled = false
                requireView().findViewById<Button>(R.id.copy_clipboard_btn).isEnabled = false
            }
            is LoggerViewModel.LoggerTextViewState.Data -> {
                requireView().findViewById<Button>(R.id.share_btn).isEnabled = true
                requireView().findViewById<Button>(R.id.copy_clipboard_btn).isEnabled = true
            }
            is LoggerViewModel.LoggerTextViewState.Error -> {
                requireView().findViewById<Button>(R.id.share_btn).isEnabled = false
                requireView().findViewById<Button>(R.id.copy_clipboard_btn).isEnabled = false
                displayError(viewState.error)
            }
        }
    }

    private fun displayError(error: Throwable) {
        // Shows the throwable's message in a long toast; a null message is printed as the word
        // null by the string template.
        Toast.makeText(requireContext(), "Error: ${error.message}", Toast.LENGTH_LONG).show()
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        adapter = LogsAdapter { Toast.makeText(requireContext(), "Element is copied to clipboard", Toast.LENGTH_SHORT).show() }
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.settings_list_item_divider)
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The divider is added only when the drawable resolves; otherwise the list gets no item
        // decoration.
        dividerDrawable?.let {
            dividerItemDecoration.setDrawable(it)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * Reads the current text state without observing it; only Data yields its text, while Loading,
     * Error and no value all give an empty string.
     */
    private fun getLoggerText(): String {
        val state: LoggerViewModel.LoggerTextViewState? =
            loggerViewModel.loggerTextViewState.value

        return when (state) {
            is LoggerViewModel.LoggerTextViewState.Data -> state.text
            is LoggerViewModel.LoggerTextViewState.Loading -> ""
            is LoggerViewModel.LoggerTextViewState.Error -> ""
            else -> ""
        }
    }

    override fun onDestroyView() {
        // Observers were registered with the fragment, which outlives its view, so removing them
        // here keeps the next onViewCreated from adding second copies of each observer.
        loggerViewModel.logEntriesViewState.removeObservers(this)
        loggerViewModel.loggerTextViewState.removeObservers(this)
        loggerViewModel.clearLogsViewState.removeObservers(this)
        lifecycle.removeObserver(loggerViewModel)
        super.onDestroyView()
    }


}
