/*
 * Holds public static int resource ids that other code reads by field name, in two groups. The
 * first group assigns literals whose ten digits are repeated in each field's name, in strictly
 * ascending order from 2131361793 to 2131363679. The second group copies entries of R.id, so each
 * of those fields holds whatever R.id held when this class was initialized. The class is abstract
 * and declares no methods, so it cannot be instantiated directly and all use goes through the
 * static fields. Java runs every initializer here once, in textual order, on first access to the
 * class. No field is final, so any caller can overwrite a value after that.
 */
package app.res;

// Resource ids; each field is named after its numeric value.
public abstract class ResourceIds {

    /**
     * Lowest literal in the group. The name and the initializer repeat the same digits, but
     * nothing in the code checks that they agree, so editing only the literal would leave a name
     * that no longer reports its value. The field is not final, so it is not a constant expression
     * and cannot appear as a switch case label; code that branches on it has to compare with ==.
     */
    public static int res2131361793 = 2131361793;

    /**
     * This value is 12 above the field before it (2131361805 - 2131361793). The literals ascend
     * but are not contiguous, so no id here can be reached by adding an offset to a neighbouring
     * field.
     */
    public static int res2131361805 = 2131361805;

    /**
     * This value is only 3 above res2131361805. The order is strictly ascending, so no value
     * appears twice in this group, and a new entry placed in order can be checked for a duplicate
     * by comparing it with its two neighbours.
     */
    public static int res2131361808 = 2131361808;

    /**
     * The step from 2131361808 to 2131361843 is 35, and the next field is just 1 higher. Spacing
     * in this group ranges from 1 to over 100 with no fixed pattern that code could rely on.
     */
    public static int res2131361843 = 2131361843;

    /**
     * Every literal is positive and below Integer.MAX_VALUE (2147483647), but close to it, so int
     * arithmetic on two ids overflows. For example, res2131361793 + res2131361805 is 4262723598 in
     * exact arithmetic, which wraps to -32243698 as an int.
     */
    public static int res2131361844 = 2131361844;

    /**
     * Each name in this group carries exactly ten digits after the same prefix. Sorting the field
     * names as text therefore gives the same order as sorting the values as numbers, and that
     * order is the declaration order.
     */
    public static int res2131361848 = 2131361848;

    public static int res2131361856 = 2131361856;

    public static int res2131361859 = 2131361859;

    public static int res2131361861 = 2131361861;

    public static int res2131361862 = 2131361862;

    /**
     * This field begins a run of five consecutive values, 2131361869 to 2131361873. Runs like this
     * are visible only in the literals: the code does not group them, and inserting a field inside
     * a run would have to keep the ascending order by hand.
     */
    public static int res2131361869 = 2131361869;

    public static int res2131361870 = 2131361870;

    public static int res2131361871 = 2131361871;

    public static int res2131361872 = 2131361872;

    public static int res2131361873 = 2131361873;

    public static int res2131361878 = 2131361878;

    public static int res2131361879 = 2131361879;

    public static int res2131361880 = 2131361880;

    public static int res2131361881 = 2131361881;

    public static int res2131361882 = 2131361882;

    public static int res2131361883 = 2131361883;

    public static int res2131361884 = 2131361884;

    public static int res2131361885 = 2131361885;

    /**
     * This value is 21 above 2131361885; the twenty values between them have no field in this
     * group.
     */
    public static int res2131361906 = 2131361906;

    public static int res2131361907 = 2131361907;

    public static int res2131361920 = 2131361920;

    public static int res2131361921 = 2131361921;

    public static int res2131361922 = 2131361922;

    public static int res2131361924 = 2131361924;

    public static int res2131361925 = 2131361925;

    public static int res2131361929 = 2131361929;

    public static int res2131361930 = 2131361930;

    public static int res2131361931 = 2131361931;

    public static int res2131361932 = 2131361932;

    public static int res2131361933 = 2131361933;

    public static int res2131361934 = 2131361934;

    public static int res2131361935 = 2131361935;

    public static int res2131361939 = 2131361939;

    public static int res2131361940 = 2131361940;

    public static int res2131361941 = 2131361941;

    public static int res2131361942 = 2131361942;

    public static int res2131361943 = 2131361943;

    public static int res2131361944 = 2131361944;

    public static int res2131361946 = 2131361946;

    public static int res2131361949 = 2131361949;

    public static int res2131361956 = 2131361956;

    public static int res2131361957 = 2131361957;

    /**
     * This field begins a run of 22 consecutive values, 2131361965 to 2131361986. The declaration
     * count matches the span, so no value inside the run is missing.
     */
    public static int res2131361965 = 2131361965;

    public static int res2131361966 = 2131361966;

    public static int res2131361967 = 2131361967;

    public static int res2131361968 = 2131361968;

    public static int res2131361969 = 2131361969;

    public static int res2131361970 = 2131361970;

    public static int res2131361971 = 2131361971;

    public static int res2131361972 = 2131361972;

    public static int res2131361973 = 2131361973;

    public static int res2131361974 = 2131361974;

    public static int res2131361975 = 2131361975;

    public static int res2131361976 = 2131361976;

    public static int res2131361977 = 2131361977;

    public static int res2131361978 = 2131361978;

    public static int res2131361979 = 2131361979;

    public static int res2131361980 = 2131361980;

    public static int res2131361981 = 2131361981;

    public static int res2131361982 = 2131361982;

    public static int res2131361983 = 2131361983;

    public static int res2131361984 = 2131361984;

    public static int res2131361985 = 2131361985;

    public static int res2131361986 = 2131361986;

    /**
     * This value is 2 above 2131361986, so 2131361987 has no field. From here a run of 20
     * continues to 2131362007.
     */
    public static int res2131361988 = 2131361988;

    public static int res2131361989 = 2131361989;

    public static int res2131361990 = 2131361990;

    public static int res2131361991 = 2131361991;

    public static int res2131361992 = 2131361992;

    public static int res2131361993 = 2131361993;

    public static int res2131361994 = 2131361994;

    public static int res2131361995 = 2131361995;

    public static int res2131361996 = 2131361996;

    public static int res2131361997 = 2131361997;

    public static int res2131361998 = 2131361998;

    /**
     * This is the last value before the thousands digits roll over. Its successor, res2131362000,
     * is exactly 1 higher (2131361999 + 1), even though four digits of the name change.
     */
    public static int res2131361999 = 2131361999;

    public static int res2131362000 = 2131362000;

    public static int res2131362001 = 2131362001;

    public static int res2131362002 = 2131362002;

    public static int res2131362003 = 2131362003;

    public static int res2131362004 = 2131362004;

    public static int res2131362005 = 2131362005;

    public static int res2131362006 = 2131362006;

    public static int res2131362007 = 2131362007;

    /**
     * This field begins a run of 26 consecutive values, 2131362009 through 2131362034, which
     * follows the single missing value 2131362008.
     */
    public static int res2131362009 = 2131362009;

    public static int res2131362010 = 2131362010;

    public static int res2131362011 = 2131362011;

    public static int res2131362012 = 2131362012;

    public static int res2131362013 = 2131362013;

    public static int res2131362014 = 2131362014;

    public static int res2131362015 = 2131362015;

    public static int res2131362016 = 2131362016;

    public static int res2131362017 = 2131362017;

    public static int res2131362018 = 2131362018;

    public static int res2131362019 = 2131362019;

    public static int res2131362020 = 2131362020;

    public static int res2131362021 = 2131362021;

    public static int res2131362022 = 2131362022;

    public static int res2131362023 = 2131362023;

    public static int res2131362024 = 2131362024;

    public static int res2131362025 = 2131362025;

    public static int res2131362026 = 2131362026;

    public static int res2131362027 = 2131362027;

    public static int res2131362028 = 2131362028;

    public static int res2131362029 = 2131362029;

    public static int res2131362030 = 2131362030;

    public static int res2131362031 = 2131362031;

    public static int res2131362032 = 2131362032;

    public static int res2131362033 = 2131362033;

    public static int res2131362034 = 2131362034;

    /**
     * This value is 7 above 2131362034. Only three of the next nine values, up to 2131362049, are
     * skipped.
     */
    public static int res2131362041 = 2131362041;

    public static int res2131362043 = 2131362043;

    public static int res2131362045 = 2131362045;

    public static int res2131362046 = 2131362046;

    public static int res2131362047 = 2131362047;

    public static int res2131362048 = 2131362048;

    public static int res2131362049 = 2131362049;

    /**
     * This field begins a run of 15 values, 2131362058 to 2131362072, after a gap of 9 from
     * 2131362049.
     */
    public static int res2131362058 = 2131362058;

    public static int res2131362059 = 2131362059;

    public static int res2131362060 = 2131362060;

    public static int res2131362061 = 2131362061;

    public static int res2131362062 = 2131362062;

    public static int res2131362063 = 2131362063;

    public static int res2131362064 = 2131362064;

    public static int res2131362065 = 2131362065;

    public static int res2131362066 = 2131362066;

    public static int res2131362067 = 2131362067;

    public static int res2131362068 = 2131362068;

    public static int res2131362069 = 2131362069;

    public static int res2131362070 = 2131362070;

    public static int res2131362071 = 2131362071;

    public static int res2131362072 = 2131362072;

    /**
     * This value is 21 above 2131362072. It begins a run of 11 values that ends at 2131362103.
     */
    public static int res2131362093 = 2131362093;

    public static int res2131362094 = 2131362094;

    public static int res2131362095 = 2131362095;

    public static int res2131362096 = 2131362096;

    public static int res2131362097 = 2131362097;

    public static int res2131362098 = 2131362098;

    public static int res2131362099 = 2131362099;

    public static int res2131362100 = 2131362100;

    public static int res2131362101 = 2131362101;

    public static int res2131362102 = 2131362102;

    public static int res2131362103 = 2131362103;

    /**
     * At 110 (2131362213 - 2131362103), this is the widest step in the group. No literal falls
     * between these two values.
     */
    public static int res2131362213 = 2131362213;

    public static int res2131362217 = 2131362217;

    public static int res2131362218 = 2131362218;

    public static int res2131362219 = 2131362219;

    public static int res2131362220 = 2131362220;

    public static int res2131362221 = 2131362221;

    public static int res2131362222 = 2131362222;

    public static int res2131362223 = 2131362223;

    public static int res2131362224 = 2131362224;

    public static int res2131362225 = 2131362225;

    public static int res2131362226 = 2131362226;

    public static int res2131362227 = 2131362227;

    public static int res2131362228 = 2131362228;

    public static int res2131362229 = 2131362229;

    public static int res2131362232 = 2131362232;

    public static int res2131362243 = 2131362243;

    public static int res2131362244 = 2131362244;

    public static int res2131362245 = 2131362245;

    public static int res2131362246 = 2131362246;

    public static int res2131362256 = 2131362256;

    public static int res2131362257 = 2131362257;

    public static int res2131362258 = 2131362258;

    public static int res2131362259 = 2131362259;

    public static int res2131362265 = 2131362265;

    public static int res2131362266 = 2131362266;

    public static int res2131362269 = 2131362269;

    public static int res2131362287 = 2131362287;

    public static int res2131362289 = 2131362289;

    public static int res2131362292 = 2131362292;

    public static int res2131362302 = 2131362302;

    public static int res2131362303 = 2131362303;

    public static int res2131362305 = 2131362305;

    public static int res2131362311 = 2131362311;

    public static int res2131362312 = 2131362312;

    public static int res2131362313 = 2131362313;

    /**
     * This field begins a run of 21 values, 2131362315 through 2131362335, which follows the
     * single missing value 2131362314.
     */
    public static int res2131362315 = 2131362315;

    public static int res2131362316 = 2131362316;

    public static int res2131362317 = 2131362317;

    public static int res2131362318 = 2131362318;

    public static int res2131362319 = 2131362319;

    public static int res2131362320 = 2131362320;

    public static int res2131362321 = 2131362321;

    public static int res2131362322 = 2131362322;

    public static int res2131362323 = 2131362323;

    public static int res2131362324 = 2131362324;

    public static int res2131362325 = 2131362325;

    public static int res2131362326 = 2131362326;

    public static int res2131362327 = 2131362327;

    public static int res2131362328 = 2131362328;

    public static int res2131362329 = 2131362329;

    public static int res2131362330 = 2131362330;

    public static int res2131362331 = 2131362331;

    public static int res2131362332 = 2131362332;

    public static int res2131362333 = 2131362333;

    public static int res2131362334 = 2131362334;

    public static int res2131362335 = 2131362335;

    public static int res2131362339 = 2131362339;

    public static int res2131362340 = 2131362340;

    public static int res2131362342 = 2131362342;

    public static int res2131362343 = 2131362343;

    public static int res2131362347 = 2131362347;

    public static int res2131362352 = 2131362352;

    public static int res2131362353 = 2131362353;

    public static int res2131362354 = 2131362354;

    public static int res2131362355 = 2131362355;

    public static int res2131362356 = 2131362356;

    public static int res2131362358 = 2131362358;

    public static int res2131362359 = 2131362359;

    public static int res2131362360 = 2131362360;

    public static int res2131362361 = 2131362361;

    /**
     * This field begins a run of 17 values, 2131362367 to 2131362383. The first of the six skipped
     * values before it is 2131362362.
     */
    public static int res2131362367 = 2131362367;

    public static int res2131362368 = 2131362368;

    public static int res2131362369 = 2131362369;

    public static int res2131362370 = 2131362370;

    public static int res2131362371 = 2131362371;

    public static int res2131362372 = 2131362372;

    public static int res2131362373 = 2131362373;

    public static int res2131362374 = 2131362374;

    public static int res2131362375 = 2131362375;

    public static int res2131362376 = 2131362376;

    public static int res2131362377 = 2131362377;

