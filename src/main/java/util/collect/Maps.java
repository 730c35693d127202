/*
 * Shared implementations of Map equality and text form for map classes in this package, plus two
 * transforms that take the key or the value out of a Map.Entry. The transforms are enum constants,
 * so each is one shared instance.
 */
package util.collect;

import base.Transform;

import java.util.Map;
import java.util.Set;

public abstract class Maps {
    static boolean equalsImpl(Map map, Object obj) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            // Equality is passed to the entry sets, so two maps with the same mappings are equal
            // whatever their classes.
            return map.entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    static Transform keyFunction() {
        return EntryFunction.KEY;
    }

    static String toStringImpl(Map map) {
        // The builder is sized from the entry count first; two entries give text such as {a=1,
        // b=2}.
        StringBuilder builder = CollectionText.newStringBuilder(map.size());
        builder.append('{');
        boolean first = true;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // The flag puts ", " only between entries, so an empty map gives {}.
            if (!first) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            first = false;
        }
        builder.append('}');
        return builder.toString();
    }

    static Transform valueFunction() {
        return EntryFunction.VALUE;
    }

    /**
     * Each constant casts its argument to Map.Entry, so any other argument throws
     * ClassCastException.
     */
    private enum EntryFunction implements Transform {
        KEY {
            @Override
            public Object apply(Object o) {
                return extract((Map.Entry) o);
            }

            public Object extract(Map.Entry entry) {
                return entry.getKey();
            }
        },
        VALUE {
            @Override
            public Object apply(Object o) {
                return extract((Map.Entry) o);
            }

            public Object extract(Map.Entry entry) {
                return entry.getValue();
            }
        }
    }
}
