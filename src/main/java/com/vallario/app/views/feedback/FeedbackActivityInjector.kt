package com.vallario.app.views.feedback

/**
 * Implemented by the activity component: sets the injected fields of a [FeedbackActivity], its
 * [app.auth.BaseActivity2] fields included.
 */
interface FeedbackActivityInjector {
    fun injectFeedbackActivity(activity: FeedbackActivity)
}
