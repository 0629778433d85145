/*
 * Builds the item registry for a border-kind content node. newInner seeds one default instance of
 * each of twelve item kinds, and mergeWith adds items built from each token according to its type
 * code. The Border kind is fixed through the superclass constructor, and createEmpty returns a
 * bare instance made through the private constructor. mergeWith changes and returns the registry
 * it is given, so the caller's registry and the result are the same object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class BorderRowBuilder extends AbstractContentNode {
    private BorderRowBuilder() {
    }

    public BorderRowBuilder(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Border, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.register(PacketOne.createDefault());
        registry.register(PacketTwo.createDefault());
        registry.register(PaintSequence.createEmpty6());
        registry.register(ObjectParser3.createDefault());
        registry.register(AutoValueList.createDefault());
        registry.register(ParsedValueList.createDefault());
        registry.register(SequenceBuilder4.createDefault());
        registry.register(PathNodeList.empty());
        registry.register(ShapeSequence3.empty());
        registry.register(BorderTokenSequence.createDefault());
        registry.register(BorderTokenGroup.createDefault());
        registry.register(PolicySequence.empty());
        return registry;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {

        // Each token is handled alone: every item registered for it wraps just that one token, so
        // N matching tokens add four items each.
        for (Token3 token : tokens) {
            switch (token.getTypeCode()) {
                // Codes 2 and 68 feed the four items that take a token list through
                // ArrayBase2.asList. The other two groups take a plain Token3 array instead.
                case 2:
                case 68:
                    registry.register(new AutoValueList(this.getContext(), ArrayBase2.asList(new Token3[]{token})));
                    registry.register(new PathNodeList(this.getContext(), ArrayBase2.asList(new Token3[]{token})));
                    registry.register(new ParsedValueList(this.getContext(), ArrayBase2.asList(new Token3[]{token})));
                    registry.register(new SequenceBuilder4(this.getContext(), ArrayBase2.asList(new Token3[]{token})));
                    continue;
                case 9:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 85:
                case 86:
                case 87:
                    registry.register(new PacketOne(this.getContext(), new Token3[]{token}));
                    registry.register(new ObjectParser3(this.getContext(), new Token3[]{token}));
                    registry.register(new PacketTwo(this.getContext(), new Token3[]{token}));
                    registry.register(new PaintSequence(this.getContext(), new Token3[]{token}));
                    continue;
                // Codes 70 and 88 through 96 feed the shape, policy and border-token items. Any
                // code outside the three groups falls to default.
                case 70:
                case 88:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 96:
                    registry.register(new ShapeSequence3(this.getContext(), new Token3[]{token}));
                    registry.register(new PolicySequence(this.getContext(), new Token3[]{token}));
                    registry.register(new BorderTokenSequence(this.getContext(), new Token3[]{token}));
                    registry.register(new BorderTokenGroup(this.getContext(), new Token3[]{token}));
                    continue;
                default:
                    // Unsupported tokens are reported and skipped.
                    try {
                        // Throwing into its own catch only produces a stack trace naming the
                        // token. Nothing propagates, so mergeWith still returns the registry
                        // normally.
                        throw new ChainException(token);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
            }
        }

        return registry;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        // Uses the private no-argument constructor, so no kind, token or token list is passed to
        // the superclass.
        return new BorderRowBuilder();
    }
}
