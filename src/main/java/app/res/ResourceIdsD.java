/*
 * Maps names to resource id numbers through public static int fields, in two groups. The first
 * group holds literal numbers, grouped by letter case and by a suffix of none, 0, 1 or 2. The
 * second group copies layout ids from generated fields when the class is first initialized.
 * Callers read the fields directly, and the class has no methods, so nothing here looks up, checks
 * or caches a value. No field is final, so a write from anywhere changes the value that every
 * later reader sees.
 */
package app.res;

/**
 * Being abstract, the class cannot be instantiated with new ResourceIdsD(), and every member is
 * static.
 */
public abstract class ResourceIdsD
{
	/**
	 * The plain capital fields rise with the alphabet, from idUpperA = 2131558514 to idUpperZ =
	 * 2131558541, but the run is not contiguous. idUpperF is 2131558519 and idUpperG is
	 * 2131558521, so adding an offset to one id to reach another can land on a value that no field
	 * holds.
	 */
	public static int idUpperA = 2131558514;
	/**
	 * The capital 0 block runs from 2131558570 (idUpperA0) to 2131558621 (idUpperZ0), with uneven
	 * gaps; for example, B0 is 2131558572, two past A0.
	 */
	public static int idUpperA0 = 2131558570;
	/**
	 * The capital 1 values run from 2131558656 (idUpperA1) to 2131558774 (idUpperZ1); the step
	 * from I1 (2131558672) to J1 (2131558737) shows how wide the gaps get.
	 */
	public static int idUpperA1 = 2131558656;
	public static int idUpperA2 = 2131558808;
	public static int idUpperB = 2131558515;
	public static int idUpperB0 = 2131558572;
	public static int idUpperB1 = 2131558658;
	public static int idUpperB2 = 2131558811;
	public static int idUpperC = 2131558516;
	public static int idUpperC0 = 2131558573;
	public static int idUpperC1 = 2131558660;
	public static int idUpperC2 = 2131558812;
	public static int idUpperD = 2131558517;
	public static int idUpperD0 = 2131558578;
	public static int idUpperD1 = 2131558661;
	public static int idUpperD2 = 2131558813;
	public static int idUpperE = 2131558518;
	public static int idUpperE0 = 2131558580;
	public static int idUpperE1 = 2131558662;
	public static int idUpperE2 = 2131558815;
	public static int idUpperF = 2131558519;
	public static int idUpperF0 = 2131558582;
	public static int idUpperF1 = 2131558663;
	public static int idUpperF2 = 2131558816;
	public static int idUpperG = 2131558521;
	public static int idUpperG0 = 2131558586;
	public static int idUpperG1 = 2131558664;
	public static int idUpperG2 = 2131558817;
	public static int idUpperH = 2131558522;
	public static int idUpperH0 = 2131558588;
	public static int idUpperH1 = 2131558665;
	public static int idUpperH2 = 2131558819;
	/**
	 * Capitals A to H have a 2 suffix, but from idUpperI onward the capital fields end at the 1
	 * suffix, so code that expects a 2 field for each capital letter has none to read after H.
	 */
	public static int idUpperI = 2131558523;
	public static int idUpperI0 = 2131558592;
	public static int idUpperI1 = 2131558672;
	public static int idUpperJ = 2131558524;
	public static int idUpperJ0 = 2131558595;
	public static int idUpperJ1 = 2131558737;
	public static int idUpperK = 2131558526;
	public static int idUpperK0 = 2131558596;
	public static int idUpperK1 = 2131558749;
	public static int idUpperL = 2131558527;
	public static int idUpperL0 = 2131558597;
	public static int idUpperL1 = 2131558750;
	public static int idUpperM = 2131558528;
	public static int idUpperM0 = 2131558598;
	public static int idUpperM1 = 2131558754;
	public static int idUpperN = 2131558529;
	public static int idUpperN0 = 2131558599;
	public static int idUpperN1 = 2131558755;
	public static int idUpperO = 2131558530;
	public static int idUpperO0 = 2131558601;
	public static int idUpperO1 = 2131558758;
	public static int idUpperP = 2131558531;
	public static int idUpperP0 = 2131558602;
	public static int idUpperP1 = 2131558761;
	public static int idUpperQ = 2131558532;
	public static int idUpperQ0 = 2131558603;
	public static int idUpperQ1 = 2131558762;
	public static int idUpperR = 2131558533;
	public static int idUpperR0 = 2131558604;
	public static int idUpperR1 = 2131558765;
	public static int idUpperS = 2131558534;
	public static int idUpperS0 = 2131558605;
	public static int idUpperS1 = 2131558766;
	public static int idUpperT = 2131558535;
	public static int idUpperT0 = 2131558606;
	public static int idUpperT1 = 2131558767;
	public static int idUpperU = 2131558536;
	public static int idUpperU0 = 2131558611;
	public static int idUpperU1 = 2131558768;
	public static int idUpperV = 2131558537;
	public static int idUpperV0 = 2131558612;
	public static int idUpperV1 = 2131558769;
	public static int idUpperW = 2131558538;
	public static int idUpperW0 = 2131558613;
	public static int idUpperW1 = 2131558770;
	public static int idUpperX = 2131558539;
	public static int idUpperX0 = 2131558619;
	public static int idUpperX1 = 2131558771;
	public static int idUpperY = 2131558540;
	public static int idUpperY0 = 2131558620;
	public static int idUpperY1 = 2131558773;
	public static int idUpperZ = 2131558541;
	public static int idUpperZ0 = 2131558621;
	public static int idUpperZ1 = 2131558774;
	/**
	 * The plain lowercase fields hold the lowest numbers in this class, from 2131558428 to
	 * 2131558513 for idLowerZ, which is one below idUpperA. The run jumps from idLowerH
	 * (2131558442) to idLowerI (2131558495).
	 */
	public static int idLowerA = 2131558428;
	/**
	 * The lowercase 0 block fills the space between the plain capitals and the capital 0 block. It
	 * starts at 2131558542, one past idUpperZ, and ends at 2131558569, one below idUpperA0.
	 */
	public static int idLowerA0 = 2131558542;
	/**
	 * The lowercase 1 values run from 2131558623 to 2131558654, after the capital 0 block ends at
	 * 2131558621 and before idUpperA1 at 2131558656.
	 */
	public static int idLowerA1 = 2131558623;
	/**
	 * Each lowercase letter has a 2 field. They run from 2131558775, one past idUpperZ1, to
	 * 2131558807, and the capital 2 fields continue from 2131558808.
	 */
	public static int idLowerA2 = 2131558775;
	public static int idLowerB = 2131558430;
	public static int idLowerB0 = 2131558543;
	public static int idLowerB1 = 2131558625;
	public static int idLowerB2 = 2131558777;
	public static int idLowerC = 2131558432;
	public static int idLowerC0 = 2131558544;
	public static int idLowerC1 = 2131558626;
	public static int idLowerC2 = 2131558778;
	public static int idLowerD = 2131558436;
	public static int idLowerD0 = 2131558545;
	public static int idLowerD1 = 2131558628;
	public static int idLowerD2 = 2131558779;
	public static int idLowerE = 2131558437;
	public static int idLowerE0 = 2131558546;
	public static int idLowerE1 = 2131558629;
	public static int idLowerE2 = 2131558780;
	public static int idLowerF = 2131558438;
	public static int idLowerF0 = 2131558547;
	public static int idLowerF1 = 2131558630;
	public static int idLowerF2 = 2131558782;
	public static int idLowerG = 2131558441;
	public static int idLowerG0 = 2131558548;
	public static int idLowerG1 = 2131558631;
	public static int idLowerG2 = 2131558783;
	public static int idLowerH = 2131558442;
	public static int idLowerH0 = 2131558549;
	public static int idLowerH1 = 2131558632;
	public static int idLowerH2 = 2131558785;
	public static int idLowerI = 2131558495;
	public static int idLowerI0 = 2131558550;
	public static int idLowerI1 = 2131558633;
	public static int idLowerI2 = 2131558786;
	public static int idLowerJ = 2131558496;
	public static int idLowerJ0 = 2131558551;
	public static int idLowerJ1 = 2131558634;
	public static int idLowerJ2 = 2131558787;
	public static int idLowerK = 2131558497;
	public static int idLowerK0 = 2131558552;
	public static int idLowerK1 = 2131558635;
	public static int idLowerK2 = 2131558788;
	public static int idLowerL = 2131558498;
	public static int idLowerL0 = 2131558554;
	public static int idLowerL1 = 2131558638;
	public static int idLowerL2 = 2131558789;
	public static int idLowerM = 2131558499;
	public static int idLowerM0 = 2131558555;
	public static int idLowerM1 = 2131558640;
	public static int idLowerM2 = 2131558793;
	public static int idLowerN = 2131558500;
	public static int idLowerN0 = 2131558557;
	public static int idLowerN1 = 2131558641;
	public static int idLowerN2 = 2131558794;
	public static int idLowerO = 2131558501;
	public static int idLowerO0 = 2131558558;
	public static int idLowerO1 = 2131558642;
	public static int idLowerO2 = 2131558795;
	public static int idLowerP = 2131558502;
	public static int idLowerP0 = 2131558559;
	public static int idLowerP1 = 2131558643;
	public static int idLowerP2 = 2131558796;
	public static int idLowerQ = 2131558503;
	public static int idLowerQ0 = 2131558560;
	public static int idLowerQ1 = 2131558645;
	public static int idLowerQ2 = 2131558797;
	public static int idLowerR = 2131558504;
	public static int idLowerR0 = 2131558561;
	public static int idLowerR1 = 2131558646;
	public static int idLowerR2 = 2131558799;
	public static int idLowerS = 2131558505;
	public static int idLowerS0 = 2131558562;
	public static int idLowerS1 = 2131558647;
	public static int idLowerS2 = 2131558800;
	public static int idLowerT = 2131558506;
	public static int idLowerT0 = 2131558563;
	public static int idLowerT1 = 2131558648;
	public static int idLowerT2 = 2131558801;
	public static int idLowerU = 2131558507;
	public static int idLowerU0 = 2131558564;
	public static int idLowerU1 = 2131558649;
	public static int idLowerU2 = 2131558802;
	public static int idLowerV = 2131558508;
	public static int idLowerV0 = 2131558565;
	public static int idLowerV1 = 2131558650;
	public static int idLowerV2 = 2131558803;
	public static int idLowerW = 2131558510;
	public static int idLowerW0 = 2131558566;
	public static int idLowerW1 = 2131558651;
	public static int idLowerW2 = 2131558804;
	public static int idLowerX = 2131558511;
	public static int idLowerX0 = 2131558567;
	public static int idLowerX1 = 2131558652;
	public static int idLowerX2 = 2131558805;
	public static int idLowerY = 2131558512;
	public static int idLowerY0 = 2131558568;
	public static int idLowerY1 = 2131558653;
	public static int idLowerY2 = 2131558806;
	public static int idLowerZ = 2131558513;
	public static int idLowerZ0 = 2131558569;
	public static int idLowerZ1 = 2131558654;
	public static int idLowerZ2 = 2131558807;

