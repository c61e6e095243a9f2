/*
 * Shows a gallery screen. It inflates the data-bound gallery layout, applies the app locale to the
 * host activity when a locale manager exists, and, once the activity is created, puts a
 * SkipGalleryTopicsFragment into containerGallery through the activity's fragment manager.
 */
package com.nornefen.ui.fragments.skipheropage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.nornefen.R
import com.nornefen.databinding.FragmentGallerymainBinding
import com.nornefen.utils.NorneFenApplication

class SkipGalleryMainFragment : Fragment() {

    lateinit var binding: FragmentGallerymainBinding

    companion object {
        val TAG = "gallery main Fragment"

        /**
         * Attaches an empty Bundle, so the new fragment's arguments are non-null.
         */
        fun newInstance(): SkipGalleryMainFragment {
            val args = Bundle()
            val fragment = SkipGalleryMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This check guards the !! below; with no locale manager the activity keeps its current
        // locale.
        if (NorneFenApplication.localeManager != null) {
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gallerymain, container, false
        )

        val root = binding.root
        // initialization does nothing, so the inflated root is returned unchanged.
        initialization(root)
        return root
    }

    private fun initialization(root: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on each activity creation, recreation included, and commits a new topics fragment
        // that replaces whatever containerGallery holds.
        val galleryTopicsFragment = SkipGalleryTopicsFragment()
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.containerGallery, galleryTopicsFragment
        )
        fragmentTransaction.commit()
    }
}
