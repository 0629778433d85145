package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Builds a chain-kind content node from four parts, added in a fixed order: PacketOne, PacketTwo,
 * PaintSequence and ObjectParser3. newInner fills a registry with the default of each part.
 * mergeWith gives each part one of up to four tokens, picked by how many tokens there are. Every
 * part is built with the same head token.
 */
public class ChainBuilder2 extends AbstractContentNode {
    private ChainBuilder2() {
    }

    public ChainBuilder2(final Token3 head, final IGenericList < Token3 > tokens) {
        super(ListKind.CHAIN, head, tokens);
    }

    @Override
public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(PacketOne.createDefault());
        registry.add(PacketTwo.createDefault());
        registry.add(PaintSequence.createEmpty6());
        registry.add(ObjectParser3.createDefault());
        return registry;
    }

    @Override
public ItemRegistry mergeWith(final IGenericList < Token3 > tokens, ItemRegistry registry) {
        if (tokens.size() == 0) {
            // An empty token list cannot fill any part, so it is rejected with the head token
            // attached.
            throw new ChainException(getHead());
        } else if (tokens.size() == 1) {
            registry.add(new PacketOne(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new PacketTwo(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new PaintSequence(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new ObjectParser3(getHead(), new Token3[] { tokens.get_Item(0) }));
        } else if (tokens.size() == 2) {
            // With two tokens, the first goes to PacketOne and PacketTwo and the second goes to
            // PaintSequence and ObjectParser3.
            registry.add(new PacketOne(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new PacketTwo(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new PaintSequence(getHead(), new Token3[] { tokens.get_Item(1) }));
            registry.add(new ObjectParser3(getHead(), new Token3[] { tokens.get_Item(1) }));
        } else if (tokens.size() == 3) {
            // With three tokens [a, b, c], PacketTwo takes the last token c, and PaintSequence and
            // ObjectParser3 share the middle token b.
            registry.add(new PacketOne(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new PacketTwo(getHead(), new Token3[] { tokens.get_Item(2) }));
            registry.add(new PaintSequence(getHead(), new Token3[] { tokens.get_Item(1) }));
            registry.add(new ObjectParser3(getHead(), new Token3[] { tokens.get_Item(1) }));
        } else if (tokens.size() == 4) {
            registry.add(new PacketOne(getHead(), new Token3[] { tokens.get_Item(0) }));
            registry.add(new PacketTwo(getHead(), new Token3[] { tokens.get_Item(2) }));
            registry.add(new PaintSequence(getHead(), new Token3[] { tokens.get_Item(3) }));
            registry.add(new ObjectParser3(getHead(), new Token3[] { tokens.get_Item(1) }));
        } else {
            try {
                throw new ChainException(getHead());
            } catch (ChainException ex) {
                ex.printStackTrace();
            }
        }
        return registry;
    }

    @Override
public SegmentContainer < ElementType2 > createEmpty() {
        return new ChainBuilder2();
    }
}
