/*
 * Parses a token list into NamedPair nodes and renders them back as text. The constructor calls
 * parseNode repeatedly on one shared iterator, so each call continues where the last one stopped.
 * parseNode expects a type-2 token, takes the next as the key, then builds nodes by type code
 * until a type-34 token or the end of the tokens, merging several into one CompositeNode. getText
 * joins the nodes with a separator, or writes none for an empty list.
 */
package com.spire.pdf.packages;

import com.spire.data.table.DataRowCollection;
import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;

public class NamedPairList extends Content
{
    private List<NamedPair> items;

    public NamedPairList() {
        super(Token3.empty());
        this.items = new List<NamedPair>();
    }

    public NamedPairList(IGenericList<Token3> tokens) {
        // The first token becomes the content token even though parseNode reads it again from the
        // iterator.
        super(tokens.get_Item(0));
        this.items = new List<NamedPair>();
        final IEnumerator<Token3> enumerator = tokens.iterator();
        while (enumerator.hasNext()) {
            // A group that yields no node adds null, since parseNode only prints that error.
            final NamedPair node = parseNode(enumerator);
            this.items.add(node);
        }
    }

    private static NamedPair parseNode(final IEnumerator<Token3> e) {
        NamedPair pair = null;
        // This error, like the one in the default case, propagates to the caller; the one for an
        // empty group below does not.
        if (e.next().getType() != 2) {
            throw new ColorTokenException(e.next());
        }
        final Token3 token = e.next();
        while (e.hasNext()) {
            if (e.next().getType() == 34) {
                break;
            }
            NamedPair node = null;
            // The node value comes from a further next() call, separate from the one whose type
            // chose the case.
            switch (e.next().getType()) {
                case 369: {
                    node = new ContextualNode(token, e.next());
                    break;
                }
                case 376: {
                    node = new ParameterizedReference(token, e.next());
                    break;
                }
                case 375: {
                    node = new SequenceBinding(token, e.next());
                    break;
                }
                case 4: {
                    node = new TextToken(token, e.next());
                    break;
                }
                case 370: {
                    node = new DictNode(token, e.next());
                    break;
                }
                case 372: {
                    node = new BoolNode(token, e.next());
                    break;
                }
                case 271: {
                    node = new ArrayValueNode(token, e.next());
                    break;
                }
                case 371: {
                    node = new NumberNode(token, e.next());
                    break;
                }
                case 373: {
                    node = new StringNode(token, e.next());
                    break;
                }
                case 374: {
                    node = new NodePair(token, e.next());
                    break;
                }
                default: {
                    throw new ColorTokenException(e.next());
                }
            }
            // Three nodes A, B, C give a CompositeNode keyed by A's key with children A, B and C;
            // if the first node is already a CompositeNode, tryCast returns it and it gains the
            // later nodes directly.
            if (pair == null) {
                pair = node;
            }
            else {
                // several nodes are gathered under one composite node
                CompositeNode composite = TypeUtil.tryCast(pair, CompositeNode.class);
                if (composite == null) {
                    composite = new CompositeNode(pair.getKey());
                    composite.addChild(pair);
                    pair = composite;
                }
                composite.addChild(node);
            }
        }
        // With no node built, the error is printed and null returned to the caller.
        if (pair == null) {
            try {
                throw new ColorTokenException(token);
            }
            catch (ColorTokenException ex2) {
                ex2.printStackTrace();
            }
        }
        return pair;
    }

    public static NamedPairList empty() {
        return new NamedPairList();
    }

    public int size() {
        return this.items.size();
    }

    public NamedPair get(final int index) {
        return this.items.get_Item(index);
    }

    @Override
    public String getText() {
        final StringBuilder b = new StringBuilder();
        if (this.isEmpty()) {
            StrBuilder.appendIfNotNull(b, "none");
        }
        else {
            // i is reset to j after each step; the separator goes after every item but the last,
            // so three items give item, separator, item, separator, item.
            for (int i = 0, j = 0; i < this.items.size(); i = ++j) {
                StrBuilder.appendObjectTo(b, this.items.get_Item(j));
                if (this.items.size() - 1 != j) {
                    StrBuilder.appendIfNotNull(b, DataRowCollection.eQ(""));
                }
            }
        }
        return b.toString();
    }

    public boolean isEmpty() {
        return this.items.size() == 0;
    }
}
