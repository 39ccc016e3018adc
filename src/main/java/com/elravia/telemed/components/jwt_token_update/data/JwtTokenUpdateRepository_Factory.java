/*
 * Creates JwtTokenUpdateRepository objects by taking a JwtTokenUpdateFactory from its provider and
 * passing it to the repository constructor. Nothing is cached, so each get() builds a new
 * repository.
 */
package com.elravia.telemed.components.jwt_token_update.data;

import com.elravia.telemed.components.jwt_token_update.data.source.JwtTokenUpdateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JwtTokenUpdateRepository_Factory implements Factory<JwtTokenUpdateRepository> {
  private final Provider<JwtTokenUpdateFactory> factoryProvider;

  public JwtTokenUpdateRepository_Factory(Provider<JwtTokenUpdateFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public JwtTokenUpdateRepository get() {
    // A fresh factory is requested per call; reuse happens only if the supplied provider caches.
    return newInstance(factoryProvider.get());
  }

  public static JwtTokenUpdateRepository_Factory create(
      Provider<JwtTokenUpdateFactory> factoryProvider) {
    return new JwtTokenUpdateRepository_Factory(factoryProvider);
  }

  public static JwtTokenUpdateRepository newInstance(JwtTokenUpdateFactory factory) {
    return new JwtTokenUpdateRepository(factory);
  }
}
