/*
 * Signals a picked file whose MIME type is unsupported.
 */
package com.elravia.telemed.components.file_manager.domain.exception

class WrongMediaTypeException : Exception("User selects picture with unknown media type")
