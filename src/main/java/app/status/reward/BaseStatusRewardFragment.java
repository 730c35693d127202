package app.status.reward;

import app.di.HiltBaseFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the reward detail screen a Hilt component context and field injection. inject() casts
 * this to StatusRewardPdpFragment, so only that fragment can be injected.
 */
public abstract class BaseStatusRewardFragment extends HiltBaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        // Both onAttach overloads run for one attach; the flag injects once per instance.
        if (!injected) {
            injected = true;
            ((StatusRewardPdpFragmentInjector) generatedComponent())
                    .injectStatusRewardPdpFragment(UnsafeCasts.<StatusRewardPdpFragment>unsafeCast(this));
        }
    }
}
