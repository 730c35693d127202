package com.vallario.app.util.text

import java.util.Locale

/** Button labels are shown in capitals, in the default locale. */
fun String.formatButtonText(): String = uppercase(Locale.getDefault())
