/*
 * Stores per-MIME-type upload size limits in SharedPreferences, and copies content-scheme files
 * into a private cache directory under the app's files directory. Every limit write also stamps
 * one shared update time, and reads fail once that time is older than
 * UPLOAD_LIMIT_LIFETIME_MILLIS, so limits must be set again before they can be read.
 * copyToLocalStorage picks a free name through getLocalFile, streams the content into it, and then
 * checks PDFs with checkSizeConstraint. getLocalFile rejects any name whose canonical path falls
 * outside the cache directory.
 */
package com.elravia.telemed.components.file_manager.data.utils

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.provider.OpenableColumns
import com.elravia.telemed.components.file_manager.data.error.MissingUploadFileLimitsException
import com.elravia.telemed.components.file_manager.domain.constant.UPLOAD_LIMIT_LIFETIME_MILLIS
import com.elravia.telemed.components.file_manager.domain.exception.FileTooLargeException
import com.elravia.telemed.components.file_manager.domain.exception.WrongMediaTypeException
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern
import javax.inject.Inject
import org.threeten.bp.Clock

class FileManager @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val contentResolver: ContentResolver,
    private val context: Context
) : IFileManager{

    /**
     * get file limit size (in bytes) given a mime type
     */
    override fun getUploadFileLimit(mimeType: String): Single<Long> {
        return Single.fromCallable {
            // Fails with MissingUploadFileLimitsException if this type was never stored or the
            // shared update time has expired, so callers can refetch the limits and set them
            // again.
            if(!sharedPreferences.contains(mimeType) || !isLastUploadFileLimitsUpToDate()) {
                throw MissingUploadFileLimitsException()
            }

            sharedPreferences.getLong(mimeType, UPLOAD_FILE_LIMIT_DEFAULT)
        }
    }

    override fun removeUploadFileLimits(): Completable {
        return Completable.fromCallable {
            val editor = sharedPreferences.edit()
            // Only the five listed types are removed; other keys and the update timestamp stay in
            // preferences.
            getSupportedMimeTypes().forEach { editor.remove(it) }
            editor.apply()
        }
    }

    /**
     * set file limit size (in bytes) given a mime type
     */
    override fun setUploadFileLimit(mimeType: String, limit: Long): Completable {
        return Completable.fromCallable {
            // The timestamp is shared by all types, so setting one type's limit also renews the
            // freshness of every other stored limit.
            sharedPreferences.edit().putLong(mimeType, limit)
                .putLong(LAST_UPLOAD_FILE_LIMITS_UPDATE_TIMESTAMP, getCurrentTimestamp())
                .apply()
        }
    }

    /**
     * set file limit sizes (in bytes) for several mime types
     */
    override fun setUploadFileLimits(limits: Map<String, Long>): Completable {
        return Completable.fromCallable {
            val editor = sharedPreferences.edit()
            limits.forEach {
                editor.putLong(it.key, it.value)
            }
            // One editor holds all limits plus the timestamp, so they are applied together in a
            // single apply call.
            editor.putLong(LAST_UPLOAD_FILE_LIMITS_UPDATE_TIMESTAMP, getCurrentTimestamp())
                .apply()
        }
    }

    override fun copyToLocalStorage(uri: Uri, maxFileSize: Long): Single<Uri> {
        // File-scheme URIs are returned as they are, with no copy and no size check.
        return if (uri.scheme == ContentResolver.SCHEME_FILE) {
            Single.just(uri)
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            Single.fromCallable {
                val mime = contentResolver.getType(uri) ?: "application/octet-stream"

                // Try to read original file name
                var fileName: String? = null
                val returnCursor = contentResolver.query(uri, null, null, null, null)
                if (returnCursor != null) {
                    returnCursor.use { cursor ->
                        cursor.moveToFirst()
                        // If the query returns null, fileName stays null and requireNotNull on the
                        // next line throws.
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                }
                // renameIfExists is true here, so an existing "a.pdf" gives a fresh "a(1).pdf"
                // rather than overwriting it.
                val privateFile = getLocalFile(requireNotNull(fileName))
                contentResolver.openInputStream(uri)?.use { input ->
                    input.available()
                    if (privateFile.exists()) privateFile.delete()
                    // Creates the cache directory if it is missing before FileOutputStream opens
                    // the file.
                    File(
                        privateFile.parent ?: ""
                    ).run { if (!exists()) mkdirs() }
                    FileOutputStream(privateFile).use { output ->
                        input.copyTo(output)
                    }
                }
                // Only PDF files are checked against the size limit
                if (mime == "application/pdf") {
                    // The check runs on the copied file through the file scheme, so the size comes
                    // from File.length rather than from provider metadata.
                    val sizeCheck = checkSizeConstraint(
                        Uri.fromFile(privateFile)
                        , maxFileSize
                    )
                    if (!sizeCheck){
                        // The oversized copy is deleted before throwing, so no partial cache entry
                        // stays behind.
                        privateFile.delete()
                        throw FileTooLargeException(
                            maxFileSize
                        )
                    }
                }
                return@fromCallable Uri.fromFile(privateFile)
            }
        } else {
            Single.error(WrongMediaTypeException())
        }
    }

    @Throws(IOException::class)
    override fun checkSizeConstraint(uri: Uri): Boolean {
        return checkSizeConstraint(uri, UPLOAD_FILE_LIMIT_DEFAULT)
    }

    @Throws(IOException::class)
    override fun checkSizeConstraint(uri: Uri, maxSize: Long): Boolean {
        var fileSize = 0L
        // Content URIs take the provider's SIZE column; a null cursor leaves the size at 0.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                cursor.use {
                    it.moveToFirst()
                    val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                    fileSize = it.getLong(sizeIndex)
                }
            }
        } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // Any other scheme also leaves the size at 0, which passes whenever maxSize is above
            // 0.
            fileSize = File(uri.path).length()
        }
        // Strict comparison: a file exactly maxSize bytes long fails the check.
        return fileSize < maxSize
    }

    override fun getLocalUri(name: String, fileMetaDataId: Int): Uri {
        // With renameIfExists false, the same path comes back even if the file exists, e.g. id 7
        // and "scan.pdf" give media_cache/7_scan.pdf; id 0 keeps the bare name.
        return Uri.fromFile(
            getLocalFile(
                if (fileMetaDataId != 0)"${fileMetaDataId}_$name" else name,
                false
            )
        )
    }

    override fun getLocalFile(name: String): File {
        return getLocalFile(name, true)
    }

    override fun getLocalFile(name: String, renameIfExists: Boolean): File {
        val dir = File(localPath())
        dir.mkdirs()
        var file = File(dir,name)
        // Throws IllegalArgumentException when the name resolves outside the directory, e.g.
        // "../x".
        requireInsideDir(dir, file)
        //rename if file exists
        if (renameIfExists && file.exists()) {
            // Splits the name into base, an optional "(n)" counter and the last extension:
            // "report(2).pdf" gives "report", 2 and ".pdf", so the loop tries "report(3).pdf" and
            // counts up until it finds a free name; "notes" becomes "notes(1)".
            val pattern = Pattern.compile("(.*?)(?:\\((\\d+)\\))?(\\.[^.]*)?")
            val m = pattern.matcher(file.name)
            if (!m.matches()) return file
            val baseName = m.group(1)
            val count : Int = if (m.group(2) != null) Integer.parseInt(m.group(2)) else 0
            val extension = if (m.group(3) != null) m.group(3) else ""

            var indexedName = count
            do {
                file = File(dir, "$baseName(${++indexedName})$extension")
            } while (file.exists())
        }
        return file
    }

    override fun cleanLocalFiles() {
        // Deletes the whole storage directory, the parent of media_cache, not just the cache.
        File("${context.filesDir}/storage").deleteRecursively()
    }

    private fun localPath() : String{
        return "${context.filesDir}/storage/media_cache"
    }

    private fun requireInsideDir(dir: File, file: File) {
        val basePath = dir.canonicalFile.path + File.separator
        require(file.canonicalFile.path.startsWith(basePath)) { "Invalid file name: ${file.name}" }
    }

    private fun isLastUploadFileLimitsUpToDate(): Boolean {
        // A missing timestamp reads as 0, so limits that were never set always count as stale.
        return (getCurrentTimestamp() - getLastUploadFileLimitsUpdateTimestamp() < UPLOAD_LIMIT_LIFETIME_MILLIS)
    }

    private fun getCurrentTimestamp() : Long{
        return Clock.systemDefaultZone().millis()
    }

    private fun getLastUploadFileLimitsUpdateTimestamp(): Long {
        return sharedPreferences.getLong(LAST_UPLOAD_FILE_LIMITS_UPDATE_TIMESTAMP, 0)
    }

    private fun getSupportedMimeTypes(): List<String> {
        return listOf(
            "image/jpeg",
            "image/gif",
            "image/bmp",
            "image/png",
            "application/pdf"
        )
    }

    companion object {
        private const val UPLOAD_FILE_LIMIT_DEFAULT = 5242880L
        private const val LAST_UPLOAD_FILE_LIMITS_UPDATE_TIMESTAMP = "last_upload_file_limits_update_timestamp"
    }
}
