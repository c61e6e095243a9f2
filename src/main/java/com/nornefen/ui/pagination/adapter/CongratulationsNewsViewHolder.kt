/*
 * Row shown in the news list to congratulate the reader, holding its sound in the view model's
 * audioPlayer. bind loads the clip for the app language without playing it and wires the home
 * icon; changeNews releases that player and plays a fresh one. Tapping home stops the sound, then
 * opens MainActivity on the library screen.
 */
package com.nornefen.ui.pagination.adapter

import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.ui.activities.MainActivity
import com.nornefen.ui.pagination.viewModel.NewsListViewModel
import com.nornefen.utils.NewsUtils

/**
 * The view model is nullable here, so every audio access is null-safe except stopMediaPlayer.
 */
class CongratulationsNewsViewHolder(view: View, private val viewModel: NewsListViewModel?) : RecyclerView.ViewHolder(view) {


    fun bind() {
        // Pick the congratulation sound matching the app language
        if (itemView.context.resources.getString(R.string.lang) == "en") {
            viewModel?.audioPlayer?.value =
                MediaPlayer.create(itemView.context, R.raw.congratulations)
        }else{
            viewModel?.audioPlayer?.value =
                MediaPlayer.create(itemView.context, R.raw.congratulation_hindi)
        }

        itemView.findViewById<ImageView>(R.id.img_home).setOnClickListener {
            stopMediaPlayer()
            setFragment() }
    }

    /**
     * Releasing before reassigning frees the previous player, so repeated changeNews calls don't
     * pile up native players.
     */
    private fun startMediaPlayer() {
        viewModel?.audioPlayer?.value?.release()
        if (itemView.context.resources.getString(R.string.lang) == "en") {
            viewModel?.audioPlayer?.value =
                MediaPlayer.create(itemView.context, R.raw.congratulations)
        }else{
            viewModel?.audioPlayer?.value =
                MediaPlayer.create(itemView.context, R.raw.congratulation_hindi)
        }
        viewModel?.audioPlayer?.value?.start()
    }

    /**
     * The cast requires the item's context to be a FragmentActivity for the transition call.
     */
    private fun setFragment() {
        val intent = Intent(itemView.context, MainActivity::class.java)
        intent.putExtra("mainactivity", "libraryfragment")
        itemView.context.startActivity(intent)
        NewsUtils.transitionActivityStart(itemView.context as FragmentActivity)
    }

     fun stopMediaPlayer() {
        // The !! means audioPlayer must already hold a player, which bind or changeNews sets.
        viewModel?.audioPlayer?.value!!.stop()
    }

    companion object {
        fun create(parent: ViewGroup,viewModel: NewsListViewModel?): CongratulationsNewsViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_congratulations_news_message, parent, false)
            // The !! requires a non-null view model when created through this factory.
            return CongratulationsNewsViewHolder(view,viewModel!!)
        }
    }

    /**
     * position is ignored; each call just restarts the sound from the start.
     */
    fun changeNews(position: Int) {
        startMediaPlayer()
    }



}
