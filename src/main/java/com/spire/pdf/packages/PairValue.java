/*
 * Holds the string pairs of a pair-list value along with the first of its tokens; describe writes
 * the pairs back out as quoted text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

// A list of quoted string pairs (first and second of each), as a pair-list style value holds them.
public class PairValue extends Content {
    private IGenericList<StringPair2> pairs;

    /**
     * The empty value: an empty token and no pairs, so describe gives the empty string.
     */
    private PairValue() {
        super(Token3.empty());
        this.pairs = new List<StringPair2>();
    }

    /**
     * tokens must hold at least one item, since its first is kept; the pairs list is kept as
     * given.
     */
    public PairValue(IGenericList<Token3> tokens, IGenericList<StringPair2> pairs) {
        super(tokens.get_Item(0));
        this.pairs = pairs;
    }

    public static PairValue create() {
        return new PairValue();
    }

    @Override
    public String describe() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < pairs.size(); i++) {
            StringPair2 pair = pairs.get_Item(i);
            if (i > 0)
                result.append(' ');
            // Example: pairs (a, b) and (c, d) give "a" "b" "c" "d"; quotes inside a string are
            // written as they are.
            result.append('"').append(pair.getFirst()).append("\" \"").append(pair.getSecond()).append('"');
        }
        return result.toString();
    }
}