    public static int res2131362378 = 2131362378;

    public static int res2131362379 = 2131362379;

    public static int res2131362380 = 2131362380;

    public static int res2131362381 = 2131362381;

    public static int res2131362382 = 2131362382;

    public static int res2131362383 = 2131362383;

    public static int res2131362388 = 2131362388;

    public static int res2131362389 = 2131362389;

    public static int res2131362390 = 2131362390;

    public static int res2131362405 = 2131362405;

    public static int res2131362407 = 2131362407;

    public static int res2131362411 = 2131362411;

    public static int res2131362414 = 2131362414;

    public static int res2131362415 = 2131362415;

    public static int res2131362418 = 2131362418;

    public static int res2131362423 = 2131362423;

    public static int res2131362424 = 2131362424;

    public static int res2131362425 = 2131362425;

    public static int res2131362430 = 2131362430;

    public static int res2131362432 = 2131362432;

    public static int res2131362433 = 2131362433;

    public static int res2131362434 = 2131362434;

    public static int res2131362435 = 2131362435;

    public static int res2131362443 = 2131362443;

    public static int res2131362444 = 2131362444;

    public static int res2131362445 = 2131362445;

    /**
     * This field begins a run of 20 values, 2131362452 to 2131362471. After two missing values, a
     * second run of 20 starts at 2131362474.
     */
    public static int res2131362452 = 2131362452;

    public static int res2131362453 = 2131362453;

    public static int res2131362454 = 2131362454;

    public static int res2131362455 = 2131362455;

    public static int res2131362456 = 2131362456;

    public static int res2131362457 = 2131362457;

    public static int res2131362458 = 2131362458;

    public static int res2131362459 = 2131362459;

    public static int res2131362460 = 2131362460;

    public static int res2131362461 = 2131362461;

    public static int res2131362462 = 2131362462;

    public static int res2131362463 = 2131362463;

    public static int res2131362464 = 2131362464;

    public static int res2131362465 = 2131362465;

    public static int res2131362466 = 2131362466;

    public static int res2131362467 = 2131362467;

    public static int res2131362468 = 2131362468;

    public static int res2131362469 = 2131362469;

    public static int res2131362470 = 2131362470;

    public static int res2131362471 = 2131362471;

    /**
     * This is the second run of 20, 2131362474 to 2131362493. It follows the two values 2131362472
     * and 2131362473, which have no field.
     */
    public static int res2131362474 = 2131362474;

    public static int res2131362475 = 2131362475;

    public static int res2131362476 = 2131362476;

    public static int res2131362477 = 2131362477;

    public static int res2131362478 = 2131362478;

    public static int res2131362479 = 2131362479;

    public static int res2131362480 = 2131362480;

    public static int res2131362481 = 2131362481;

    public static int res2131362482 = 2131362482;

    public static int res2131362483 = 2131362483;

    public static int res2131362484 = 2131362484;

    public static int res2131362485 = 2131362485;

    public static int res2131362486 = 2131362486;

    public static int res2131362487 = 2131362487;

    public static int res2131362488 = 2131362488;

    public static int res2131362489 = 2131362489;

    public static int res2131362490 = 2131362490;

    public static int res2131362491 = 2131362491;

    public static int res2131362492 = 2131362492;

    public static int res2131362493 = 2131362493;

    public static int res2131362495 = 2131362495;

    public static int res2131362497 = 2131362497;

    public static int res2131362498 = 2131362498;

    public static int res2131362499 = 2131362499;

    public static int res2131362500 = 2131362500;

    public static int res2131362501 = 2131362501;

    public static int res2131362502 = 2131362502;

    public static int res2131362503 = 2131362503;

    public static int res2131362504 = 2131362504;

    public static int res2131362505 = 2131362505;

    public static int res2131362506 = 2131362506;

    public static int res2131362507 = 2131362507;

    public static int res2131362508 = 2131362508;

    public static int res2131362509 = 2131362509;

    public static int res2131362511 = 2131362511;

    public static int res2131362512 = 2131362512;

    public static int res2131362513 = 2131362513;

    public static int res2131362514 = 2131362514;

    public static int res2131362515 = 2131362515;

    public static int res2131362516 = 2131362516;

    public static int res2131362517 = 2131362517;

    public static int res2131362518 = 2131362518;

    public static int res2131362523 = 2131362523;

    public static int res2131362524 = 2131362524;

    public static int res2131362525 = 2131362525;

    public static int res2131362526 = 2131362526;

    public static int res2131362527 = 2131362527;

    public static int res2131362529 = 2131362529;

    public static int res2131362530 = 2131362530;

    /**
     * This value is 27 above 2131362530, one of the larger steps in the group.
     */
    public static int res2131362557 = 2131362557;

    public static int res2131362558 = 2131362558;

    public static int res2131362568 = 2131362568;

    public static int res2131362569 = 2131362569;

    public static int res2131362570 = 2131362570;

    public static int res2131362571 = 2131362571;

    public static int res2131362572 = 2131362572;

    public static int res2131362573 = 2131362573;

    public static int res2131362574 = 2131362574;

    public static int res2131362575 = 2131362575;

    public static int res2131362576 = 2131362576;

    public static int res2131362579 = 2131362579;

    public static int res2131362580 = 2131362580;

    public static int res2131362585 = 2131362585;

    public static int res2131362587 = 2131362587;

    public static int res2131362588 = 2131362588;

    public static int res2131362591 = 2131362591;

    public static int res2131362592 = 2131362592;

    public static int res2131362596 = 2131362596;

    public static int res2131362597 = 2131362597;

    public static int res2131362598 = 2131362598;

    public static int res2131362599 = 2131362599;

    public static int res2131362600 = 2131362600;

    public static int res2131362601 = 2131362601;

    public static int res2131362602 = 2131362602;

    public static int res2131362603 = 2131362603;

    public static int res2131362604 = 2131362604;

    public static int res2131362605 = 2131362605;

    public static int res2131362606 = 2131362606;

    public static int res2131362607 = 2131362607;

    public static int res2131362608 = 2131362608;

    public static int res2131362609 = 2131362609;

    public static int res2131362610 = 2131362610;

    public static int res2131362617 = 2131362617;

    public static int res2131362620 = 2131362620;

    public static int res2131362622 = 2131362622;

    public static int res2131362623 = 2131362623;

    public static int res2131362624 = 2131362624;

    public static int res2131362625 = 2131362625;

    public static int res2131362626 = 2131362626;

    public static int res2131362627 = 2131362627;

    public static int res2131362628 = 2131362628;

    public static int res2131362629 = 2131362629;

    public static int res2131362630 = 2131362630;

    public static int res2131362631 = 2131362631;

    public static int res2131362632 = 2131362632;

    public static int res2131362633 = 2131362633;

    public static int res2131362635 = 2131362635;

    public static int res2131362636 = 2131362636;

    public static int res2131362637 = 2131362637;

    public static int res2131362638 = 2131362638;

    public static int res2131362648 = 2131362648;

    public static int res2131362650 = 2131362650;

    public static int res2131362651 = 2131362651;

    public static int res2131362652 = 2131362652;

    public static int res2131362659 = 2131362659;

    public static int res2131362660 = 2131362660;

    public static int res2131362665 = 2131362665;

    /**
     * This value is 22 above 2131362665. It begins a run of 10 that ends at 2131362696, followed
     * by a step of 36 to 2131362732.
     */
    public static int res2131362687 = 2131362687;

    public static int res2131362688 = 2131362688;

    public static int res2131362689 = 2131362689;

    public static int res2131362690 = 2131362690;

    public static int res2131362691 = 2131362691;

    public static int res2131362692 = 2131362692;

    public static int res2131362693 = 2131362693;

    public static int res2131362694 = 2131362694;

    public static int res2131362695 = 2131362695;

    public static int res2131362696 = 2131362696;

    public static int res2131362732 = 2131362732;

    public static int res2131362733 = 2131362733;

    public static int res2131362734 = 2131362734;

    public static int res2131362742 = 2131362742;

    public static int res2131362747 = 2131362747;

    public static int res2131362748 = 2131362748;

    public static int res2131362749 = 2131362749;

    public static int res2131362750 = 2131362750;

    public static int res2131362756 = 2131362756;

    public static int res2131362761 = 2131362761;

    public static int res2131362762 = 2131362762;

    public static int res2131362763 = 2131362763;

    public static int res2131362784 = 2131362784;

    public static int res2131362785 = 2131362785;

    public static int res2131362786 = 2131362786;

    public static int res2131362787 = 2131362787;

    public static int res2131362790 = 2131362790;

    public static int res2131362793 = 2131362793;

    public static int res2131362794 = 2131362794;

    public static int res2131362798 = 2131362798;

    public static int res2131362801 = 2131362801;

    public static int res2131362808 = 2131362808;

    public static int res2131362809 = 2131362809;

    public static int res2131362810 = 2131362810;

    public static int res2131362816 = 2131362816;

    public static int res2131362819 = 2131362819;

    public static int res2131362825 = 2131362825;

    public static int res2131362826 = 2131362826;

    /**
     * This field begins a run of 22 values, 2131362828 to 2131362849. Only 2131362850 is missing
     * before the next run resumes at 2131362851.
     */
    public static int res2131362828 = 2131362828;

    public static int res2131362829 = 2131362829;

    public static int res2131362830 = 2131362830;

    public static int res2131362831 = 2131362831;

    public static int res2131362832 = 2131362832;

    public static int res2131362833 = 2131362833;

    public static int res2131362834 = 2131362834;

    public static int res2131362835 = 2131362835;

    public static int res2131362836 = 2131362836;

    public static int res2131362837 = 2131362837;

    public static int res2131362838 = 2131362838;

    public static int res2131362839 = 2131362839;

    public static int res2131362840 = 2131362840;

    public static int res2131362841 = 2131362841;

    public static int res2131362842 = 2131362842;

    public static int res2131362843 = 2131362843;

    public static int res2131362844 = 2131362844;

    public static int res2131362845 = 2131362845;

    public static int res2131362846 = 2131362846;

    public static int res2131362847 = 2131362847;

    public static int res2131362848 = 2131362848;

    public static int res2131362849 = 2131362849;

    public static int res2131362851 = 2131362851;

    public static int res2131362852 = 2131362852;

    public static int res2131362853 = 2131362853;

    public static int res2131362854 = 2131362854;

    public static int res2131362855 = 2131362855;

    public static int res2131362856 = 2131362856;

    public static int res2131362857 = 2131362857;

    public static int res2131362858 = 2131362858;

    public static int res2131362859 = 2131362859;

    public static int res2131362861 = 2131362861;

    public static int res2131362862 = 2131362862;

    public static int res2131362863 = 2131362863;

    public static int res2131362866 = 2131362866;

    public static int res2131362867 = 2131362867;

    public static int res2131362868 = 2131362868;

    public static int res2131362869 = 2131362869;

    public static int res2131362871 = 2131362871;

    /**
     * This field begins a run of 15 values, 2131362874 to 2131362888.
     */
    public static int res2131362874 = 2131362874;

    public static int res2131362875 = 2131362875;

    public static int res2131362876 = 2131362876;

    public static int res2131362877 = 2131362877;

    public static int res2131362878 = 2131362878;

    public static int res2131362879 = 2131362879;

    public static int res2131362880 = 2131362880;

    public static int res2131362881 = 2131362881;

    public static int res2131362882 = 2131362882;

    public static int res2131362883 = 2131362883;

    public static int res2131362884 = 2131362884;

    public static int res2131362885 = 2131362885;

    public static int res2131362886 = 2131362886;

    public static int res2131362887 = 2131362887;

    public static int res2131362888 = 2131362888;

    public static int res2131362891 = 2131362891;

    public static int res2131362897 = 2131362897;

    public static int res2131362898 = 2131362898;

    public static int res2131362899 = 2131362899;

    public static int res2131362908 = 2131362908;

    public static int res2131362909 = 2131362909;

    public static int res2131362921 = 2131362921;

    public static int res2131362922 = 2131362922;

    public static int res2131362923 = 2131362923;

    public static int res2131362924 = 2131362924;

    public static int res2131362933 = 2131362933;

    public static int res2131362934 = 2131362934;

    public static int res2131362936 = 2131362936;

    public static int res2131362937 = 2131362937;

    public static int res2131362938 = 2131362938;

    public static int res2131362950 = 2131362950;

    public static int res2131362951 = 2131362951;

    public static int res2131362952 = 2131362952;

    public static int res2131362953 = 2131362953;

    public static int res2131362954 = 2131362954;

    public static int res2131362955 = 2131362955;

    public static int res2131362956 = 2131362956;

    public static int res2131362957 = 2131362957;

    public static int res2131362958 = 2131362958;

    public static int res2131362961 = 2131362961;

    public static int res2131362963 = 2131362963;

    public static int res2131362964 = 2131362964;

    public static int res2131362965 = 2131362965;

    public static int res2131362966 = 2131362966;

    public static int res2131362967 = 2131362967;

    public static int res2131362972 = 2131362972;

    public static int res2131362974 = 2131362974;

    public static int res2131362976 = 2131362976;

    public static int res2131362977 = 2131362977;

    public static int res2131362979 = 2131362979;

    public static int res2131362980 = 2131362980;

    public static int res2131362981 = 2131362981;

    public static int res2131362982 = 2131362982;

    public static int res2131362983 = 2131362983;

    public static int res2131362984 = 2131362984;

    public static int res2131362985 = 2131362985;

    public static int res2131362986 = 2131362986;

    public static int res2131362991 = 2131362991;

    public static int res2131362993 = 2131362993;

    public static int res2131362994 = 2131362994;

    public static int res2131362995 = 2131362995;

    public static int res2131362996 = 2131362996;

    public static int res2131362998 = 2131362998;

