package com.melrifen.ui.utils

/** The widgets' types are the data SDK's, which sends them with engagements and device metrics. */
typealias WidgetType = com.melrifen.styliticsdata.tracking.engagements.WidgetType
