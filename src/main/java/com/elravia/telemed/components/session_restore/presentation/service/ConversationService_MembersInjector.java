/*
 * Fills the seven dependency fields of an already constructed ConversationService. These are the
 * end, decline and accept conversation use cases, the SIP restore-session check, the
 * active-conversation lookup, a ConversationMapper and an ArgumentProvider. The constructor or
 * create() keeps one javax.inject Provider per field. injectMembers then pulls a value from each
 * provider and passes it to a matching static setter. The setters write the target's fields
 * directly, so those fields are visible to this class in the same package.
 */
package com.elravia.telemed.components.session_restore.presentation.service;

import com.elravia.telemed.components.conversations.domain.interactor.AcceptConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.DeclineConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.EndConversationUseCase;
import com.elravia.telemed.components.conversations.domain.interactor.SipRestoreSessionCheckUseCase;
import com.elravia.telemed.components.conversations.presentation.mapper.ConversationMapper;
import com.elravia.telemed.components.session_restore.domain.interactor.GetActiveConversationUseCase;
import com.elravia.telemed.components.utils.ArgumentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationService_MembersInjector implements MembersInjector<ConversationService> {
  /**
   * Providers are stored rather than values, so dependencies are resolved when injectMembers runs,
   * not when the injector is built.
   */
  private final Provider<EndConversationUseCase> endConversationUseCaseProvider;

  private final Provider<SipRestoreSessionCheckUseCase> sipRestoreSessionCheckUseCaseProvider;

  private final Provider<GetActiveConversationUseCase> getActiveConversationUseCaseProvider;

  private final Provider<DeclineConversationUseCase> declineConversationUseCaseProvider;

  private final Provider<AcceptConversationUseCase> acceptConversationUseCaseProvider;

  /**
   * Supplies a ConversationMapper, though the field, the setter and the target field all use the
   * consultationMapper name.
   */
  private final Provider<ConversationMapper> consultationMapperProvider;

  private final Provider<ArgumentProvider> argumentProvider;

  /**
   * No null checks are made here; a null provider only fails later, with a NullPointerException
   * when injectMembers calls get() on it.
   */
  public ConversationService_MembersInjector(
      Provider<EndConversationUseCase> endConversationUseCaseProvider,
      Provider<SipRestoreSessionCheckUseCase> sipRestoreSessionCheckUseCaseProvider,
      Provider<GetActiveConversationUseCase> getActiveConversationUseCaseProvider,
      Provider<DeclineConversationUseCase> declineConversationUseCaseProvider,
      Provider<AcceptConversationUseCase> acceptConversationUseCaseProvider,
      Provider<ConversationMapper> consultationMapperProvider,
      Provider<ArgumentProvider> argumentProvider) {
    this.endConversationUseCaseProvider = endConversationUseCaseProvider;
    this.sipRestoreSessionCheckUseCaseProvider = sipRestoreSessionCheckUseCaseProvider;
    this.getActiveConversationUseCaseProvider = getActiveConversationUseCaseProvider;
    this.declineConversationUseCaseProvider = declineConversationUseCaseProvider;
    this.acceptConversationUseCaseProvider = acceptConversationUseCaseProvider;
    this.consultationMapperProvider = consultationMapperProvider;
    this.argumentProvider = argumentProvider;
  }

  /**
   * Static route to the constructor that returns the MembersInjector interface, so callers only
   * depend on injectMembers.
   */
  public static MembersInjector<ConversationService> create(
      Provider<EndConversationUseCase> endConversationUseCaseProvider,
      Provider<SipRestoreSessionCheckUseCase> sipRestoreSessionCheckUseCaseProvider,
      Provider<GetActiveConversationUseCase> getActiveConversationUseCaseProvider,
      Provider<DeclineConversationUseCase> declineConversationUseCaseProvider,
      Provider<AcceptConversationUseCase> acceptConversationUseCaseProvider,
      Provider<ConversationMapper> consultationMapperProvider,
      Provider<ArgumentProvider> argumentProvider) {
    return new ConversationService_MembersInjector(endConversationUseCaseProvider, sipRestoreSessionCheckUseCaseProvider, getActiveConversationUseCaseProvider, declineConversationUseCaseProvider, acceptConversationUseCaseProvider, consultationMapperProvider, argumentProvider);
  }

  @Override
  public void injectMembers(ConversationService instance) {
    injectEndConversationUseCase(instance, endConversationUseCaseProvider.get());
    injectSipRestoreSessionCheckUseCase(instance, sipRestoreSessionCheckUseCaseProvider.get());
    injectGetActiveConversationUseCase(instance, getActiveConversationUseCaseProvider.get());
    injectDeclineConversationUseCase(instance, declineConversationUseCaseProvider.get());
    injectAcceptConversationUseCase(instance, acceptConversationUseCaseProvider.get());
    injectConsultationMapper(instance, consultationMapperProvider.get());
    injectArgumentProvider(instance, argumentProvider.get());
  }

  /**
   * Each static setter assigns one field with no checks, so a null argument leaves that field
   * null. These setters let a caller inject a single dependency without building the whole
   * injector.
   */
  public static void injectEndConversationUseCase(ConversationService instance,
      EndConversationUseCase endConversationUseCase) {
    instance.endConversationUseCase = endConversationUseCase;
  }

  public static void injectSipRestoreSessionCheckUseCase(ConversationService instance,
      SipRestoreSessionCheckUseCase sipRestoreSessionCheckUseCase) {
    instance.sipRestoreSessionCheckUseCase = sipRestoreSessionCheckUseCase;
  }

  public static void injectGetActiveConversationUseCase(ConversationService instance,
      GetActiveConversationUseCase getActiveConversationUseCase) {
    instance.getActiveConversationUseCase = getActiveConversationUseCase;
  }

  public static void injectDeclineConversationUseCase(ConversationService instance,
      DeclineConversationUseCase declineConversationUseCase) {
    instance.declineConversationUseCase = declineConversationUseCase;
  }

  public static void injectAcceptConversationUseCase(ConversationService instance,
      AcceptConversationUseCase acceptConversationUseCase) {
    instance.acceptConversationUseCase = acceptConversationUseCase;
  }

  /**
   * Writes the ConversationMapper into the target field named consultationMapper.
   */
  public static void injectConsultationMapper(ConversationService instance,
      ConversationMapper consultationMapper) {
    instance.consultationMapper = consultationMapper;
  }

  public static void injectArgumentProvider(ConversationService instance,
      ArgumentProvider argumentProvider) {
    instance.argumentProvider = argumentProvider;
  }
}
