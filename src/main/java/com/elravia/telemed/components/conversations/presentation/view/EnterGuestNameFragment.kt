/*
 * Collects a guest's display name before joining a conversation from a deep link. initComponent
 * sets up the DI component, onAttach injects into it, and onDestroyView disposes the text
 * subscription and resets the component. onViewCreated keeps the submit button enabled only while
 * the field is non-empty and prefills the session user's formatted name when it is not blank. On
 * submit it passes the Uri from the arguments and the typed text to the host activity, and cancel
 * finishes that activity.
 */
package com.elravia.telemed.components.conversations.presentation.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elravia.telemed.components.R
import com.elravia.telemed.components.common.FemiButton
import com.elravia.telemed.components.conversations.presentation.di.component.EnterGuestNameScreenComponent
import com.elravia.telemed.components.di.component.AppComponent
import com.elravia.telemed.components.di.injector.FeatureProxyInjector
import com.elravia.telemed.components.utils.formatName
import com.elravia.telemed.core.base.presentation.view.BaseComponentFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable

class EnterGuestNameFragment : BaseComponentFragment<EnterGuestNameScreenComponent>() {

    private var textDisposable: Disposable? = null

    override fun initComponent(): EnterGuestNameScreenComponent? {
        // The proxy injector must create the component first, or get has nothing to return.
        FeatureProxyInjector.initEnterGuestNameScreenComponent()
        return EnterGuestNameScreenComponent.get()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_enter_guest_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // textChanges emits the current text on subscribe and then on each change, so the button
        // state is set at once and kept in step.
        textDisposable =
                RxTextView.textChanges(
                    requireView().findViewById<GuestNameEditText>(R.id.guest_name_et).editText
                )
                    .subscribe {
                        requireView().findViewById<FemiButton>(R.id.submit_name).isEnabled =
                            it.isNotEmpty()
                    }

        //Prefill the name from the current session
        val sessionManager = AppComponent.get().sessionManager()
        val name =
            formatName(
                this.resources,
                sessionManager.userTitle,
                sessionManager.userFirstName,
                sessionManager.userLastName,
                sessionManager.userMiddleName
            )

        // Runs after the subscription exists, so setting a prefilled name also enables the submit
        // button.
        if (name.isNotBlank()) {
            requireView().findViewById<GuestNameEditText>(R.id.guest_name_et).editText.setText(
                name,
                TextView.BufferType.EDITABLE
            )
        }

        // The host activity must implement IGuestScreen, or the cast throws ClassCastException on
        // click.
        requireView().findViewById<FemiButton>(R.id.submit_name).setOnClickListener {
            //If the deep link is missing, do nothing here
            val deepLink = arguments?.getParcelable<Uri>(URI_KEY) ?: return@setOnClickListener
            (requireActivity() as IGuestScreen).startConversation(
                deepLink,
                requireView().findViewById<GuestNameEditText>(R.id.guest_name_et).editText.text.toString()
            )
        }

        requireView().findViewById<FemiButton>(R.id.cancel_joining).setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        textDisposable?.dispose()
        // Released with the view, pairing with the set-up done in initComponent.
        EnterGuestNameScreenComponent.resetComponent()
    }

    companion object {
        private const val URI_KEY = "deep_link"
        val TAG: String = EnterGuestNameFragment::class.java.simpleName
        /**
         * The Uri lives in the arguments bundle so it survives fragment recreation; submit reads
         * it back by URI_KEY.
         */
        fun newInstance(uri: Uri) = EnterGuestNameFragment().apply {
            arguments = Bundle().apply {
                putParcelable(URI_KEY, uri)
            }
        }
    }
}
