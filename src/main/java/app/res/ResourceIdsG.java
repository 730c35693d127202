/*
 * Holds a single resource id, 2131886080, in a mutable public static field.
 */
package app.res;

public abstract class ResourceIdsG
{
	public static int singleResourceId = 2131886080;
}
