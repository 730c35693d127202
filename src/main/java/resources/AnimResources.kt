package resources

import com.vallario.app.R

/**
 * Animation resources read by name.
 */
object AnimResources {
    val slide_in_up = R.anim.slide_in_up
}
