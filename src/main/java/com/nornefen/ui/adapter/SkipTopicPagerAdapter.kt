/*
 * Makes one SkipTopicNewsFragment per TopicNewsListResult and passes only its index as "position".
 * The fragment must locate its topic with that index. The page count is fixed by the list given at
 * construction. Each created fragment is kept in registeredFragments by position, where a rebuilt
 * page overwrites the older entry.
 */
package com.nornefen.ui.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.nornefen.model.TopicNewsListResult
import com.nornefen.ui.fragments.skipheropage.SkipTopicNewsFragment

class SkipTopicPagerAdapter(fa: FragmentActivity, val it: List<TopicNewsListResult>) : FragmentStateAdapter(fa) {
    var registeredFragments: SparseArray<Fragment> = SparseArray<Fragment>()
    override fun getItemCount(): Int = it.size

    override fun createFragment(position: Int): Fragment {
        val fragment = SkipTopicNewsFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        registeredFragments.put(position, fragment)
        return fragment
    }
}
