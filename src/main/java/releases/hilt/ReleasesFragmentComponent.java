/*
 * Hilt component contract that injects dependencies into a ReleasePdpFragment;
 * ReleasesFragmentBase calls it at most once per fragment.
 */
package releases.hilt;

import com.vallario.app.views.releases.ReleasePdpFragment;

public interface ReleasesFragmentComponent {
    void injectFragment(ReleasePdpFragment releasesFragment);
}
