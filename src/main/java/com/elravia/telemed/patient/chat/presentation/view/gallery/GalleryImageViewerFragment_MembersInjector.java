/*
 * Dagger members injector for GalleryImageViewerFragment that supplies its chat view-model factory
 * and an Analytics instance. injectMembers fetches one value from each provider and assigns them
 * directly to the fragment's fields in that order. The static inject methods set one field each,
 * so those fields must be accessible from this package.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery;

import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;
import com.segment.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryImageViewerFragment_MembersInjector implements MembersInjector<GalleryImageViewerFragment> {
  private final Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  private final Provider<Analytics> analitycsProvider;

  public GalleryImageViewerFragment_MembersInjector(
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<Analytics> analitycsProvider) {
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
    this.analitycsProvider = analitycsProvider;
  }

  public static MembersInjector<GalleryImageViewerFragment> create(
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<Analytics> analitycsProvider) {
    return new GalleryImageViewerFragment_MembersInjector(chatViewModelFactoryProvider, analitycsProvider);
  }

  @Override
  public void injectMembers(GalleryImageViewerFragment instance) {
    injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
    // The Analytics value is fetched on each call, so its lifetime follows the provider's scope
    // rather than this injector's.
    injectAnalitycs(instance, analitycsProvider.get());
  }

  public static void injectChatViewModelFactory(GalleryImageViewerFragment instance,
      ChatViewModelFactory chatViewModelFactory) {
    instance.chatViewModelFactory = chatViewModelFactory;
  }

  public static void injectAnalitycs(GalleryImageViewerFragment instance, Analytics analitycs) {
    instance.analitycs = analitycs;
  }
}
