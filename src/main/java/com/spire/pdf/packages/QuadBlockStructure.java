/*
 * Turns a list of up to four tokens, optionally followed by a separator token of type 213 and a
 * second group of up to four, into four child nodes. Each group is padded to four values, and
 * child k gets a pair: value k of the first group and value k of the second, or of the first again
 * when no second group exists. newInner supplies default children of the same four types, in the
 * same order that mergeWith appends them. Input problems are reported by printing a
 * ChainException's stack trace, and processing continues.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class QuadBlockStructure extends AbstractContentNode {
    /**
     * Used only by createEmpty, which builds an instance with no token or list.
     */
    private QuadBlockStructure() {
        super();
    }

    public QuadBlockStructure(Token3 item, IGenericList<Token3> list) {
        super(ListKind.SEQUENCE, item, list);
    }

    // Expands one to three values into four, repeating earlier ones.
    private static IGenericList<Token3> padToFour(IGenericList<Token3> list) {
        // copyToTArray fills the first size slots and the switch fills the rest: [a] becomes
        // [a,a,a,a], [a,b] becomes [a,b,a,b], [a,b,c] becomes [a,b,c,b], and four values pass
        // through unchanged.
        Token3[] itemArray = new Token3[4];
        list.copyToTArray(itemArray, 0);
        switch (list.size()) {
            case 1:
                Token3 item = list.get_Item(0);
                itemArray[3] = item;
                itemArray[2] = item;
                itemArray[1] = item;
                break;
            case 2:
                itemArray[2] = list.get_Item(0);
                itemArray[3] = list.get_Item(1);
                break;
            case 3:
                itemArray[3] = list.get_Item(1);
                break;
            default:
                break;
        }
        return CollectionHelper.fromArray(itemArray);
    }

    @Override
    public ItemRegistry newInner() {
        // Order is fixed (PairNode, SpanNode, MarkerNode, SequenceType) and matches the order
        // mergeWith appends, so positions correspond.
        ItemRegistry segmentList = new ItemRegistry();
        segmentList.add(PairNode.createDefault());
        segmentList.add(SpanNode.createDefault());
        segmentList.add(MarkerNode.createDefault());
        segmentList.add(SequenceType.createDefault());
        return segmentList;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> list, ItemRegistry segmentList) {
        // An empty list is only reported here; the method does not return and goes on to build
        // nodes.
        if (list.size() == 0) {
            try {
                throw new ChainException(getToken());
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        IGenericList<Token3> chain = new List<Token3>();
        IGenericList<Token3> chain2 = new List<Token3>();
        // Stays true until the first separator: tokens before it go to chain2 (first group),
        // tokens after it to chain (second group).
        boolean zero = true;
        Iterator<Token3> it = list.iterator();
        while (it.hasNext()) {
            Token3 token;
            token = it.next();
            // token 213 separates the first group of values from the second
            if (token.type() == 213) {
                // A second separator is reported, and the tokens after it still join the second
                // group.
                if (!zero) {
                    try {
                        throw new ChainException(token);
                    } catch (ChainException e) {
                        e.printStackTrace();
                    }
                }
                zero = false;
            } else if (zero) {
                chain2.addItem(token);
            } else {
                chain.addItem(token);
            }
        }
        // More than four values in a group is reported, citing the fifth token, and the method
        // goes on.
        if (chain2.size() > 4) {
            try {
                throw new ChainException(chain2.get_Item(4));
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        if (chain.size() > 4) {
            try {
                throw new ChainException(chain.get_Item(4));
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        IGenericList<Token3> rt = padToFour(chain2);
        // Without a second group rt is reused, so each pair repeats one token. Example: tokens [a,
        // b] give pairs (a,a),(b,b),(a,a),(b,b); tokens [a, 213, c] give four pairs (a,c).
        IGenericList<Token3> lt = chain.size() != 0 ? padToFour(chain) : rt;
        List<Token3> list2 = new List<Token3>();
        list2.add(rt.get_Item(0));
        list2.add(lt.get_Item(0));
        // Each child is built with this node's token, and all four are appended to the caller's
        // segmentList, which is also the return value.
        segmentList.add(new PairNode(getToken(), list2));
        List<Token3> list3 = new List<Token3>();
        list3.add(rt.get_Item(1));
        list3.add(lt.get_Item(1));
        segmentList.add(new SpanNode(getToken(), list3));
        List<Token3> list4 = new List<Token3>();
        list4.add(rt.get_Item(2));
        list4.add(lt.get_Item(2));
        segmentList.add(new MarkerNode(getToken(), list4));
        List<Token3> list5 = new List<Token3>();
        list5.add(rt.get_Item(3));
        list5.add(lt.get_Item(3));
        segmentList.add(new SequenceType(getToken(), list5));
        return segmentList;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        return new QuadBlockStructure();
    }
}
