/*
 * Provides InviteParticipantViewModel objects built from an InviteParticipantUseCase and an
 * InviteParticipantModelMapper. create wraps the two providers; get resolves both, use case first,
 * and passes them to newInstance, which calls the constructor, so every get returns a new view
 * model.
 */
package com.elravia.telemed.components.conversations.presentation.view_model;

import com.elravia.telemed.components.conversations.domain.interactor.InviteParticipantUseCase;
import com.elravia.telemed.components.conversations.presentation.mapper.InviteParticipantModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InviteParticipantViewModel_Factory implements Factory<InviteParticipantViewModel> {
  // Both providers stay unresolved until get, so building this factory creates neither the use
  // case nor the mapper.
  private final Provider<InviteParticipantUseCase> inviteParticipantUseCaseProvider;

  private final Provider<InviteParticipantModelMapper> inviteParticipantModelMapperProvider;

  public InviteParticipantViewModel_Factory(
      Provider<InviteParticipantUseCase> inviteParticipantUseCaseProvider,
      Provider<InviteParticipantModelMapper> inviteParticipantModelMapperProvider) {
    this.inviteParticipantUseCaseProvider = inviteParticipantUseCaseProvider;
    this.inviteParticipantModelMapperProvider = inviteParticipantModelMapperProvider;
  }

  @Override
  public InviteParticipantViewModel get() {
    return newInstance(inviteParticipantUseCaseProvider.get(), inviteParticipantModelMapperProvider.get());
  }

  public static InviteParticipantViewModel_Factory create(
      Provider<InviteParticipantUseCase> inviteParticipantUseCaseProvider,
      Provider<InviteParticipantModelMapper> inviteParticipantModelMapperProvider) {
    return new InviteParticipantViewModel_Factory(inviteParticipantUseCaseProvider, inviteParticipantModelMapperProvider);
  }

  // Direct construction path for callers that already hold a use case and mapper; it bypasses the
  // providers entirely.
  public static InviteParticipantViewModel newInstance(
      InviteParticipantUseCase inviteParticipantUseCase,
      InviteParticipantModelMapper inviteParticipantModelMapper) {
    return new InviteParticipantViewModel(inviteParticipantUseCase, inviteParticipantModelMapper);
  }
}
