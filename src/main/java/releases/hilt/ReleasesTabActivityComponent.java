/*
 * Hilt component contract that injects dependencies into a ReleasesTabActivity.
 */
package releases.hilt;

import com.vallario.app.views.releases.ReleasesTabActivity;

public interface ReleasesTabActivityComponent {
    void injectActivity(ReleasesTabActivity activity);
}
