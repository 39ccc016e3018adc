/*
 * Component for the login screen that declares no inject methods and no providers; its Builder
 * only requires an AppComponentApi before build creates it.
 */
package com.elravia.telemed.patient.presentation.di.component;

import com.elravia.telemed.components.di.component.AppComponentApi;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent extends LoginComponent {
  private DaggerLoginComponent(AppComponentApi appComponentApi) {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppComponentApi appComponentApi;

    private Builder() {
    }

    public Builder appComponentApi(AppComponentApi appComponentApi) {
      this.appComponentApi = Preconditions.checkNotNull(appComponentApi);
      return this;
    }

    public LoginComponent build() {
      // Throws IllegalStateException if appComponentApi was never set. A null passed to the setter
      // is already rejected earlier with NullPointerException.
      Preconditions.checkBuilderRequirement(appComponentApi, AppComponentApi.class);
      return new DaggerLoginComponent(appComponentApi);
    }
  }
}
