/*
 * Shows a hero's background story: a title, an icon and an HTML-formatted body, with a banner ad
 * below. newInstance packs the three strings into the arguments bundle, and onCreate reads them
 * back and applies the saved locale. onCreateView inflates the data-bound layout and starts the
 * ad, then onActivityCreated fills the views and wires the exit gestures. A right swipe on the
 * body text, the text container or the bottom area, or a tap on the back image, finishes the host
 * activity. The ad view follows the fragment's resume, pause and destroy callbacks.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.HeropagebottomsheetFragment11Binding
import com.nornefen.utils.NewTouchlistner
import com.nornefen.utils.NorneFenApplication
import com.nornefen.utils.NewsUtils

class BackgroundStoryFragment : Fragment() {
    var position: Int? = null
    private var title: String? = null
    private var titleIcon: String? = null
    private var backgroundText: String? = null
    /**
     * Assigned in onCreateView; showAds, onActivityCreated, onResume, onPause and onDestroy all
     * read it and so depend on that having run first.
     */
    lateinit var binding: HeropagebottomsheetFragment11Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys written by newInstance; without arguments all three strings stay null.
        if (arguments != null) {
            title = requireArguments().getString(TITLE)
            titleIcon = requireArguments().getString(TITLEICON)
            backgroundText = requireArguments().getString(BACKGROUNDTEXT)
        }
        //set selectedlanguage
        if (NorneFenApplication.localeManager != null) {
            // Applied in onCreate so the activity's locale is set before the layout is inflated
            // and string resources are read.
            NorneFenApplication.localeManager!!.setLocale(requireActivity())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.heropagebottomsheet_fragment11,
            container,
            false
        )
        // Must come after binding is assigned, since showAds loads the request into
        // binding.adView.
        showAds()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Glide.with(requireActivity()).load(titleIcon).into(binding.imgTakePic)
        // The rendered title is trimmed, so leading or trailing whitespace in the HTML output is
        // dropped.
        @Suppress("DEPRECATION")
        binding.tvBottomTitle.text = Html.fromHtml(title).trim()

        // The overload taking FROM_HTML_OPTION_USE_CSS_COLORS exists only from API 24 (N); older
        // devices fall back to the deprecated single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvBottomText.text = Html.fromHtml(backgroundText, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        } else {
            @Suppress("DEPRECATION")
            binding.tvBottomText.text = Html.fromHtml(backgroundText)
        }
        // Right swipes here, on llText and on bottom, and the tap on imgSemiback all run the same
        // steps: finish the activity, then call the shared finish transition.
        binding.tvBottomText.setOnTouchListener(object : NewTouchlistner(requireActivity()) {
            override fun onSwipeRight() {
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
        binding.llText.setOnTouchListener(object : NewTouchlistner(requireActivity()) {
            override fun onSwipeRight() {
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
        binding.imgSemiback.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
        binding.bottom.setOnTouchListener(object : NewTouchlistner(requireActivity()) {
            override fun onSwipeRight() {
                requireActivity().finish()
                NewsUtils.transitionActivtyfinish(requireActivity())
            }
        })
    }

    private fun showAds() {
        // Initialization runs every time the view is created, just before the ad request is built.
        MobileAds.initialize(
            requireActivity(), resources.getString(R.string.app_id)
        )
        val adRequest: AdRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    companion object {
        const val TAG = "background fragment"

        private var TITLE = "title"
        private var TITLEICON = "titleicon"
        private var BACKGROUNDTEXT = "backgroundtext"
        fun newInstance(
            moreinfoTitle: String?,
            moreinfoUrl: String?,
            moreinfoTitleIcon: String?
        ): BackgroundStoryFragment {
            val args = Bundle()
            args.putString(TITLE, moreinfoTitle)
            args.putString(TITLEICON, moreinfoTitleIcon)
            // moreinfoUrl is stored under the background text key, so onActivityCreated renders it
            // as the HTML body.
            args.putString(BACKGROUNDTEXT, moreinfoUrl)
            val fragment = BackgroundStoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume the AdView.
        if (binding.adView != null) {
            binding.adView.resume()
        }

    }

    override fun onPause() {
        super.onPause()
        // Pause the AdView.
        if (binding.adView != null) {
            binding.adView.pause()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroy the AdView.
        if (binding.adView != null) {
            binding.adView.destroy()
        }

    }
}
