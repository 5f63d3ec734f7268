/*
 * Shows one onboarding page: the Onboard item stored in the fragment's arguments supplies a title,
 * a description and an image file name. onCreateView inflates the page, fills both texts and loads
 * the drawable whose resource name matches the file name through Picasso.
 */
package sic.software.utastationsfinder.ui.fragments.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.squareup.picasso.Picasso

import sic.software.utastationsfinder.R
import sic.software.utastationsfinder.ui.fragments.onboard.components.Onboard

class OnboardFragment : Fragment() {

    /**
     * Kept in the arguments, so a page that the system recreates shows its item again.
     */
    var onboard: Onboard?
        get() = arguments?.getSerializable("onboard") as? Onboard
        set(value) { arguments = Bundle().apply { putSerializable("onboard", value) } }

    /**
     * The setter replaces the whole arguments bundle, so set onboard before the fragment is added.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_onboard, container, false)

        val descriptionTextView = root.findViewById<TextView>(R.id.id_text_view_onboard_description)
        val imageView = root.findViewById<ImageView>(R.id.id_image_view_onboard_image)
        val titleTextView = root.findViewById<TextView>(R.id.id_text_view_onboard_title)

        // Without an item the views keep whatever the layout defines.
        onboard?.let {
            titleTextView.text = it.title
            descriptionTextView.text = it.description

            // Only the part before the first dot is kept, e.g. "welcome.png" gives "welcome"; a
            // name without a dot is used whole.
            val imageName = it.image.split(".")[0]
            // The drawable is found by name in the activity's package; fit() waits until the
            // ImageView is measured and centerInside scales the image to fit within it without
            // cropping.
            Picasso.get().load(resources.getIdentifier(imageName, "drawable", activity?.packageName)).fit().centerInside().into(imageView)
        }

        return root
    }
}
