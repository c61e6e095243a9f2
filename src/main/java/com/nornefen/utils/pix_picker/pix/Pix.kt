/*
 * A picker activity that gathers image paths and hands back the chosen ones. onCreate reads the
 * Options from its intent, keeps the preselected paths whose files still exist, and collects
 * images from the media store and from the public Pictures and DCIM folders into a RecyclerView.
 * The adapter reads the shared images and selected lists. A tap either finishes at once with that
 * one path or toggles it in selected, and Done finishes with selected. finishWith returns
 * RESULT_OK with the paths under IMAGE_RESULTS, and start launches the activity for a result using
 * the Options' request code.
 */
package com.nornefen.utils.pix_picker.pix

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.nornefen.R
import java.io.File

/**
 * The image picker: lists the images on the device (the media store, then the Pictures and DCIM
 * folders), newest first, and returns the chosen paths in IMAGE_RESULTS. With a count of 1 a tap
 * returns at once; otherwise taps toggle a choice and Done returns them.
 */
class Pix : AppCompatActivity() {

    /**
     * Set in onCreate before any view or listener exists, so the later options!! reads in the
     * click handlers find it set.
     */
    private var options: Options? = null
    private val images = ArrayList<String>()
    /**
     * Shared by the Done button and the adapter; a bound row is activated when its path is in this
     * list.
     */
    private val selected = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pix)
        // An intent without the extra, for example from start called with null, gets the defaults
        // from init.
        options = intent.getSerializableExtra(OPTIONS) as Options? ?: Options.init()
        requestedOrientation = options!!.screenOrientation
        // Preselected paths whose files are gone are dropped, so Done can only return files that
        // still exist.
        selected.addAll(options!!.preSelectedUrls.filter { File(it).exists() })
        images.addAll(loadImages())
        val tvEmpty = findViewById<TextView>(R.id.tvPixEmpty)
        tvEmpty.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
        val rvPix = findViewById<RecyclerView>(R.id.rvPix)
        rvPix.layoutManager = LinearLayoutManager(this)
        rvPix.adapter = ImageAdapter()
        val btnDone = findViewById<Button>(R.id.btnPixDone)
        btnDone.visibility = if (options!!.count > 1) View.VISIBLE else View.GONE
        btnDone.setOnClickListener { finishWith(selected) }
    }

    private fun loadImages(): List<String> {
        // Keyed by path and kept in insertion order. Media-store entries go in first, and the
        // folder walk only adds paths not already present, so a file found both ways appears once.
        val found = LinkedHashMap<String, Long>()
        try {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(0) ?: continue
                    // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds, the unit
                    // of File.lastModified, so both sources sort on one scale. For example,
                    // 1,700,000,000 s becomes 1,700,000,000,000 ms.
                    if (File(path).exists()) found[path] = cursor.getLong(1) * 1000
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged, and the folder walk below still runs.
            e.printStackTrace()
        }
        for (type in arrayOf(Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM)) {
            Environment.getExternalStoragePublicDirectory(type)?.walkTopDown()?.forEach { file ->
                if (file.isFile && file.extension.lowercase() in EXTENSIONS) {
                    // getOrPut keeps the media-store time for a path that is already in the map.
                    found.getOrPut(file.absolutePath) { file.lastModified() }
                }
            }
        }
        // Sorts newest first on the merged millisecond times and returns only the paths.
        return found.entries.sortedByDescending { it.value }.map { it.key }
    }

    private fun finishWith(paths: ArrayList<String>) {
        val result = Intent()
        result.putStringArrayListExtra(IMAGE_RESULTS, paths)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val ivImage: ImageView = view.findViewById(R.id.ivPixImage)
            val tvName: TextView = view.findViewById(R.id.tvPixName)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pix, parent, false))
        }

        override fun getItemCount(): Int = images.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val path = images[position]
            holder.tvName.text = File(path).name
            holder.itemView.isActivated = selected.contains(path)
            Glide.with(this@Pix).load(File(path)).into(holder.ivImage)
            holder.itemView.setOnClickListener {
                // With a count of 1 or less, the result is just this path, whatever selected
                // holds.
                if (options!!.count <= 1) {
                    finishWith(arrayListOf(path))
                } else {
                    // A selected path is removed. An unselected one is added only while fewer than
                    // count are chosen, so with a count of 3 a fourth tap changes nothing.
                    if (selected.contains(path)) selected.remove(path)
                    else if (selected.size < options!!.count) selected.add(path)
                    // Rebinds only this row, so its activated state follows selected.
                    notifyItemChanged(position)
                }
            }
        }
    }

    companion object {
        const val IMAGE_RESULTS = "image_results"
        private const val OPTIONS = "options"
        /**
         * Files in the folders are matched by extension, compared in lower case.
         */
        private val EXTENSIONS = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp")

        @JvmStatic
        fun start(context: FragmentActivity, options: Options?) {
            val intent = Intent(context, Pix::class.java)
            intent.putExtra(OPTIONS, options)
            // A null Options sends no extra and uses request code 0; onCreate then builds the
            // default.
            context.startActivityForResult(intent, options?.requestCode ?: 0)
        }
    }
}
