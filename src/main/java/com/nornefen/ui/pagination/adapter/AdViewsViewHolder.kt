/*
 * Shows one native ad inside a RecyclerView list row. create inflates the ad row layout. bind
 * first pauses any audio the list's view model is playing, then copies the current ad from the
 * NorneFenApplication singleton into the holder's nativeAd field. When an ad is present, bind
 * links each child view of the ad layout to its asset slot in UnifiedNativeAdView, fills or hides
 * each slot depending on whether the ad has that asset, and only then hands the ad to the view.
 * When no ad is ready yet, the row is left as inflated and a delayed task fills nativeAd for a
 * later bind.
 */
package com.nornefen.ui.pagination.adapter

import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.nornefen.R
import com.nornefen.ui.pagination.viewModel.NewsListViewModel
import com.nornefen.utils.NorneFenApplication

/**
 * Row holder for one native ad. It reads the ad shared through NorneFenApplication and pauses the
 * view model's audio while an ad row is bound.
 */
class AdViewsViewHolder(view: View, private val viewModel: NewsListViewModel?) :
    RecyclerView.ViewHolder(view) {
    /**
     * Ad shown by this holder. It keeps its last value across binds, so a reused holder bound
     * while no ad is ready still carries its previous ad, or null for a fresh holder.
     */
    private var nativeAd: UnifiedNativeAd? = null

    companion object {
        /**
         * Inflates the row without attaching it to parent, because RecyclerView attaches rows
         * itself. The view model must be non-null here, since the !! throws before the holder is
         * built.
         */
        fun create(parent: ViewGroup, viewModel: NewsListViewModel?): AdViewsViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_native_ads_view, parent, false)
            return AdViewsViewHolder(view,viewModel!!)
        }
    }

    /**
     * Must run on a thread with a Looper, such as the main thread RecyclerView binds on, because
     * addNativeAdsToList may create a Handler.
     */
    fun bind() {
        // The two players are checked separately, so if both are playing, both are paused. A null
        // view model or a null player is skipped.
        if (viewModel?.audioPlayer?.value != null && viewModel.audioPlayer.value!!.isPlaying) {
            (viewModel.audioPlayer.value as MediaPlayer?)?.pause()
        }
        if (viewModel?.audioPlayerDetail?.value != null && viewModel.audioPlayerDetail.value!!.isPlaying) {
            (viewModel.audioPlayerDetail.value as MediaPlayer?)?.pause()
        }
        // The ad is fetched before the null check below. If the application had no ad yet,
        // nativeAd is set only by the delayed task after this check has run, so the ad appears
        // only when the row is bound again.
        addNativeAdsToList()
        if (nativeAd != null) {
            Log.d("Native_ads", "Ads loaded")
            // Set the media view. Media content will be automatically populated.
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).mediaView = itemView.findViewById(R.id.ad_media)

            // Set other ad assets.
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).headlineView = itemView.findViewById(R.id.ad_headline)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).bodyView = itemView.findViewById(R.id.ad_body)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).callToActionView = itemView.findViewById(R.id.ad_call_to_action)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).iconView = itemView.findViewById(R.id.ad_icon)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).priceView = itemView.findViewById(R.id.ad_price)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).starRatingView = itemView.findViewById(R.id.ad_stars)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).storeView = itemView.findViewById(R.id.ad_store)
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView = itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView

            // The headline is guaranteed to be in every UnifiedNativeAd.
            (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).headlineView as TextView).text = nativeAd!!.headline


            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).mediaView.setMediaContent(nativeAd!!.mediaContent)

            // Visibility is set in both branches because holders are reused. Without resetting to
            // VISIBLE, a view hidden for one ad would stay hidden for the next ad that has that
            // asset.
            if (nativeAd!!.body == null) {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).bodyView.visibility = View.INVISIBLE
            } else {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).bodyView.visibility = View.VISIBLE
                (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).bodyView as TextView).text = nativeAd!!.body
            }

            if (nativeAd!!.callToAction == null) {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).callToActionView.visibility =
                    View.INVISIBLE
            } else {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).callToActionView.visibility =
                    View.VISIBLE
                (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).callToActionView as Button).text =
                    nativeAd!!.callToAction
            }

            // Unlike the text assets, which use INVISIBLE and keep their space, a missing icon
            // uses GONE, so its space is removed from the layout.
            if (nativeAd!!.icon == null) {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).iconView.visibility =
                    View.GONE
            } else {
                (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).iconView as ImageView).setImageDrawable(
                    nativeAd!!.icon.drawable
                )
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).iconView.visibility =
                    View.VISIBLE
            }

            if (nativeAd!!.price == null) {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).priceView.visibility =
                    View.INVISIBLE
            } else {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).priceView.visibility =
                    View.VISIBLE
                (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).priceView as TextView).text = nativeAd!!.price
            }

            if (nativeAd!!.store == null) {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).storeView.visibility =
                    View.INVISIBLE
            } else {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).storeView.visibility =
                    View.VISIBLE
                (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).storeView as TextView).text = nativeAd!!.store
            }

            // starRating is a Double and is narrowed to Float for RatingBar; for example, 4.5
            // becomes 4.5f.
            if (nativeAd!!.starRating == null) {
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).starRatingView.visibility =
                    View.INVISIBLE
            } else {
                (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).starRatingView as RatingBar).rating =
                    nativeAd!!.starRating!!.toFloat()
                itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).starRatingView.visibility =
                    View.VISIBLE
            }

            if (nativeAd!!.advertiser == null) {

                // advertiserView may be null, so each branch checks it before use. When it is
                // null, the advertiser text is simply not shown.
                if (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView != null) {
                    itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView.visibility =
                        View.INVISIBLE
                }
            } else {
                if (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView != null) {
                    (itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView as TextView).text =
                        nativeAd!!.advertiser
                    itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).advertiserView.visibility =
                        View.VISIBLE
                }
            }

            // The ad is set after every asset view has been assigned and filled, so the view
            // receives the ad with all its slots already in place.
            itemView.findViewById<UnifiedNativeAdView>(R.id.ad_view).setNativeAd(nativeAd)

            // Get the video controller for the ad. One will always be provided, even if the ad doesn't
            // have a video asset.
            val vc = nativeAd!!.videoController

            // The callback is installed only for ads with video content, and its onVideoEnd does
            // nothing beyond the base class.
            if (vc.hasVideoContent()) {
                vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                        super.onVideoEnd()
                    }
                }
            }
        }
        else  {
            // Without an ad, the row's views are left untouched.
            Log.d("Native_ads", "not loaded")

        }
    }
    /**
     * Copies the shared ad when the application reports it as loaded; mInstance must already be
     * set, or the !! throws. Otherwise it schedules one retry 10000 ms later on the current
     * thread's Looper. That retry copies whatever the application holds at that time, which may
     * still be null, and does not rebind the row.
     */
    private fun addNativeAdsToList() {
        if (NorneFenApplication.mInstance!!.addLoaded) {
            nativeAd=NorneFenApplication.mInstance?.nativeAd
        } else {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    nativeAd=NorneFenApplication.mInstance?.nativeAd
                }
            }, 10000)
        }
    }

}
