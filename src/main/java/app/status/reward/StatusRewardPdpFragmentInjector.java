package app.status.reward;

/**
 * Injects the reward detail screen (its analytics tracker). BaseStatusRewardFragment casts its
 * component to this type and calls it once per fragment.
 */
public interface StatusRewardPdpFragmentInjector {
    void injectStatusRewardPdpFragment(StatusRewardPdpFragment fragment);
}
