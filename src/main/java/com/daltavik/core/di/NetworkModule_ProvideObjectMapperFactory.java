/*
 * Exposes NetworkModule.provideObjectMapper() as a no-argument injectable factory for a Jackson
 * ObjectMapper, with get() calling provideInstance() and that calling the proxy method.
 */
package com.daltavik.core.di;

import dagger.internal.Preconditions;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

public final class NetworkModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
  /**
   * With no fields, one shared factory is enough and create() returns it. Each get() still calls
   * the module, so whether callers share one mapper is decided by the module method.
   */
  public static final NetworkModule_ProvideObjectMapperFactory INSTANCE =
      new NetworkModule_ProvideObjectMapperFactory();

  @Override
  public ObjectMapper get() {
    return provideInstance();
  }

  public static NetworkModule_ProvideObjectMapperFactory create() {
    return INSTANCE;
  }

  public static ObjectMapper provideInstance() {
    return proxyProvideObjectMapper();
  }

  public static ObjectMapper proxyProvideObjectMapper() {
    ObjectMapper mapper = NetworkModule.provideObjectMapper();
    // Null check on the module's result
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}
