/*
 * Screen component that needs no dependencies. create() and the builder both simply construct it,
 * and inject() assigns nothing to the fragment.
 */
package com.elravia.telemed.components.conversations.presentation.di.component;

import com.elravia.telemed.components.conversations.presentation.view.EnterGuestNameFragment;

public final class DaggerEnterGuestNameScreenComponent extends EnterGuestNameScreenComponent {
  private DaggerEnterGuestNameScreenComponent() {

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build(), and returns a new component on every call.
   */
  public static EnterGuestNameScreenComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(EnterGuestNameFragment enterGuestNameFragment) {
  }

  public static final class Builder {
    private Builder() {
    }

    public EnterGuestNameScreenComponent build() {
      return new DaggerEnterGuestNameScreenComponent();
    }
  }
}
