package app.data.fragment;

import org.jetbrains.annotations.NotNull;

import g1.a_2;
import gb.p_2;
import h1.b_2;
import h1.d_2;
import h1.w_2;
import l1.f_2;
import l1.g_2;
import sb.t_2;

import java.util.List;

import kotlinx.datetime.Instant;

/**
 * Stateless singleton that maps FullLoyaltyPointsHistory to and from the five keys in fieldNames.
 */
public final class FullLoyaltyPointsHistoryAdapter implements b_2 {
    @NotNull
    public static final FullLoyaltyPointsHistoryAdapter INSTANCE;
    @NotNull
    private static final List<String> fieldNames;

    private FullLoyaltyPointsHistoryAdapter() {
    }

    @Override
    public void a(g_2 writer, w_2 customScalarAdapters, Object value) {
        write(writer, customScalarAdapters, (FullLoyaltyPointsHistory) value);
    }

    @NotNull
    public FullLoyaltyPointsHistory b(@NotNull f_2 reader, @NotNull w_2 customScalarAdapters) {
        t_2.f(reader, "reader");
        t_2.f(customScalarAdapters, "customScalarAdapters");
        Double amount = null;
        Double balance = null;
        Instant pointsDateTime = null;
        String description = null;
        String fascia = null;
        while(true) {
            // Case numbers are positions in fieldNames. Keep the two aligned when the list
            // changes.
            switch(reader.c1(fieldNames)) {
                case 0:
                    // The numbers go through d_2.c wrapped by d_2.b, and the timestamp goes
                    // through a_2.a wrapped the same way. write mirrors each pairing.
                    amount = (Double)d_2.b(d_2.c).b(reader, customScalarAdapters);
                    break;
                case 1:
                    balance = (Double)d_2.b(d_2.c).b(reader, customScalarAdapters);
                    break;
                case 2:
                    pointsDateTime = (Instant)d_2.b(a_2.a).b(reader, customScalarAdapters);
                    break;
                case 3:
                    description = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                case 4:
                    fascia = (String)d_2.i.b(reader, customScalarAdapters);
                    break;
                // Keys that never come up leave their fields null. No field is required, so
                // nothing is checked before construction.
                default:
                    return new FullLoyaltyPointsHistory(amount, balance, pointsDateTime, description, fascia);
            }
        }
    }

    public void write(@NotNull g_2 writer, @NotNull w_2 customScalarAdapters, @NotNull FullLoyaltyPointsHistory value) {
        t_2.f(writer, "writer");
        t_2.f(customScalarAdapters, "customScalarAdapters");
        t_2.f(value, "value");
        writer.r1("amount");
        d_2.b(d_2.c).a(writer, customScalarAdapters, value.getAmount());
        writer.r1("balance");
        d_2.b(d_2.c).a(writer, customScalarAdapters, value.getBalance());
        writer.r1("pointsDateTime");
        d_2.b(a_2.a).a(writer, customScalarAdapters, value.getPointsDateTime());
        writer.r1("description");
        d_2.i.a(writer, customScalarAdapters, value.getDescription());
        writer.r1("fascia");
        d_2.i.a(writer, customScalarAdapters, value.getFascia());
    }

    static {
        FullLoyaltyPointsHistoryAdapter adapter = new FullLoyaltyPointsHistoryAdapter();
        INSTANCE = adapter;
        fieldNames = p_2.o(new String[]{"amount", "balance", "pointsDateTime", "description", "fascia"});
    }
}
