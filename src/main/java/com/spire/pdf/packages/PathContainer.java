/*
 * A segment container of ListKind.PATH_CONTAINER that builds a PathValue from token segments.
 * createDefault wraps an empty PathValue, and createEmpty returns a blank instance through the
 * private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathContainer extends SegmentContainer<PathValue> {
    private PathContainer() {
    }

    public PathContainer(Token3 xmlns2, IGenericList<Token3> content ) {
        super(ListKind.PATH_CONTAINER, xmlns2, content);
    }

    public PathContainer(Token3 openBraceStart ,Token3[] content){
        super(ListKind.PATH_CONTAINER,openBraceStart, content) ;
    }

    public PathContainer(PathValue pathValue) {
        super(ListKind.PATH_CONTAINER,pathValue);
    }

    public static PathContainer createDefault(){
        return new PathContainer(PathValue.empty());
    }

    @Override
    public SegmentContainer<PathValue> createEmpty() {
        return new PathContainer();
    }

    @Override
    public PathValue buildContent(IGenericList<Token3> segment) {
        // The segment is first checked against this container's kind, and only the first value the
        // validator yields becomes the PathValue.
        SequenceValidator pb = new SequenceValidator(getKind(), segment);
        pb.validate();
        return new PathValue(pb.getFirst());
    }
}
