/*
 * Reads a block of style rules from a token stream and attaches them to styled elements. readItems
 * first collects definitions and wraps each one as an element. It then requires token type 18 and
 * loops over rule blocks, skipping some token types and stopping at another 18. Each selector
 * group parsed in a block becomes a rule that carries the block's properties, and every element
 * receives that rule.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class ListParser
{
    /**
     * Passed to each PropertyListParser that readItems creates.
     */
    private Options parser;

    public ListParser(Options parser)
    {
        this.parser = parser;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] cs = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            cs[i] = (char) (charAt ^ 0x4d);
            if (next < 0) {
                break;
            }
            i = next - 1;
            cs[next] = (char) (s.charAt(next) ^ 0x69);
        }
        return new String(cs);
    }

    public IGenericList<StyledElement> readItems(TokenEnumerator en) {
        Iterable defItems = new DefinitionParser().readDefinitions(en);

        List<StyledElement> items = new List<>();
        for (Definition defItem : (Iterable<Definition>) defItems) {
            items.addItem(new DefinedStyledElement(defItem));
        }
        TokenGuard.begin(en, Phase.ACTIVE);
        TokenGuard.expect(en, 18);

        while (en.hasNextToken(true)) {
            if (1 == en.next().getType())
            {
                try {
                    throw new ChainException(en.next());
                } catch (ChainException e) {
                    e.printStackTrace();
                }
            }
            // Token types 24, 7, 13 and 14 are passed over without parsing a block.
            if ((24 == en.next().getType()) || (7 == en.next().getType()) || (13 == en.next().getType()) || (14 == en.next().getType()))
            {
                continue;
            }
            if (18 == en.next().getType()) {
                break;
            }
            try {
                Iterable groups = new TokenParser().parseGroups(en);
                IGenericList<Property> props = new PropertyListParser(this.parser).readProperties(en);

                // Each element gets its own FontRecord per group, so 2 elements and 3 groups give
                // 6 rules, all filled from the same property list.
                for (StyledElement item : items) {
                    for (Selector2 group : (Iterable<Selector2>) groups) {
                        FontRecord rule = new FontRecord(group);
                        rule.getLayout().addProperties(props);
                        item.getFormat().addRule(rule);
                    }
                }
            }
            finally
            {
                // Placed in finally so the closing-token check runs after every block, even when
                // parsing groups or properties throws.
                TokenGuard.begin(en, Phase.ACTIVE);
                TokenGuard.expect(en, 18);
            }
        }

        return items;
    }
}
