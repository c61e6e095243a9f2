/*
 * Shows one Google Mobile Ads unified native ad inside a fragment. The ad must be handed in
 * through setUnifiedAd before onActivityCreated runs. onCreateView inflates the binding, and
 * onActivityCreated then registers each asset view with the UnifiedNativeAdView, fills or hides
 * those views depending on which ad assets are null, and attaches the ad. The fragment owns the ad
 * from then on and destroys it in onDestroy.
 */
package com.nornefen.ui.fragments.heropage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.nornefen.databinding.FragmentNativeAdsBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class NativeAdsFragment : Fragment() {

    /**
     * Set only by setUnifiedAd. If it is still null when onActivityCreated runs, the layout is
     * left unfilled.
     */
    private var nativeAd: UnifiedNativeAd? = null
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated reads
     * it.
     */
    private lateinit var binding: FragmentNativeAdsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNativeAdsBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Binding happens once per view creation, so an ad passed in after this callback is not
        // shown until the view is created again.
        if (nativeAd !== null) {
            // Each asset view is registered with the ad view before setNativeAd is called further
            // down, so the SDK can link those views to the ad's assets.
            binding.adView.mediaView = (binding.adMedia)
            binding.adView.headlineView = (binding.adHeadline)
            binding.adView.bodyView = (binding.adBody)
            binding.adView.callToActionView = (binding.adCallToAction)
            binding.adView.iconView = (binding.adIcon)
            binding.adView.priceView = (binding.adPrice)
            binding.adView.starRatingView = (binding.adStars)
            binding.adView.storeView = (binding.adStore)
            binding.adView.advertiserView = (binding.adView.advertiserView)
            (binding.adView.headlineView as TextView).text = nativeAd!!.headline

            binding.adView.mediaView.setMediaContent(nativeAd!!.getMediaContent())

            // A missing text asset is made INVISIBLE, so its view keeps its space in the layout.
            // For example, an ad with no body still leaves an empty gap where the body would be.
            if (nativeAd!!.body === null) {
                binding.adView.bodyView.visibility = View.INVISIBLE
            } else {
                binding.adView.bodyView.visibility = View.VISIBLE
                (binding.adView.bodyView as TextView).text = nativeAd!!.body
            }
            if (nativeAd!!.callToAction === null) {
                binding.adView.callToActionView.visibility = View.INVISIBLE
            } else {
                binding.adView.callToActionView.visibility = View.VISIBLE
                (binding.adView.callToActionView as Button).text = nativeAd!!.callToAction
            }

            // The icon, unlike the text assets, uses GONE when it is missing, so the layout
            // collapses around it instead of leaving a gap.
            if (nativeAd!!.icon === null) {
                binding.adView.iconView.visibility = View.GONE
            } else {
                (binding.adView.iconView as ImageView).setImageDrawable(nativeAd!!.icon!!.getDrawable())
                binding.adView.iconView.visibility = View.VISIBLE
            }

            if (nativeAd!!.getPrice() === null) {
                binding.adView.priceView.visibility = View.INVISIBLE
            } else {
                binding.adView.priceView.visibility = View.VISIBLE
                (binding.adView.priceView as TextView).text = nativeAd!!.getPrice()
            }
            if (nativeAd!!.getStore() === null) {
                binding.adView.storeView.visibility = View.INVISIBLE
            } else {
                binding.adView.storeView.visibility = View.VISIBLE
                (binding.adView.storeView as TextView).text = nativeAd!!.getStore()
            }

            if (nativeAd!!.getStarRating() === null) {
                binding.adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (binding.adView.starRatingView as RatingBar).rating =
                    nativeAd!!.getStarRating().toFloat()
                binding.adView.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAd!!.getAdvertiser() === null) {
                // Only the advertiser view is checked for null before use, so a layout without one
                // is skipped instead of throwing.
                if (binding.adView.advertiserView != null)
                    binding.adView.advertiserView.visibility = View.INVISIBLE
            } else {
                if (binding.adView.advertiserView != null) {
                    (binding.adView.advertiserView as TextView).text = nativeAd!!.getAdvertiser()
                    binding.adView.advertiserView.visibility = View.VISIBLE
                }
            }

            // Called last, after every asset view has been registered and filled.
            binding.adView.setNativeAd(nativeAd)

            // Get the video controller for the ad.
            val vc = nativeAd!!.getVideoController()

            // The lifecycle callbacks are attached only for ads that actually contain video. The
            // onVideoEnd override just calls super.
            if (vc.hasVideoContent()) {
                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                // VideoController will call methods on this object when events occur in the video
                // lifecycle.
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
            }

        }

    }

    /**
     * Must be called before the view is created for the ad to appear. The fragment then destroys
     * this ad in onDestroy.
     */
    fun setUnifiedAd(unifiedNativeAd: UnifiedNativeAd) {
        nativeAd = unifiedNativeAd
    }

    override fun onDestroy() {
        // Releases the ad's resources. The field still refers to the destroyed ad afterwards.
        if (nativeAd !== null) {
            nativeAd!!.destroy()
        }
        super.onDestroy()

    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            NativeAdsFragment().apply {
                // The two strings are stored in the arguments Bundle, so they are kept when the
                // framework recreates the fragment.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

}
