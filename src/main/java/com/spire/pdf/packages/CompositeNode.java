/*
 * A named node that keeps an ordered list of child pairs. It is built with the Sequencer.ENTRY_2
 * type and an empty value token, and children are added only through addChild.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class CompositeNode extends NamedPair {
    private List<NamedPair> children = new List<NamedPair>();

    public CompositeNode(Token3 key) {
        super(key, Sequencer.ENTRY_2, Token3.empty());
    }

    public int childCount() {
        return children.size();
    }

    public NamedPair getChild(int i) {
        return children.get_Item(i);
    }

    @Override
    public String toString()
    {
        // Writes the formatted name, then each child's value text in insertion order, with one
        // space between texts and none after the last; children with texts x, y and z add "x y z".
        int i = 0;
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilderUtil.appendFormat(stringBuilder, XorStrings2.xorDecode(""), getName());
        while (i < children.size())
        {
            stringBuilder.append(children.get_Item(i).getValue().getText());
            if ((children.size() - 1) != i)
            {
                StringBuilderUtil.append(stringBuilder, " ");
            }
            i++;
        }
        return stringBuilder.toString();
    }

    public void addChild(NamedPair pair) {
        children.add(pair);
    }
}
