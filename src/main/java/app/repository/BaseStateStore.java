package app.repository;

import g0.ViewModel;

import kotlin.coroutines.Continuation;

import sb.DefaultConstructorMarker;

/**
 * ViewModel subtype whose subclasses must implement the suspending load.
 */
public abstract class BaseStateStore extends ViewModel {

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
