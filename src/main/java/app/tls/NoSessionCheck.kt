package app.tls

/**
 * Marks a Retrofit endpoint whose request SessionInterceptor sends as it is, without checking or
 * renewing the session first.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoSessionCheck
