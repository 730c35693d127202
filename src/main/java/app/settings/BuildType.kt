package app.settings

/** The kind of build whose keys a service is called with: development or production. */
enum class BuildType {
    DEV,
    PROD
}
