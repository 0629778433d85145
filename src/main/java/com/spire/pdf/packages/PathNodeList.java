/*
 * A SEQUENCE-kind container of ContentNode items, built from a token list or around one content
 * value under the default token. buildContent turns a token list into a node. It validates the
 * list, takes its first token, looks up the node's operands through ResourceLookup, and carries
 * the parser's trailing-mark state into the container.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathNodeList extends SegmentContainer<ContentNode> {

    public PathNodeList(Token3 token, IGenericList<Token3> parameters) {
        super(ListKind.SEQUENCE, token, parameters);
    }

    public PathNodeList(ColorInfo content) {
        super(ListKind.SEQUENCE, new ContentNode(Token3.defaultToken(), content));
    }

    public PathNodeList(TextDecoderA operands) {
        super(ListKind.SEQUENCE, new ContentNode(Token3.defaultToken(), operands));
    }

    public static PathNodeList empty() {
        return new PathNodeList(new TextDecoderA());
    }

    private PathNodeList() {
    }

    @Override
    public SegmentContainer<ContentNode> createEmpty() {
        return new PathNodeList();
    }

    @Override
    public ContentNode buildContent(IGenericList<Token3> tokens) {
        SequenceValidator parser = new SequenceValidator(getListKind(), tokens);
        parser.validate();
        Token3 token = parser.getFirst();
        // A one-element array used as an out parameter: containsAll may fill slot 0, which is read
        // back as the node's operands, and its boolean result reports the lookup outcome.
        TextDecoderA[] pathSegment = {null};
        boolean cat = new ResourceLookup().containsAll(token, pathSegment);
        TextDecoderA operands = pathSegment[0];
        if (!cat) {
            try {
                throw new ChainException(token);
            } catch (ChainException e) {
                e.printStackTrace();
            }
        }
        // Copied from the parser before returning, so the container's trailing-mark state matches
        // the tokens just parsed.
        setHasTrailingMark(parser.hasTrailingMark());
        return new ContentNode(token, operands);
    }
}
