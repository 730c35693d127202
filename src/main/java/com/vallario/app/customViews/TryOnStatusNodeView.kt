package com.vallario.app.customViews

/** The try-on status indicator's name for one step row. */
typealias TryOnStatusNodeView = TryOnStepView
