/*
 * Static helpers over the ms-style collection interfaces: joining elements into a bracketed
 * string, wrapping dictionaries, lists and item sets in new wrapper objects, checking every
 * element's type, and copying items into a list. The class holds no state and cannot be
 * instantiated.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

import java.util.Iterator;

public final class CollectionUtils {
    private CollectionUtils()
    {
        super();
    }

    /**
     * The first element is written with no separator before it and each later one follows a
     * separator, so elements a and b give "[a", separator, "b]", and an empty source gives "[]".
     */
    public static String toBracketedString(IEnumerable source) {
        StrBuilder builder = new StrBuilder("[");
        IEnumerator en = source.iterator();
        if (en.hasNext()) {
            builder.append2(en.next().toString());
            while (en.hasNext()) {
                builder.append2(SignatureBuilder.decodeString(""));
                builder.append2(en.next().toString());
            }
        }
        builder.appendChar(']');
        return builder.toString();
    }

    public static IDictionary wrapDictionary(IDictionary dict) {
        return new ReadOnlyDictionary(dict);
    }

    // XORs the characters from the end, alternating between two keys.
    public static String decodeString(Object s) {
        String q = (String) s;
        int k = q.length();
        char[] t = new char[k];
        int h = k - 1;
        while (h >= 0) {
            t[h] = (char) (q.charAt(h) ^ '|');
            int j = h - 1;
            // Stopping after index 0 handles odd lengths: for length 3, index 2 takes the first
            // key, index 1 the second and index 0 the first again.
            if (j < 0) {
                break;
            }
            t[j] = (char) (q.charAt(j) ^ '-');
            h = j - 1;
        }
        return new String(t);
    }

    public static IList wrapList(IList list) {
        return new ListWrapper(list);
    }

    /**
     * Returns true for an empty collection, and returns false at the first element the type
     * rejects without looking at the rest.
     */
    public static boolean allInstanceOf(IEnumerable collection, RuntimeType2 type) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!type.isInstanceOfType(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Items are appended in the iteration order of items.
     */
    public static void addAllItems(IList list, ICollection items) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            list.addItem(iterator.next());
        }
    }

    public static ItemSet wrapSequence(ItemSet source) {
        return new DelegatingCollection(source);
    }
}
