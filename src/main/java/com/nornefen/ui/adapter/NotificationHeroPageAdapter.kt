/*
 * Pages through notification news items with one NotificationHeroPageFragment per item, passing
 * only its index under the "position" argument, and adds a CongratulationsFragment as the final
 * page; every fragment is recorded in registeredFragments by position.
 */
package com.nornefen.ui.adapter

import android.os.Bundle
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.nornefen.model.NewsList
import com.nornefen.ui.fragments.heropage.CongratulationsFragment
import com.nornefen.ui.fragments.heropage.NotificationHeroPageFragment

class  NotificationHeroPageAdapter(fa: FragmentActivity, val it: List<NewsList>) :
        FragmentStateAdapter(fa) {
    var registeredFragments = SparseArray<Fragment>()
    override fun getItemCount(): Int = it.size + 1
    override fun createFragment(position: Int): Fragment {
        // For five items, positions 0 to 4 are news pages and position 5, equal to it.size, is the
        // closing page.
        if (position == it.size) {
            val fragment = CongratulationsFragment()
            registeredFragments.put(position, fragment)
            return fragment

        }
        val fragment = NotificationHeroPageFragment()
        val args = Bundle()
        args.putInt("position", position)
        fragment.arguments = args
        registeredFragments.put(position, fragment)
       return fragment
    }

}
