/*
 * Shows a congratulations screen, prepares a voice clip that matches the app language, and on a
 * home tap stops the clip and opens MainActivity with an extra naming the skip library fragment.
 * The MediaPlayer is the shared state here. It is created in onActivityCreated and stopped in
 * onPause and in the home handler. It is released and nulled in onDestroyView, and
 * startMediaPlayer and stopMediaPlayer skip it when null.
 */
package com.nornefen.ui.fragments.skipheropage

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

class SkipCongratulationsFragment : Fragment() {

    lateinit var home: ImageView
    /**
     * This is null before onActivityCreated and after onDestroyView.
     */
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_newsmessage, container, false)

        home = view.findViewById(R.id.img_home)

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // R.string.lang resolves per locale. The value "en" picks the congratulations clip, and
        // any other value picks congratulation_hindi.
        if (resources.getString(R.string.lang).equals("en")) {
            mediaPlayer = MediaPlayer.create(context, R.raw.congratulations)
        } else {
            mediaPlayer = MediaPlayer.create(context, R.raw.congratulation_hindi)
        }

        home.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Here the player is only stopped, not released; onDestroyView releases it later.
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
        // Release frees the native player, and nulling it turns later start and stop calls into
        // no-ops.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun startMediaPlayer() {
        if (mediaPlayer != null)
            mediaPlayer!!.start()
    }

    fun stopMediaPlayer() {
        if (mediaPlayer != null)
            mediaPlayer!!.stop()
    }

    private fun setFragment() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        // Passes the key "mainactivity" with the value "skiplibraryfragment" for the started
        // activity to read.
        intent.putExtra("mainactivity", "skiplibraryfragment")
        startActivity(intent)
        NewsUtils.transitionActivityStart(requireActivity())
    }

}
