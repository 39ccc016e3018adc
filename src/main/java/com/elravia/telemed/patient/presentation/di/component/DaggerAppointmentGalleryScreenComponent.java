/*
 * Component that fills the dependencies of three chat-gallery screens (GalleryItemFragment,
 * ChatFragment and AppointmentGalleryFragment) from five parent component interfaces. It keeps no
 * providers or caches of its own. Each inject call asks the matching parent interfaces again for
 * every value and writes the result straight into the fragment, so the parents decide whether two
 * fragments share an instance. build refuses to create the component until all five interfaces are
 * set. A null from a parent surfaces as NullPointerException during inject, not during build.
 */
package com.elravia.telemed.patient.presentation.di.component;

import com.elravia.telemed.components.appointment_close.presentation.di.compoment.AppointmentCloseComponentApi;
import com.elravia.telemed.components.appointment_details.presentation.di.component.AppointmentDetailsComponentApi;
import com.elravia.telemed.components.appointment_estimated_time.presentation.di.component.AppointmentEstimatedTimeComponentApi;
import com.elravia.telemed.components.di.component.AppComponentApi;
import com.elravia.telemed.patient.chat.presentation.di.component.ChatComponentApi;
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment;
import com.elravia.telemed.patient.chat.presentation.view.chat.ChatFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view.gallery.AppointmentGalleryFragment;
import com.elravia.telemed.patient.chat.presentation.view.gallery.AppointmentGalleryFragment_MembersInjector;
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter.GalleryItemFragment;
import com.elravia.telemed.patient.chat.presentation.view.gallery.gallery_view_pager_adapter.GalleryItemFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAppointmentGalleryScreenComponent extends AppointmentGalleryScreenComponent {
  private final AppComponentApi appComponentApi;

  private final ChatComponentApi chatComponentApi;

  private final AppointmentCloseComponentApi appointmentCloseComponentApi;

  private final AppointmentDetailsComponentApi appointmentDetailsComponentApi;

  private final AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApi;

  private DaggerAppointmentGalleryScreenComponent(AppComponentApi appComponentApiParam,
      AppointmentCloseComponentApi appointmentCloseComponentApiParam,
      AppointmentEstimatedTimeComponentApi appointmentEstimatedTimeComponentApiParam,
      ChatComponentApi chatComponentApiParam,
      AppointmentDetailsComponentApi appointmentDetailsComponentApiParam) {
    // The constructor only stores the interfaces; none of them is called until an inject method
    // runs.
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
  public void inject(GalleryItemFragment fragment) {
    injectGalleryItemFragment(fragment);
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  @Override
  public void inject(AppointmentGalleryFragment fragment) {
    injectAppointmentGalleryFragment(fragment);
  }

  private GalleryItemFragment injectGalleryItemFragment(GalleryItemFragment instance) {
    // Only the chat view-model factory is needed, so injecting a gallery item never touches the
    // other four interfaces.
    GalleryItemFragment_MembersInjector.injectChatViewModelFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentApi.chatViewModelFactory()));
    return instance;
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    // The five values are written one at a time. If a later parent returns null, the fields
    // already set keep their new values, because nothing is rolled back.
    ChatFragment_MembersInjector.injectAppointmentCancelViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentCloseComponentApi.viewModelFactory()));
    ChatFragment_MembersInjector.injectMainNavigator(instance, Preconditions.checkNotNullFromComponent(appComponentApi.mainNavigator()));
    ChatFragment_MembersInjector.injectAppointmentEstimatedTimeViewModelFactory(instance, Preconditions.checkNotNullFromComponent(appointmentEstimatedTimeComponentApi.estimatedTimeViewModelFactory()));
    // The chat factory is requested again here, so ChatFragment and a gallery fragment get the
    // same object only if ChatComponentApi returns the same one.
    ChatFragment_MembersInjector.injectChatViewModelFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentApi.chatViewModelFactory()));
    ChatFragment_MembersInjector.injectDetailsNavigator(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.providesDetailsNavigator()));
    return instance;
  }

  private AppointmentGalleryFragment injectAppointmentGalleryFragment(
      AppointmentGalleryFragment instance) {
    // Takes the same chat factory and details navigator that ChatFragment gets, from the same two
    // interfaces, but none of the close, main-navigator or estimated-time values.
    AppointmentGalleryFragment_MembersInjector.injectChatViewModelFactory(instance, Preconditions.checkNotNullFromComponent(chatComponentApi.chatViewModelFactory()));
    AppointmentGalleryFragment_MembersInjector.injectDetailsNavigator(instance, Preconditions.checkNotNullFromComponent(appointmentDetailsComponentApi.providesDetailsNavigator()));
    return instance;
  }

  /**
   * Each setter rejects null at once with NullPointerException and returns the builder for
   * chaining; calling a setter twice keeps the last value.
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

    public AppointmentGalleryScreenComponent build() {
      // Checks run in this order, so when several interfaces are missing only the first unset one,
      // starting with AppComponentApi, is named in the IllegalStateException.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentCloseComponentApi, AppointmentCloseComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentEstimatedTimeComponentApi, AppointmentEstimatedTimeComponentApi.class);
      Preconditions.checkBuilderRequirement(chatComponentApi, ChatComponentApi.class);
      Preconditions.checkBuilderRequirement(appointmentDetailsComponentApi, AppointmentDetailsComponentApi.class);
      // Arguments must follow the constructor's order, which puts the estimated-time interface
      // before chat. The five types all differ, so a swap fails to compile instead of mixing them
      // up.
      return new DaggerAppointmentGalleryScreenComponent(appComponentApi, appointmentCloseComponentApi, appointmentEstimatedTimeComponentApi, chatComponentApi, appointmentDetailsComponentApi);
    }
  }
}
