/*
 * Holds eight consecutive resource ids, from idLowerA = 2131689474 to idLowerH = 2131689481, plus
 * one menu id copied from a generated field when the class is initialized.
 */
package app.res;

public abstract class ResourceIdsE
{
	public static int idLowerA = 2131689474;
	public static int idLowerB = 2131689475;
	public static int idLowerC = 2131689476;
	public static int idLowerD = 2131689477;
	public static int idLowerE = 2131689478;
	public static int idLowerF = 2131689479;
	public static int idLowerG = 2131689480;
	public static int idLowerH = 2131689481;

	// Read by name; aapt numbers these (src/main/res).
	public static int editCreditCard = R.menu.edit_credit_card;
}
