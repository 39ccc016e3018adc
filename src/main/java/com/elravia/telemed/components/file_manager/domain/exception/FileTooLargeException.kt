/*
 * Carries the byte limit that a rejected file exceeded.
 */
package com.elravia.telemed.components.file_manager.domain.exception

class FileTooLargeException(val maxUploadFileSize: Long) : Exception("File size exceeds limit")
