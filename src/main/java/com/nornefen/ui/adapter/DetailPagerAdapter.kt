/*
 * Supplies a fixed two-page pager: page 0 is SelectPrefrenceFragment and page 1 is
 * SelectLocationFragment, and only the visible page is resumed.
 */
package com.nornefen.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.nornefen.ui.fragments.profile.SelectLocationFragment
import com.nornefen.ui.fragments.profile.SelectPrefrenceFragment

class DetailPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem handles only positions 0 and 1, so any larger count makes the !! throw.
     */
    var totalcount: Int = 2

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = SelectPrefrenceFragment()
            1 -> fragment = SelectLocationFragment()
        }
        return fragment!!
    }

    override fun getCount(): Int{
        return totalcount
    }
}
