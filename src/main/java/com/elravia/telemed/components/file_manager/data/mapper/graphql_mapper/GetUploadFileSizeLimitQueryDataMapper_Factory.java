/*
 * Supplies GetUploadFileSizeLimitQueryDataMapper instances for Dagger: a new mapper per get() or
 * newInstance() call, and one shared factory from create().
 */
package com.elravia.telemed.components.file_manager.data.mapper.graphql_mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetUploadFileSizeLimitQueryDataMapper_Factory implements Factory<GetUploadFileSizeLimitQueryDataMapper> {
  @Override
  public GetUploadFileSizeLimitQueryDataMapper get() {
    return newInstance();
  }

  public static GetUploadFileSizeLimitQueryDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetUploadFileSizeLimitQueryDataMapper newInstance() {
    return new GetUploadFileSizeLimitQueryDataMapper();
  }

  // The holder defers building the factory until create() first reads INSTANCE, and JVM class
  // initialisation makes that one-time and thread-safe.
  private static final class InstanceHolder {
    private static final GetUploadFileSizeLimitQueryDataMapper_Factory INSTANCE = new GetUploadFileSizeLimitQueryDataMapper_Factory();
  }
}
