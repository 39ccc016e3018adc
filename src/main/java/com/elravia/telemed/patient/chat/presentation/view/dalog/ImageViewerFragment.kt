/*
 * Shows one chat image full-screen inside a parent fragment. newInstance puts the image URI and
 * display name into the arguments, and setArguments copies them into the lateinit fields, so they
 * are set before any view callback reads them. onViewCreated logs a "Media Expanded" analytics
 * event and has Glide load the URI into the photo_view image. onShow hides the parent's chat
 * toolbar icons and sets the toolbar title to the name when one was given.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.elravia.telemed.components.appointment_details.presentation.view.IToolbarController
import com.elravia.telemed.components.chat.presentation.view.IChatToolbarIcons
import com.elravia.telemed.components.utils.GlideApp
import com.elravia.telemed.core.base.presentation.view.BasicFragment
import com.elravia.telemed.patient.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties

class ImageViewerFragment : BasicFragment() {

    private lateinit var imageUri: Uri
    private lateinit var imageName: String


    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // A null Bundle or a missing IMAGE_URI entry makes this expression null, and !! then
        // throws, so the fragment cannot be built without a URI.
        imageUri = args?.getParcelable<Uri>(IMAGE_URI)!!
        // This line only runs with non-null args. A missing name becomes empty, and onShow then
        // leaves the toolbar title unchanged.
        imageName = args.getString(IMAGE_NAME, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_image_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Analytics.with(activity).track("Media Expanded", Properties().putValue("type", "image"))
        // The Glide request is tied to the photo_view view itself, so it follows that view's
        // lifecycle rather than the fragment's.
        GlideApp.with(requireView().findViewById<View>(R.id.photo_view))
            .load(imageUri)
            .into(requireView().findViewById<ImageView>(R.id.photo_view))
    }

    /**
     * backFromStack is ignored, so each show gives the same toolbar state. If the parent lacks an
     * interface, as? yields null and that call is skipped.
     */
    override fun onShow(backFromStack: Boolean) {
        (parentFragment as? IChatToolbarIcons)?.setGroupAppointmentVisibility(false)
        (parentFragment as? IChatToolbarIcons)?.setDetailsVisibility(false)


        if (imageName.isNotEmpty()) {
            (parentFragment as? IToolbarController)?.setToolbarTitle(imageName)
        }
    }


    companion object {
        val TAG = ImageViewerFragment::class.java.simpleName

        private const val IMAGE_NAME = "IMAGE_NAME"
        private const val IMAGE_URI = "IMAGE_URI"

        /**
         * Pass Uri values that the Bundle can hold as a Parcelable. The name may be empty.
         */
        fun newInstance(imageUri: Uri, imageName: String): ImageViewerFragment {
            val tag = ImageViewerFragment()
            tag.arguments = Bundle().apply {
                putParcelable(IMAGE_URI, imageUri)
                putString(IMAGE_NAME, imageName)
            }
            return tag
        }
    }
}