    /**
     * This value sits at a second rollover: 2131362999 + 1 = 2131363000. The run from 2131362998
     * continues unbroken to 2131363003.
     */
    public static int res2131362999 = 2131362999;

    public static int res2131363000 = 2131363000;

    public static int res2131363001 = 2131363001;

    public static int res2131363002 = 2131363002;

    public static int res2131363003 = 2131363003;

    public static int res2131363007 = 2131363007;

    public static int res2131363013 = 2131363013;

    public static int res2131363014 = 2131363014;

    public static int res2131363015 = 2131363015;

    /**
     * This value is 19 above 2131363015.
     */
    public static int res2131363034 = 2131363034;

    public static int res2131363038 = 2131363038;

    public static int res2131363041 = 2131363041;

    public static int res2131363043 = 2131363043;

    public static int res2131363044 = 2131363044;

    public static int res2131363045 = 2131363045;

    public static int res2131363046 = 2131363046;

    public static int res2131363047 = 2131363047;

    public static int res2131363049 = 2131363049;

    public static int res2131363050 = 2131363050;

    public static int res2131363051 = 2131363051;

    public static int res2131363052 = 2131363052;

    public static int res2131363053 = 2131363053;

    public static int res2131363054 = 2131363054;

    public static int res2131363056 = 2131363056;

    public static int res2131363057 = 2131363057;

    public static int res2131363058 = 2131363058;

    public static int res2131363059 = 2131363059;

    public static int res2131363060 = 2131363060;

    public static int res2131363061 = 2131363061;

    public static int res2131363062 = 2131363062;

    public static int res2131363063 = 2131363063;

    public static int res2131363064 = 2131363064;

    public static int res2131363065 = 2131363065;

    public static int res2131363067 = 2131363067;

    public static int res2131363069 = 2131363069;

    public static int res2131363070 = 2131363070;

    public static int res2131363071 = 2131363071;

    public static int res2131363072 = 2131363072;

    public static int res2131363073 = 2131363073;

    public static int res2131363074 = 2131363074;

    public static int res2131363075 = 2131363075;

    public static int res2131363076 = 2131363076;

    public static int res2131363077 = 2131363077;

    public static int res2131363078 = 2131363078;

    public static int res2131363079 = 2131363079;

    public static int res2131363080 = 2131363080;

    public static int res2131363082 = 2131363082;

    public static int res2131363084 = 2131363084;

    public static int res2131363085 = 2131363085;

    public static int res2131363086 = 2131363086;

    public static int res2131363101 = 2131363101;

    public static int res2131363103 = 2131363103;

    public static int res2131363105 = 2131363105;

    public static int res2131363106 = 2131363106;

    public static int res2131363111 = 2131363111;

    public static int res2131363112 = 2131363112;

    public static int res2131363113 = 2131363113;

    /**
     * This field begins a run that breaks once, at 2131363144. The stretch up to 2131363161 is
     * therefore two runs, of 29 and 17 values, not one run of 47.
     */
    public static int res2131363115 = 2131363115;

    public static int res2131363116 = 2131363116;

    public static int res2131363117 = 2131363117;

    public static int res2131363118 = 2131363118;

    public static int res2131363119 = 2131363119;

    public static int res2131363120 = 2131363120;

    public static int res2131363121 = 2131363121;

    public static int res2131363122 = 2131363122;

    public static int res2131363123 = 2131363123;

    public static int res2131363124 = 2131363124;

    public static int res2131363125 = 2131363125;

    public static int res2131363126 = 2131363126;

    public static int res2131363127 = 2131363127;

    public static int res2131363128 = 2131363128;

    public static int res2131363129 = 2131363129;

    public static int res2131363130 = 2131363130;

    public static int res2131363131 = 2131363131;

    public static int res2131363132 = 2131363132;

    public static int res2131363133 = 2131363133;

    public static int res2131363134 = 2131363134;

    public static int res2131363135 = 2131363135;

    public static int res2131363136 = 2131363136;

    public static int res2131363137 = 2131363137;

    public static int res2131363138 = 2131363138;

    public static int res2131363139 = 2131363139;

    public static int res2131363140 = 2131363140;

    public static int res2131363141 = 2131363141;

    public static int res2131363142 = 2131363142;

    public static int res2131363143 = 2131363143;

    /**
     * This field resumes after the missing value 2131363144. A range test written from 2131363115
     * to 2131363161 would also cover that missing value.
     */
    public static int res2131363145 = 2131363145;

    public static int res2131363146 = 2131363146;

    public static int res2131363147 = 2131363147;

    public static int res2131363148 = 2131363148;

    public static int res2131363149 = 2131363149;

    public static int res2131363150 = 2131363150;

    public static int res2131363151 = 2131363151;

    public static int res2131363152 = 2131363152;

    public static int res2131363153 = 2131363153;

    public static int res2131363154 = 2131363154;

    public static int res2131363155 = 2131363155;

    public static int res2131363156 = 2131363156;

    public static int res2131363157 = 2131363157;

    public static int res2131363158 = 2131363158;

    public static int res2131363159 = 2131363159;

    public static int res2131363160 = 2131363160;

    public static int res2131363161 = 2131363161;

    /**
     * This field begins the longest run in the group: 208 consecutive values, 2131363163 through
     * 2131363370. There are 208 declarations for a span of 208, so the run has no hole.
     */
    public static int res2131363163 = 2131363163;

    public static int res2131363164 = 2131363164;

    public static int res2131363165 = 2131363165;

    public static int res2131363166 = 2131363166;

    public static int res2131363167 = 2131363167;

    public static int res2131363168 = 2131363168;

    public static int res2131363169 = 2131363169;

    public static int res2131363170 = 2131363170;

    public static int res2131363171 = 2131363171;

    public static int res2131363172 = 2131363172;

    public static int res2131363173 = 2131363173;

    public static int res2131363174 = 2131363174;

    public static int res2131363175 = 2131363175;

    public static int res2131363176 = 2131363176;

    public static int res2131363177 = 2131363177;

    public static int res2131363178 = 2131363178;

    public static int res2131363179 = 2131363179;

    public static int res2131363180 = 2131363180;

    public static int res2131363181 = 2131363181;

    public static int res2131363182 = 2131363182;

    public static int res2131363183 = 2131363183;

    public static int res2131363184 = 2131363184;

    public static int res2131363185 = 2131363185;

    public static int res2131363186 = 2131363186;

    public static int res2131363187 = 2131363187;

    public static int res2131363188 = 2131363188;

    public static int res2131363189 = 2131363189;

    public static int res2131363190 = 2131363190;

    public static int res2131363191 = 2131363191;

    public static int res2131363192 = 2131363192;

    public static int res2131363193 = 2131363193;

    public static int res2131363194 = 2131363194;

    public static int res2131363195 = 2131363195;

    public static int res2131363196 = 2131363196;

    public static int res2131363197 = 2131363197;

    public static int res2131363198 = 2131363198;

    public static int res2131363199 = 2131363199;

    public static int res2131363200 = 2131363200;

    public static int res2131363201 = 2131363201;

    public static int res2131363202 = 2131363202;

    public static int res2131363203 = 2131363203;

    public static int res2131363204 = 2131363204;

    public static int res2131363205 = 2131363205;

    public static int res2131363206 = 2131363206;

    public static int res2131363207 = 2131363207;

    public static int res2131363208 = 2131363208;

    public static int res2131363209 = 2131363209;

    public static int res2131363210 = 2131363210;

    public static int res2131363211 = 2131363211;

    public static int res2131363212 = 2131363212;

    public static int res2131363213 = 2131363213;

    public static int res2131363214 = 2131363214;

    public static int res2131363215 = 2131363215;

    public static int res2131363216 = 2131363216;

    public static int res2131363217 = 2131363217;

    public static int res2131363218 = 2131363218;

    public static int res2131363219 = 2131363219;

    public static int res2131363220 = 2131363220;

    public static int res2131363221 = 2131363221;

    public static int res2131363222 = 2131363222;

    public static int res2131363223 = 2131363223;

    public static int res2131363224 = 2131363224;

    public static int res2131363225 = 2131363225;

    public static int res2131363226 = 2131363226;

    public static int res2131363227 = 2131363227;

    public static int res2131363228 = 2131363228;

    public static int res2131363229 = 2131363229;

    public static int res2131363230 = 2131363230;

    public static int res2131363231 = 2131363231;

    public static int res2131363232 = 2131363232;

    public static int res2131363233 = 2131363233;

    public static int res2131363234 = 2131363234;

    public static int res2131363235 = 2131363235;

    public static int res2131363236 = 2131363236;

    public static int res2131363237 = 2131363237;

    public static int res2131363238 = 2131363238;

    public static int res2131363239 = 2131363239;

    public static int res2131363240 = 2131363240;

    public static int res2131363241 = 2131363241;

    public static int res2131363242 = 2131363242;

    public static int res2131363243 = 2131363243;

    public static int res2131363244 = 2131363244;

    public static int res2131363245 = 2131363245;

    public static int res2131363246 = 2131363246;

    public static int res2131363247 = 2131363247;

    public static int res2131363248 = 2131363248;

    public static int res2131363249 = 2131363249;

    public static int res2131363250 = 2131363250;

    public static int res2131363251 = 2131363251;

    public static int res2131363252 = 2131363252;

    public static int res2131363253 = 2131363253;

    public static int res2131363254 = 2131363254;

    public static int res2131363255 = 2131363255;

    public static int res2131363256 = 2131363256;

    public static int res2131363257 = 2131363257;

    public static int res2131363258 = 2131363258;

    public static int res2131363259 = 2131363259;

    public static int res2131363260 = 2131363260;

    public static int res2131363261 = 2131363261;

    public static int res2131363262 = 2131363262;

    public static int res2131363263 = 2131363263;

    public static int res2131363264 = 2131363264;

    public static int res2131363265 = 2131363265;

    public static int res2131363266 = 2131363266;

    public static int res2131363267 = 2131363267;

    public static int res2131363268 = 2131363268;

    public static int res2131363269 = 2131363269;

    public static int res2131363270 = 2131363270;

    public static int res2131363271 = 2131363271;

    public static int res2131363272 = 2131363272;

    public static int res2131363273 = 2131363273;

    public static int res2131363274 = 2131363274;

    public static int res2131363275 = 2131363275;

    public static int res2131363276 = 2131363276;

    public static int res2131363277 = 2131363277;

    public static int res2131363278 = 2131363278;

    public static int res2131363279 = 2131363279;

    public static int res2131363280 = 2131363280;

    public static int res2131363281 = 2131363281;

    public static int res2131363282 = 2131363282;

    public static int res2131363283 = 2131363283;

    public static int res2131363284 = 2131363284;

    public static int res2131363285 = 2131363285;

    public static int res2131363286 = 2131363286;

    public static int res2131363287 = 2131363287;

    public static int res2131363288 = 2131363288;

    public static int res2131363289 = 2131363289;

    public static int res2131363290 = 2131363290;

    public static int res2131363291 = 2131363291;

    public static int res2131363292 = 2131363292;

    public static int res2131363293 = 2131363293;

    public static int res2131363294 = 2131363294;

    public static int res2131363295 = 2131363295;

    public static int res2131363296 = 2131363296;

    public static int res2131363297 = 2131363297;

    public static int res2131363298 = 2131363298;

    public static int res2131363299 = 2131363299;

    public static int res2131363300 = 2131363300;

    public static int res2131363301 = 2131363301;

    public static int res2131363302 = 2131363302;

    public static int res2131363303 = 2131363303;

    public static int res2131363304 = 2131363304;

    public static int res2131363305 = 2131363305;

    public static int res2131363306 = 2131363306;

    public static int res2131363307 = 2131363307;

    public static int res2131363308 = 2131363308;

    public static int res2131363309 = 2131363309;

    public static int res2131363310 = 2131363310;

    public static int res2131363311 = 2131363311;

    public static int res2131363312 = 2131363312;

    public static int res2131363313 = 2131363313;

    public static int res2131363314 = 2131363314;

    public static int res2131363315 = 2131363315;

    public static int res2131363316 = 2131363316;

    public static int res2131363317 = 2131363317;

    public static int res2131363318 = 2131363318;

    public static int res2131363319 = 2131363319;

    public static int res2131363320 = 2131363320;

    public static int res2131363321 = 2131363321;

    public static int res2131363322 = 2131363322;

    public static int res2131363323 = 2131363323;

    public static int res2131363324 = 2131363324;

    public static int res2131363325 = 2131363325;

    public static int res2131363326 = 2131363326;

    public static int res2131363327 = 2131363327;

    public static int res2131363328 = 2131363328;

    public static int res2131363329 = 2131363329;

    public static int res2131363330 = 2131363330;

    public static int res2131363331 = 2131363331;

    public static int res2131363332 = 2131363332;

    public static int res2131363333 = 2131363333;

    public static int res2131363334 = 2131363334;

    public static int res2131363335 = 2131363335;

    public static int res2131363336 = 2131363336;

    public static int res2131363337 = 2131363337;

    public static int res2131363338 = 2131363338;

    public static int res2131363339 = 2131363339;

    public static int res2131363340 = 2131363340;

    public static int res2131363341 = 2131363341;

    public static int res2131363342 = 2131363342;

    public static int res2131363343 = 2131363343;

    public static int res2131363344 = 2131363344;

    public static int res2131363345 = 2131363345;

    public static int res2131363346 = 2131363346;

    public static int res2131363347 = 2131363347;

    public static int res2131363348 = 2131363348;

    public static int res2131363349 = 2131363349;

    public static int res2131363350 = 2131363350;

    public static int res2131363351 = 2131363351;

    public static int res2131363352 = 2131363352;

    public static int res2131363353 = 2131363353;

    public static int res2131363354 = 2131363354;

