/*
 * Shows the rewards-program join fragment as a modal screen. When that fragment reports a join
 * through its callback, the activity hands RESULT_OK and a true boolean extra back to its caller.
 */
package com.vallario.app.views.rewards

import a9.JdxRewardsFragment
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.WinnersCircle.R
import m8.BaseActivity

class JdxRewardsActivity : BaseActivity(), JdxRewardsFragment.JoinCallback {

    override fun returnJoinedResult() {
        val returnIntent = Intent()
        returnIntent.putExtra("arg_jdx_rewards_program_successfully_joined", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun finish() {
        super.finish()
        // This runs after every finish, so both the join path and a plain close slide the screen
        // down.
        overridePendingTransition(R.anim.stay_in_place, R.anim.slide_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.stay_in_place)
        replaceFragment(JdxRewardsFragment.newInstance())
        setUpModalToolbar(true)
    }

}
