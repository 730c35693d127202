/*
 * Holds one resource id in a mutable public static int field.
 */
package app.res;

public abstract class ResourceIdsC
{
	public static int singleResourceId = 2131427337;
}
