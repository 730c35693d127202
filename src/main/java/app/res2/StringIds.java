/*
 * Holds fifteen integer resource identifiers as public static fields that other code reads by
 * name.
 */
package app.res2;

/**
 * Holds string resource identifiers.
 */
public abstract class StringIds {

    /**
     * The fields are not final, so any code can reassign them at runtime, and later readers see
     * the new value.
     */
    public static int stringId1 = 2131951843;
    public static int stringId2 = 2131951844;
    public static int stringId3 = 2131951845;
    public static int stringId4 = 2131951846;
    public static int stringId5 = 2131951847;
    public static int stringId6 = 2131951848;
    public static int stringId7 = 2131951849;
    public static int stringId8 = 2131951850;
    public static int stringId9 = 2131951852;
    public static int stringId10 = 2131951853;
    public static int stringId11 = 2131951854;
    public static int stringId12 = 2131951855;
    public static int stringId13 = 2131951856;
    public static int stringId14 = 2131951857;
    public static int stringId15 = 2131951858;
}
