/*
 * An empty marker interface that the gallery screen component implements.
 */
package com.elravia.telemed.components.chat.presentation.di.component

interface DetailsGalleryScreenComponentApi
