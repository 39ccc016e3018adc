/*
 * Resolves media IDs into URIs on the host of a configured media URL.
 */
package com.elravia.telemed.core.download;

import android.net.Uri;

import javax.annotation.Nonnull;

public class MediaDownloader {
	private final Uri mediaLink;

	public MediaDownloader(@Nonnull String mediaUrl) {
		String formattedMediaUrl = mediaUrl;
		if (!mediaUrl.endsWith("/")) {
			formattedMediaUrl += "/";
		}
		Uri mediaUri = Uri.parse(formattedMediaUrl);
		// Only scheme and authority are kept, so any path in the URL is dropped; resolveUri puts
		// mediaId, taken as already encoded, in its place.
		mediaLink = new Uri.Builder().scheme(mediaUri.getScheme()).authority(mediaUri.getAuthority()).build();
	}

	public Uri resolveUri(String mediaId) {
		return mediaLink.buildUpon().encodedPath(mediaId).build();
	}

}
