/*
 * Builds SchedulingRuntime instances from nine providers: context, event source, repository, event
 * store, executor, serial runner, two clocks and scheduler config. get resolves every provider in
 * field order and passes the values to newRuntime. newRuntime calls the SchedulingRuntime
 * constructor with them in that same order. create and the constructor only store the providers.
 */
package app.runtime;

import android.content.Context;

import app.factory.ObjectFactory;
import app.inject.Provider;
import app.persistence.EventRepository;
import app.persistence.SchedulerConfig;
import app.source.EventSource;
import app.sync.SerialRunner;
import app.time.Clock;

import java.util.concurrent.Executor;

public final class SchedulingRuntimeProvider implements ObjectFactory {
  private final Provider<Context> contextProvider;
  private final Provider<EventSource> schedulerProvider;
  private final Provider<EventRepository> repositoryProvider;
  private final Provider<EventStore> storeProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<SerialRunner> runnerProvider;
  /**
   * The two Clock providers share a type, so only their position tells them apart. The uptime
   * clock comes first and the wall clock second in every parameter list here.
   */
  private final Provider<Clock> uptimeClockProvider;
  private final Provider<Clock> wallClockProvider;
  private final Provider<SchedulerConfig> configProvider;

  public SchedulingRuntimeProvider(Provider<Context> contextProvider,
      Provider<EventSource> schedulerProvider, Provider<EventRepository> repositoryProvider,
      Provider<EventStore> storeProvider, Provider<Executor> executorProvider,
      Provider<SerialRunner> runnerProvider, Provider<Clock> uptimeClockProvider,
      Provider<Clock> wallClockProvider, Provider<SchedulerConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.executorProvider = executorProvider;
    this.runnerProvider = runnerProvider;
    this.uptimeClockProvider = uptimeClockProvider;
    this.wallClockProvider = wallClockProvider;
    this.configProvider = configProvider;
  }

  public static SchedulingRuntimeProvider create(Provider<Context> contextProvider,
      Provider<EventSource> schedulerProvider, Provider<EventRepository> repositoryProvider,
      Provider<EventStore> storeProvider, Provider<Executor> executorProvider,
      Provider<SerialRunner> runnerProvider, Provider<Clock> uptimeClockProvider,
      Provider<Clock> wallClockProvider, Provider<SchedulerConfig> configProvider) {
    return new SchedulingRuntimeProvider(contextProvider, schedulerProvider, repositoryProvider, storeProvider, executorProvider, runnerProvider, uptimeClockProvider, wallClockProvider, configProvider);
  }

  /**
   * The argument order must match the SchedulingRuntime constructor. Swapping the two Clock
   * values, or any other pair of the same type, still compiles but hands the runtime the wrong
   * dependency.
   */
  public static SchedulingRuntime newRuntime(Context context, EventSource scheduler,
      EventRepository repository, EventStore store, Executor executor, SerialRunner runner,
      Clock uptimeClock, Clock wallClock, SchedulerConfig config) {
    return new SchedulingRuntime(context, scheduler, repository, store, executor, runner, uptimeClock, wallClock, config);
  }

  @Override
  public SchedulingRuntime get() {
    // Each call builds a new runtime and asks every provider exactly once; nothing is cached here.
    return newRuntime(contextProvider.get(), schedulerProvider.get(), repositoryProvider.get(), storeProvider.get(), executorProvider.get(), runnerProvider.get(), uptimeClockProvider.get(), wallClockProvider.get(), configProvider.get());
  }
}
