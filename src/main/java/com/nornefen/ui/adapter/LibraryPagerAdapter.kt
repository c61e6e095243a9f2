/*
 * Provides three tab pages with fixed titles: gallery, bookmarks and watched, in that order. The
 * titles are read from string resources once, at construction, and getItem creates a fresh
 * fragment through each class's newInstance.
 */
package com.nornefen.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.nornefen.R
import com.nornefen.ui.fragments.library.BookmarkFragment
import com.nornefen.ui.fragments.library.GalleryMainFragment
import com.nornefen.ui.fragments.library.WatchedFragment

import java.util.ArrayList

class LibraryPagerAdapter(fm: FragmentManager, context: Context) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()
    internal val PAGE_COUNT = 3
    /**
     * The title order must match the positions in getItem, since getPageTitle indexes this array
     * directly.
     */
    private val tabTitles = arrayOf(
            context.resources.getString(R.string.tv_gallery),
            context.resources.getString(R.string.tv_bookmark),
            context.resources.getString(R.string.tv_watchd))


    override fun getCount(): Int {
        // return total page count.
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = GalleryMainFragment.newInstance()
            1 -> fragment =BookmarkFragment.newInstance()
            2 -> fragment = WatchedFragment.newInstance()
        }
        // Positions outside 0 to 2 leave fragment null and the !! throws; PAGE_COUNT keeps the
        // pager inside that range.
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position]
    }
}
