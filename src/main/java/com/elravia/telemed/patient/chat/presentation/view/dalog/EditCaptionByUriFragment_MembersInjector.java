/*
 * Dagger members injector for EditCaptionByUriFragment that fills three fields: a general
 * InjectingViewModelFactory, the chat-specific ChatViewModelFactory and a ContentResolver.
 * injectMembers pulls one value from each provider and assigns them in that fixed order. The
 * static inject methods each write one field and can be called on their own. Fields are written
 * directly, so they must not be private.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog;

import android.content.ContentResolver;

import com.elravia.telemed.core.base.presentation.di.module.InjectingViewModelFactory;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCaptionByUriFragment_MembersInjector implements MembersInjector<EditCaptionByUriFragment> {
  /**
   * Kept as providers so values are fetched only when injectMembers runs, not when the injector is
   * built.
   */
  private final Provider<InjectingViewModelFactory> abstractFactoryProvider;

  private final Provider<ChatViewModelFactory> chatViewModelFactoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public EditCaptionByUriFragment_MembersInjector(
      Provider<InjectingViewModelFactory> abstractFactoryProvider,
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.abstractFactoryProvider = abstractFactoryProvider;
    this.chatViewModelFactoryProvider = chatViewModelFactoryProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  public static MembersInjector<EditCaptionByUriFragment> create(
      Provider<InjectingViewModelFactory> abstractFactoryProvider,
      Provider<ChatViewModelFactory> chatViewModelFactoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new EditCaptionByUriFragment_MembersInjector(abstractFactoryProvider, chatViewModelFactoryProvider, contentResolverProvider);
  }

  @Override
  public void injectMembers(EditCaptionByUriFragment instance) {
    // The order here is fixed, so a provider that throws leaves the later fields unset.
    injectAbstractFactory(instance, abstractFactoryProvider.get());
    injectChatViewModelFactory(instance, chatViewModelFactoryProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
  }

  public static void injectAbstractFactory(EditCaptionByUriFragment instance,
      InjectingViewModelFactory abstractFactory) {
    instance.abstractFactory = abstractFactory;
  }

  public static void injectChatViewModelFactory(EditCaptionByUriFragment instance,
      ChatViewModelFactory chatViewModelFactory) {
    instance.chatViewModelFactory = chatViewModelFactory;
  }

  public static void injectContentResolver(EditCaptionByUriFragment instance,
      ContentResolver contentResolver) {
    // Replaces any earlier value without checks, so a null resolver is stored as it is.
    instance.contentResolver = contentResolver;
  }
}