    public static int res2131363355 = 2131363355;

    public static int res2131363356 = 2131363356;

    public static int res2131363357 = 2131363357;

    public static int res2131363358 = 2131363358;

    public static int res2131363359 = 2131363359;

    public static int res2131363360 = 2131363360;

    public static int res2131363361 = 2131363361;

    public static int res2131363362 = 2131363362;

    public static int res2131363363 = 2131363363;

    public static int res2131363364 = 2131363364;

    public static int res2131363365 = 2131363365;

    public static int res2131363366 = 2131363366;

    public static int res2131363367 = 2131363367;

    public static int res2131363368 = 2131363368;

    public static int res2131363369 = 2131363369;

    public static int res2131363370 = 2131363370;

    /**
     * This value is 2 above 2131363370, so 2131363371 has no field. A second run of 19 ends at
     * 2131363390.
     */
    public static int res2131363372 = 2131363372;

    public static int res2131363373 = 2131363373;

    public static int res2131363374 = 2131363374;

    public static int res2131363375 = 2131363375;

    public static int res2131363376 = 2131363376;

    public static int res2131363377 = 2131363377;

    public static int res2131363378 = 2131363378;

    public static int res2131363379 = 2131363379;

    public static int res2131363380 = 2131363380;

    public static int res2131363381 = 2131363381;

    public static int res2131363382 = 2131363382;

    public static int res2131363383 = 2131363383;

    public static int res2131363384 = 2131363384;

    public static int res2131363385 = 2131363385;

    public static int res2131363386 = 2131363386;

    public static int res2131363387 = 2131363387;

    public static int res2131363388 = 2131363388;

    public static int res2131363389 = 2131363389;

    public static int res2131363390 = 2131363390;

    /**
     * This field begins a run of 21 values, 2131363399 to 2131363419. Then only 2131363420 is
     * skipped before a run of 15 ending at 2131363435.
     */
    public static int res2131363399 = 2131363399;

    public static int res2131363400 = 2131363400;

    public static int res2131363401 = 2131363401;

    public static int res2131363402 = 2131363402;

    public static int res2131363403 = 2131363403;

    public static int res2131363404 = 2131363404;

    public static int res2131363405 = 2131363405;

    public static int res2131363406 = 2131363406;

    public static int res2131363407 = 2131363407;

    public static int res2131363408 = 2131363408;

    public static int res2131363409 = 2131363409;

    public static int res2131363410 = 2131363410;

    public static int res2131363411 = 2131363411;

    public static int res2131363412 = 2131363412;

    public static int res2131363413 = 2131363413;

    public static int res2131363414 = 2131363414;

    public static int res2131363415 = 2131363415;

    public static int res2131363416 = 2131363416;

    public static int res2131363417 = 2131363417;

    public static int res2131363418 = 2131363418;

    public static int res2131363419 = 2131363419;

    public static int res2131363421 = 2131363421;

    public static int res2131363422 = 2131363422;

    public static int res2131363423 = 2131363423;

    public static int res2131363424 = 2131363424;

    public static int res2131363425 = 2131363425;

    public static int res2131363426 = 2131363426;

    public static int res2131363427 = 2131363427;

    public static int res2131363428 = 2131363428;

    public static int res2131363429 = 2131363429;

    public static int res2131363430 = 2131363430;

    public static int res2131363431 = 2131363431;

    public static int res2131363432 = 2131363432;

    public static int res2131363433 = 2131363433;

    public static int res2131363434 = 2131363434;

    public static int res2131363435 = 2131363435;

    public static int res2131363448 = 2131363448;

    public static int res2131363450 = 2131363450;

    public static int res2131363453 = 2131363453;

    public static int res2131363454 = 2131363454;

    public static int res2131363455 = 2131363455;

    public static int res2131363456 = 2131363456;

    public static int res2131363457 = 2131363457;

    public static int res2131363458 = 2131363458;

    public static int res2131363478 = 2131363478;

    public static int res2131363479 = 2131363479;

    /**
     * This value is 35 above 2131363479.
     */
    public static int res2131363514 = 2131363514;

    public static int res2131363517 = 2131363517;

    public static int res2131363518 = 2131363518;

    public static int res2131363519 = 2131363519;

    public static int res2131363520 = 2131363520;

    public static int res2131363522 = 2131363522;

    public static int res2131363523 = 2131363523;

    public static int res2131363524 = 2131363524;

    public static int res2131363527 = 2131363527;

    public static int res2131363528 = 2131363528;

    public static int res2131363529 = 2131363529;

    public static int res2131363530 = 2131363530;

    public static int res2131363531 = 2131363531;

    public static int res2131363532 = 2131363532;

    public static int res2131363533 = 2131363533;

    public static int res2131363534 = 2131363534;

    public static int res2131363535 = 2131363535;

    public static int res2131363536 = 2131363536;

    public static int res2131363537 = 2131363537;

    public static int res2131363538 = 2131363538;

    public static int res2131363539 = 2131363539;

    /**
     * This field begins a run of 42 values, 2131363541 to 2131363582. Its neighbours 2131363540
     * and 2131363583 have no field.
     */
    public static int res2131363541 = 2131363541;

    public static int res2131363542 = 2131363542;

    public static int res2131363543 = 2131363543;

    public static int res2131363544 = 2131363544;

    public static int res2131363545 = 2131363545;

    public static int res2131363546 = 2131363546;

    public static int res2131363547 = 2131363547;

    public static int res2131363548 = 2131363548;

    public static int res2131363549 = 2131363549;

    public static int res2131363550 = 2131363550;

    public static int res2131363551 = 2131363551;

    public static int res2131363552 = 2131363552;

    public static int res2131363553 = 2131363553;

    public static int res2131363554 = 2131363554;

    public static int res2131363555 = 2131363555;

    public static int res2131363556 = 2131363556;

    public static int res2131363557 = 2131363557;

    public static int res2131363558 = 2131363558;

    public static int res2131363559 = 2131363559;

    public static int res2131363560 = 2131363560;

    public static int res2131363561 = 2131363561;

    public static int res2131363562 = 2131363562;

    public static int res2131363563 = 2131363563;

    public static int res2131363564 = 2131363564;

    public static int res2131363565 = 2131363565;

    public static int res2131363566 = 2131363566;

    public static int res2131363567 = 2131363567;

    public static int res2131363568 = 2131363568;

    public static int res2131363569 = 2131363569;

    public static int res2131363570 = 2131363570;

    public static int res2131363571 = 2131363571;

    public static int res2131363572 = 2131363572;

    public static int res2131363573 = 2131363573;

    public static int res2131363574 = 2131363574;

    public static int res2131363575 = 2131363575;

    public static int res2131363576 = 2131363576;

    public static int res2131363577 = 2131363577;

    public static int res2131363578 = 2131363578;

    public static int res2131363579 = 2131363579;

    public static int res2131363580 = 2131363580;

    public static int res2131363581 = 2131363581;

    public static int res2131363582 = 2131363582;

    /**
     * This field begins a run of 16 values, 2131363584 to 2131363599, followed by a step of 4 to
     * 2131363603.
     */
    public static int res2131363584 = 2131363584;

    public static int res2131363585 = 2131363585;

    public static int res2131363586 = 2131363586;

    public static int res2131363587 = 2131363587;

    public static int res2131363588 = 2131363588;

    public static int res2131363589 = 2131363589;

    public static int res2131363590 = 2131363590;

    public static int res2131363591 = 2131363591;

    public static int res2131363592 = 2131363592;

    public static int res2131363593 = 2131363593;

    public static int res2131363594 = 2131363594;

    public static int res2131363595 = 2131363595;

    public static int res2131363596 = 2131363596;

    public static int res2131363597 = 2131363597;

    public static int res2131363598 = 2131363598;

    public static int res2131363599 = 2131363599;

    public static int res2131363603 = 2131363603;

    public static int res2131363604 = 2131363604;

    public static int res2131363605 = 2131363605;

    public static int res2131363606 = 2131363606;

    public static int res2131363607 = 2131363607;

    public static int res2131363608 = 2131363608;

    public static int res2131363609 = 2131363609;

    public static int res2131363610 = 2131363610;

    public static int res2131363611 = 2131363611;

    public static int res2131363612 = 2131363612;

    public static int res2131363614 = 2131363614;

    public static int res2131363615 = 2131363615;

    public static int res2131363617 = 2131363617;

    public static int res2131363618 = 2131363618;

    public static int res2131363619 = 2131363619;

    public static int res2131363620 = 2131363620;

    /**
     * This field begins a run of 19 values, 2131363622 to 2131363640. After the single missing
     * value 2131363641, a run of 13 ends at 2131363654.
     */
    public static int res2131363622 = 2131363622;

    public static int res2131363623 = 2131363623;

    public static int res2131363624 = 2131363624;

    public static int res2131363625 = 2131363625;

    public static int res2131363626 = 2131363626;

    public static int res2131363627 = 2131363627;

    public static int res2131363628 = 2131363628;

    public static int res2131363629 = 2131363629;

    public static int res2131363630 = 2131363630;

    public static int res2131363631 = 2131363631;

    public static int res2131363632 = 2131363632;

    public static int res2131363633 = 2131363633;

    public static int res2131363634 = 2131363634;

    public static int res2131363635 = 2131363635;

    public static int res2131363636 = 2131363636;

    public static int res2131363637 = 2131363637;

    public static int res2131363638 = 2131363638;

    public static int res2131363639 = 2131363639;

    public static int res2131363640 = 2131363640;

    public static int res2131363642 = 2131363642;

    public static int res2131363643 = 2131363643;

    public static int res2131363644 = 2131363644;

    public static int res2131363645 = 2131363645;

    public static int res2131363646 = 2131363646;

    public static int res2131363647 = 2131363647;

    public static int res2131363648 = 2131363648;

    public static int res2131363649 = 2131363649;

    public static int res2131363650 = 2131363650;

    public static int res2131363651 = 2131363651;

    public static int res2131363652 = 2131363652;

    public static int res2131363653 = 2131363653;

    public static int res2131363654 = 2131363654;

    public static int res2131363661 = 2131363661;

    public static int res2131363664 = 2131363664;

    public static int res2131363665 = 2131363665;

    public static int res2131363672 = 2131363672;

    /**
     * Highest literal, and the last field of this group. The group holds 1030 fields spread over
     * the 1887 values from 2131361793 to this one, so 857 values in that span have no field. The
     * headroom to Integer.MAX_VALUE is 2147483647 - 2131363679 = 16119968.
     */
    public static int res2131363679 = 2131363679;

    // Read by name; aapt numbers these (src/main/res).
    public static int action_button = R.id.action_button;

    /**
     * From here on, each value is copied from R.id once, during class initialization. The int
     * stored here stays fixed even if something later writes to R.id.button or to another field
     * copied from it. Many fields in this group read R.id.button, among them addressFormButton,
     * bBack, gridButton, formButton, rl and detailButton, so an == test cannot tell them apart.
     */
    public static int panel_button = R.id.button;

    /**
     * R.id.container is also copied by actionRowContainer, collapsibleDetailContainer,
     * searchContainer, product_container, radioOptionContainer and summaryCardContainer. All seven
     * fields hold one number.
     */
    public static int container = R.id.container;

    public static int info_layout = R.id.info_layout;

    /**
     * included_info, included and includedPanelId each copy a different R.id entry, so these three
     * fields are not interchangeable despite their similar names.
     */
    public static int included_info = R.id.included_info;

    /**
     * R.id.title_text is the most widely shared entry in this group. Around twenty fields copy it,
     * including animatedTitleId, sheetTitleText, cardTitleText, listTitleText, productTitleId,
     * radioOptionTitle, titleText, titleText2, titleText3 and summaryCardTitle. A handler that
     * receives this id cannot tell from the number which of those names it came through.
     */
    public static int panel_title_text = R.id.title_text;

    public static int panel_footer_layout = R.id.footer_layout;

    /**
     * This field holds the same value as action_button just above. Both read R.id.action_button,
     * as do actionButtonId, actionButton, btAccount, rowButtonId, searchActionButton,
     * refreshButtonId and receiptDetailButton.
     */
    public static int actionRowButton = R.id.action_button;

    public static int actionRowContainer = R.id.container;

    /**
     * This field reads R.id.label_view, which labelView also reads. It is a different entry from
     * R.id.label, which label and shapedImageRowLabel copy.
     */
    public static int actionRowLabel = R.id.label_view;

    public static int actionRowValue = R.id.value_view;

    public static int actionRowNote = R.id.note_view;

    /**
     * R.id.divider_view is shared with dividerView, dividerView2 and tableSectionDivider. It is
     * distinct from R.id.divider, the entry behind rowDivider, item_divider, divider and the other
     * plain divider fields.
     */
    public static int actionRowDivider = R.id.divider_view;

    public static int addressFormButton = R.id.button;

    /**
     * This field holds the same number as barrier further down, since both copy R.id.barrier.
     */
    public static int addressFormBarrier = R.id.barrier;

    /**
     * This field copies R.id.button1. The digit in a field name here does not always match its
     * entry: closeButton, btLike, intent, datePickerFormButton1 and button2 also hold
     * R.id.button1.
     */
    public static int addressFormButton1 = R.id.button1;

    public static int addressFormButton2 = R.id.button2;

    public static int addressFormButton3 = R.id.button3;

    /**
     * R.id.check_box is also copied into checkBox and check_box. It is separate from
     * R.id.check_one and R.id.check_two.
     */
    public static int addressFormCheckBox = R.id.check_box;

    public static int addressFormLayout = R.id.layout;

    /**
     * The seven addressFormInput fields map one to one onto R.id.input1 through R.id.input7.
     * addressFormSpinner is declared between the sixth and seventh; declaration order has no
     * effect on the values.
     */
    public static int addressFormInput1 = R.id.input1;

