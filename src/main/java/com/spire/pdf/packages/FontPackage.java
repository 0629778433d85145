/*
 * Builds the registry for a FONT list. newInner returns a registry that holds the four default
 * entries. mergeWith tries to read the first child as a FontRole: on success it adds family, size
 * and optional underline and render-mode entries taken from the matching predefined font, and
 * otherwise it adds every entry collected from the children. Results go into the caller's
 * collector, which is also returned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

/**
 * Content node for FONT lists.
 */
public class FontPackage extends AbstractContentNode {
    /**
     * Used only by createEmpty to make a blank instance.
     */
    private FontPackage() {
    }

    public FontPackage(Token3 source, IGenericList<Token3> tokens) {
        super(ListKind.Font, source, tokens);
    }

    @Override
    /**
     * generate the FONT package registry with its default entries
     */
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(NameListFilter.create());
        registry.add(PatternBuilder.createDefault());
        registry.add(ItemList4.createDefault());
        registry.add(ObjectParser5.createDefault());
        return registry;
    }

    @Override
    /**
     * merge FONT nodes; when the first child names a predefined font, its family, size and style flags are added.
     */
    public ItemRegistry mergeWith(IGenericList<Token3> children, ItemRegistry collector) {
        FontCache styledFont = null;
        // A FONT list with no children is rejected with ChainException.
        if (children.size() == 0)
            throw new ChainException(getNodeKind());

        Token3 firstChild = children.get_Item(0);

        // One-element array that serves as the out parameter of resolve, which fills found[0].
        FontRole found[] = new FontRole[]{null};
        IntParser<FontRole> parser = new IntParser<FontRole>();
        boolean flag = parser.resolve(firstChild, found);

        FontRole fontRole = found[0];
        // Only the first child is parsed as a role; any later children are not read on this path.
        if (flag) {
            switch (fontRole) {
                case Bold:
                    styledFont = FontFactory.boldFont();
                    break;
                case Italic:
                    styledFont = FontFactory.italicFont();
                    break;
                case Caption:
                    styledFont = FontFactory.captionFont();
                    break;
                case operandStack:
                    styledFont = FontFactory.operandFont();
                    break;
                case operandCount:
                    styledFont = FontFactory.countFont();
                    break;
                case fontMatrix:
                    styledFont = FontFactory.matrixFont();
                    break;
                default:
                    break;
            }

            // The family entry and the size entry are always added, and each size entry carries
            // ColorSpaces.DEFAULT.
            collector.add(new NameListFilter(new StringListValue(ArrayBase2.asList(new Object[]{styledFont.getProvider().getFamilyName()}))));
            collector.add(new PatternBuilder(new PatternElement(firstChild, new SizedFont(styledFont.getSize(), ColorSpaces.DEFAULT))));
            // Style bit 2 adds an underline entry and bit 1 adds an operandCount render-mode
            // entry, so flags 3 add both and flags 0 add neither.
            if ((styledFont.getStyleFlags() & 2) == 2) {
                collector.add(new ItemList4(ItemMode.Underline));
            }

            if ((styledFont.getStyleFlags() & 1) == 1) {
                collector.add(new ObjectParser5(new ValueWithMode(firstChild, RenderMode.operandCount)));
            }
        } else {
            // If the first child is not a role, the children are handed to ChildCollector, and
            // each KeyedValue it returns is added in iteration order.
            ChildCollector nodes = new ChildCollector(getNodeKind(), children);
            Iterator it = nodes.collect().iterator();
            while(it.hasNext()){
                collector.add((KeyedValue) it.next());
            }

        }

        return collector;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new FontPackage();
    }
}
