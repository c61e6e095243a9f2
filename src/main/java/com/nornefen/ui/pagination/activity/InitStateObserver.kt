/*
 * Drives the NewsListActivity screen from each paging State. While the view model's list is empty,
 * it shows the splash views during LOADING and the error text on ERROR. Once items exist, it
 * forwards the state to the adapter and, unless the state is ERROR, schedules the tutorial one
 * second later.
 */
package com.nornefen.ui.pagination.activity

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.nornefen.R
import com.nornefen.ui.pagination.State
import pl.droidsonroids.gif.GifImageView

internal class InitStateObserver(internal val activity: NewsListActivity) : Observer<State>{
    override fun onChanged(it: State?) {
        if (activity.viewModel!!.listIsEmpty() && it == State.LOADING) {
            val layout = activity.findViewById<ConstraintLayout>(R.id.ll_main)
            layout.setBackgroundColor(activity.getResources().getColor(R.color.white))
        } else if (!activity.viewModel!!.listIsEmpty() && it != State.ERROR) {
            val handler = Handler()
            handler.postDelayed({
                // The 1000 ms callback can run after the activity has finished or been destroyed,
                // so in that case the tutorial is skipped.
                if (!activity.isFinishing && !activity.isDestroyed) InitStateTutorialRunnable(this).run()
            }, 1000)
        }

        activity.findViewById<GifImageView>(R.id.gif1).visibility = if (activity.viewModel!!.listIsEmpty() && it == State.LOADING) View.VISIBLE else View.GONE
        activity.findViewById<ImageView>(R.id.img_splash).visibility = if (activity.viewModel!!.listIsEmpty() && it == State.LOADING) View.VISIBLE else View.GONE
        activity.findViewById<TextView>(R.id.tv_playlist).visibility = if (activity.viewModel!!.listIsEmpty() && it == State.LOADING) View.VISIBLE else View.GONE
        // Example: an empty list with ERROR makes only txt_error visible, posts nothing and leaves
        // the adapter untouched.
        activity.findViewById<TextView>(R.id.txt_error).visibility = if (activity.viewModel!!.listIsEmpty() && it == State.ERROR) View.VISIBLE else View.GONE
        if (!activity.viewModel!!.listIsEmpty()) {
            // A null state reaches the adapter as DONE.
            activity.newsListAdapter!!.setState(it ?: State.DONE)
        }
    }


}
