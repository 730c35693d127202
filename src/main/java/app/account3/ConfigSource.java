package app.account3;

import Rc.f_2;

import kotlin.coroutines.Continuation;

public interface ConfigSource {

    public static abstract class DefaultImpls {
        /**
         * Implementations that do not override this get a limit of 10.
         */
        public static int defaultLimit(ConfigSource configSource) {
            return 10;
        }
    }

    Object fetchConfig(String key, Continuation continuation);

    f_2 getConfigFlow();

    Object refreshConfig(Continuation continuation);
}
