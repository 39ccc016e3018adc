/*
 * Dagger members injector that gives EditCaptionByFileMetaDataIdFragment its ChatViewModelFactory:
 * injectMembers fetches one from the provider and assigns it directly to the fragment's factory
 * field, so that field must be reachable from this package.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog;

import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCaptionByFileMetaDataIdFragment_MembersInjector implements MembersInjector<EditCaptionByFileMetaDataIdFragment> {
  private final Provider<ChatViewModelFactory> factoryProvider;

  public EditCaptionByFileMetaDataIdFragment_MembersInjector(
      Provider<ChatViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditCaptionByFileMetaDataIdFragment> create(
      Provider<ChatViewModelFactory> factoryProvider) {
    // Holds the provider rather than a factory, so each injectMembers call fetches a value anew.
    return new EditCaptionByFileMetaDataIdFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditCaptionByFileMetaDataIdFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(EditCaptionByFileMetaDataIdFragment instance,
      ChatViewModelFactory factory) {
    instance.factory = factory;
  }
}
