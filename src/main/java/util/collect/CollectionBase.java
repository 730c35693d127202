/*
 * Adds nothing to AbstractCollectionBase and can be extended only within this package.
 */
package util.collect;

abstract class CollectionBase extends AbstractCollectionBase {
}
