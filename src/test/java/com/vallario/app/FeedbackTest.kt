/*
 * Drives the feedback flow through real activities under Robolectric: after sign-in, the account
 * hub's feedback row is clicked and FeedbackActivity is built from the very intent the hub asked
 * to start, so it gets the hub's extras. The two question rows are filled out of order, text
 * answer first, so the disabled send button shows that the rating gates it. The server's record
 * for account A1001 is then read back and compared by question id.
 */
package com.vallario.app

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.vallario.app.views.account.AccountActivity
import com.vallario.app.views.feedback.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Feedback (J49), signed in, from the account hub's feedback row: the survey is shown, its send button waits for
 * the star rating the survey requires, and the answers sent (SubmitDorneVo) are kept by the stand-in for the account.
 */
class FeedbackTest : StandInApp() {
    @Test
    fun answersSentAndKeptForTheAccount() {
        signInFromHome()

        val hub = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        val row = { hub.findViewById<View>(R.id.layoutFeedback) }
        waitFor { row()?.visibility == View.VISIBLE }
        row()!!.performClick()
        // The click only records the intent; Robolectric does not start the activity, so the test
        // builds it from this intent next.
        val started = shadowOf(hub).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, started.component!!.className)

        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, started).setup().get()
        val questions = feedback.findViewById<RecyclerView>(R.id.questions_list)!!
        waitFor { questions.childCount == 2 }
        val send = feedback.findViewById<View>(R.id.submit_button)!!
        questions.getChildAt(1).findViewById<EditText>(R.id.feedback_input)!!.setText("Quick checkout")
        ShadowLooper.idleMainLooper()
        assertFalse(send.isEnabled)

        // Child 3 of the star row is the fourth star, which is why q1 is expected to be sent as
        // "4".
        questions.getChildAt(0).findViewById<ViewGroup>(R.id.feedback_star_images_view)!!.getChildAt(3).performClick()
        waitFor { send.isEnabled }
        send.performClick()
        waitFor { server.surveyAnswersOf("A1001").size() == 1 }

        val sent = server.surveyAnswersOf("A1001")[0].asJsonObject
        assertEquals("app-nps", sent["surveyId"].asString)
        // Keying the answers by questionId makes the check independent of their order in the JSON
        // array.
        val answers = sent["answers"].asJsonArray.map { it.asJsonObject }.associate { it["questionId"].asString to it["value"].asString }
        assertEquals(mapOf("q1" to "4", "q2" to "Quick checkout"), answers)
    }
}
