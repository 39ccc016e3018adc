/*
 * An Exception subclass with no message or cause, recognised by its type alone.
 */
package com.elravia.telemed.components.file_manager.data.error

class OutdatedUploadFileDataException : Exception()
