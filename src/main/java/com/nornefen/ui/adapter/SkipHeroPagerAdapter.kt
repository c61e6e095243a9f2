/*
 * Pages through a mixed list of news stories and native ads, then one final congratulations page.
 * Data comes in through submitList, which redraws every page. Stable ids let ViewPager2 tell the
 * trailing page apart from story pages. A story fragment gets only its index, while an ad fragment
 * is handed the ad object directly.
 */
package com.nornefen.ui.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.nornefen.model.NewsList
import com.nornefen.ui.fragments.heropage.NativeAdsFragment
import com.nornefen.ui.fragments.skipheropage.SkipCongratulationsFragment
import com.nornefen.ui.fragments.skipheropage.SkipHeroPageFragment

class SkipHeroPagerAdapter(fa: FragmentActivity, val it: List<Any>) : FragmentStateAdapter(fa) {
    var registeredFragments: SparseArray<Fragment> = SparseArray()
    private var newsList: List<Any> = ArrayList()

    fun submitList(list: List<Any>) {
        newsList = list
        notifyDataSetChanged()
    }

    /**
     * The extra page is the trailing congratulations page. An empty list still gives one page, and
     * that page is the congratulations page at position 0.
     */
    override fun getItemCount(): Int = newsList.size + 1

    /**
     * A story page's id is its position. The congratulations page's id follows the list's size, so
     * once the list grows the page that held it is built as a story and the new last page anew.
     */
    override fun getItemId(position: Int): Long =
        if (position == newsList.size) -1L - position else position.toLong()

    /**
     * Accepts only the ids getItemId can produce for the current list. FragmentStateAdapter drops
     * saved fragments whose id fails this check. For example, with 3 items the live ids are 0, 1,
     * 2 and -4. After growing to 5 items, -4 is rejected, position 3 is rebuilt as id 3, and the
     * last page becomes -6.
     */
    override fun containsItem(itemId: Long): Boolean =
        itemId == -1L - newsList.size || itemId in 0 until newsList.size

    override fun createFragment(position: Int): Fragment {
        // This index is one past the last list entry, which getItemCount reserves for the
        // congratulations page.
        if (position == newsList.size) {
            val fragment = SkipCongratulationsFragment()
            registeredFragments.put(position, fragment)
            return fragment
        } else {
            return when (val any = newsList[position]) {
                is NewsList -> {
                    val fragment = SkipHeroPageFragment()
                    val bundle = Bundle()
                    bundle.putInt("position", position)
                    fragment.arguments = bundle
                    registeredFragments.put(position, fragment)
                    fragment
                }
                is UnifiedNativeAd -> {
                    val fragment = NativeAdsFragment()
                    val bundle = Bundle()
                    fragment.setUnifiedAd(any)
                    fragment.arguments = bundle
                    fragment
                }
                else -> {
                    // Any list element that is neither a NewsList nor a UnifiedNativeAd becomes an
                    // empty Fragment, so the page count still matches the list.
                    Fragment()
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
    }
}
