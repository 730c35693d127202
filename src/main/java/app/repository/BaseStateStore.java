package app.repository;

import androidx.paging.PagingSource;

import com.vallario.core.model.order.Order;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A paging source of orders whose subclasses also implement the suspending load that lets the
 * next page through.
 */
public abstract class BaseStateStore extends PagingSource<Integer, Order> {

    public static final Companion Companion = new Companion(null);

    
    public abstract Object load(Continuation continuation);

    /** Companion object for the BaseStateStore. */
    public static final class Companion {

        /**
         * Only delegates to the private constructor; the companion holds no members.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
