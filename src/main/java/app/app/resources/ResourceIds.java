/*
 * Holds a fixed table of public static int values and int arrays, then a few fields copied from
 * R.styleable, and has no methods of its own. Every member is a static field that is not final, so
 * the class is shared global state. Any code that reassigns a field or writes into one of the
 * arrays changes what every later reader sees. All initializers run once, in textual order, the
 * first time any field of the class is touched, so the numbered literals are set before the
 * R.styleable reads at the end. Being abstract, the class cannot be created with new, so its
 * fields are reached through the class name.
 */
package app.resources;

/**
 * Stores resource Ids.
 */
public abstract class ResourceIds {
    /**
     * None of these ints is final, so none is a compile-time constant. The compiler does not
     * inline them into callers, each read goes to the field at run time, and they cannot be used
     * as case labels in a switch. Values also repeat across fields: attrIndex2 and attrIndex17 are
     * both 25, and attrIndex7 and attrIndex10 are both 4. A value alone therefore does not
     * identify the field it came from.
     */
    public static int attrIndex1 = 3;
    public static int attrIndex2 = 25;
    /**
     * With no initializer, attrIndex3 holds the Java default of 0, exactly as if it were written
     * "= 0". The same holds for every other attrIndex field below that lacks an initializer, such
     * as attrIndex35 and attrIndex37. All of them read the same value, so code that compares by
     * value cannot tell these fields apart.
     */
    public static int attrIndex3;
    public static int attrIndex4 = 14;
    public static int attrIndex5 = 9;
    public static int attrIndex6 = 6;
    public static int attrIndex7 = 4;
    public static int attrIndex8 = 24;
    /**
     * An int used as an array subscript needs an array of at least that value plus one elements.
     * attrIndex9 = 32 therefore needs 33 or more. Against a 29-element array such as attrIds1,
     * whose valid subscripts run 0 to 28, a subscript of 32 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int attrIndex9 = 32;
    public static int attrIndex10 = 4;
    public static int attrIndex11 = 26;
    public static int attrIndex12 = 1;
    public static int attrIndex13 = 15;
    public static int attrIndex14 = 10;
    public static int attrIndex15 = 7;
    public static int attrIndex16 = 5;
    public static int attrIndex17 = 25;
    public static int attrIndex18 = 33;
    public static int attrIndex19 = 5;
    public static int attrIndex20 = 27;
    public static int attrIndex21 = 2;
    public static int attrIndex22 = 16;
    public static int attrIndex23 = 8;
    public static int attrIndex24 = 6;
    public static int attrIndex25 = 26;
    public static int attrIndex26 = 34;
    public static int attrIndex27 = 6;
    public static int attrIndex28 = 28;
    public static int attrIndex29 = 19;
    public static int attrIndex30 = 9;
    public static int attrIndex31 = 35;
    public static int attrIndex32 = 7;
    public static int attrIndex33 = 29;
    public static int attrIndex34 = 20;
    public static int attrIndex35;
    public static int attrIndex36 = 10;
    public static int attrIndex37;
    public static int attrIndex38 = 36;
    public static int attrIndex39 = 8;
    public static int attrIndex40 = 30;
    public static int attrIndex41 = 21;
    public static int attrIndex42 = 1;
    public static int attrIndex43 = 11;
    public static int attrIndex44 = 1;
    public static int attrIndex45 = 37;
    public static int attrIndex46;
    public static int attrIndex47 = 9;
    public static int attrIndex48 = 31;
    public static int attrIndex49 = 2;
    public static int attrIndex50 = 12;
    public static int attrIndex51;
    public static int attrIndex52 = 2;
    public static int attrIndex53 = 38;
    public static int attrIndex54 = 1;
    public static int attrIndex55 = 10;
    public static int attrIndex56 = 32;
    public static int attrIndex57;
    public static int attrIndex58 = 3;
    public static int attrIndex59 = 13;
    public static int attrIndex60 = 1;
    public static int attrIndex61 = 3;
    public static int attrIndex62 = 39;
    public static int attrIndex63 = 2;
    public static int attrIndex64 = 11;
    public static int attrIndex65 = 33;
    public static int attrIndex66 = 1;
    public static int attrIndex67 = 14;
    public static int attrIndex68 = 2;
    public static int attrIndex69 = 4;
    public static int attrIndex70 = 41;
    public static int attrIndex71 = 3;
    public static int attrIndex72 = 12;
    public static int attrIndex73 = 34;
    public static int attrIndex74 = 2;
    public static int attrIndex75;
    public static int attrIndex76 = 15;
    public static int attrIndex77 = 3;
    public static int attrIndex78 = 5;
    public static int attrIndex79 = 42;
    public static int attrIndex80 = 4;
    public static int attrIndex81 = 13;
    public static int attrIndex82 = 35;
    public static int attrIndex83 = 3;
    public static int attrIndex84 = 1;
    public static int attrIndex85 = 4;
    public static int attrIndex86 = 6;
    public static int attrIndex87 = 43;
    public static int attrIndex88 = 5;
    public static int attrIndex89 = 14;
    public static int attrIndex90 = 36;
    public static int attrIndex91 = 5;
    public static int attrIndex92 = 7;
    public static int attrIndex93 = 44;
    public static int attrIndex94 = 6;
    public static int attrIndex95 = 15;
    public static int attrIndex96 = 37;
    public static int attrIndex97 = 1;
    public static int attrIndex98;
    public static int attrIndex99 = 6;
    public static int attrIndex100 = 8;
    public static int attrIndex101 = 45;
    public static int attrIndex102 = 7;
    public static int attrIndex103 = 16;
    public static int attrIndex104 = 39;
    public static int attrIndex105 = 2;
    public static int attrIndex106 = 1;
    public static int attrIndex107 = 7;
    public static int attrIndex108 = 9;
    public static int attrIndex109 = 46;
    public static int attrIndex110 = 8;
    public static int attrIndex111 = 17;
    public static int attrIndex112 = 40;
    public static int attrIndex113 = 3;
    public static int attrIndex114 = 8;
    public static int attrIndex115 = 10;
    public static int attrIndex116 = 47;
    public static int attrIndex117 = 9;
    public static int attrIndex118 = 18;
    public static int attrIndex119 = 41;
    public static int attrIndex120 = 4;
    public static int attrIndex121 = 9;
    public static int attrIndex122 = 12;
    public static int attrIndex123 = 48;
    public static int attrIndex124 = 10;
    public static int attrIndex125 = 19;
    public static int attrIndex126 = 5;
    public static int attrIndex127;
    public static int attrIndex128 = 14;
    public static int attrIndex129 = 49;
    public static int attrIndex130 = 11;
    public static int attrIndex131 = 20;
    public static int attrIndex132 = 7;
    public static int attrIndex133 = 1;
    public static int attrIndex134 = 50;
    public static int attrIndex135 = 12;
    public static int attrIndex136 = 21;
    public static int attrIndex137;
    /**
     * attrIndex137, attrIndex138, attrIndex141 and attrIndex142 sit in a stretch where several
     * fields have no initializer, so each reads 0. Because each field is static and not final,
     * reassigning one at run time changes it for every reader in the process, not just for the
     * code that made the change.
     */
    public static int attrIndex138;
    public static int attrIndex139 = 8;
    public static int attrIndex140 = 2;
    public static int attrIndex141;
    public static int attrIndex142;
    public static int attrIndex143 = 51;
    public static int attrIndex144 = 13;
    public static int attrIndex145 = 23;
    public static int attrIndex146 = 1;
    public static int attrIndex147 = 1;
    public static int attrIndex148 = 9;
    public static int attrIndex149 = 54;
    public static int attrIndex150 = 14;
    public static int attrIndex151 = 2;
    public static int attrIndex152 = 2;
    public static int attrIndex153 = 10;
    public static int attrIndex154;
    public static int attrIndex155;
    public static int attrIndex156 = 55;
    public static int attrIndex157 = 15;
    public static int attrIndex158 = 1;
    public static int attrIndex159 = 1;
    public static int attrIndex160 = 56;
    public static int attrIndex161 = 16;
    public static int attrIndex162;
    public static int attrIndex163;
    public static int attrIndex164 = 2;
    public static int attrIndex165;
    public static int attrIndex166 = 2;
    public static int attrIndex167 = 57;
    public static int attrIndex168 = 17;
    public static int attrIndex169 = 3;
    public static int attrIndex170 = 1;
    public static int attrIndex171;
    public static int attrIndex172 = 1;
    public static int attrIndex173 = 3;
    public static int attrIndex174 = 58;
    public static int attrIndex175 = 18;
    public static int attrIndex176 = 1;
    public static int attrIndex177 = 2;
    public static int attrIndex178;
    public static int attrIndex179 = 4;
    public static int attrIndex180 = 59;
    public static int attrIndex181 = 19;
    public static int attrIndex182;
    public static int attrIndex183;
    public static int attrIndex184 = 2;
    public static int attrIndex185 = 3;
    public static int attrIndex186;
    public static int attrIndex187;
    public static int attrIndex188 = 1;
    public static int attrIndex189 = 5;
    public static int attrIndex190 = 60;
    public static int attrIndex191 = 20;
    public static int attrIndex192 = 1;
    public static int attrIndex193 = 3;
    public static int attrIndex194 = 4;
    public static int attrIndex195 = 1;
    public static int attrIndex196 = 2;
    public static int attrIndex197 = 6;
    public static int attrIndex198 = 61;
    public static int attrIndex199 = 21;
    public static int attrIndex200 = 2;
    public static int attrIndex201 = 4;
    public static int attrIndex202 = 5;
    public static int attrIndex203 = 2;
    public static int attrIndex204 = 7;
    public static int attrIndex205 = 62;
    public static int attrIndex206 = 22;
    public static int attrIndex207;
    public static int attrIndex208 = 6;
    public static int attrIndex209 = 3;
    public static int attrIndex210;
    public static int attrIndex211 = 8;
    public static int attrIndex212 = 63;
    public static int attrIndex213 = 23;
    public static int attrIndex214 = 1;
    public static int attrIndex215 = 7;
    public static int attrIndex216 = 4;
    public static int attrIndex217;
    public static int attrIndex218 = 1;
    public static int attrIndex219 = 9;
    public static int attrIndex220 = 64;
    public static int attrIndex221 = 24;
    public static int attrIndex222 = 3;
    public static int attrIndex223;
    public static int attrIndex224 = 8;
    public static int attrIndex225 = 1;
    public static int attrIndex226 = 2;
    public static int attrIndex227 = 10;
    public static int attrIndex228 = 68;
    public static int attrIndex229 = 25;
    public static int attrIndex230 = 4;
    public static int attrIndex231 = 1;
    public static int attrIndex232 = 9;
    public static int attrIndex233 = 2;
    public static int attrIndex234 = 3;
    public static int attrIndex235 = 11;
    public static int attrIndex236 = 69;
    public static int attrIndex237 = 26;
    public static int attrIndex238 = 5;
    public static int attrIndex239 = 2;
    public static int attrIndex240 = 3;
    public static int attrIndex241 = 4;
    public static int attrIndex242 = 12;
    public static int attrIndex243 = 70;
    public static int attrIndex244 = 6;
    public static int attrIndex245 = 3;
    public static int attrIndex246;
    public static int attrIndex247 = 4;
    public static int attrIndex248 = 5;
    public static int attrIndex249 = 13;
    public static int attrIndex250 = 71;
    public static int attrIndex251 = 1;
    public static int attrIndex252 = 7;
    public static int attrIndex253 = 4;
    public static int attrIndex254 = 1;
    public static int attrIndex255 = 5;
    public static int attrIndex256 = 6;
    public static int attrIndex257 = 14;
    public static int attrIndex258 = 72;
    public static int attrIndex259 = 2;
    public static int attrIndex260 = 8;
    public static int attrIndex261 = 5;
    public static int attrIndex262 = 2;
    public static int attrIndex263 = 6;
    public static int attrIndex264 = 7;
    public static int attrIndex265 = 15;
    public static int attrIndex266 = 73;
    public static int attrIndex267 = 3;
    public static int attrIndex268 = 9;
    public static int attrIndex269 = 6;
    public static int attrIndex270 = 3;
    public static int attrIndex271 = 7;
    public static int attrIndex272 = 8;
    public static int attrIndex273 = 16;
    public static int attrIndex274 = 74;
    public static int attrIndex275;
    public static int attrIndex276 = 4;
    public static int attrIndex277 = 10;
    public static int attrIndex278 = 4;
    public static int attrIndex279 = 8;
    public static int attrIndex280 = 9;
    public static int attrIndex281 = 17;
    public static int attrIndex282 = 75;
    public static int attrIndex283 = 1;
    public static int attrIndex284 = 5;
    public static int attrIndex285 = 11;
    public static int attrIndex286;
    public static int attrIndex287 = 5;
    public static int attrIndex288 = 9;
    public static int attrIndex289 = 10;
    public static int attrIndex290 = 18;
    public static int attrIndex291 = 76;
    public static int attrIndex292 = 2;
    public static int attrIndex293 = 6;
    public static int attrIndex294 = 12;
    public static int attrIndex295 = 1;
    public static int attrIndex296 = 6;
    public static int attrIndex297 = 11;
    public static int attrIndex298 = 19;
    /**
     * attrIndex299 = 77 is the largest literal among the attrIndex fields, and none of them is
     * negative, so the whole block spans 0 to 77. An array must have at least 78 elements to
     * accept every one of these values as a subscript.
     */
    public static int attrIndex299 = 77;
    public static int attrIndex300 = 3;
    public static int attrIndex301 = 7;
    public static int attrIndex302 = 13;
    public static int attrIndex303 = 2;
    public static int attrIndex304 = 7;
    public static int attrIndex305;
    public static int attrIndex306;
    public static int attrIndex307 = 12;
    public static int attrIndex308 = 20;
    public static int attrIndex309 = 4;
    public static int attrIndex310 = 8;
    public static int attrIndex311 = 14;
    public static int attrIndex312 = 3;
    public static int attrIndex313 = 11;
    public static int attrIndex314 = 1;
    public static int attrIndex315 = 1;
    public static int attrIndex316 = 13;
    public static int attrIndex317 = 21;
    public static int attrIndex318;
    public static int attrIndex319 = 5;
    public static int attrIndex320 = 9;
    public static int attrIndex321 = 15;
    public static int attrIndex322 = 4;
    public static int attrIndex323 = 12;
    public static int attrIndex324 = 2;
    public static int attrIndex325 = 2;
    public static int attrIndex326 = 14;
    public static int attrIndex327 = 22;
    public static int attrIndex328 = 1;
    public static int attrIndex329 = 6;
    public static int attrIndex330 = 16;
    public static int attrIndex331;
    public static int attrIndex332 = 5;
    public static int attrIndex333 = 3;
    public static int attrIndex334 = 3;
    public static int attrIndex335 = 15;
    public static int attrIndex336 = 23;
    public static int attrIndex337 = 2;
    public static int attrIndex338 = 7;
    public static int attrIndex339 = 17;
    public static int attrIndex340 = 1;
    public static int attrIndex341 = 6;
    public static int attrIndex342;
    public static int attrIndex343 = 4;
    public static int attrIndex344 = 4;
    public static int attrIndex345 = 16;
    public static int attrIndex346 = 24;
    public static int attrIndex347 = 8;
    public static int attrIndex348;
    public static int attrIndex349 = 18;
    public static int attrIndex350 = 7;
    public static int attrIndex351 = 1;
    public static int attrIndex352 = 5;
    public static int attrIndex353 = 17;
    public static int attrIndex354 = 25;
    public static int attrIndex355 = 1;
    public static int attrIndex356 = 19;
    public static int attrIndex357 = 8;
    public static int attrIndex358 = 2;
    public static int attrIndex359;
    public static int attrIndex360 = 6;
    public static int attrIndex361 = 18;
    public static int attrIndex362 = 26;
    public static int attrIndex363 = 2;
    public static int attrIndex364 = 20;
    public static int attrIndex365;
    public static int attrIndex366 = 9;
    public static int attrIndex367 = 3;
    public static int attrIndex368 = 1;
    public static int attrIndex369 = 9;
    public static int attrIndex370 = 19;
    public static int attrIndex371 = 27;
    public static int attrIndex372;
    public static int attrIndex373 = 21;
    public static int attrIndex374 = 10;
    public static int attrIndex375 = 4;
    public static int attrIndex376 = 2;
    public static int attrIndex377 = 10;
    public static int attrIndex378 = 20;
    public static int attrIndex379 = 28;
    public static int attrIndex380 = 1;
    public static int attrIndex381;
    public static int attrIndex382 = 22;
    public static int attrIndex383 = 11;
    public static int attrIndex384 = 6;
    public static int attrIndex385 = 3;
    public static int attrIndex386 = 21;
    public static int attrIndex387 = 29;
    public static int attrIndex388 = 2;
    public static int attrIndex389 = 1;
    public static int attrIndex390 = 23;
    public static int attrIndex391 = 12;
    public static int attrIndex392 = 7;
    public static int attrIndex393 = 4;
    public static int attrIndex394 = 2;
    public static int attrIndex395 = 22;
    public static int attrIndex396 = 30;
    public static int attrIndex397 = 2;
    public static int attrIndex398 = 24;
    public static int attrIndex399 = 13;
    public static int attrIndex400 = 8;
    public static int attrIndex401 = 5;
    public static int attrIndex402 = 3;
    public static int attrIndex403 = 23;
    /**
     * attrIndex404 is the last int field. Because initializers run in textual order, all int
     * fields are set before the first array below is built. No initializer in this class reads
     * another field of the class, so this ordering matters only relative to the R.styleable reads
     * at the very end.
     */
    public static int attrIndex404 = 31;
    /**
     * attrIds1 holds 29 entries in ascending order, so its valid subscripts run 0 to 28. Five of
     * its values also appear in attrIds5, but at other positions: 2130969148 is at index 13 here
     * and at index 3 in attrIds5. A position found in one array therefore cannot be reused to read
     * the same value from the other.
     */
    public static int[] attrIds1 = {2130968656, 2130968663, 2130968664, 2130968910, 2130968911, 2130968912, 2130968913,
            2130968914, 2130968915, 2130968958, 2130968980, 2130968981, 2130969016, 2130969148, 2130969157, 2130969164,
            2130969165, 2130969169, 2130969194, 2130969227, 2130969364, 2130969521, 2130969573, 2130969587, 2130969588,
            2130969756, 2130969760, 2130969898, 2130969914};
    /**
     * attrIds2 has a single element, so 0 is its only valid subscript. The same value, 16842931,
     * opens attrIds44, attrIds69 and attrIds102, yet each of those is its own array object.
     * Changing attrIds2[0] leaves them untouched.
     */
    public static int[] attrIds2 = {16842931};
    /**
     * attrIds3 likewise has one element, 16843071, which also appears inside longer arrays at
     * differing positions. It is index 0 of attrIds27 but index 3 of attrIds133. Looking a value
     * up therefore gives a different index depending on which array is searched.
     */
    public static int[] attrIds3 = {16843071};
    /**
     * attrIds4 is empty: its length is 0, any subscript throws ArrayIndexOutOfBoundsException, and
     * a loop over it runs zero times. attrIds14 is built the same way but by a separate new
     * int[0]. So attrIds4 == attrIds14 is false, even though Arrays.equals reports them equal.
     */
    public static int[] attrIds4 = new int[0];
    /**
     * attrIds5 has six ascending entries. Five are shared with attrIds1, but 2130968821 is not in
     * attrIds1, so this array is not a subset of it.
     */
    public static int[] attrIds5 = {2130968656, 2130968663, 2130968821, 2130969148, 2130969760, 2130969914};
    public static int[] attrIds6 = {2130969045, 2130969202};
    /**
     * attrIds7 is ascending across all eight entries. The smaller value 16842994 sits at index 0,
     * ahead of the run from 2130968733 onward.
     */
    public static int[] attrIds7 = {16842994, 2130968733, 2130968736, 2130969352, 2130969353, 2130969517, 2130969686,
            2130969694};
    /**
     * attrIds8 and attrIds124 hold the same six values in the same order, but they are separate
     * array objects. A write to attrIds8[0] is not seen through attrIds124, and comparing them
     * with == gives false while Arrays.equals gives true.
     */
    public static int[] attrIds8 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is the second element (index 1) of attrIds9, the first of attrIds10 and the only
     * one of attrIds125. Code that reads this value by position must use the subscript that
     * matches the array it actually holds.
     */
    public static int[] attrIds9 = {16842960, 16843161};
    public static int[] attrIds10 = {16843161, 16843849, 16843850, 16843851};
    public static int[] attrIds11 = {16842964, 16843919, 16844096, 2130969016, 2130969049, 2130969341, 2130969342,
            2130969343, 2130969740};
    public static int[] attrIds12 = {2130969731, 2130969732, 2130969736, 2130969737};
    public static int[] attrIds13 = {2130969336, 2130969337, 2130969338};
    public static int[] attrIds14 = new int[0];
    public static int[] attrIds15 = {16843033, 2130969720, 2130969895, 2130969896};
    public static int[] attrIds16 = {16843074, 2130969889, 2130969890, 2130969891};
    public static int[] attrIds17 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static int[] attrIds18 = {16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968996,
            2130968997, 2130968998, 2130968999, 2130969001, 2130969002, 2130969003, 2130969004, 2130969020, 2130969085,
            2130969124, 2130969133, 2130969256, 2130969345, 2130969804, 2130969859};
    /**
     * attrIds19 has 127 entries, subscripts 0 to 126, and is ascending with gaps. It goes from
     * 2130968590 straight to 2130968592, so a position cannot be worked out by subtraction. Taking
     * 2130968578 at index 2, the difference 2130968592 − 2130968578 = 14 would predict index 16,
     * yet 2130968592 actually sits at index 15.
     */
    public static int[] attrIds19 = {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
            2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
            2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
            2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968647, 2130968704, 2130968725, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968738, 2130968739, 2130968767, 2130968778, 2130968837, 2130968838,
            2130968839, 2130968841, 2130968842, 2130968843, 2130968844, 2130968869, 2130968871, 2130968893, 2130968925,
            2130968975, 2130968976, 2130968977, 2130968986, 2130968991, 2130969009, 2130969010, 2130969013, 2130969014,
            2130969015, 2130969164, 2130969183, 2130969348, 2130969349, 2130969350, 2130969351, 2130969354, 2130969355,
            2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969549, 2130969550,
            2130969551, 2130969572, 2130969574, 2130969595, 2130969598, 2130969599, 2130969600, 2130969630, 2130969634,
            2130969635, 2130969636, 2130969704, 2130969705, 2130969768, 2130969827, 2130969829, 2130969830, 2130969831,
            2130969833, 2130969834, 2130969835, 2130969836, 2130969847, 2130969848, 2130969917, 2130969918, 2130969920,
            2130969921, 2130969960, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980,
            2130969981, 2130969982, 2130969983};
    public static int[] attrIds20 = {2130968645, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671,
            2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
            2130968682, 2130968683, 2130969166, 2130969167, 2130969255, 2130969446, 2130969451, 2130969527, 2130969530,
            2130969958, 2130969959};
    public static int[] attrIds21 = {16843065, 2130969153, 2130969195, 2130969200, 2130969461, 2130969674, 2130969676,
            2130969929, 2130969932, 2130969939};
    public static int[] attrIds22 = {2130968618, 2130968665, 2130969016, 2130969068, 2130969069, 2130969070, 2130969071,
            2130969072, 2130969073, 2130969074, 2130969158, 2130969456, 2130969520, 2130969541, 2130969543, 2130969544,
            2130969613};
    public static int[] attrIds23 = {16843072, 2130968900, 2130969221, 2130969640, 2130969648};
    public static int[] attrIds24 = {16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969142, 2130969391, 2130969392,
            2130969393, 2130969541, 2130969543, 2130969544, 2130969548, 2130969640, 2130969648, 2130969673};
    public static int[] attrIds25 = {2130968628};
    public static int[] attrIds26 = {2130969594, 2130969672};
    public static int[] attrIds27 = {16843071, 16843072, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747,
            2130968748, 2130968916, 2130968917, 2130968919, 2130968920, 2130968922};
    /**
     * attrIds28 holds eleven consecutive values, 2130968750 through 2130968760, with no gaps. Here
     * a value minus the first entry does equal its index: 2130968755 − 2130968750 = 5, and it sits
     * at index 5. Inserting or removing any entry would break that correspondence for everything
     * after it.
     */
    public static int[] attrIds28 = {2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756,
            2130968757, 2130968758, 2130968759, 2130968760};
    public static int[] attrIds29 = {16843016, 2130968764, 2130968765, 2130968766};
    public static int[] attrIds30 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770,
            2130968771, 2130968775, 2130968776, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785,
            2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798, 2130968814,
            2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130969033, 2130969155, 2130969170,
            2130969174, 2130969616, 2130969640, 2130969648, 2130969682, 2130969849, 2130969864};
    public static int[] attrIds31 = {2130968769, 2130968790, 2130968791, 2130968792, 2130969637, 2130969695, 2130969696};
    public static int[] attrIds32 = {2130969196, 2130969198, 2130969199};
    public static int[] attrIds33 = {2130968810, 2130968813};
    public static int[] attrIds34 = {2130968811, 2130969424, 2130969638};
    public static int[] attrIds35 = {2130968827, 2130968828, 2130968829, 2130968923, 2130969052, 2130969053, 2130969054,
            2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969067, 2130969137, 2130969450, 2130969624,
            2130969626, 2130969741, 2130969898, 2130969900, 2130969901, 2130969909, 2130969913, 2130969916};
    public static int[] attrIds36 = {2130969266, 2130969267};
    public static int[] attrIds37 = {16843173, 16843551, 16844359, 2130968629, 2130969251};
    public static int[] attrIds38 = {16843015, 2130968730, 2130968740, 2130968741};
    /**
     * attrIds39 and attrIds42 share a long run of values starting at 2130969268, but they part
     * company inside it. attrIds39 contains 2130969286, while attrIds42 steps from 2130969285
     * directly to 2130969287. attrIds42 also carries 16843189 and 16843190 near the front, which
     * attrIds39 lacks. Positions taken from one of these arrays therefore drift when applied to
     * the other.
     */
    public static int[] attrIds39 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
            16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633,
            2130968636, 2130968685, 2130968686, 2130968687, 2130968763, 2130968905, 2130968906, 2130968995, 2130969103,
            2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969144,
            2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
            2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
            2130969313, 2130969315, 2130969316, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
            2130969326, 2130969329, 2130969340, 2130969511, 2130969512, 2130969557, 2130969564, 2130969570, 2130969589,
            2130969590, 2130969591, 2130969942, 2130969944, 2130969946, 2130969965};
    /**
     * attrIds40 overlaps the same run as attrIds39 and attrIds42. It adds 2130969259 and
     * 2130969334, which neither of the other two holds, so its indexes line up with neither.
     */
    public static int[] attrIds40 = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996,
            16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
            16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687,
            2130968763, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968902, 2130968905, 2130968906,
            2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
            2130969112, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969144, 2130969259, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
            2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
            2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
            2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969329, 2130969334, 2130969340};
    public static int[] attrIds41 = {2130968908, 2130969569};
    public static int[] attrIds42 = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968633, 2130968636, 2130968685, 2130968686, 2130968687, 2130968763, 2130968901, 2130968905,
            2130968906, 2130968974, 2130968995, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969144, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
            2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
            2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310,
            2130969311, 2130969312, 2130969313, 2130969315, 2130969316, 2130969320, 2130969321, 2130969322, 2130969323,
            2130969324, 2130969325, 2130969326, 2130969329, 2130969340, 2130969511, 2130969512, 2130969557, 2130969564,
            2130969570, 2130969591, 2130969944, 2130969946};
    public static int[] attrIds43 = {2130969250, 2130969739};
    public static int[] attrIds44 = {16842931, 2130969263, 2130969264, 2130969265, 2130969314, 2130969327, 2130969328};
    public static int[] attrIds45 = {2130968644, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968959, 2130968960, 2130968961, 2130969459};
    public static int[] attrIds46 = {2130968642, 2130968643, 2130968684, 2130968836, 2130969000, 2130969141, 2130969703,
            2130969870};
    /**
     * attrIds47's single value 2130969016 recurs inside attrIds1 at index 12 and attrIds48 at
     * index 1, among other arrays. The one-element array is still its own object.
     */
    public static int[] attrIds47 = {2130969016};
    public static int[] attrIds48 = {2130968826, 2130969016, 2130969060, 2130969061, 2130969155, 2130969682, 2130969687};
    /**
     * attrIds49 = {2130968688, 2130968689} and attrIds51 = {2130968688} agree at index 0.
     * Subscript 1 is valid only for attrIds49 and throws on attrIds51.
     */
    public static int[] attrIds49 = {2130968688, 2130968689};
    public static int[] attrIds50 = {16842766, 2130968665, 2130968666, 2130968703, 2130969016, 2130969033, 2130969075,
            2130969076, 2130969155, 2130969168, 2130969448, 2130969580, 2130969616, 2130969640, 2130969648, 2130969682,
            2130969953};
    public static int[] attrIds51 = {2130968688};
    public static int[] attrIds52 = {2130969238, 2130969346};
    public static int[] attrIds53 = {2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131};
    public static int[] attrIds54 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969123, 2130969132,
            2130969133, 2130969134, 2130969951};
    public static int[] attrIds55 = {16843017, 16843264, 2130969139};
    /**
     * attrIds56 and attrIds57 differ by one middle value. Because attrIds57 omits 16842960,
     * 16842961 is at index 2 in attrIds56 but at index 1 in attrIds57.
     */
    public static int[] attrIds56 = {16842755, 16842960, 16842961};
    public static int[] attrIds57 = {16842755, 16842961};
    public static int[] attrIds58 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] attrIds59 = {16843173, 16844052};
    public static int[] attrIds60 = {2130968631, 2130968700, 2130968724, 2130968924, 2130968947, 2130969184, 2130969185,
            2130969186, 2130969187, 2130969539, 2130969618, 2130969619, 2130969621, 2130969967};
    public static int[] attrIds61 = {2130969391, 2130969392, 2130969393, 2130969541, 2130969543, 2130969544, 2130969546,
            2130969548};
    public static int[] attrIds62 = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968951, 2130969140, 2130969511, 2130969513, 2130969942,
            2130969944, 2130969946};
    /**
     * attrIds63 and attrIds65 both have 21 entries and agree on indexes 0 to 15, then diverge.
     * attrIds63 ends with 2130969969 to 2130969973, while attrIds65 ends with 2130969968 to
     * 2130969972. So 2130969969 sits at index 16 in attrIds63 but at index 17 in attrIds65, even
     * though the lengths match.
     */
    public static int[] attrIds63 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968951, 2130969140, 2130969511, 2130969513, 2130969944, 2130969946, 2130969969,
            2130969970, 2130969971, 2130969972, 2130969973};
    public static int[] attrIds64 = {2130968951, 2130968995, 2130969140, 2130969248, 2130969513, 2130969557, 2130969559,
            2130969560, 2130969561, 2130969562, 2130969697, 2130969944};
    public static int[] attrIds65 = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130968951, 2130969140, 2130969511, 2130969513, 2130969944, 2130969946, 2130969968,
            2130969969, 2130969970, 2130969971, 2130969972};
    public static int[] attrIds66 = {2130969140, 2130969513, 2130969514, 2130969515, 2130969531, 2130969533, 2130969534,
            2130969948, 2130969949, 2130969950, 2130969962, 2130969963, 2130969964};
    public static int[] attrIds67 = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
            16843702, 2130968685, 2130968686, 2130968687, 2130968763, 2130968905, 2130968906, 2130969144, 2130969268,
            2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
            2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969315,
            2130969316, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969329,
            2130969340, 2130969447, 2130969453, 2130969460, 2130969464};
    public static int[] attrIds68 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968981, 2130968989,
            2130969454, 2130969680};
    public static int[] attrIds69 = {16842931, 16842996, 16842997, 16843137};
    public static int[] attrIds70 = {2130969193, 2130969197, 2130969938};
    public static int[] attrIds71 = {16843436, 16843437};
    public static int[] attrIds72 = {2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
    public static int[] attrIds73 = {2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401};
    public static int[] attrIds74 = {16843296, 16843916, 2130969008, 2130969690, 2130969691, 2130969692, 2130969693};
    public static int[] attrIds75 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666,
            2130968933, 2130969016, 2130969169, 2130969171, 2130969172, 2130969173, 2130969175, 2130969176, 2130969616,
            2130969640, 2130969648, 2130969748, 2130969749, 2130969915};
    public static int[] attrIds76 = {16842766, 2130968768, 2130969637, 2130969696};
    public static int[] attrIds77 = {16843277, 2130968665, 2130968963, 2130968964, 2130968965, 2130968966, 2130969526,
            2130969596, 2130969988, 2130969989, 2130969990};
    public static int[] attrIds78 = {16843191, 16843192, 16843193, 16843194, 2130969219, 2130969231, 2130969232,
            2130969239, 2130969240, 2130969245};
    public static int[] attrIds79 = {16843237, 2130968745, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775,
            2130969616, 2130969640, 2130969648, 2130969733, 2130969748, 2130969749};
    public static int[] attrIds80 = {16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968761,
            2130968777, 2130969034, 2130969042, 2130969955};
    public static int[] attrIds81 = {2130969734, 2130969735};
    public static int[] attrIds82 = {2130968982, 2130968987, 2130968988, 2130968990, 2130969257};
    public static int[] attrIds83 = {2130968740, 2130969955};
    /**
     * attrIds84 holds the pair 2130969640, 2130969648, which also closes several longer arrays.
     * For instance, the pair sits at indexes 3 and 4 of attrIds23 and at indexes 6 and 7 of
     * attrIds118. Each of those arrays has its own literal, so editing one leaves the rest
     * unchanged.
     */
    public static int[] attrIds84 = {2130969640, 2130969648};
    public static int[] attrIds85 = {2130969874, 2130969875, 2130969876, 2130969877, 2130969933, 2130969934, 2130969935};
    /**
     * attrIds86 and attrIds87 differ only at index 0, holding 16843958 and 16842804 respectively.
     * Indexes 1 and 2 hold the same values in both arrays.
     */
    public static int[] attrIds86 = {16843958, 16844159, 2130969345};
    public static int[] attrIds87 = {16842804, 16844159, 2130969345};
    public static int[] attrIds88 = {2130968665, 2130968812, 2130969249};
    public static int[] attrIds89 = {2130969365, 2130969367, 2130969520, 2130969757, 2130969899};
    public static int[] attrIds90 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static int[] attrIds91 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968630,
            2130968909, 2130969175, 2130969176, 2130969529, 2130969675, 2130969923};
    public static int[] attrIds92 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969579,
            2130969750};
    public static int[] attrIds93 = {2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470};
    public static int[] attrIds94 = {2130968633, 2130968636, 2130968995, 2130969510, 2130969512, 2130969557, 2130969589,
            2130969590, 2130969591, 2130969944};
    public static int[] attrIds95 = {2130969532, 2130969535};
    public static int[] attrIds96 = {2130968640, 2130968948, 2130969259, 2130969471, 2130969511, 2130969683};
    public static int[] attrIds97 = {2130968967, 2130969260};
    public static int[] attrIds98 = {2130969801, 2130969802, 2130969803};
    public static int[] attrIds99 = {16843093, 16843097, 16843173, 2130969390, 2130969640};
    public static int[] attrIds100 = {2130968614, 2130968665, 2130969016, 2130969216, 2130969217, 2130969223, 2130969224,
            2130969228, 2130969229, 2130969230, 2130969242, 2130969243, 2130969244, 2130969245, 2130969254, 2130969455};
    public static int[] attrIds101 = {2130969147, 2130969226, 2130969457, 2130969541, 2130969546, 2130969548, 2130969640,
            2130969648};
    public static int[] attrIds102 = {16842931, 16842964, 16842973, 16843039, 2130968706, 2130968987, 2130968988,
            2130969006, 2130969016, 2130969147, 2130969217, 2130969220, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969241,
            2130969243, 2130969245, 2130969246, 2130969455, 2130969640, 2130969648, 2130969751, 2130969752, 2130969753,
            2130969754, 2130969924};
    public static int[] attrIds103 = {2130968809, 2130969800};
    public static int[] attrIds104 = {2130968646, 2130968992, 2130968993, 2130968994, 2130969344, 2130969443, 2130969452,
            2130969516, 2130969524, 2130969537, 2130969617, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
            2130969925, 2130969926, 2130969927};
    public static int[] attrIds105 = {16843126, 16843465, 2130969538};
    public static int[] attrIds106 = {2130969730};
    public static int[] attrIds107 = {16842972, 16843551, 2130969302, 2130969511, 2130969965};
    public static int[] attrIds108 = {2130969424};
    public static int[] attrIds109 = {2130969462, 2130969957};
    public static int[] attrIds110 = {2130969540, 2130969547};
    public static int[] attrIds111 = {16842948, 16842987, 16842993, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969261, 2130969615, 2130969702, 2130969721};
    public static int[] attrIds112 = {2130969203};
    public static int[] attrIds113 = {2130968695};
    public static int[] attrIds114 = {16842804, 16843087, 16843088, 2130968665, 2130968968, 2130968970, 2130969016,
            2130969138, 2130969156, 2130969520, 2130969748, 2130969749, 2130969897};
    public static int[] attrIds115 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634,
            2130968635, 2130968648, 2130968655, 2130968665, 2130968814, 2130968899, 2130968969, 2130969143, 2130969147,
            2130969156, 2130969177, 2130969258, 2130969592, 2130969593, 2130969627, 2130969628, 2130969629, 2130969755,
            2130969764, 2130969954, 2130969966};
    public static int[] attrIds116 = {2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968934, 2130968935,
            2130968936, 2130968937, 2130968938};
    public static int[] attrIds117 = {2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922,
            2130969640, 2130969648, 2130969748, 2130969749};
    public static int[] attrIds118 = {16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968927, 2130969640,
            2130969648};
    public static int[] attrIds119 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130969145, 2130969146,
            2130969252, 2130969253, 2130969463, 2130969871, 2130969872, 2130969873, 2130969878, 2130969879, 2130969880,
            2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969892, 2130969893, 2130969894, 2130969929,
            2130969930, 2130969931, 2130969936, 2130969937, 2130969938};
    public static int[] attrIds120 = {2130969699, 2130969700, 2130969701};
    public static int[] attrIds121 = {16843039, 2130968612, 2130968638, 2130968662, 2130968665, 2130968666, 2130969016,
            2130969444, 2130969640, 2130969648};
    public static int[] attrIds122 = {16842930, 16843126, 16843131, 16843362, 2130969573};
    public static int[] attrIds123 = {16842960, 2130968907};
    public static int[] attrIds124 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static int[] attrIds125 = {16843161};
    public static int[] attrIds126 = {2130968971};
    public static int[] attrIds127 = {16843044, 16843045, 16843074, 2130969685, 2130969714, 2130969766, 2130969767,
            2130969769, 2130969881, 2130969882, 2130969883, 2130969928, 2130969940, 2130969941};
    /**
     * attrIds128's single value 2130969955 is the last entry of attrIds80, at index 10 of its 11
     * elements, and of attrIds83, at index 1.
     */
    public static int[] attrIds128 = {2130969955};
    public static int[] attrIds129 = {16842754, 16842994, 16843087};
    /**
     * attrIds130 has 27 entries that run consecutively from 2130969770 to 2130969791 (indexes 0 to
     * 21), then skip. 2130969793 follows at index 22 rather than 23, and 2130969796 follows
     * 2130969794. Offsets computed from the first entry hold only up to index 21.
     */
    public static int[] attrIds130 = {2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776,
            2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
            2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791, 2130969793, 2130969794, 2130969796,
            2130969797, 2130969798};
    /**
     * attrIds131 and attrIds18 both contain 2130969124, 2130969133, 2130969804 and 2130969859. In
     * attrIds131 they are the last four entries, indexes 12 to 15. In attrIds18, 2130969256 and
     * 2130969345 sit between them, so the shared values do not form one block there.
     */
    public static int[] attrIds131 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969124, 2130969133, 2130969804, 2130969859};
    public static int[] attrIds132 = {2130969854};
    public static int[] attrIds133 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711,
            2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
            2130968721, 2130968939, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968949, 2130968950,
            2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969035,
            2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969043, 2130969044, 2130969051,
            2130969149, 2130969150, 2130969151, 2130969152, 2130969160, 2130969161, 2130969162, 2130969163, 2130969215,
            2130969528, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969566, 2130969567, 2130969568,
            2130969576, 2130969577, 2130969578, 2130969608, 2130969640, 2130969648, 2130969723, 2130969724, 2130969725,
            2130969726, 2130969727, 2130969728, 2130969729, 2130969761, 2130969762, 2130969763};
    public static int[] attrIds134 = {16842804, 2130969031, 2130969032};
    public static int[] attrIds135 = {16842927, 16843072, 2130968731, 2130968822, 2130968823, 2130968910, 2130968911,
            2130968912, 2130968913, 2130968914, 2130968915, 2130969364, 2130969366, 2130969445, 2130969455, 2130969518,
            2130969519, 2130969573, 2130969756, 2130969758, 2130969759, 2130969898, 2130969902, 2130969903, 2130969904,
            2130969905, 2130969906, 2130969907, 2130969911, 2130969912};
    public static int[] attrIds136 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665,
            2130969681};
    public static int[] attrIds137 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130969942};
    public static int[] attrIds138 = {16842960, 2130968654, 2130968903, 2130968904, 2130969011, 2130969260, 2130969508,
            2130969557, 2130969722, 2130969943, 2130969945};
    public static int[] attrIds139 = {2130968907, 2130969609, 2130969610, 2130969611, 2130969612};
    public static int[] attrIds140 = {16842752, 16842970, 2130969542, 2130969545, 2130969869};
    public static int[] attrIds141 = {16842964, 2130968665, 2130968666};
    /**
     * attrIds142 = {16842948}. That value is index 0 of attrIds39, attrIds40, attrIds42, attrIds67
     * and attrIds111, but index 1 of attrIds68.
     */
    public static int[] attrIds142 = {16842948};
    /**
     * attrIds143 is the last array built from literals, and its three entries are ascending. It is
     * initialized before the fields below, which read from R.styleable.
     */
    public static int[] attrIds143 = {16842960, 16842994, 16842995};

    // Read by name; aapt numbers these (src/main/res).
    public static int[] TextAppearance = R.styleable.TextAppearance;
    /**
     * Each int below is copied by value when ResourceIds is initialized, so it keeps the value
     * read then even if its source field later changes. The TextAppearance array field above, by
     * contrast, holds the same array object as R.styleable.TextAppearance, so a write through
     * either name is visible through the other. If evaluating any of these initializers throws,
     * class initialization fails with ExceptionInInitializerError. Later uses of ResourceIds then
     * fail with NoClassDefFoundError.
     */
    public static int TextAppearance_textSize = R.styleable.TextAppearance_android_textSize;
    public static int TextAppearance_textColor = R.styleable.TextAppearance_android_textColor;
    public static int TextAppearance_textColorHint = R.styleable.TextAppearance_android_textColorHint;
    public static int TextAppearance_textColorLink = R.styleable.TextAppearance_android_textColorLink;
    public static int TextAppearance_textStyle = R.styleable.TextAppearance_android_textStyle;
    public static int TextAppearance_typeface = R.styleable.TextAppearance_android_typeface;
    /**
     * TextAppearance_fontFamily takes R.styleable.TextAppearance_fontFamily, the source name
     * without the android_ prefix. TextAppearance_fontFamilyFallback, on the next line, takes
     * R.styleable.TextAppearance_android_fontFamily. The two fields read different source names
     * and need not hold the same value.
     */
    public static int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    public static int TextAppearance_fontFamilyFallback = R.styleable.TextAppearance_android_fontFamily;
    /**
     * textAllCaps, like fontFamily, reads a source name without the android_ prefix, unlike the
     * fields around it.
     */
    public static int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;
    public static int TextAppearance_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    public static int TextAppearance_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    public static int TextAppearance_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    public static int TextAppearance_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
    /**
     * TextAppearanceExtra shares its array object with R.styleable.MaterialTextAppearance, not
     * with R.styleable.TextAppearance. Writes through it therefore affect that other array and
     * leave TextAppearance alone.
     */
    public static int[] TextAppearanceExtra = R.styleable.MaterialTextAppearance;
    /**
     * letterSpacing is the only int here taken from a MaterialTextAppearance_ source name. That
     * matches TextAppearanceExtra's source rather than TextAppearance's.
     */
    public static int TextAppearanceExtra_letterSpacing = R.styleable.MaterialTextAppearance_android_letterSpacing;
}
