/*
 * Builds PendingEventsDispatcher instances from four providers, for the executor, event
 * repository, event store and serial runner. create only wraps the providers in a factory.
 * newDispatcher builds directly from ready values, and get resolves each provider and then calls
 * newDispatcher.
 */
package app.runtime;

import app.factory.ObjectFactory;
import app.inject.Provider;
import app.persistence.EventRepository;
import app.sync.SerialRunner;

import java.util.concurrent.Executor;

public final class PendingEventsDispatcherFactory implements ObjectFactory {
  private final Provider<Executor> executorProvider;
  private final Provider<EventRepository> repositoryProvider;
  private final Provider<EventStore> storeProvider;
  private final Provider<SerialRunner> runnerProvider;

  public PendingEventsDispatcherFactory(Provider<Executor> executorProvider,
      Provider<EventRepository> repositoryProvider, Provider<EventStore> storeProvider,
      Provider<SerialRunner> runnerProvider) {
    this.executorProvider = executorProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.runnerProvider = runnerProvider;
  }

  public static PendingEventsDispatcherFactory create(Provider<Executor> executorProvider,
      Provider<EventRepository> repositoryProvider, Provider<EventStore> storeProvider,
      Provider<SerialRunner> runnerProvider) {
    return new PendingEventsDispatcherFactory(executorProvider, repositoryProvider, storeProvider, runnerProvider);
  }

  /**
   * Sits in the same package as the dispatcher, whose constructor is package-private, so code
   * elsewhere can build dispatchers through here.
   */
  public static PendingEventsDispatcher newDispatcher(Executor executor,
      EventRepository repository, EventStore store, SerialRunner runner) {
    return new PendingEventsDispatcher(executor, repository, store, runner);
  }

  @Override
  public PendingEventsDispatcher get() {
    // Each call asks every provider again and returns a new dispatcher; this factory caches
    // nothing.
    return newDispatcher(executorProvider.get(), repositoryProvider.get(), storeProvider.get(), runnerProvider.get());
  }
}