	// Read by name; aapt numbers these (src/main/res).
	public static int bottom_sheet = R.layout.bottom_sheet2;
	/**
	 * These initializers run once, when ResourceIdsD is first initialized, and copy the referenced
	 * field's value, so these numbers come from the resource build and not from this file. The
	 * bottom_sheet field just above reads the layout named bottom_sheet2.
	 */
	public static int constraint = R.layout.constraint;
	/**
	 * The field name and the layout name differ here: dynamic_mega_nav_carousel holds the id of
	 * mega_nav_carousel.
	 */
	public static int dynamic_mega_nav_carousel = R.layout.mega_nav_carousel;
	public static int rating_list = R.layout.rating_list;
	/**
	 * Callers read the left-hand names, so when a layout is renamed, change only the right-hand
	 * reference to keep these store mode fields working.
	 */
	public static int itemStoreModeScan = R.layout.item_store_mode_scan;
	public static int itemStoreModeRewards = R.layout.item_store_mode_rewards;
	public static int itemStoreModeBanner = R.layout.item_store_mode_banner;
	public static int itemStoreModeFavoritesGuest = R.layout.item_store_mode_favorites_guest;
	public static int itemStoreModeFavoritesSignedIn = R.layout.item_store_mode_favorites_signed_in;
	public static int storeModeNotificationBarItem = R.layout.store_mode_notification_bar_item;
	public static int skuGridPage = R.layout.sku_grid_page;
	/**
	 * skuGridItem is not final, so assigning to it changes the layout id that every later reader
	 * gets.
	 */
	public static int skuGridItem = R.layout.sku_grid_item;
}
