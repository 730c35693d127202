package app.settings

import com.vallario.core.model.Brand

/**
 * Constants of the running app: its brand and names, the client id, the user agents it sends,
 * the web pages it links to and the values its loyalty screens pass on. One instance serves the
 * whole app.
 */
class AppConstant(
    val brand: Brand,
    val brandName: String,
    val platformName: String,
    val clientId: String,
    val localeCode: String,
    private val name: String,
    private val version: String,
    private val agent: String,
    private val riskifiedAgent: String,
    private val state: String,
    val baseUrl: String,
    val apiKey: String,
    val partnersBaseUrl: String,
    val locationServicesUrl: String,
    private val learnMore: String,
    val appConstantValue: String,
    val membershipValue: String,
    val rewardsValue: String
) {
    fun appName(): String = name

    fun appVersion(): String = version

    /** User-Agent header of the app's own requests. */
    fun userAgent(): String = agent

    fun getUserAgent(): String = agent

    /** Riskified-User-Agent header. */
    fun riskifiedUserAgent(): String = riskifiedAgent

    fun customerState(): String = state

    fun learnMoreUrl(): String = learnMore
}
