/*
 * Builds TotalQueueCountViewModel from four use cases: GetQueuesSizesUseCase,
 * FlowUnenforcedQueueCountUseCase, FlowEnforcedOngoingQueueCountUseCase and
 * FlowEnforcedQueueSizeUseCase. The four providers are kept in fields. get() reads each one and
 * passes the values in a fixed order to newInstance, the only place in this file where the
 * constructor is called. create and the public constructor do the same wiring, so either can set
 * up the factory.
 */
package com.elravia.telemed.components.appointment_queues.presentation.view_model;

import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedOngoingQueueCountUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowEnforcedQueueSizeUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.FlowUnenforcedQueueCountUseCase;
import com.elravia.telemed.components.appointment_queues.domain.interactor.GetQueuesSizesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TotalQueueCountViewModel_Factory implements Factory<TotalQueueCountViewModel> {
  private final Provider<GetQueuesSizesUseCase> getQueuesSizesUseCaseProvider;

  private final Provider<FlowUnenforcedQueueCountUseCase> flowUnenforcedQueueCountUseCaseProvider;

  private final Provider<FlowEnforcedOngoingQueueCountUseCase> flowEnforcedOngoingQueueCountUseCaseProvider;

  private final Provider<FlowEnforcedQueueSizeUseCase> flowEnforcedQueueSizeUseCaseProvider;

  public TotalQueueCountViewModel_Factory(
      Provider<GetQueuesSizesUseCase> getQueuesSizesUseCaseProvider,
      Provider<FlowUnenforcedQueueCountUseCase> flowUnenforcedQueueCountUseCaseProvider,
      Provider<FlowEnforcedOngoingQueueCountUseCase> flowEnforcedOngoingQueueCountUseCaseProvider,
      Provider<FlowEnforcedQueueSizeUseCase> flowEnforcedQueueSizeUseCaseProvider) {
    this.getQueuesSizesUseCaseProvider = getQueuesSizesUseCaseProvider;
    this.flowUnenforcedQueueCountUseCaseProvider = flowUnenforcedQueueCountUseCaseProvider;
    this.flowEnforcedOngoingQueueCountUseCaseProvider = flowEnforcedOngoingQueueCountUseCaseProvider;
    this.flowEnforcedQueueSizeUseCaseProvider = flowEnforcedQueueSizeUseCaseProvider;
  }

  /**
   * Arguments go in this order: sizes, unenforced count, enforced ongoing count, enforced queue
   * size. Java evaluates them left to right, so the sizes use case is resolved first. Each call
   * builds a new view model.
   */
  @Override
  public TotalQueueCountViewModel get() {
    return newInstance(getQueuesSizesUseCaseProvider.get(), flowUnenforcedQueueCountUseCaseProvider.get(), flowEnforcedOngoingQueueCountUseCaseProvider.get(), flowEnforcedQueueSizeUseCaseProvider.get());
  }

  public static TotalQueueCountViewModel_Factory create(
      Provider<GetQueuesSizesUseCase> getQueuesSizesUseCaseProvider,
      Provider<FlowUnenforcedQueueCountUseCase> flowUnenforcedQueueCountUseCaseProvider,
      Provider<FlowEnforcedOngoingQueueCountUseCase> flowEnforcedOngoingQueueCountUseCaseProvider,
      Provider<FlowEnforcedQueueSizeUseCase> flowEnforcedQueueSizeUseCaseProvider) {
    return new TotalQueueCountViewModel_Factory(getQueuesSizesUseCaseProvider, flowUnenforcedQueueCountUseCaseProvider, flowEnforcedOngoingQueueCountUseCaseProvider, flowEnforcedQueueSizeUseCaseProvider);
  }

  /**
   * All four parameters have distinct types, so passing them out of order fails to compile. A
   * caller that already holds the use cases can skip the providers entirely.
   */
  public static TotalQueueCountViewModel newInstance(GetQueuesSizesUseCase getQueuesSizesUseCase,
      FlowUnenforcedQueueCountUseCase flowUnenforcedQueueCountUseCase,
      FlowEnforcedOngoingQueueCountUseCase flowEnforcedOngoingQueueCountUseCase,
      FlowEnforcedQueueSizeUseCase flowEnforcedQueueSizeUseCase) {
    return new TotalQueueCountViewModel(getQueuesSizesUseCase, flowUnenforcedQueueCountUseCase, flowEnforcedOngoingQueueCountUseCase, flowEnforcedQueueSizeUseCase);
  }
}
