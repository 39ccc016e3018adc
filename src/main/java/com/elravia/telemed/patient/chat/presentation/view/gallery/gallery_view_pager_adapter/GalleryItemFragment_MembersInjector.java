/*
 * Gives a GalleryItemFragment its ChatViewModelFactory under Dagger's MembersInjector contract:
 * create wraps a Provider, and injectMembers asks that Provider for a factory and writes it into
 * the fragment's field through the static setter, which also accepts a factory the caller already
 * holds.
 */
package com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter;

import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryItemFragment_MembersInjector implements MembersInjector<GalleryItemFragment> {
  private final Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  public GalleryItemFragment_MembersInjector(
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider) {
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
  }

  public static MembersInjector<GalleryItemFragment> create(
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider) {
    return new GalleryItemFragment_MembersInjector(chatViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GalleryItemFragment instance) {
    // Each injection calls Provider.get again; whether the same factory comes back depends on how
    // it is bound.
    injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
  }

  public static void injectChatViewModelFactory(GalleryItemFragment instance,
      ChatViewModelFactory chatViewModelFactory) {
    instance.chatViewModelFactory = chatViewModelFactory;
  }
}
