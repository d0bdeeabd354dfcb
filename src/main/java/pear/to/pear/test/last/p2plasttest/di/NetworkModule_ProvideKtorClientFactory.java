package pear.to.pear.test.last.p2plasttest.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

/**
 * Dagger factory that makes a new HttpClient on every get call; any sharing depends on scoping in
 * the component.
 */
public final class NetworkModule_ProvideKtorClientFactory implements Factory<HttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideKtorClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideKtorClient(module);
  }

  public static NetworkModule_ProvideKtorClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideKtorClientFactory(module);
  }

  public static HttpClient provideKtorClient(NetworkModule instance) {
    // Fails fast if provideKtorClient returns null, because this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideKtorClient());
  }
}
