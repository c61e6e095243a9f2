/*
 * Plays a congratulations clip in English or Hindi and offers a home button that opens
 * MainActivity. onActivityCreated builds a new player but does not start it; playback begins only
 * when startMediaPlayer is called. onPause stops the player, and onDestroyView releases and clears
 * it, so later calls through the nullable reference do nothing.
 */
package com.nornefen.ui.fragments.heropage

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.nornefen.R
import com.nornefen.ui.activities.MainActivity
import com.nornefen.utils.NewsUtils

class CongratulationsFragment : Fragment() {
    lateinit var home: ImageView
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.dialog_newsmessage, container, false)
        home = rootView.findViewById(R.id.img_home)
        return rootView

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Releases any player left from an earlier view before replacing it. A lang string of
        // exactly "en" picks the English clip; any other value picks the Hindi one.
        mediaPlayer?.release()
        mediaPlayer = if (resources.getString(R.string.lang) == "en")
            MediaPlayer.create(context, R.raw.congratulations)
        else
            MediaPlayer.create(context, R.raw.congratulation_hindi)

        home.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Playback is stopped before MainActivity is started.
                mediaPlayer!!.stop()
                setFragment()

            }

        })

    }

    override fun onPause() {
        super.onPause()
        stopMediaPlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun startMediaPlayer() {
        mediaPlayer?.start()
    }

    fun stopMediaPlayer() {
        mediaPlayer?.stop()
    }

    private fun setFragment() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // Starts a new MainActivity rather than finishing this one, passing "libraryfragment"
        // under the "mainactivity" extra key.
        intent.putExtra("mainactivity", "libraryfragment")
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())
    }
}
