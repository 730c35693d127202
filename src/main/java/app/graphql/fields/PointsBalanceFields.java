/*
 * Selects one points balance entry: a decimal amount and running balance, a date-time stamp, and
 * two strings. All five fields are nullable, and the list is built once and shared through
 * INSTANCE.
 */
package app.graphql.fields;

import kotlin.collections.CollectionsKt;

import app.graphql.input.BigDecimalType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

public final class PointsBalanceFields {
    public static final PointsBalanceFields INSTANCE = new PointsBalanceFields();
    private static final List fields;

    static {
        BigDecimalType.Companion companion = BigDecimalType.Companion;
        StringType.Companion companion2 = StringType.Companion;
        fields = CollectionsKt.listOf(
                new CompiledField.Builder("amount", companion.getBigDecimalType()).build(),
                new CompiledField.Builder("balance", companion.getBigDecimalType()).build(),
                new CompiledField.Builder("pointsDateTime", DateTimeType.Companion.getDateTimeType()).build(),
                new CompiledField.Builder("description", companion2.getStringType()).build(),
                new CompiledField.Builder("fascia", companion2.getStringType()).build()
        );
    }

    private PointsBalanceFields() {
    }

    /**
     * Returns the one list built when the class loads.
     */
    public final List getFields() {
        return fields;
    }
}
