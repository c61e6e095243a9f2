/*
 * Runs a three-tab library pager whose tab titles come from string resources, read once when the
 * adapter is built. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible tab's fragment.
 * getItem and tabTitles pair up by position, so both must change together with PAGE_COUNT.
 */
package com.nornefen.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.nornefen.R
import com.nornefen.ui.fragments.skipheropage.SkipBookmarkFragment
import com.nornefen.ui.fragments.skipheropage.SkipGalleryMainFragment

class SkipLibraryPagerAdapter(fm: FragmentManager, context: Context) :
    FragmentStatePagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    internal val PAGE_COUNT = 3
    /**
     * The order must match the getItem branches: index 0 titles the gallery tab, and indexes 1 and
     * 2 title the tabs that getItem fills.
     */
    private val tabTitles =
        arrayOf(
            context.resources.getString(R.string.tv_gallery),
            context.resources.getString(R.string.tv_bookmark),
            context.resources.getString(R.string.tv_watchd)
        )

    override fun getCount(): Int {
        return PAGE_COUNT
    }

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        // Both 1 and 2 create a SkipBookmarkFragment. Any position outside 0 to 2 leaves fragment
        // null, and the !! below then throws.
        when (position) {
            0 -> {
                fragment = SkipGalleryMainFragment.newInstance()

            }
            1 -> {
                fragment = SkipBookmarkFragment.newInstance()
            }
            2 -> {
                fragment = SkipBookmarkFragment.newInstance()
            }
        }
        return fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
