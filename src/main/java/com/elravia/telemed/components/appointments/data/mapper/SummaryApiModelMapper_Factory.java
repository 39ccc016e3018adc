/*
 * Builds SummaryApiModelMapper objects for Dagger's Factory interface from four mapper providers:
 * vitals, anamnesis, rash and diagnostic. The constructor and create() only store the providers,
 * and nothing is resolved until get(). get() pulls one object from each provider, left to right,
 * and hands them to newInstance(). newInstance() passes them to the mapper's constructor in the
 * same order.
 */
package com.elravia.telemed.components.appointments.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SummaryApiModelMapper_Factory implements Factory<SummaryApiModelMapper> {
  private final Provider<VitalsApiModelMapper> vitalsApiModelMapperProvider;

  private final Provider<AnamnesisApiModelMapper> anamnesisApiModelMapperProvider;

  private final Provider<RashApiModelMapper> rashApiModelMapperProvider;

  private final Provider<DiagnosticApiModelMapper> diagnosticApiModelMapperProvider;

  /**
   * Keeps the four providers without calling them, so a failing or costly provider only shows up
   * when get() runs.
   */
  public SummaryApiModelMapper_Factory(
      Provider<VitalsApiModelMapper> vitalsApiModelMapperProvider,
      Provider<AnamnesisApiModelMapper> anamnesisApiModelMapperProvider,
      Provider<RashApiModelMapper> rashApiModelMapperProvider,
      Provider<DiagnosticApiModelMapper> diagnosticApiModelMapperProvider) {
    this.vitalsApiModelMapperProvider = vitalsApiModelMapperProvider;
    this.anamnesisApiModelMapperProvider = anamnesisApiModelMapperProvider;
    this.rashApiModelMapperProvider = rashApiModelMapperProvider;
    this.diagnosticApiModelMapperProvider = diagnosticApiModelMapperProvider;
  }

  @Override
  public SummaryApiModelMapper get() {
    // Each call asks every provider again and builds a new SummaryApiModelMapper; whether the four
    // mappers inside are fresh or shared depends on the providers.
    return newInstance(
        vitalsApiModelMapperProvider.get(),
        anamnesisApiModelMapperProvider.get(),
        rashApiModelMapperProvider.get(),
        diagnosticApiModelMapperProvider.get());
  }

  public static SummaryApiModelMapper_Factory create(
      Provider<VitalsApiModelMapper> vitalsApiModelMapperProvider,
      Provider<AnamnesisApiModelMapper> anamnesisApiModelMapperProvider,
      Provider<RashApiModelMapper> rashApiModelMapperProvider,
      Provider<DiagnosticApiModelMapper> diagnosticApiModelMapperProvider) {
    return new SummaryApiModelMapper_Factory(
        vitalsApiModelMapperProvider,
        anamnesisApiModelMapperProvider,
        rashApiModelMapperProvider,
        diagnosticApiModelMapperProvider);
  }

  /**
   * Lets callers supply ready-made mappers directly, skipping the providers.
   */
  public static SummaryApiModelMapper newInstance(
      VitalsApiModelMapper vitalsApiModelMapper,
      AnamnesisApiModelMapper anamnesisApiModelMapper,
      RashApiModelMapper rashApiModelMapper,
      DiagnosticApiModelMapper diagnosticApiModelMapper) {
    return new SummaryApiModelMapper(
        vitalsApiModelMapper,
        anamnesisApiModelMapper,
        rashApiModelMapper,
        diagnosticApiModelMapper);
  }
}
