package util.collect;

import java.util.AbstractCollection;

/**
 * Base of CollectionBase; its behaviour is that of java.util.AbstractCollection.
 */
abstract class AbstractCollectionBase extends AbstractCollection {
}
