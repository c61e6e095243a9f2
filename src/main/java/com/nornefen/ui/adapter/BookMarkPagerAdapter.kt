/*
 * Builds one BookmarkNewsFragment per news item in a ViewPager2, passing only the page index under
 * the "position" argument, and records each created fragment in registeredFragments keyed by that
 * index, so a recreated page replaces the older entry.
 */
package com.nornefen.ui.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.nornefen.model.NewsList
import com.nornefen.ui.fragments.library.BookmarkNewsFragment

class BookMarkPagerAdapter(fa: FragmentActivity, val it: List<NewsList>) :
        FragmentStateAdapter(fa) {
    var registeredFragments = SparseArray<Fragment>()
    override fun getItemCount(): Int = it.size
    override fun createFragment(position: Int): Fragment {
        val fragment = BookmarkNewsFragment()
        val args = Bundle()
        args.putInt("position", position)
        fragment.arguments = args
        registeredFragments.put(position, fragment)
        return fragment
    }

}
