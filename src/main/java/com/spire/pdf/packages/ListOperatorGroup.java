/*
 * A Background content node that turns a token list into child nodes. newInner lists default
 * instances of the five child types it can produce. mergeWith adds one single-token child to the
 * given registry for each token whose kind it recognises, and every child gets this group's token
 * as its own. createEmpty supplies a fresh instance through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class ListOperatorGroup extends AbstractContentNode {

    private ListOperatorGroup() {
    }


    public ListOperatorGroup(Token3 token, IGenericList<Token3> value) {
        super(ListKind.Background, token, value);
    }


    @Override
    public ItemRegistry newInner() {
        ItemRegistry registry = new ItemRegistry();
        registry.add(ListItemNode.getDefaultInstance());
        registry.add(ListStartNode.getDefaultInstance());
        registry.add(ListMiddleNode.getDefaultInstance());
        registry.add(ListEndNode.getDefaultInstance());
        registry.add(DerSequenceList.getDefaultInstance());
        return registry;
    }


    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> value, ItemRegistry doms) {
        // Position of the current token in the list; it goes up for every token, whether or not a
        // child was made.
        int intRef = 0;
        Iterator<Token3> enumerator = value.iterator();
        while (enumerator.hasNext()) {
            Token3 token = enumerator.next();
            switch (token.getKind()) {
                // These kinds are placed by position rather than by kind. The second token becomes
                // a start node, the third an end node and the fourth a middle node, and a token in
                // any other position is skipped. For five tokens of kind 9, the result is start,
                // end, middle, with the first and fifth tokens dropped.
                case 9:
                case 51:
                case 52:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 67:
                    if (intRef == 1) {
                        List<Token3> tokens = new List<Token3>();
                        tokens.add(token);
                        doms.add(new ListStartNode(getToken(), tokens));
                        break;
                    } else if (intRef == 2) {
                        List<Token3> tokens = new List<Token3>();
                        tokens.add(token);
                        doms.add(new ListEndNode(getToken(), tokens));
                        break;
                    } else if (intRef == 3) {
                        List<Token3> tokens = new List<Token3>();
                        tokens.add(token);
                        doms.add(new ListMiddleNode(getToken(), tokens));
                        break;
                    }
                    break;
                // Kinds 69 and 70 always give an item node, 77 and 326 to 328 a DerSequenceList,
                // 97 an end node and 325 a start node, whatever their position. Tokens of other
                // kinds are ignored.
                case 69:
                case 70:
                    List<Token3> tokens = new List<Token3>();
                    tokens.add(token);
                    doms.add(new ListItemNode(getToken(), tokens));
                    break;
                case 77:
                case 326:
                case 327:
                case 328:
                    tokens = new List<Token3>();
                    tokens.add(token);
                    doms.add(new DerSequenceList(getToken(), tokens));
                    break;
                case 97:
                    tokens = new List<Token3>();
                    tokens.add(token);
                    doms.add(new ListEndNode(getToken(), tokens));
                    break;
                case 325:
                    tokens = new List<Token3>();
                    tokens.add(token);
                    doms.add(new ListStartNode(getToken(), tokens));
                    break;
            }
            intRef++;
        }
        if (doms.count() == 0) {
            try {
                throw new ChainException(getToken());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        return doms;
    }


    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new ListOperatorGroup();
    }
}
