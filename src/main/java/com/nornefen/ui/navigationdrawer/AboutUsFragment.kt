/*
 * Shows a static about screen with a banner ad: the layout is inflated and the ad requested in
 * onCreateView, a tap on the app bar closes the hosting activity, and onResume, onPause and
 * onDestroy pass the matching lifecycle calls to the ad view so it runs only while the screen is
 * visible.
 */
package com.nornefen.ui.navigationdrawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.nornefen.R
import com.nornefen.databinding.FragmentAboutusBinding
import com.nornefen.utils.NorneFenApplication

class AboutUsFragment : Fragment() {

    lateinit var binding: FragmentAboutusBinding

    companion object {
        val TAG = "AboutUsFragment"
        /**
         * Creates the fragment with an empty argument bundle, since the screen reads no arguments.
         */
        fun newInstance() =
            AboutUsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app-wide locale to the activity before the view is inflated, so strings load
        // in the chosen language; this is skipped when no locale manager exists.
        if (NorneFenApplication.localeManager != null)
            NorneFenApplication.localeManager?.setLocale(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aboutus, container, false)
        // This call must come after the inflate above, because showAds reads binding.adView.
        showAds()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.imgPrivous.setImageDrawable(resources.getDrawable(R.drawable.left_arrow))

        // A tap anywhere on the app bar finishes the whole activity rather than popping a back
        // stack.
        binding.appBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        binding.let {
            if (it.adView != null)
                it.adView!!.resume()
        }

    }

    override fun onPause() {
        super.onPause()
        binding.let {
            if (it.adView != null)
                it.adView!!.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.let {
            if (it.adView != null)
                it.adView!!.destroy()
        }
    }

    private fun showAds() {
        MobileAds.initialize(requireActivity(), resources.getString(R.string.app_id))
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }
}
