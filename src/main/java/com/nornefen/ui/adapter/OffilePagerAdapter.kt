/*
 * Builds one OfflineNewsFragment per NewsList entry and passes only its index under the "position"
 * key, so each fragment must find its own item by that index. Every fragment it creates is stored
 * in registeredFragments by position. A rebuilt position replaces the older entry, and this class
 * never removes entries.
 */
package com.nornefen.ui.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.nornefen.model.NewsList
import com.nornefen.ui.fragments.offlinedata.OfflineNewsFragment

class OffilePagerAdapter(fa: FragmentActivity, val it: List<NewsList>) : FragmentStateAdapter(fa) {
    var registeredFragments: SparseArray<Fragment> = SparseArray<Fragment>()
    override fun getItemCount(): Int = it.size

    override fun createFragment(position: Int): Fragment {
        val fragment = OfflineNewsFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        registeredFragments.put(position, fragment)
        return fragment
    }
}
