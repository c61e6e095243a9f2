/*
 * Shows a gallery screen: it applies the app locale when created, inflates a data-bound layout,
 * and once the activity exists, places a GalleryTopicsFragment into the layout's containerGallery
 * view.
 */
package com.nornefen.ui.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.nornefen.R
import com.nornefen.databinding.FragmentGallerymainBinding
import com.nornefen.utils.NorneFenApplication

class GalleryMainFragment : Fragment() {

    lateinit var binding: FragmentGallerymainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped when localeManager is null, and it runs before onCreateView.
        NorneFenApplication.localeManager?.setLocale(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gallerymain, container, false)
        val view = binding.root
        initialization(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        var fragment: Fragment = GalleryTopicsFragment()

        // This uses the activity's fragment manager, not childFragmentManager, even though
        // containerGallery sits inside this fragment's layout.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.containerGallery, fragment)
        transaction.commit()
    }

    private fun initialization(view: View) {}

    companion object {
        val TAG = "gallery main Fragment"
        /**
         * The arguments are an empty Bundle, so they are non-null but hold no keys.
         */
        fun newInstance(): GalleryMainFragment {
            val args = Bundle()

            val fragment = GalleryMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
