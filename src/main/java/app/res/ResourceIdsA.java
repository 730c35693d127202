/*
 * Four resource ids held in non-final public static int fields; the values 2131296271, 2131296272,
 * 2131296274 and 2131296276 are not consecutive.
 */
package app.res;

public abstract class ResourceIdsA
{
	public static int firstResourceId = 2131296271;
	public static int secondResourceId = 2131296272;
	public static int thirdResourceId = 2131296274;
	public static int fourthResourceId = 2131296276;
}
