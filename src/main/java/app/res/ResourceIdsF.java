/*
 * Holds seven resource ids starting at 2131820544; the run skips 2131820548 between idLowerD and
 * idLowerE.
 */
package app.res;

public abstract class ResourceIdsF
{
	public static int idLowerA = 2131820544;
	public static int idLowerB = 2131820545;
	public static int idLowerC = 2131820546;
	public static int idLowerD = 2131820547;
	public static int idLowerE = 2131820549;
	public static int idLowerF = 2131820550;
	public static int idLowerG = 2131820551;
}
