/*
 * onCreate reads the count limit and the suffix list from the intent and wires the top bar. It
 * then scans storage on a background thread and hands the result to the UI thread, which fills
 * allFiles and shows every file. showFolder copies all files, or one folder's files, into
 * shownFiles, which the adapter lists. Tapping a row adds it to or removes it from selectedFiles,
 * up to maxNumber. Done returns selectedFiles, while back finishes without setting a result.
 */
package com.nornefen.utils.filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.R
import com.nornefen.databinding.VwActivityFilePickBinding
import com.nornefen.databinding.VwLayoutItemNormalFilePickBinding
import java.io.File

/**
 * Picks up to "MaxNumber" files whose suffix is one of SUFFIX (e.g. "pdf") from the device's
 * storage, and returns them as an ArrayList<NormalFile> in RESULT_PICK_FILE ("ResultPickFILE").
 */
class NormalFilePickActivity : BaseActivity() {

    private lateinit var binding: VwActivityFilePickBinding
    /**
     * 9 when the intent has no MaxNumber extra.
     */
    private var maxNumber = DEFAULT_MAX_NUMBER
    /**
     * An empty array lets every regular file match.
     */
    private var suffix: Array<String> = arrayOf()
    /**
     * allFiles is filled once, on the UI thread. shownFiles is the list the adapter reads.
     * selectedFiles holds the same NormalFile objects, so selections and isSelected survive
     * switching folders.
     */
    private val allFiles = ArrayList<NormalFile>()
    private val shownFiles = ArrayList<NormalFile>()
    private val selectedFiles = ArrayList<NormalFile>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VwActivityFilePickBinding.inflate(layoutInflater)
        setContentView(binding.root)
        maxNumber = intent.getIntExtra(MAX_NUMBER, DEFAULT_MAX_NUMBER)
        suffix = intent.getStringArrayExtra(SUFFIX) ?: arrayOf()

        binding.tbPick.rlBack.setOnClickListener { finish() }
        binding.tbPick.rlDone.setOnClickListener { finishWithResult() }
        if (isNeedFolderList) {
            binding.tbPick.tvCount.setOnClickListener {
                // Folder names are the distinct, sorted parent-directory names. A file with no
                // parent directory has no bucketName and appears only under all folders.
                showFolderList(binding.tbPick.appBar, allFiles.mapNotNull { it.bucketName }.distinct().sorted()) { folder ->
                    showFolder(folder)
                }
            }
        }
        binding.rvFilePick.layoutManager = LinearLayoutManager(this)
        binding.rvFilePick.adapter = FileAdapter()

        binding.pbFilePick.visibility = View.VISIBLE
        // Scans the disk off the main thread. The lists and views are touched only inside
        // runOnUiThread.
        Thread {
            val files = loadFiles()
            runOnUiThread {
                allFiles.addAll(files)
                binding.pbFilePick.visibility = View.GONE
                showFolder(null)
            }
        }.start()
    }

    /**
     * With suffix ["pdf"], "Report.PDF" matches, but "notes.pdf.txt" and a directory named "x.pdf"
     * do not.
     */
    private fun matches(file: File): Boolean =
        file.isFile && (suffix.isEmpty() || suffix.any { file.name.endsWith(".$it", ignoreCase = true) })

    /** The files of the media store, then a walk of the shared storage, newest first. */
    private fun loadFiles(): List<NormalFile> {
        // Keyed by absolute path, so a file found by both the media store and the walk is listed
        // once.
        val found = LinkedHashMap<String, File>()
        try {
            contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                arrayOf(MediaStore.Files.FileColumns.DATA), null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows whose DATA column is null are skipped.
                    val file = File(cursor.getString(0) ?: continue)
                    if (matches(file)) found[file.absolutePath] = file
                }
            }
        } catch (e: Exception) {
            // A failed query is only logged, and the storage walk below still runs.
            e.printStackTrace()
        }
        // Walks at most 5 levels below the storage root. getOrPut keeps an entry the media store
        // already found.
        Environment.getExternalStorageDirectory()?.walkTopDown()?.maxDepth(5)?.forEach { file ->
            if (matches(file)) found.getOrPut(file.absolutePath) { file }
        }
        // Newest modification time first. Each file's size and date are read at this point.
        return found.values.sortedByDescending { it.lastModified() }.map { file ->
            val normalFile = NormalFile()
            normalFile.path = file.absolutePath
            normalFile.name = file.name
            normalFile.bucketName = file.parentFile?.name
            normalFile.size = file.length()
            normalFile.date = file.lastModified()
            normalFile
        }
    }

    private fun showFolder(folder: String?) {
        shownFiles.clear()
        // null shows every file, and otherwise only files whose parent folder has that name.
        shownFiles.addAll(if (folder == null) allFiles else allFiles.filter { it.bucketName == folder })
        binding.rvFilePick.adapter!!.notifyDataSetChanged()
        updateCount()
    }

    private fun updateCount() {
        // For example, 2 picked with the default limit shows "2/9".
        binding.tbPick.tvCount.text = "${selectedFiles.size}/$maxNumber"
    }

    private fun finishWithResult() {
        val result = Intent()
        // Files are returned in the order they were picked.
        result.putParcelableArrayListExtra(RESULT_PICK_FILE, selectedFiles)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private inner class FileAdapter : RecyclerView.Adapter<FileAdapter.Holder>() {
        inner class Holder(val item: VwLayoutItemNormalFilePickBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(VwLayoutItemNormalFilePickBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = shownFiles.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val file = shownFiles[position]
            holder.item.tvFileTitle.text = file.name
            holder.item.cbx.setImageResource(if (file.isSelected) R.drawable.ph_circle else R.drawable.ph_icon)
            val toggle = View.OnClickListener {
                // Three cases: deselect, select if below maxNumber, or show the limit message and
                // leave the list unchanged.
                if (file.isSelected) {
                    file.isSelected = false
                    selectedFiles.remove(file)
                } else if (selectedFiles.size < maxNumber) {
                    file.isSelected = true
                    selectedFiles.add(file)
                } else {
                    android.widget.Toast.makeText(this@NormalFilePickActivity, getString(R.string.filepicker_max, maxNumber), android.widget.Toast.LENGTH_SHORT).show()
                }
                // Rebinds only this row, using the position captured at bind time, so its icon
                // shows the new state.
                notifyItemChanged(position)
                updateCount()
            }
            holder.item.root.setOnClickListener(toggle)
            // The row and its icon share the same toggle, so a tap on either one has the same
            // effect.
            holder.item.cbx.setOnClickListener(toggle)
        }
    }

    companion object {
        const val SUFFIX = "Suffix"
        const val MAX_NUMBER = "MaxNumber"
        const val RESULT_PICK_FILE = "ResultPickFILE"
        const val DEFAULT_MAX_NUMBER = 9
    }
}