    public static int addressFormInput2 = R.id.input2;

    public static int addressFormInput3 = R.id.input3;

    public static int addressFormInput4 = R.id.input4;

    public static int addressFormInput5 = R.id.input5;

    public static int addressFormInput6 = R.id.input6;

    /**
     * This field reads R.id.spinner. edit_address_spinner reads R.id.edit_address_spinner, a
     * different entry, even though both names suggest the same form.
     */
    public static int addressFormSpinner = R.id.spinner;

    public static int addressFormInput7 = R.id.input7;

    public static int toolbar = R.id.toolbar;

    /**
     * R.id.progress is one of several progress entries here. progress_indicator, progress_bar,
     * loading_progress, loading_indicator and loading_bar are each a separate R.id name, so fields
     * copied from them are not substitutes for this one.
     */
    public static int progress = R.id.progress;

    public static int actionButtonId = R.id.action_button;

    public static int primaryImageId = R.id.primary_image;

    public static int secondaryImageId = R.id.secondary_image;

    /**
     * This field holds the same value as animationView, since both copy R.id.animation_view.
     */
    public static int animationViewId = R.id.animation_view;

    /**
     * R.id.content_layout is also behind appBarContentLayout, cardItemContent, rowContentLayout,
     * contentLayout, cardContentLayout, content_layout, receiptDetailContent and
     * receiptSkeletonContent.
     */
    public static int contentLayoutId = R.id.content_layout;

    public static int progressIndicatorId = R.id.progress_indicator;

    public static int animatedTitleId = R.id.title_text;

    /**
     * This field reads R.id.message_text_id. messageText and message_text read R.id.message_text
     * instead, so the two groups of fields do not necessarily share a value.
     */
    public static int messageTextId = R.id.message_text_id;

    public static int footerLayoutId = R.id.footer_layout;

    /**
     * R.id.first_text is shared with gridFirstText, rowFirstText, firstText, lottieFirstText,
     * pair_first_text and first_text. The second, third, fourth and fifth text entries follow the
     * same pattern of sharing across prefixes.
     */
    public static int appBarFirstText = R.id.first_text;

    public static int appBarSecondText = R.id.second_text;

    public static int appBarThirdText = R.id.third_text;

    public static int appBarFourthText = R.id.fourth_text;

    public static int appBarToolbar = R.id.toolbar;

    public static int appBarImageView = R.id.image_view;

    public static int appBarContentLayout = R.id.content_layout;

    /**
     * logo and logoView copy two separate entries, R.id.logo and R.id.logo_view.
     */
    public static int logo = R.id.logo;

    public static int logoView = R.id.logo_view;

    public static int confirm_button = R.id.confirm_button;

    /**
     * This field holds the same value as dragHandle; both are copied from R.id.drag_handle.
     */
    public static int drag_handle = R.id.drag_handle;

    public static int cancel_button = R.id.cancel_button;

    public static int content_section = R.id.content_section;

    public static int footer_layout = R.id.footer_layout;

    /**
     * R.id.first_button also backs firstButton and detailFirstButtonId, and R.id.second_button
     * backs secondButtonId, secondButton and detailSecondButtonId.
     */
    public static int firstButtonId = R.id.first_button;

    public static int secondButtonId = R.id.second_button;

    public static int bBack = R.id.button;

    /**
     * This field copies R.id.button1. close_button and closeButtonId copy R.id.close_button, which
     * is a different entry despite the matching name.
     */
    public static int closeButton = R.id.button1;

    public static int dragHandle = R.id.drag_handle;

    /**
     * R.id.image also feeds image, imageAdd, shapedImageRowImage and toolbar_image. R.id.image1,
     * used by imageAdd2, is a separate entry.
     */
    public static int sheetImage = R.id.image;

    /**
     * This field copies R.id.inner_binding; no other field in this class reads that entry.
     */
    public static int ll = R.id.inner_binding;

    /**
     * This field reads R.id.text_view, not R.id.text_view3, despite its name. textView, textView2,
     * pCustomTextSC, imageItemText, includedTextView and tvRatingTitle hold the same number.
     * R.id.text_view3 is read by pItemSpicificationText and tvFourStar.
     */
    public static int textView3 = R.id.text_view;

    /**
     * This field copies R.id.text_view1, as do pCustomTextSC2 and tvRatingAverage.
     */
    public static int title_bs = R.id.text_view1;

    public static int gridButton = R.id.button;

    public static int secondButton = R.id.second_button;

    public static int gridFirstText = R.id.first_text;

    public static int gridSecondText = R.id.second_text;

    /**
     * R.id.third_button has only this field in the class. By contrast, R.id.third_text has several
     * fields, among them gridThirdText and thirdText.
     */
    public static int thirdButton = R.id.third_button;

    public static int gridThirdText = R.id.third_text;

    public static int gridFirstLayout = R.id.first_layout;

    public static int gridFourthText = R.id.fourth_text;

    public static int gridSecondLayout = R.id.second_layout;

    /**
     * R.id.third_layout backs only this field. R.id.first_layout is shared by gridFirstLayout,
     * linearButtonsFirstLayout, lottieFirstLayout and detailFirstLayout.
     */
    public static int thirdLayout = R.id.third_layout;

    public static int actionButton = R.id.action_button;

    public static int buttonLayout = R.id.button_layout;

    public static int panelFooterLayout = R.id.footer_layout;

    public static int itemInfo = R.id.item_info;

    /**
     * This field holds the same value as message_text, since both copy R.id.message_text.
     */
    public static int messageText = R.id.message_text;

    /**
     * R.id.extra_layout is read both here and by extraLayout.
     */
    public static int panelExtraLayout = R.id.extra_layout;

    public static int firstButton = R.id.first_button;

    public static int fourthButton = R.id.fourth_button;

    public static int fifthButton = R.id.fifth_button;

    public static int sheetTitleText = R.id.title_text;

    public static int dividerView = R.id.divider_view;

    /**
     * R.id.footer_text is also copied by footer_text and summaryCardFooter. It is unrelated to
     * R.id.footer_layout, which is shared by panel_footer_layout, footerLayoutId, footer_layout,
     * panelFooterLayout, cardItemFooter, receiptDetailFooter and footerLayout.
     */
    public static int footerText = R.id.footer_text;

    public static int arrow_view = R.id.arrow_view;

    /**
     * This field shares R.id.badge_view with badgeView. R.id.badge, R.id.badge_text,
     * R.id.badge_frame and R.id.badge_image are each different entries.
     */
    public static int badge_view = R.id.badge_view;

    public static int divider_bottom = R.id.divider_bottom;

    public static int divider_top = R.id.divider_top;

    public static int subtitle = R.id.subtitle;

    /**
     * This field holds the same value as iconView; R.id.icon and R.id.icon_image are separate
     * entries.
     */
    public static int icon_view = R.id.icon_view;

    public static int card_title_text = R.id.title_text;

    public static int cardItemContent = R.id.content_layout;

    public static int cardItemImage = R.id.image_view;

    /**
     * R.id.title_view is a different entry from R.id.title_text. It is shared by emptyStateTitle,
     * titleView, receiptDetailTitle, reviewTitleView, tableSectionTitle and webPageTitle.
     */
    public static int cardItemTitle = R.id.title_view;

    /**
     * R.id.subtitle_view also backs subtitleView, receiptDetailSubtitle and webPageSubtitle.
     * R.id.subtitle_text and R.id.subtitle are separate entries.
     */
    public static int cardItemSubtitle = R.id.subtitle_view;

    public static int cardItemFooter = R.id.footer_layout;

    public static int detailsContainer = R.id.details_container;

    /**
     * R.id.image_view has the most fields after title_text. These include appBarImageView,
     * cardItemImage, collapsibleDetailImage, datePickerFormImage, emptyStateImage, imageItemImage,
     * cardImage, lottieImageView, receiptDetailImage, receiptSkeletonImage, detailImageView,
     * summaryCardImage and videoImage.
     */
    public static int imageView = R.id.image_view;

    /**
     * This field holds the same value as product_name; both read R.id.name_text. nameView reads
     * R.id.name_view, a different entry.
     */
    public static int nameText = R.id.name_text;

    /**
     * This field matches brandTextId, since both copy R.id.brand_text. brandView copies
     * R.id.brand_view.
     */
    public static int brandText = R.id.brand_text;

    /**
     * R.id.price_text backs price_text, priceTextId, priceText and recommendations_price_text too.
     * priceView, price_label, price_row and priceLayout each copy a different entry.
     */
    public static int priceText2 = R.id.price_text;

    public static int sizeText = R.id.size_text;

    public static int image_frame = R.id.image_frame;

    public static int close_button = R.id.close_button;

    public static int image = R.id.image;

    /**
     * This field holds the same value as product_info_row, since both read R.id.info_row.
     */
    public static int card_info_row = R.id.info_row;

    public static int title_text = R.id.title_text;

    /**
     * R.id.subtitle_text is shared by many fields, including datePickerFormSubtitle,
     * row_subtitle_text, subtitleTextId, listSubtitleText, locationSubtitleText,
     * radioOptionSubtitle, subtitleText, subtitleText2 and summaryCardSubtitle.
     */
    public static int subtitle_text = R.id.subtitle_text;

    public static int price_text = R.id.price_text;

    /**
     * R.id.detail_text is also copied into datePickerFormDetail, cardDetailText, radioOptionDetail
     * and detailText.
     */
    public static int detail_text = R.id.detail_text;

    /**
     * This field holds the same value as statusText, since both read R.id.status_text.
     */
    public static int status_text = R.id.status_text;

    public static int footer_text = R.id.footer_text;

    /**
     * This field and carouselId both read R.id.carousel. carouselView and receiptDetailCarousel
     * read R.id.carousel_view, a separate entry.
     */
    public static int carousel = R.id.carousel;

    public static int carousel_title_text = R.id.title_text;

    public static int checkBox = R.id.check_box;

    public static int rowContentLayout = R.id.content_layout;

    /**
     * R.id.divider is shared with item_divider, divider, product_divider, detailDivider,
     * table_divider and toolbar_divider.
     */
    public static int rowDivider = R.id.divider;

    /**
     * This field holds the same value as info_layout; infoView and infoContainer read other
     * entries.
     */
    public static int infoLayout = R.id.info_layout;

    public static int rowFirstText = R.id.first_text;

    public static int rowSecondText = R.id.second_text;

    public static int rowThirdText = R.id.third_text;

    public static int rowFourthText = R.id.fourth_text;

    public static int rowFifthText = R.id.fifth_text;

    /**
     * R.id.icon_image is also read by icon_image and iconImageId.
     */
    public static int iconImage = R.id.icon_image;

    public static int contentLayout = R.id.content_layout;

    public static int rowLayout = R.id.row_layout;

    public static int primaryText = R.id.primary_text;

    public static int secondaryText = R.id.secondary_text;

    public static int trailingText = R.id.trailing_text;

    public static int collapsibleDetailButton = R.id.button;

    public static int collapsibleDetailSecondaryButton = R.id.secondary_button;

    /**
     * This field copies R.id.collapsible. That is separate from R.id.collapsible_handler, read by
     * collapsible_handler, and from R.id.collapsible_view, read by formCollapsibleView and
     * detailCollapsibleView.
     */
    public static int collapsibleDetailHandler = R.id.collapsible;

    public static int collapsibleDetailLayout = R.id.layout;

    /**
     * R.id.guideline and R.id.guideline1 are separate entries, and top_guideline and
     * bottom_guideline copy two more.
     */
    public static int collapsibleDetailGuideline = R.id.guideline;

    public static int collapsibleDetailImage = R.id.image_view;

    public static int collapsibleDetailImage1 = R.id.image_view1;

    public static int collapsibleDetailImage2 = R.id.image_view2;

    /**
     * R.id.scroll_view is shared with scrollViewId, scrollView, scroll_view and
     * receiptDetailScroll.
     */
    public static int collapsibleDetailScroll = R.id.scroll_view;

    public static int collapsibleDetailGuideline1 = R.id.guideline1;

    /**
     * The label1 to label8 fields read R.id.label1 and onward. R.id.label1_text and R.id.label_one
     * belong to different name families with their own entries, so label1Text and labelOneId are
     * not aliases of this field.
     */
    public static int collapsibleDetailLabel1 = R.id.label1;

    public static int collapsibleDetailLabel2 = R.id.label2;

    public static int collapsibleDetailLabel3 = R.id.label3;

    public static int collapsibleDetailLabel4 = R.id.label4;

    public static int collapsibleDetailLabel5 = R.id.label5;

    public static int collapsibleDetailLabel6 = R.id.label6;

    public static int collapsibleDetailLabel7 = R.id.label7;

    public static int collapsibleDetailLabel8 = R.id.label8;

    /**
     * R.id.divider1 to R.id.divider3 are separate from R.id.divider_one to R.id.divider_three,
     * which dividerOne and the receiptSkeletonDivider fields read.
     */
    public static int collapsibleDetailDivider1 = R.id.divider1;

    public static int collapsibleDetailDivider2 = R.id.divider2;

    public static int collapsibleDetailDivider3 = R.id.divider3;

    public static int collapsibleDetailContainer = R.id.container;

    public static int formButton = R.id.button;

    public static int formCollapsibleView = R.id.collapsible_view;

    public static int textInput = R.id.text_input;

    public static int layout = R.id.layout;

    public static int button = R.id.button;

    /**
     * Despite its name, this field reads R.id.layout. It holds the same number as layout, layout1,
     * addressFormLayout, collapsibleDetailLayout, scrollviewContainer and summaryCardLayout.
     */
    public static int card = R.id.layout;

    /**
     * This field copies R.id.button1, the same entry as closeButton and button2.
     */
    public static int btLike = R.id.button1;

