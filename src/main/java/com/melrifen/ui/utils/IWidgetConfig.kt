package com.melrifen.ui.utils

/**
 * A widget's configuration (Classic, Grid, Hotspot, Shop the Set, Styled for You, outfit landing page, dynamic
 * gallery), as a widget's refresh takes it.
 */
interface IWidgetConfig
