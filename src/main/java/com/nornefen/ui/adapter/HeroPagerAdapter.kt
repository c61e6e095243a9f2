/*
 * Turns a mixed list of items into ViewPager2 pages, choosing the fragment type by each item's
 * runtime class, and appends one closing page after the last item. NewsListResult items become
 * PollsFragment when they carry polls and HeroPageFragment otherwise, and both get their index as
 * the "position" argument. UnifiedNativeAd items become NativeAdsFragment, and anything else gets
 * an empty Fragment. Every created fragment is recorded in registeredFragments by position.
 */
package com.nornefen.ui.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.nornefen.model.NewsListResult
import com.nornefen.ui.fragments.heropage.CongratulationsFragment
import com.nornefen.ui.fragments.heropage.HeroPageFragment
import com.nornefen.ui.fragments.heropage.NativeAdsFragment
import com.nornefen.ui.fragments.heropage.PollsFragment

class HeroPagerAdapter(fa: FragmentActivity, val it: List<Any>) :
        FragmentStateAdapter(fa) {
    var registeredFragments = SparseArray<Fragment>()
    // One extra page after the items for the closing screen
    override fun getItemCount(): Int = it.size + 1
    override fun createFragment(position: Int): Fragment {
        // With three items, positions 0 to 2 map to items and position 3 is this closing page, so
        // this check must come before the list is indexed.
        if (position == it.size) {
            val fragment = CongratulationsFragment()
            registeredFragments.put(position, fragment)
            return fragment

        }
        if (it[position] is NewsListResult ) {
            if ((it[position] as NewsListResult).polls!=null) {
                val fragment = PollsFragment()
                val args = Bundle()
                args.putInt("position", position)
                fragment.arguments = args
                registeredFragments.put(position, fragment)
                return fragment
            }
        }


        if (it[position] is NewsListResult) {

            val fragment = HeroPageFragment()
            val args = Bundle()
            args.putInt("position", position)
            fragment.arguments = args
            registeredFragments.put(position, fragment)
            return fragment
        }
        if (it[position] is UnifiedNativeAd) {
            val fragment = NativeAdsFragment()
            val args = Bundle()
            // The ad object goes to the fragment directly rather than through the arguments
            // Bundle, which stays empty.
            fragment.setUnifiedAd(it[position] as UnifiedNativeAd)
            fragment.arguments = args
            registeredFragments.put(position, fragment)
            return fragment
        }

        return Fragment()
    }

}