    public static int firstText = R.id.first_text;

    public static int secondText = R.id.second_text;

    public static int thirdText = R.id.third_text;

    /**
     * This field copies R.id.action_button, so it equals actionButton and the other action_button
     * aliases.
     */
    public static int btAccount = R.id.action_button;

    /**
     * This field shares R.id.text with linearButtonsText. R.id.text_view is a separate entry.
     */
    public static int constraintLabel = R.id.text;

    public static int digits_days = R.id.digits_days;

    public static int digits_hours = R.id.digits_hours;

    public static int digits_minutes = R.id.digits_minutes;

    public static int digits_seconds = R.id.digits_seconds;

    public static int label = R.id.label;

    /**
     * The three separator fields map one to one onto their own R.id entries; none is shared with
     * another field.
     */
    public static int separator_one = R.id.separator_one;

    public static int separator_two = R.id.separator_two;

    public static int separator_three = R.id.separator_three;

    /**
     * This field reads R.id.constraint_layout_date. That is separate from the six
     * R.id.constraint_layout entries read by constraintLayout through constraintLayout6.
     */
    public static int constraintLayout_date = R.id.constraint_layout_date;

    /**
     * R.id.date_picker also backs datePickerFormPicker and date_picker.
     */
    public static int datePicker = R.id.date_picker;

    public static int imageViewCalendar = R.id.image_view_calendar;

    public static int linearLayout3 = R.id.linear_layout3;

    public static int linearLayout4 = R.id.linear_layout4;

    public static int tvDate = R.id.tv_date;

    public static int tvMonthYear = R.id.tv_month_year;

    /**
     * This field reads R.id.tv_month_year2, not the same entry as tvMonthYear.
     */
    public static int tvMonthYear2 = R.id.tv_month_year2;

    public static int tvTime = R.id.tv_time;

    public static int submit_button = R.id.submit_button;

    public static int tvr_reset_button = R.id.tvr_reset_button;

    public static int view_container = R.id.view_container;

    /**
     * This field copies R.id.button, so it equals formButton, bBack and the other button aliases.
     */
    public static int datePickerFormButton = R.id.button;

    public static int datePickerFormPicker = R.id.date_picker;

    public static int datePickerFormImage = R.id.image_view;

    public static int datePickerFormImage1 = R.id.image_view1;

    public static int datePickerFormTitle = R.id.title_text;

    public static int datePickerFormButton1 = R.id.button1;

    public static int datePickerFormSubtitle = R.id.subtitle_text;

    public static int datePickerFormDetail = R.id.detail_text;

    public static int detailFirstButtonId = R.id.first_button;

    /**
     * The five labelXId fields read R.id.label_one through R.id.label_five. The
     * receiptSkeletonLabel fields read the same five entries in the same order, so the two sets of
     * fields match pairwise.
     */
    public static int labelOneId = R.id.label_one;

    public static int labelTwoId = R.id.label_two;

    public static int labelThreeId = R.id.label_three;

    public static int labelFourId = R.id.label_four;

    public static int labelFiveId = R.id.label_five;

    public static int detailSecondButtonId = R.id.second_button;

    public static int valueOneId = R.id.value_one;

    public static int valueTwoId = R.id.value_two;

    public static int rowOneId = R.id.row_one;

    public static int rowTwoId = R.id.row_two;

    /**
     * This field reads R.id.total_text, which is distinct from R.id.total_label, read by
     * total_label.
     */
    public static int totalTextId = R.id.total_text;

    public static int rowThreeId = R.id.row_three;

    public static int rowFourId = R.id.row_four;

    public static int emptyStateTitle = R.id.title_view;

    public static int emptyStateImage = R.id.image_view;

    /**
     * This field shares R.id.content_frame with contentFrameId and content_frame.
     * R.id.content_frame_layout, behind contentFrameLayout and locationContentFrame, is a separate
     * entry.
     */
    public static int emptyStateContent = R.id.content_frame;

    public static int loadingProgress = R.id.loading_progress;

    public static int iconView = R.id.icon_view;

    public static int labelView = R.id.label_view;

    /**
     * This field reads R.id.tag_group. tagLayout and product_tag_layout read R.id.tag_layout, and
     * tagView reads R.id.tag_view.
     */
    public static int tagGroup = R.id.tag_group;

    public static int form_submit_button = R.id.form_submit_button;

    public static int barrier = R.id.barrier;

    public static int edit_address_button = R.id.edit_address_button;

    public static int edit_address_header = R.id.edit_address_header;

    public static int edit_address_secondary_button = R.id.edit_address_secondary_button;

    /**
     * The field name is copied character for character from the R.id entry; renaming either one
     * alone breaks compilation, because R.id.edit_addreess_terms must exist as spelled.
     */
    public static int edit_addreess_terms = R.id.edit_addreess_terms;

    public static int edit_address_form = R.id.edit_address_form;

    public static int edit_forename_field = R.id.edit_forename_field;

    public static int edit_lastname_field = R.id.edit_lastname_field;

    public static int edit_address_editemail = R.id.edit_address_editemail;

    public static int edit_address_editphone = R.id.edit_address_editphone;

    public static int edit_address_address_field = R.id.edit_address_address_field;

    public static int edit_post_code_field = R.id.edit_post_code_field;

    public static int edit_address_spinner = R.id.edit_address_spinner;

    public static int edit_notes_field = R.id.edit_notes_field;

    public static int form_view_container = R.id.form_view_container;

    public static int btCustomText = R.id.button;

    /**
     * This field copies R.id.button1, so it holds the same number as closeButton, btLike and
     * button2.
     */
    public static int intent = R.id.button1;

    /**
     * btn1, btn2 and btn3 copy R.id.button2, button3 and button4; each name is one less than the
     * entry it reads.
     */
    public static int btn1 = R.id.button2;

    public static int btn2 = R.id.button3;

    public static int btn3 = R.id.button4;

    /**
     * This field holds the same value as editText, since both copy R.id.edit_text.
     */
    public static int screenEditText = R.id.edit_text;

    /**
     * This field reads R.id.image, and imageAdd2 reads R.id.image1.
     */
    public static int imageAdd = R.id.image;

    public static int imageAdd2 = R.id.image1;

    /**
     * screenButton, sc2_item_pre_btn and sc2_item_next_btn read R.id.button5, button6 and button7
     * in turn.
     */
    public static int screenButton = R.id.button5;

    public static int pCustomTextSC = R.id.text_view;

    public static int pCustomTextSC2 = R.id.text_view1;

    /**
     * R.id.text_view2 backs both this field and tvFiveStar.
     */
    public static int pItemSpicificationTitle = R.id.text_view2;

    public static int pItemSpicificationText = R.id.text_view3;

    public static int pCustomText = R.id.text_view4;

    public static int sc2_item_pre_btn = R.id.button6;

    public static int sc2_item_next_btn = R.id.button7;

    /**
     * This field reads R.id.layout, one of seven fields that share that entry.
     */
    public static int scrollviewContainer = R.id.layout;

    /**
     * This field reads R.id.nested_binding; nestedLayout2 reads R.id.layout1, a different entry.
     */
    public static int nestedLayout = R.id.nested_binding;

    /**
     * This field holds the same number as row2, since both copy R.id.layout1.
     */
    public static int nestedLayout2 = R.id.layout1;

    public static int tvProTitleVar = R.id.text_view5;

    /**
     * This field copies R.id.layout2. The following row1, sc2, scp3 and size_chart read layout3
     * through layout6, one entry each.
     */
    public static int wl = R.id.layout2;

    /**
     * This field reads R.id.layout3, while row2 reads R.id.layout1, so their names do not order
     * like their entries.
     */
    public static int row1 = R.id.layout3;

    public static int sc2 = R.id.layout4;

    public static int scp3 = R.id.layout5;

    public static int size_chart = R.id.layout6;

    public static int textView = R.id.text_view;

    public static int actionRow = R.id.action_row;

    /**
     * R.id.bottom_navigation, R.id.bottom_bar, R.id.bottom_bar_container and R.id.bottom_sheet are
     * four separate entries.
     */
    public static int bottomNavigation = R.id.bottom_navigation;

    public static int bottomBarContainer = R.id.bottom_bar_container;

    public static int containerLayout = R.id.container_layout;

    public static int contentFrameLayout = R.id.content_frame_layout;

    /**
     * This field holds the same value as fragment_container, since both read
     * R.id.fragment_container.
     */
    public static int fragmentContainer = R.id.fragment_container;

    public static int navHostContainer = R.id.nav_host_container;

    public static int overlayContainer = R.id.overlay_container;

    /**
     * R.id.progress_indicator is also read by progressIndicatorId, listLoadingProgress and
     * progress_indicator.
     */
    public static int progressIndicator = R.id.progress_indicator;

    public static int statusText = R.id.status_text;

    public static int icon_image = R.id.icon_image;

    public static int row_subtitle_text = R.id.subtitle_text;

    public static int row_title_text = R.id.title_text;

    public static int imageItemImage = R.id.image_view;

    /**
     * This field copies R.id.text_view, so it equals textView and includedTextView.
     */
    public static int imageItemText = R.id.text_view;

    public static int titleView = R.id.title_view;

    public static int includedTextView = R.id.text_view;

    public static int cardContentLayout = R.id.content_layout;

    public static int cardDetailText = R.id.detail_text;

    public static int cardImage = R.id.image_view;

    public static int cardTitleText = R.id.title_text;

    public static int subtitleView = R.id.subtitle_view;

    public static int priceView = R.id.price_view;

    public static int footerView = R.id.footer_view;

    public static int badgeView = R.id.badge_view;

    /**
     * R.id.icon is separate from R.id.icon_view and R.id.icon_image.
     */
    public static int icon = R.id.icon;

    public static int badge = R.id.badge;

    public static int item_divider = R.id.divider;

    public static int leftImage = R.id.left_image;

    public static int rightImage = R.id.right_image;

    /**
     * label1Text through label6Text each read their own R.id.labelN_text entry, one to one.
     */
    public static int label1Text = R.id.label1_text;

    public static int label2Text = R.id.label2_text;

    public static int label3Text = R.id.label3_text;

    public static int label4Text = R.id.label4_text;

    public static int label5Text = R.id.label5_text;

    public static int label6Text = R.id.label6_text;

    /**
     * R.id.header_layout, R.id.header, R.id.header_container and R.id.header_image are four
     * separate entries.
     */
    public static int headerLayout = R.id.header_layout;

    public static int ratingBar = R.id.rating_bar;

    public static int nameView = R.id.name_view;

    public static int dateView = R.id.date_view;

    public static int commentView = R.id.comment_view;

    public static int likesView = R.id.likes_view;

    public static int repliesView = R.id.replies_view;

    public static int shareView = R.id.share_view;

    public static int photoView = R.id.photo_view;

    public static int iconImageId = R.id.icon_image;

    public static int titleTextId = R.id.title_text;

    public static int rowButtonId = R.id.action_button;

    public static int subtitleTextId = R.id.subtitle_text;

    public static int linearButtonsButton = R.id.button;

    public static int linearButtonsText = R.id.text;

    public static int linearButtonsFirstLayout = R.id.first_layout;

    public static int linearButtonsSecondLayout = R.id.second_layout;

    public static int editText = R.id.edit_text;

    /**
     * Despite the digit in its name, this field reads R.id.button1, not R.id.button2, which btn1
     * reads.
     */
    public static int button2 = R.id.button1;

    /**
     * This field reads R.id.text_view, like textView and textView3.
     */
    public static int textView2 = R.id.text_view;

    /**
     * This field reads R.id.layout, while row2 reads R.id.layout1.
     */
    public static int layout1 = R.id.layout;

    public static int row2 = R.id.layout1;

    /**
     * This field reads R.id.list_view. list reads R.id.list, a separate entry.
     */
    public static int listLoadingList = R.id.list_view;

    public static int listLoadingProgress = R.id.progress_indicator;

    public static int listLoadingRecycler = R.id.recycler_view;

    public static int listTitleText = R.id.title_text;

    public static int listSubtitleText = R.id.subtitle_text;

    /**
     * R.id.empty_text also backs empty_text, locationEmptyText and emptyText. R.id.empty_view and
     * R.id.empty_state_layout are separate entries.
     */
    public static int listEmptyText = R.id.empty_text;

    public static int listRecyclerView = R.id.recycler_view;

    public static int listEmptyView = R.id.empty_view;

    /**
     * This field holds the same value as webPageAppBar, since both copy R.id.app_bar_layout.
     * app_bar copies R.id.app_bar instead.
     */
    public static int appBarLayout = R.id.app_bar_layout;

    public static int recyclerView = R.id.recycler_view;

    /**
     * This field reads R.id.content_binding, which no other field here copies.
     */
    public static int searchToolbar = R.id.content_binding;

    public static int included = R.id.included;

    public static int list = R.id.list;

    public static int empty_text = R.id.empty_text;

    public static int includedPanelId = R.id.included_panel;

    public static int searchActionButton = R.id.action_button;

    public static int searchContainer = R.id.container;

    public static int locationContentFrame = R.id.content_frame_layout;

    public static int locationEmptyText = R.id.empty_text;

    public static int locationSearchBar = R.id.location_search_bar;

    public static int locationRecyclerView = R.id.recycler_view;

    public static int locationSubtitleText = R.id.subtitle_text;

    public static int locationTitleText = R.id.title_text;

    public static int lottieImageView = R.id.image_view;

    public static int animationView = R.id.animation_view;

    public static int lottieFirstLayout = R.id.first_layout;

    public static int lottieSecondLayout = R.id.second_layout;

    /**
     * R.id.stub is separate from R.id.view_stub, R.id.details_stub and the numbered view_stub
     * entries.
     */
    public static int stub = R.id.stub;

