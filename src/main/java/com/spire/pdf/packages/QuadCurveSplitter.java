/*
 * A QUAD content node that spreads one to four value tokens over four slots. The slots are
 * AutoValueList, ParsedValueList, SequenceBuilder4 and PathNodeList, always added in that order.
 * newInner fills the same four slots with defaults. mergeWith picks which token goes into each
 * slot from the token count, and each slot gets a new one-element list tagged with the node's
 * source token. Counts outside one to four only print a ChainException trace and leave the
 * collection unchanged. createEmpty supplies a blank instance of the same kind.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * 该类继承自AbstractContentNode。
 *
 */
public class QuadCurveSplitter extends AbstractContentNode {

    /**
     * This private form is used only by createEmpty to make a blank instance.
     */
    private QuadCurveSplitter() {
    }

    public QuadCurveSplitter(Token3 token, IGenericList<Token3> tokens) {
        // Tags the node as ListKind.QUAD and passes the source token and its value tokens to the
        // base class.
        super(ListKind.QUAD, token, tokens);
    }

    @Override
    public ItemRegistry newInner() {
        // The slot order is the same as the one mergeWith uses when it adds entries: auto, parsed,
        // sequence, path list.
        ItemRegistry collection = new ItemRegistry();
        collection.addItem(AutoValueList.createDefault());
        collection.addItem(ParsedValueList.createDefault());
        collection.addItem(SequenceBuilder4.createDefault());
        collection.addItem(PathNodeList.empty());
        return collection;
    }

    @Override
    public ItemRegistry mergeWith(IGenericList<Token3> tokens,  ItemRegistry collection) {
        // An empty list is reported by printing a ChainException trace rather than throwing.
        // Execution then continues into the size checks, where it reaches the final else as well.
        if(tokens.size() == 0){
            try{throw new ChainException(getSourceToken());}catch (ChainException e){e.printStackTrace();}
        }
        // One token: token 0 goes into all four slots. Example: [a] gives auto=a, parsed=a,
        // sequence=a, path=a.
        if(tokens.size()==1) {
            List<Token3> statList = new List<Token3>();
            statList.add(tokens.get_Item(0));
            AutoValueList auto = new AutoValueList(getSourceToken(), statList);
            collection.addItem(auto);
            List<Token3> parsedValueList = new List<Token3>();
            parsedValueList.add(tokens.get_Item(0));
            ParsedValueList parsedValue = new ParsedValueList(getSourceToken(), parsedValueList);
            collection.addItem(parsedValue);
            List<Token3> pbrValueList = new List<Token3>();
            pbrValueList.add(tokens.get_Item(0));
            SequenceBuilder4 pbrValue = new SequenceBuilder4(getSourceToken(), pbrValueList);
            collection.addItem(pbrValue);
            List<Token3> skippedList = new List<Token3>();
            skippedList.add(tokens.get_Item(0));
            PathNodeList skippedTokens = new PathNodeList(getSourceToken(), skippedList);
            collection.addItem(skippedTokens);
        }else if(tokens.size() == 2) {
            List<Token3> statList = new List<Token3>();
            statList.add(tokens.get_Item(0));
            AutoValueList auto = new AutoValueList(getSourceToken(), statList);
            collection.addItem(auto);
            List<Token3> parsedValueList = new List<Token3>();
            parsedValueList.add(tokens.get_Item(0));
            ParsedValueList parsedValue = new ParsedValueList(getSourceToken(), parsedValueList);
            collection.addItem(parsedValue);
            List<Token3> pbrValueList = new List<Token3>();
            pbrValueList.add(tokens.get_Item(1));
            SequenceBuilder4 pbrValue = new SequenceBuilder4(getSourceToken(), pbrValueList);
            collection.addItem(pbrValue);
            List<Token3> skippedList = new List<Token3>();
            skippedList.add(tokens.get_Item(1));
            PathNodeList skippedTokens = new PathNodeList(getSourceToken(), skippedList);
            collection.addItem(skippedTokens);
        }else if (tokens.size() == 3) {
            List<Token3> statList = new List<Token3>();
            statList.add(tokens.get_Item(0));
            AutoValueList auto = new AutoValueList(getSourceToken(), statList);
            collection.addItem(auto);
            List<Token3> parsedValueList = new List<Token3>();
            parsedValueList.add(tokens.get_Item(2));
            ParsedValueList parsedValue = new ParsedValueList(getSourceToken(), parsedValueList);
            collection.addItem(parsedValue);
            List<Token3> pbrValueList = new List<Token3>();
            pbrValueList.add(tokens.get_Item(1));
            SequenceBuilder4 pbrValue = new SequenceBuilder4(getSourceToken(), pbrValueList);
            collection.addItem(pbrValue);
            List<Token3> skippedList = new List<Token3>();
            skippedList.add(tokens.get_Item(1));
            PathNodeList skippedTokens = new PathNodeList(getSourceToken(), skippedList);
            collection.addItem(skippedTokens);
        }else if (tokens.size() == 4) {
            List<Token3> statList = new List<Token3>();
            statList.add(tokens.get_Item(0));
            AutoValueList auto = new AutoValueList(getSourceToken(), statList);
            collection.addItem(auto);
            List<Token3> parsedValueList = new List<Token3>();
            parsedValueList.add(tokens.get_Item(2));
            ParsedValueList parsedValue = new ParsedValueList(getSourceToken(), parsedValueList);
            collection.addItem(parsedValue);
            List<Token3> pbrValueList = new List<Token3>();
            pbrValueList.add(tokens.get_Item(3));
            SequenceBuilder4 pbrValue = new SequenceBuilder4(getSourceToken(), pbrValueList);
            collection.addItem(pbrValue);
            List<Token3> skippedList = new List<Token3>();
            skippedList.add(tokens.get_Item(1));
            PathNodeList skippedTokens = new PathNodeList(getSourceToken(), skippedList);
            collection.addItem(skippedTokens);
        }
        else
        {
            // More than four tokens, or none, print a trace and add nothing to the collection.
            try{throw new ChainException(getSourceToken());}catch (ChainException e){e.printStackTrace();}
        }
        // The collection passed in is changed in place and returned; no new registry is made here.
        return collection;
    }

    @Override
    public SegmentContainer<ElementType2> createEmpty() {
        // Returns a fresh node of the same kind with no tokens, built through the private
        // constructor.
        return new QuadCurveSplitter();
    }
}
