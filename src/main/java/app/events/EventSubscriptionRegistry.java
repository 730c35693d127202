/*
 * Declares subscription by event class: subscribe a CheckoutSectionBase handler with or without an
 * Executor, and unsubscribe it.
 */
package app.events;

import checkout.CheckoutSectionBase;
import java.util.concurrent.Executor;

public interface EventSubscriptionRegistry {
  void subscribeOnExecutor(Class eventType, Executor executor, CheckoutSectionBase handler);
  void subscribe(Class eventType, CheckoutSectionBase handler);
  void unsubscribe(Class eventType, CheckoutSectionBase handler);
}