    public static int lottieFirstText = R.id.first_text;

    public static int lottieSecondText = R.id.second_text;

    public static int lottieThirdText = R.id.third_text;

    public static int lottieFourthText = R.id.fourth_text;

    public static int lottieFifthText = R.id.fifth_text;

    public static int carouselView = R.id.carousel_view;

    public static int scrollViewId = R.id.scroll_view;

    public static int refreshButtonId = R.id.action_button;

    public static int itemContainersId = R.id.item_containers;

    public static int numberPickerPicker = R.id.number_picker;

    public static int numberPickerDecrement = R.id.decrement_button;

    public static int numberPickerIncrement = R.id.increment_button;

    /**
     * This field reads R.id.save_button, which is distinct from R.id.action_save, the entry read
     * by action_save and actionSave.
     */
    public static int saveButton = R.id.save_button;

    /**
     * The four category fields read their own entries one to one. groupLayout sits among them in
     * declaration order, but that has no effect on values.
     */
    public static int categoryOne = R.id.category_one;

    public static int categoryTwo = R.id.category_two;

    public static int categoryThree = R.id.category_three;

    public static int groupLayout = R.id.group_layout;

    public static int categoryFour = R.id.category_four;

    public static int checkOne = R.id.check_one;

    public static int checkTwo = R.id.check_two;

    public static int optionsList = R.id.options_list;

    public static int leftLayout = R.id.left_layout;

    public static int rightLayout = R.id.right_layout;

    /**
     * R.id.loading_indicator, R.id.loading_bar, R.id.loading_container and R.id.loading_progress
     * are four separate entries.
     */
    public static int loadingIndicator = R.id.loading_indicator;

    public static int scrollView = R.id.scroll_view;

    public static int emptyText = R.id.empty_text;

    /**
     * This field reads R.id.container, so it equals container, searchContainer and
     * summaryCardContainer.
     */
    public static int product_container = R.id.container;

    /**
     * This field reads R.id.thumbnail; thumbnailImage reads R.id.thumbnail_image.
     */
    public static int product_thumbnail = R.id.thumbnail;

    public static int product_name = R.id.name_text;

    public static int product_tag_layout = R.id.tag_layout;

    /**
     * This field holds the same value as avatarImage; both read R.id.avatar_image.
     */
    public static int avatar_image = R.id.avatar_image;

    public static int divider = R.id.divider;

    public static int expand_card = R.id.expand_card;

    public static int content_layout = R.id.content_layout;

    /**
     * detail_label_1 to detail_label_4 read R.id.detail_label1 to R.id.detail_label4. The
     * underscore before the digit appears only in the field names.
     */
    public static int detail_label_1 = R.id.detail_label1;

    public static int detail_label_2 = R.id.detail_label2;

    public static int detail_label_3 = R.id.detail_label3;

    public static int detail_label_4 = R.id.detail_label4;

    public static int footer_divider = R.id.footer_divider;

    public static int footer_spacer = R.id.footer_spacer;

    public static int header = R.id.header;

    public static int size_label = R.id.size_label;

    public static int title_label = R.id.title_label;

    /**
     * This field holds the same value as primaryButton, since both copy R.id.primary_button.
     */
    public static int primary_button = R.id.primary_button;

    public static int date_picker = R.id.date_picker;

    /**
     * R.id.secondary_button also backs collapsibleDetailSecondaryButton, secondaryButton2 and
     * secondaryButton.
     */
    public static int secondary_button = R.id.secondary_button;

    public static int first_label = R.id.first_label;

    public static int color_label = R.id.color_label;

    public static int message_text = R.id.message_text;

    /**
     * R.id.pager, R.id.content_pager and R.id.pager_favorites are separate entries.
     */
    public static int pager = R.id.pager;

    public static int form_layout = R.id.form_layout;

    public static int price_label = R.id.price_label;

    public static int quantity_label = R.id.quantity_label;

    public static int total_label = R.id.total_label;

    /**
     * This field reads R.id.tabs; tabLayout reads R.id.tab_layout.
     */
    public static int tabs = R.id.tabs;

    public static int add_to_bag_button = R.id.add_to_bag_button;

    public static int collapsible_handler = R.id.collapsible_handler;

    public static int hero_image = R.id.hero_image;

    public static int scroll_view = R.id.scroll_view;

    public static int countdown_timer = R.id.countdown_timer;

    /**
     * This field holds the same value as itemList; both copy R.id.item_list.
     */
    public static int item_list = R.id.item_list;

    public static int bottom_sheet = R.id.bottom_sheet;

    /**
     * The twelve product_text_label fields and the twelve toolbar_text_label fields read the same
     * entries, R.id.text_label1 to R.id.text_label12. product_text_label_5 therefore equals
     * toolbar_text_label_5, and so on for each index.
     */
    public static int product_text_label_1 = R.id.text_label1;

    public static int product_text_label_2 = R.id.text_label2;

    public static int product_text_label_3 = R.id.text_label3;

    public static int product_text_label_4 = R.id.text_label4;

    public static int product_text_label_5 = R.id.text_label5;

    public static int product_text_label_6 = R.id.text_label6;

    public static int product_text_label_7 = R.id.text_label7;

    public static int product_text_label_8 = R.id.text_label8;

    public static int product_text_label_9 = R.id.text_label9;

    public static int product_text_label_10 = R.id.text_label10;

    public static int product_text_label_11 = R.id.text_label11;

    public static int product_text_label_12 = R.id.text_label12;

    public static int product_divider = R.id.divider;

    public static int product_info_row = R.id.info_row;

    public static int badge_frame = R.id.badge_frame;

    public static int price_row = R.id.price_row;

    public static int size_row = R.id.size_row;

    public static int color_row = R.id.color_row;

    public static int delivery_row = R.id.delivery_row;

    public static int returns_row = R.id.returns_row;

    public static int productImageId = R.id.product_image;

    public static int productTitleId = R.id.title_text;

    public static int brandTextId = R.id.brand_text;

    public static int priceTextId = R.id.price_text;

    /**
     * This field matches oldPriceText, since both read R.id.old_price_text. original_price_text
     * and oldPriceView each read another entry.
     */
    public static int oldPriceTextId = R.id.old_price_text;

    /**
     * R.id.rating_text is separate from the rating_view, rating_bar, rating_layout and
     * review_rating entries.
     */
    public static int ratingTextId = R.id.rating_text;

    public static int reviewTextId = R.id.review_text;

    public static int sizeTextId = R.id.size_text;

    public static int colorTextId = R.id.color_text;

    public static int titleText2 = R.id.title_text;

    public static int descriptionText = R.id.description_text;

    public static int priceText = R.id.price_text;

    public static int secondaryButton2 = R.id.secondary_button;

    public static int dividerView2 = R.id.divider_view;

    public static int radioOptionButton = R.id.radio_button;

    public static int radioOptionTitle = R.id.title_text;

    public static int radioOptionSubtitle = R.id.subtitle_text;

    public static int radioOptionDetail = R.id.detail_text;

    public static int radioOptionContainer = R.id.container;

    /**
     * This field copies R.id.recycler_view. It shares that number with listRecyclerView,
     * recyclerView, locationRecyclerView, receiptDetailRecycler, receiptSkeletonRecycler,
     * recycler_view, recycler, recyclerScreenList and tableSectionRecycler, among others.
     */
    public static int rvSpecifications = R.id.recycler_view;

    /**
     * This field copies R.id.button.
     */
    public static int rl = R.id.button;

    /**
     * tvRatingTitle to tvTwoStar read R.id.text_view to R.id.text_view5 in order, each sharing its
     * entry with a field declared earlier.
     */
    public static int tvRatingTitle = R.id.text_view;

    public static int tvRatingAverage = R.id.text_view1;

    public static int tvFiveStar = R.id.text_view2;

    public static int tvFourStar = R.id.text_view3;

    public static int tvThreeStar = R.id.text_view4;

    public static int tvTwoStar = R.id.text_view5;

    /**
     * nav_subCategory, nav_supplier and nav_view read R.id.view, R.id.view1 and R.id.view2.
     */
    public static int nav_subCategory = R.id.view;

    public static int nav_supplier = R.id.view1;

    public static int nav_view = R.id.view2;

    public static int receiptDetailScroll = R.id.scroll_view;

    public static int receiptDetailContent = R.id.content_layout;

    public static int receiptDetailTitle = R.id.title_view;

    public static int receiptDetailSubtitle = R.id.subtitle_view;

    public static int receiptDetailButton = R.id.action_button;

    public static int receiptDetailCarousel = R.id.carousel_view;

    public static int receiptDetailImage = R.id.image_view;

    public static int receiptDetailFooter = R.id.footer_layout;

    public static int receiptDetailRecycler = R.id.recycler_view;

    public static int receiptDetailNote = R.id.note_view;

    /**
     * This field shares R.id.receipt_details_view with receiptSkeletonReceipt.
     */
    public static int receiptDetailReceipt = R.id.receipt_details_view;

    public static int receiptSkeletonImage = R.id.image_view;

    public static int receiptSkeletonContent = R.id.content_layout;

    /**
     * This field holds the same value as progress_bar; both read R.id.progress_bar.
     */
    public static int receiptSkeletonProgress = R.id.progress_bar;

    public static int receiptSkeletonRecycler = R.id.recycler_view;

    public static int receiptSkeletonLabelOne = R.id.label_one;

    public static int receiptSkeletonLabelTwo = R.id.label_two;

    public static int receiptSkeletonLabelThree = R.id.label_three;

    public static int receiptSkeletonLabelFour = R.id.label_four;

    public static int receiptSkeletonLabelFive = R.id.label_five;

    /**
     * The three receiptSkeletonDivider fields read R.id.divider_one to R.id.divider_three, the
     * same entries as dividerOne, dividerTwo and dividerThree.
     */
    public static int receiptSkeletonDividerOne = R.id.divider_one;

    public static int receiptSkeletonDividerTwo = R.id.divider_two;

    public static int receiptSkeletonDividerThree = R.id.divider_three;

    public static int receiptSkeletonReceipt = R.id.receipt_details_view;

    public static int carouselId = R.id.carousel;

    /**
     * R.id.frame is separate from R.id.image_frame and R.id.badge_frame.
     */
    public static int frame = R.id.frame;

    public static int check_box = R.id.check_box;

    public static int progress_bar = R.id.progress_bar;

    public static int recycler_view = R.id.recycler_view;

    public static int recommendations_title_text = R.id.title_text;

    public static int recommendations_subtitle_text = R.id.subtitle_text;

    public static int recommendations_price_text = R.id.price_text;

    public static int original_price_text = R.id.original_price_text;

    public static int badge_text = R.id.badge_text;

    public static int recycler = R.id.recycler_view;

    public static int recyclerScreenList = R.id.recycler_view;

    public static int recyclerScreenButton = R.id.button;

    public static int itemList = R.id.item_list;

    public static int listToolbar = R.id.toolbar;

    public static int retryButton = R.id.retry_button;

    public static int emptyStateLayout = R.id.empty_state_layout;

    public static int loadingContainer = R.id.loading_container;

    /**
     * This field holds the same value as filterButtonId, since both read R.id.filter_button.
     */
    public static int filterButton = R.id.filter_button;

    public static int errorContainer = R.id.error_container;

    public static int checkoutButton = R.id.checkout_button;

    public static int avatarImage = R.id.avatar_image;

    public static int ratingLayout = R.id.rating_layout;

    public static int reviewList = R.id.review_list;

    public static int reviewTitleView = R.id.title_view;

    public static int authorView = R.id.author_view;

    public static int bodyView = R.id.body_view;

    /**
     * R.id.coupon is separate from R.id.coupon_title, R.id.coupon_expiry and R.id.coupon_amount.
     */
    public static int coupon = R.id.coupon;

    /**
     * This field and walletList, two spellings, hold one value from R.id.wallet_list.
     */
    public static int wallet_list = R.id.wallet_list;

    public static int wallet_title_text = R.id.title_text;

    /**
     * This field and balanceText both read R.id.balance_text.
     */
    public static int balance_text = R.id.balance_text;

    public static int walletList = R.id.wallet_list;

    public static int balanceText = R.id.balance_text;

    public static int pointsText = R.id.points_text;

    public static int detailButton = R.id.button;

    public static int detailCollapsibleView = R.id.collapsible_view;

    public static int detailImageView = R.id.image_view;

    public static int detailDivider = R.id.divider;

    public static int detailToolbar = R.id.toolbar;

    public static int titleText = R.id.title_text;

    public static int subtitleText = R.id.subtitle_text;

    public static int oldPriceText = R.id.old_price_text;

    /**
     * This field reads R.id.colour_text. colorTextId reads R.id.color_text, a separate entry, and
     * colorView, color_label and color_row read three more.
     */
    public static int colourText = R.id.colour_text;

    public static int detailText = R.id.detail_text;

    public static int detailFirstLayout = R.id.first_layout;

    public static int detailSecondLayout = R.id.second_layout;

    public static int oldPriceView = R.id.old_price_view;

    public static int brandView = R.id.brand_view;

    public static int colorView = R.id.color_view;

    /**
     * R.id.size_layout is separate from R.id.size_row, R.id.size_label and R.id.size_text.
     */
    public static int sizeLayout = R.id.size_layout;

    public static int deliveryView = R.id.delivery_view;

    public static int returnsView = R.id.returns_view;

    public static int stockLayout = R.id.stock_layout;

    public static int ratingView = R.id.rating_view;

    public static int reviewCountView = R.id.review_count_view;

    public static int descriptionView = R.id.description_view;

    public static int shippingView = R.id.shipping_view;

    public static int thumbnailImage = R.id.thumbnail_image;

    public static int badgeImage = R.id.badge_image;

    public static int wishlistLayout = R.id.wishlist_layout;

