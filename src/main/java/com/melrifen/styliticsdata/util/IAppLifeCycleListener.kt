package com.melrifen.styliticsdata.util

interface IAppLifeCycleListener {
    /**
     * Called when the app comes to the foreground.
     */
    fun foreground()
}
