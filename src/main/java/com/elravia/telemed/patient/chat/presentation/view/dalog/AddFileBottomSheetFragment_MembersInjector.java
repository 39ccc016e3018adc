/*
 * Dagger members injector for AddFileBottomSheetFragment: injectMembers takes one value from each
 * provider and writes it straight into the fragment's factory and fileManager fields, in that
 * order. The static inject methods each set a single field and can be called on their own; because
 * they write fields directly, those fields must be visible to this package.
 */
package com.elravia.telemed.patient.chat.presentation.view.dalog;

import com.elravia.telemed.components.file_manager.data.utils.IFileManager;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFileBottomSheetFragment_MembersInjector implements MembersInjector<AddFileBottomSheetFragment> {
  private final Provider<ChatViewModelFactory> factoryProvider;

  private final Provider<IFileManager> fileManagerProvider;

  public AddFileBottomSheetFragment_MembersInjector(Provider<ChatViewModelFactory> factoryProvider,
      Provider<IFileManager> fileManagerProvider) {
    this.factoryProvider = factoryProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  public static MembersInjector<AddFileBottomSheetFragment> create(
      Provider<ChatViewModelFactory> factoryProvider,
      Provider<IFileManager> fileManagerProvider) {
    return new AddFileBottomSheetFragment_MembersInjector(factoryProvider, fileManagerProvider);
  }

  @Override
  public void injectMembers(AddFileBottomSheetFragment instance) {
    // Each call asks the provider again, so a re-injected fragment receives whatever the provider
    // yields at that moment.
    injectFactory(instance, factoryProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
  }

  public static void injectFactory(AddFileBottomSheetFragment instance,
      ChatViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectFileManager(AddFileBottomSheetFragment instance,
      IFileManager fileManager) {
    instance.fileManager = fileManager;
  }
}