    public static int cartLayout = R.id.cart_layout;

    public static int quantityView = R.id.quantity_view;

    public static int stepView = R.id.step_view;

    public static int variantLayout = R.id.variant_layout;

    public static int extraLayout = R.id.extra_layout;

    public static int noteView = R.id.note_view;

    public static int infoView = R.id.info_view;

    public static int tagView = R.id.tag_view;

    public static int detailLayout = R.id.detail_layout;

    public static int priceLayout = R.id.price_layout;

    public static int actionLayout = R.id.action_layout;

    public static int bannerView = R.id.banner_view;

    public static int captionView = R.id.caption_view;

    public static int hintView = R.id.hint_view;

    /**
     * dividerOne to dividerFive read R.id.divider_one to R.id.divider_five, one to one.
     */
    public static int dividerOne = R.id.divider_one;

    public static int dividerTwo = R.id.divider_two;

    public static int dividerThree = R.id.divider_three;

    public static int dividerFour = R.id.divider_four;

    public static int dividerFive = R.id.divider_five;

    public static int footerLayout = R.id.footer_layout;

    /**
     * This field copies R.id.button, so it holds the same value as detailButton and
     * recyclerScreenButton.
     */
    public static int list_button = R.id.button;

    public static int contentFrameId = R.id.content_frame;

    public static int backButtonId = R.id.back_button;

    public static int filterButtonId = R.id.filter_button;

    public static int closeButtonId = R.id.close_button;

    public static int loadingBarId = R.id.loading_bar;

    /**
     * This field holds the same value as searchView, since both copy R.id.search_view.
     */
    public static int searchViewId = R.id.search_view;

    public static int shapedImageRowImage = R.id.image;

    public static int shapedImageRowLabel = R.id.label;

    /**
     * R.id.bubble and R.id.bubble_tab are separate entries.
     */
    public static int bubble = R.id.bubble;

    public static int bubble_tab = R.id.bubble_tab;

    public static int constraintLayout = R.id.constraint_layout;

    public static int constraintLayout2 = R.id.constraint_layout2;

    public static int constraintLayout3 = R.id.constraint_layout3;

    public static int constraintLayout4 = R.id.constraint_layout4;

    public static int constraintLayout5 = R.id.constraint_layout5;

    public static int constraintLayout6 = R.id.constraint_layout6;

    public static int details_stub = R.id.details_stub;

    /**
     * iv_stp_card_icon and tv_stp_card_icon differ only in their first two letters and copy two
     * separate R.id entries.
     */
    public static int iv_stp_card_icon = R.id.iv_stp_card_icon;

    public static int screen_title = R.id.screen_title;

    public static int status_header = R.id.status_header;

    public static int status_header_divider = R.id.status_header_divider;

    public static int status_header_text = R.id.status_header_text;

    public static int tv_label = R.id.tv_label;

    public static int tv_stp_card_arrow = R.id.tv_stp_card_arrow;

    public static int tv_stp_card_divider = R.id.tv_stp_card_divider;

    public static int tv_stp_card_icon = R.id.tv_stp_card_icon;

    public static int tv_stp_card_text = R.id.tv_stp_card_text;

    public static int tv_stp_chevron = R.id.tv_stp_chevron;

    public static int tv_stp_chevron_divider = R.id.tv_stp_chevron_divider;

    public static int tv_stp_detail = R.id.tv_stp_detail;

    public static int tv_stp_header = R.id.tv_stp_header;

    public static int tv_stp_promo_primary = R.id.tv_stp_promo_primary;

    public static int tv_stp_promo_secondary = R.id.tv_stp_promo_secondary;

    public static int tv_stp_toolbar_title = R.id.tv_stp_toolbar_title;

    public static int tv_stp_toolbar_title_main = R.id.tv_stp_toolbar_title_main;

    public static int tv_stp_tool_divider = R.id.tv_stp_tool_divider;

    public static int tv_stp_tool_divider2 = R.id.tv_stp_tool_divider2;

    public static int tv_stp_view_join = R.id.tv_stp_view_join;

    public static int tv_stp_view_member = R.id.tv_stp_view_member;

    /**
     * This field reads R.id.layout, the same as card and layout.
     */
    public static int summaryCardLayout = R.id.layout;

    public static int summaryCardImage = R.id.image_view;

    public static int summaryCardTitle = R.id.title_text;

    public static int summaryCardContainer = R.id.container;

    public static int summaryCardSubtitle = R.id.subtitle_text;

    public static int summaryCardFooter = R.id.footer_text;

    public static int grid_view = R.id.grid_view;

    public static int primaryButton = R.id.primary_button;

    public static int secondaryButton = R.id.secondary_button;

    public static int headerContainer = R.id.header_container;

    public static int contentPager = R.id.content_pager;

    public static int errorText = R.id.error_text;

    public static int tabLayout = R.id.tab_layout;

    public static int bottomBar = R.id.bottom_bar;

    public static int table_divider = R.id.divider;

    /**
     * This field reads R.id.table; tableSectionTable reads R.id.table_layout.
     */
    public static int table = R.id.table;

    /**
     * cell_1 to cell_5 read R.id.cell1 to R.id.cell5. The underscore appears only in the field
     * names.
     */
    public static int cell_1 = R.id.cell1;

    public static int cell_2 = R.id.cell2;

    public static int cell_3 = R.id.cell3;

    public static int cell_4 = R.id.cell4;

    public static int cell_5 = R.id.cell5;

    public static int tableSectionDivider = R.id.divider_view;

    public static int tableSectionRecycler = R.id.recycler_view;

    public static int tableSectionTable = R.id.table_layout;

    public static int tableSectionTitle = R.id.title_view;

    /**
     * This field holds the same value as product_tag_layout, since both copy R.id.tag_layout.
     */
    public static int tagLayout = R.id.tag_layout;

    public static int pair_first_text = R.id.first_text;

    public static int titleText3 = R.id.title_text;

    public static int subtitleText2 = R.id.subtitle_text;

    public static int valueText = R.id.value_text;

    public static int captionText = R.id.caption_text;

    public static int infoContainer = R.id.info_container;

    /**
     * This field reads R.id.image, so it equals image and sheetImage.
     */
    public static int toolbar_image = R.id.image;

    public static int app_bar = R.id.app_bar;

    public static int top_guideline = R.id.top_guideline;

    public static int header_image = R.id.header_image;

    public static int bottom_guideline = R.id.bottom_guideline;

    /**
     * Each of these twelve fields equals the product_text_label field with the same index.
     */
    public static int toolbar_text_label_1 = R.id.text_label1;

    public static int toolbar_text_label_2 = R.id.text_label2;

    public static int toolbar_text_label_3 = R.id.text_label3;

    public static int toolbar_text_label_4 = R.id.text_label4;

    public static int toolbar_text_label_5 = R.id.text_label5;

    public static int toolbar_text_label_6 = R.id.text_label6;

    public static int toolbar_text_label_7 = R.id.text_label7;

    public static int toolbar_text_label_8 = R.id.text_label8;

    public static int toolbar_text_label_9 = R.id.text_label9;

    public static int toolbar_text_label_10 = R.id.text_label10;

    public static int toolbar_text_label_11 = R.id.text_label11;

    public static int toolbar_text_label_12 = R.id.text_label12;

    /**
     * This field reads R.id.divider, shared with divider and rowDivider.
     */
    public static int toolbar_divider = R.id.divider;

    public static int mainContainer = R.id.main_container;

    /**
     * viewStub to viewStub4 read four separate entries, starting with R.id.view_stub.
     */
    public static int viewStub = R.id.view_stub;

    public static int viewStub2 = R.id.view_stub2;

    public static int viewStub3 = R.id.view_stub3;

    public static int viewStub4 = R.id.view_stub4;

    public static int first_text = R.id.first_text;

    public static int second_text = R.id.second_text;

    public static int statusIndicator = R.id.status_indicator;

    /**
     * This field reads R.id.image_view; videoView reads R.id.video_view.
     */
    public static int videoImage = R.id.image_view;

    public static int videoView = R.id.video_view;

    /**
     * This field holds the same value as appBarLayout.
     */
    public static int webPageAppBar = R.id.app_bar_layout;

    public static int webPageTitle = R.id.title_view;

    public static int webPageSubtitle = R.id.subtitle_view;

    public static int webPageToolbar = R.id.toolbar;

    public static int webPageWebView = R.id.web_view;

    public static int zoom_image = R.id.zoom_image;

    /**
     * This field equals progressIndicator and progressIndicatorId.
     */
    public static int progress_indicator = R.id.progress_indicator;

    public static int couponTitle = R.id.coupon_title;

    public static int couponExpiry = R.id.coupon_expiry;

    public static int couponAmount = R.id.coupon_amount;

    public static int rewardAmount = R.id.reward_amount;

    public static int rewardExpiration = R.id.reward_expiration;

    public static int viewRewards = R.id.view_rewards;

    public static int displayText = R.id.display_text;

    public static int textViewSectionTitle = R.id.text_view_section_title;

    public static int textViewSectionMessage = R.id.text_view_section_message;

    public static int buttonScanProduct = R.id.button_scan_product;

    public static int textViewJdxTitle = R.id.text_view_jdx_title;

    public static int textViewJdxMessage = R.id.text_view_jdx_message;

    public static int imageViewJdxMemberBarcode = R.id.image_view_jdx_member_barcode;

    public static int textViewJdxMemberNumber = R.id.text_view_jdx_member_number;

    public static int textViewJdxMemberName = R.id.text_view_jdx_member_name;

    public static int recyclerViewRewards = R.id.recycler_view_rewards;

    /**
     * R.id.banner is separate from R.id.banner_view, read by bannerView.
     */
    public static int banner = R.id.banner;

    public static int textViewFavoritesTitle = R.id.text_view_favorites_title;

    public static int textViewFavoritesMessage = R.id.text_view_favorites_message;

    public static int pagerFavorites = R.id.pager_favorites;

    public static int pagerFavoritesIndicator = R.id.pager_favorites_indicator;

    public static int textViewFavoritesGuestMessage = R.id.text_view_favorites_guest_message;

    public static int buttonSignIn = R.id.button_sign_in;

    public static int imageViewItem = R.id.image_view_item;

    public static int textViewEditItemQuantity = R.id.text_view_edit_item_quantity;

    public static int textViewRemoveItem = R.id.text_view_remove_item;

    /**
     * The listing-price and sale-price fields read two separate entries.
     */
    public static int textViewItemListingPrice = R.id.text_view_item_listing_price;

    public static int textViewItemSalePrice = R.id.text_view_item_sale_price;

    public static int textViewItemQuantity = R.id.text_view_item_quantity;

    public static int textViewItemName = R.id.text_view_item_name;

    public static int textViewItemColors = R.id.text_view_item_colors;

    public static int textViewItemSize = R.id.text_view_item_size;

    public static int textViewItemSalesText = R.id.text_view_item_sales_text;

    public static int itemBadge = R.id.item_badge;

    public static int review_rating = R.id.review_rating;

    public static int review_title = R.id.review_title;

    public static int review_submitted = R.id.review_submitted;

    public static int review_description = R.id.review_description;

    public static int recommend_response = R.id.recommend_response;

    public static int layout_recommended = R.id.layout_recommended;

    public static int layout_syndicated = R.id.layout_syndicated;

    public static int syndicated_from = R.id.syndicated_from;

    public static int syndicated_image = R.id.syndicated_image;

    /**
     * This field holds the same value as contentFrameId and emptyStateContent.
     */
    public static int content_frame = R.id.content_frame;

    public static int notificationTitle = R.id.notification_title;

    public static int notificationMessage = R.id.notification_message;

    public static int skuGrid = R.id.sku_grid;

    public static int skuGridItemText = R.id.sku_grid_item_text;

    /**
     * R.id.main_content is separate from R.id.main_container, read by mainContainer.
     */
    public static int mainContent = R.id.main_content;

    /**
     * done and doneMenuItem read separate entries, R.id.done and R.id.done_menu_item; edit and
     * editMenuItem differ the same way.
     */
    public static int done = R.id.done;

    public static int edit = R.id.edit;

    /**
     * This field holds the same value as actionSave, declared last; both read R.id.action_save.
     */
    public static int action_save = R.id.action_save;

    public static int dialog_title = R.id.dialog_title;

    public static int giftCardAmount = R.id.gift_card_amount;

    public static int selectableItemText = R.id.selectable_item_text;

    public static int monthPicker = R.id.month_picker;

    public static int yearPicker = R.id.year_picker;

    /**
     * This field equals fragmentContainer.
     */
    public static int fragment_container = R.id.fragment_container;

    /**
     * This field holds the same value as actionSubmit; both read R.id.action_submit.
     */
    public static int action_submit = R.id.action_submit;

    public static int allow_button = R.id.allow_button;

    public static int skip_button = R.id.skip_button;

    /**
     * R.id.releases_nav is separate from R.id.status_nav_item, read by statusNavItem.
     */
    public static int releases_nav = R.id.releases_nav;

    public static int searchView = R.id.search_view;

    /**
     * R.id.action_close is separate from R.id.close_button and R.id.button1.
     */
    public static int actionClose = R.id.action_close;

    public static int actionSubmit = R.id.action_submit;

    public static int editMenuItem = R.id.edit_menu_item;

    public static int doneMenuItem = R.id.done_menu_item;

    public static int hiddenMenuItem = R.id.hidden_menu_item;

    public static int statusNavItem = R.id.status_nav_item;

    public static int favoritesMenuItem = R.id.favorites_menu_item;

    /**
     * This is the last initializer, so it runs after every other field in the class has its value.
     * Reassigning this field later leaves action_save unchanged, because each field holds its own
     * copy of the int.
     */
    public static int actionSave = R.id.action_save;
}
