package util.collect;

final class CollectionText {
    private CollectionText() {
    }

    /**
     * A builder sized for the text of a collection of the given size: 8 characters an element,
     * capped at 2^30.
     */
    static StringBuilder newStringBuilder(int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size cannot be negative but was: " + size);
        }
        return new StringBuilder((int) Math.min(size * 8L, 1 << 30));
    }
}
