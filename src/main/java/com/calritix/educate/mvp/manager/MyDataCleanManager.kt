package com.calritix.educate.mvp.manager

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app's cache dirs (internal and external): their size as text and clearing them.
 */
object MyDataCleanManager {

    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        // externalCacheDir is null when external storage is unavailable; then only the internal
        // dir counts.
        context.externalCacheDir?.let { size += getFolderSize(it) }
        return getFormatSize(size)
    }

    /**
     * Deletes everything inside the cache dirs; the dirs themselves stay.
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        context.externalCacheDir?.let { deleteContents(it) }
    }

    private fun deleteContents(dir: File) {
        dir.listFiles()?.forEach {
            // Children go first, since File.delete fails on a non-empty directory.
            if (it.isDirectory) {
                deleteContents(it)
            }
            it.delete()
        }
    }

    private fun getFolderSize(file: File): Long {
        if (!file.isDirectory) {
            return file.length()
        }
        // listFiles is null when the dir cannot be read; that dir counts as 0.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    /**
     * Under 1K reads "0M"; then whole K, then M and G with one decimal ("12K", "1.2M").
     */
    private fun getFormatSize(size: Long): String {
        // E.g. 1,258,291 bytes is 1228.8K, which is 1.2M.
        val kb = size / 1024.0
        if (kb < 1) {
            return "0M"
        }
        val mb = kb / 1024
        if (mb < 1) {
            return "${kb.toLong()}K"
        }
        val gb = mb / 1024
        if (gb < 1) {
            return oneDecimal(mb) + "M"
        }
        return oneDecimal(gb) + "G"
    }

    private fun oneDecimal(value: Double): String {
        // toPlainString keeps 10.0 as "10" rather than "1E+1" after stripping zeros.
        return BigDecimal(value).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
    }
}
