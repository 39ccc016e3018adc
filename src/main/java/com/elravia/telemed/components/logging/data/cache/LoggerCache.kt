/*
 * Reads the FemiLogger log file and clears it on request. getLoggerText reads the whole file
 * lazily inside a Single. getLogEntries groups that text into entries by whether the third
 * space-separated word of a line names a LogLevel. clearLogs turns a failed clear into an error.
 */
package com.elravia.telemed.components.logging.data.cache

import com.elravia.telemed.components.logging.data.model.LogEntryApiModel
import com.elravia.telemed.components.logging.domain.LogLevel
import com.elravia.telemed.core.utils.FemiLogger
import io.reactivex.Completable
import io.reactivex.Single
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject

class LoggerCache @Inject constructor() : ILoggerCache {

    override fun getLogEntries(): Single<List<LogEntryApiModel>> {
        return getLoggerText()
                .map { buildLogEntryList(it) }
    }

    override fun getLoggerText(): Single<String> {
        // fromCallable delays the file read until subscription, and an I/O failure reaches the
        // subscriber as onError.
        return Single.fromCallable {
            val filePath = FemiLogger.getFileName()
            getStringFromFile(filePath)
        }
    }

    override fun clearLogs(): Completable {
        return Completable.fromCallable {
            if (!FemiLogger.clearFile()) {
                throw Exception("Failed to clear logs")
            }
        }
    }

    // Lines without a level in the third word are appended to the previous entry
    private fun buildLogEntryList(logsText: String): List<LogEntryApiModel> {
        val lines = logsText.split("\n").filter { it.isNotEmpty() }
        val messeges = mutableListOf<LogEntryApiModel>()

        for (line in lines) {
            val temp = line.split(" ")
            try {
                // Example: the line "a b c d" starts a new entry only if "c" exactly matches a
                // LogLevel constant name; the line "x y" has no third word, so it is appended to
                // the previous entry.
                val level = LogLevel.valueOf(temp[2])
                messeges += LogEntryApiModel(level, line)
            } catch (exception: Exception) {
                if (exception is IllegalArgumentException || exception is IndexOutOfBoundsException) {
                    val lastId = messeges.lastIndex
                    // Continuation lines are joined with no separator, and lines that come before
                    // the first entry are dropped.
                    if (lastId >= 0) messeges[lastId] = messeges[lastId].copy(message = messeges[lastId].message + line)
                } else {
                    throw exception
                }
            }
        }

        return messeges
    }

    private fun convertStreamToString(inputStream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(inputStream))
        val result = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            result.append(line)
            // readLine strips line endings, so each line gets a newline back for the later split.
            result.append("\n")
            line = reader.readLine()
        }
        reader.close()
        return result.toString()
    }

    private fun getStringFromFile(filePath: String): String =
            FileInputStream(File(filePath)).use { inputStream -> convertStreamToString(inputStream) }
}
