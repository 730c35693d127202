package app.graphql.fields;

import app.graphql.input.BigDecimalType;
import app.graphql.input.DateTimeType;
import app.graphql.input.StringType;

import h1.n_2;

import java.util.List;

/**
 * Points history fields, built once: amount and balance use BigDecimalType, pointsDateTime uses
 * DateTimeType, and the rest use StringType.
 */
public final class PointsBalanceFields {
    public static final PointsBalanceFields INSTANCE = new PointsBalanceFields();
    private static final List fields;

    static {
        BigDecimalType.Companion companion = BigDecimalType.Companion;
        StringType.Companion companion2 = StringType.Companion;
        fields = gb.p_2.o(
                new n_2.a_2("amount", companion.getBigDecimalType()).b(),
                new n_2.a_2("balance", companion.getBigDecimalType()).b(),
                new n_2.a_2("pointsDateTime", DateTimeType.Companion.getDateTimeType()).b(),
                new n_2.a_2("description", companion2.getStringType()).b(),
                new n_2.a_2("fascia", companion2.getStringType()).b()
        );
    }

    private PointsBalanceFields() {
    }

    public final List getFields() {
        return fields;
    }
}
