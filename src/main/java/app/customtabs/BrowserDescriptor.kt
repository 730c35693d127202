package app.customtabs

/**
 * An installed browser that can show Custom Tabs, named by its package.
 */
data class BrowserDescriptor(val packageName: String)
