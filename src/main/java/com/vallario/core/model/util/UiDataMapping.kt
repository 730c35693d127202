package com.vallario.core.model.util

import com.vallario.core.model.loyalty.History
import com.vallario.core.model.loyalty.HistorySourceType
import com.vallario.core.model.loyalty.LoyaltyHistory
import com.vallario.core.model.loyalty.LoyaltyStatusData
import com.vallario.core.model.loyalty.Summary
import java.text.NumberFormat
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

/** The summary card's view of the status: balance grouped for display, tier figures cut to Int, expiry as MM/dd/yyyy. */
fun LoyaltyStatusData.toSummary(fullName: String): Summary = Summary(
    fullName = fullName,
    loyaltyNumber = loyaltyNumber,
    pointsBalance = NumberFormat.getInstance().format(availablePointsBalance),
    currentStatusTier = loyaltyStatusTierType,
    pointsUntilTierMaintenance = pointsUntilTierMaintenance.toInt(),
    pointsUntilNextTier = pointsUntilNextTier.toInt(),
    pointsExpirationDate = formatInstant(datePointProgressExpires, "MM/dd/yyyy")
)

/**
 * History rows: date as MM/dd/yyyy; points is the entry's points change and amount the balance after
 * it, both grouped for display. The source is the
 * fascia when it names one; otherwise a negative amount is a redemption and any other entry points.
 */
fun List<LoyaltyHistory>.toHistoryList(): List<History> = map { entry ->
    val amount = entry.amount ?: 0.0
    History(
        date = entry.pointsDateTime?.let { formatInstant(it, "MM/dd/yyyy") } ?: "",
        activity = entry.description,
        points = NumberFormat.getInstance().format(amount),
        amount = NumberFormat.getInstance().format(entry.balance ?: 0.0),
        sourceType = HistorySourceType.values().firstOrNull { it.name.equals(entry.fascia, ignoreCase = true) }
            ?: if (amount < 0) HistorySourceType.REDEMPTION else HistorySourceType.POINTS
    )
}
