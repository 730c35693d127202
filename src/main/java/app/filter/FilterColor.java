/*
 * Table of named filter colours, each holding a lowercase label, a drawable resource, and tints
 * for the checked and unchecked states. A static map built once from all entries lets fromLabel
 * turn an option name into its entry.
 */
package app.filter;

import app.res.ColorStringIds;
import app.res.IconIds;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

public enum FilterColor {
    OFF_WHITE("off-white", ColorStringIds.offWhite, 0, 0, 12, null),
    BAIGE("beige", ColorStringIds.beige, 0, 0, 12, null),
    CAMO("camo", IconIds.camo, 0, 0, 12, null),
    ANIMAL_PRINT("animal print", IconIds.animalPrint, 0, 0, 12, null),
    METALLIC("metallic", IconIds.metallic, 0, 0, 12, null),
    MULTI_COLOR("multi color", IconIds.multiColor, 0, 0, 12, null),
    BLACK("black", ColorStringIds.black, 2130706432L, 0, 8, null),
    WHITE("white", ColorStringIds.white, 0, 4284900966L, 4, null),
    GRAY("grey", ColorStringIds.grey, 0, 0, 12, null),
    RED("red", ColorStringIds.red, 0, 0, 12, null),
    BLUE("blue", ColorStringIds.blue, 0, 0, 12, null),
    PINK("pink", ColorStringIds.pink, 0, 0, 12, null),
    PURPLE("purple", ColorStringIds.purple, 0, 0, 12, null),
    GREEN("green", ColorStringIds.green, 0, 0, 12, null),
    ORANGE("orange", ColorStringIds.orange, 0, 0, 12, null),
    YELLOW("yellow", ColorStringIds.yellow, 0, 0, 12, null),
    BROWN("brown", ColorStringIds.brown, 0, 0, 12, null);

    /**
     * Must stay above the static block, because static initializers run in textual order and that
     * block reads entries when it builds labelMap.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final Companion INSTANCE = new Companion(null);

    private static final Map<String, FilterColor> labelMap;
    private final int drawableRes;

    private final String label;
    private final long primaryColor;
    private final long secondaryColor;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * An exact, case-sensitive lookup: callers lowercase first, and an unknown label such as
         * "gray" returns null.
         */
        public final FilterColor fromLabel(String rfkColorName) {
            return (FilterColor) FilterColor.getLabelMap().get(rfkColorName);
        }
    }

    static {
        Iterable iterable = getEntries();
        // Capacity comes from the 17 entries through Kotlin's mapCapacity and is never below 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : iterable) {
            FilterColor filterColor = (FilterColor) obj;
            // Each label is a key, so a repeated label would overwrite the earlier entry; all
            // labels here are distinct.
            linkedHashMap.put(filterColor.label, filterColor);
        }
        labelMap = linkedHashMap;
    }

    /**
     * Tints are taken as longs so that values above Integer.MAX_VALUE can be written; they are
     * narrowed to int when applied as colours.
     */
    FilterColor(String label, int drawableRes, long primaryColor, long secondaryColor) {
        this.label = label;
        this.drawableRes = drawableRes;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final Map getLabelMap() {
        return labelMap;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final long getPrimaryColor() {
        return this.primaryColor;
    }

    public final long getSecondaryColor() {
        return this.secondaryColor;
    }

    // Bit 4 of the mask selects the default primary color (opaque black), bit 8 the default secondary color.
    FilterColor(String label, int drawableRes, long primaryColor, long secondaryColor, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask 12 sets both defaults, giving opaque black and 0. BLACK passes 8 and keeps its
        // given primary; WHITE passes 4 and keeps its given secondary.
        this(label, drawableRes, (defaultsMask & 4) != 0 ? 4278190080L : primaryColor, (defaultsMask & 8) != 0 ? 0L : secondaryColor);
    }
}
