package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.ArrayList;

/**
 * Splits the values of a font shorthand into the properties it sets (CSS 2.1, 15.8): first, in
 * any order, the style, variant and weight keywords, then the size, with the line height after a
 * slash, and last the families. The style, weight, size and families come back as the entries of
 * the font list; the variant and the line height have none there and are passed over.
 */
public class ChildCollector {
    private final Token3 head;
    private final IGenericList<Token3> children;

    public ChildCollector(Token3 head, IGenericList<Token3> children) {
        this.head = head;
        this.children = children;
    }

    /** The entries the values set, as KeyedValue items. */
    public ArrayList<KeyedValue> collect() {
        ArrayList<KeyedValue> result = new ArrayList<KeyedValue>();
        int i = 0;
        int count = this.children.size();
        while (i < count) {
            Token3 token = this.children.get_Item(i);
            if (new IntParser<RenderMode>().tryParse(token, new RenderMode[1])) {
                result.add(new ObjectParser5(this.head, single(token)));
            } else if (new IntParser<FontStyleKind>().tryParse(token, new FontStyleKind[1])) {
                result.add(new ItemList4(this.head, single(token)));
            } else if (!new IntParser<FontVariant>().tryParse(token, new FontVariant[1])) {
                break;
            }
            i++;
        }
        if (i >= count) {
            // The size and the families may not be left out.
            throw new ChainException(this.head);
        }
        result.add(new PatternBuilder(this.head, single(this.children.get_Item(i))));
        i++;
        if (i < count && "/".equals(this.children.get_Item(i).getText())) {
            i += 2;
        }
        IGenericList<Token3> families = new List<Token3>();
        while (i < count) {
            families.addItem(this.children.get_Item(i));
            i++;
        }
        if (families.size() == 0) {
            throw new ChainException(this.head);
        }
        result.add(new NameListFilter(this.head, families));
        return result;
    }

    private static IGenericList<Token3> single(Token3 token) {
        IGenericList<Token3> list = new List<Token3>();
        list.addItem(token);
        return list;
    }
}
