/*
 * Component that fills ChatFragment and ChatToolbarParentFragment from five parent component
 * interfaces and also hands the chat view-model factory to callers. It stores only the interfaces.
 * Every inject or chatViewModelFactory call queries them afresh and writes the results into the
 * fragment, with nothing cached in this class. build throws until all five interfaces have been
 * given to the Builder.
 */
package com.elravia.telemed.patient.presentation.di.component;

import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi;
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi;
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponentApi;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponentApi;
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment;
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment;
import com.elravia.telemed.patient.chat.presentation.view.parent.ChatToolbarParentFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view_model.ChatViewModelFactory;

import dagger.internal.Preconditions;

public final class DaggerChatScreenComponent extends ChatScreenComponent {
  private final AppComponentApi appComponentApi;

  private final ChatComponentApi chatComponentApi;

  private final AppointmentCloseComponentApi appointmentCloseComponentApi;

  private final AppointmentDetailsComponentApi appointmentDetailsComponentApi;

  private final AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi;

  private DaggerChatScreenComponent(AppComponentApi appComponentApiParam,
      AppointmentCloseComponentApi appointmentCloseComponentApiParam,
      AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApiParam,
      ChatComponentApi chatComponentApiParam,
      AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    // The constructor only stores the interfaces; building the component calls none of them.
    this.chatComponentApi = chatComponentApiParam;
    this.appointmentCloseComponentApi = appointmentCloseComponentApiParam;
    this.appComponentApi = appComponentApiParam;
    this.appointmentDetailsComponentApi = appointmentDetailsComponentApiParam;
    this.appointmentEstimatedTimeComponentApi = appointmentEstimatedTimeComponentApiParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ChatViewModelFactory chatViewModelFactory() {
    // Lets code holding this component reach the parent's chat factory. A null from
    // ChatComponentApi throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromComponent(chatComponentApi.chatViewModelFactory());
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  @Override
  public void inject(ChatToolbarParentFragment fragment) {
    injectChatToolbarParentFragment(fragment);
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    // ChatFragment receives the same five values in the same order as in
    // DaggerAppointmentGalleryScreenComponent, so a change to its injected fields has to be
    // mirrored in both components.
    ChatFragment_MembersInjector.injectAppointmentCancelViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentCloseComponentApi.viewModelFactory()));
    ChatFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
    ChatFragment_MembersInjector.injectAppointmentEstimatedTimeViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentEstimatedTimeComponentApi.estimatedTimeViewModelFactory()));
    ChatFragment_MembersInjector.injectChatViewModelFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentApi.chatViewModelFactory()));
    ChatFragment_MembersInjector.injectDetailsNavigator(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.providesDetailsNavigator()));
    return instance;
  }

  private ChatToolbarParentFragment injectChatToolbarParentFragment(
      ChatToolbarParentFragment instance) {
    // Only the close view-model factory is injected. The parent fragment makes its own request to
    // AppointmentCloseComponentApi, separate from the one ChatFragment makes.
    ChatToolbarParentFragment_MembersInjector.injectAppointmentCancelViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentCloseComponentApi.viewModelFactory()));
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException and returns the builder; a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private AppComponentApi appComponentApi;

    private AppointmentCloseComponentApi appointmentCloseComponentApi;

    private ChatComponentApi chatComponentApi;

    private AppointmentDetailsComponentApi appointmentDetailsComponentApi;

    private AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public Builder appointmentCloseComponentApi(
        AppointmentCloseComponentApi appointmentCloseComponentApi) {
      this.appointmentCloseComponentApi = Preconditions.checkNotNull(appointmentCloseComponentApi);
      return this;
    }

    public Builder appointmentEstimatedTimeComponentApi(
        AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi) {
      this.appointmentEstimatedTimeComponentApi = Preconditions.checkNotNull(appointmentEstimatedTimeComponentApi);
      return this;
    }

    public Builder chatComponentApi(ChatComponentApi chatComponentApi) {
      this.chatComponentApi = Preconditions.checkNotNull(chatComponentApi);
      return this;
    }

    public Builder appointmentDetailsComponentApi(
        AppointmentDetailsComponentApi appointmentDetailsComponentApi) {
      this.appointmentDetailsComponentApi = Preconditions.checkNotNull(appointmentDetailsComponentApi);
      return this;
    }

    public ChatScreenComponent build() {
      // When several interfaces are missing, only the first unset one in this order is named in
      // the IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentCloseComponentApi, AppointmentCloseComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentEstimatedTimeComponentApi, AppointmentEstimatedTimeComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentDetailsComponentApi, AppointmentDetailsComponentApi.class);
      return new DaggerChatScreenComponent(appComponentApi, appointmentCloseComponentApi, appointmentEstimatedTimeComponentApi, chatComponentApi, appointmentDetailsComponentApi);
    }
  }
}
