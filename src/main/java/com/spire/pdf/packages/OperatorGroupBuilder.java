/*
 * Builds an ItemRegistry of operator group, image settings and text settings objects from parsed
 * tokens. newInner supplies one default object of each kind. mergeWith adds one object for each
 * recognised token to a registry that the caller passes in.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperatorGroupBuilder extends AbstractContentNode {

    private OperatorGroupBuilder() {
    }

    public OperatorGroupBuilder(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.OPERATOR_GROUP, token, tokens);
    }


    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.register(OperatorGroup.createDefault());
        registry.register(ImageSettingsFactory.createDefault());
        registry.register(TextSettingsFactory.createDefault());
        return registry;
    }


    /**
     * An empty token list throws ChainException carrying this node's context. Each token is
     * matched on its code: 442 to 445 make an OperatorGroup, 446 and 447 image settings, and 448
     * and 449 text settings, each wrapping that single token. Other codes add nothing. The
     * registry passed in is changed and returned.
     */
    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens, ItemRegistry registry) {
        if (tokens.size() == 0) {
            throw new ChainException(this.getContext());
        } else {
            for (Token3 token : tokens) {
                switch (token.getCode()) {
                    case 442:
                    case 443:
                    case 444:
                    case 445:
                        registry.register(new OperatorGroup(this.getContext(), new Token3[]{token}));
                        break;
                    case 446:
                    case 447:
                        registry.register(new ImageSettingsFactory(this.getContext(), new Token3[]{token}));
                        break;
                    case 448:
                    case 449:
                        registry.register(new TextSettingsFactory(this.getContext(), new Token3[]{token}));
                }
            }

            return registry;
        }
    }


    /**
     * The new builder comes from the private no-argument constructor.
     */
    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new OperatorGroupBuilder();
    }
}
