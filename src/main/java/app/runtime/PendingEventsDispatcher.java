/*
 * Moves every event the repository reports as pending into the event store. dispatch posts work to
 * the executor, that work hands dispatchPendingEvents to the serial runner, and pending events are
 * read and enqueued only there. The calling thread therefore never touches the repository or
 * store.
 */
package app.runtime;

import app.model.PersistedEvent;
import app.persistence.EventRepository;
import app.sync.SerialRunner;

import java.util.Iterator;
import java.util.concurrent.Executor;

public class PendingEventsDispatcher {
  private final EventRepository repository;
  private final SerialRunner runner;
  private final Executor executor;
  private final EventStore store;

  /**
   * Package-private, so code outside app.runtime builds instances through
   * PendingEventsDispatcherFactory.
   */
  PendingEventsDispatcher(Executor executor, EventRepository repository, EventStore store, SerialRunner runner) {
    this.executor = executor;
    this.repository = repository;
    this.store = store;
    this.runner = runner;
  }

  /**
   * Enqueues events in the repository's iteration order, and an empty pending list enqueues
   * nothing. The null return carries no result.
   */
  private Object dispatchPendingEvents() {
    Iterator<PersistedEvent> iterator = repository.getPendingEvents().iterator();

    while (iterator.hasNext()) {
      PersistedEvent next = iterator.next();
      store.enqueue(next, 1);
    }

    return null;
  }

  private void scheduleDispatch() {
    runner.run(PendingEventsDispatcher.this::dispatchPendingEvents);
  }

  public void dispatch() {
    executor.execute(PendingEventsDispatcher.this::scheduleDispatch);
  }
}
