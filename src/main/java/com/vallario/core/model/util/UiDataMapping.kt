package com.vallario.core.model.util

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/** Formats the instant with the given pattern, in UTC and the US locale. */
fun formatInstant(instant: Instant, pattern: String): String =
    DateTimeFormatter.ofPattern(pattern)
        .withLocale(Locale.US)
        .withZone(ZoneId.of("UTC"))
        .format(instant.toJavaInstant())
