package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PathContainer extends SegmentContainer<PathValue> {
	public static PathContainer createDefault() {
		return new PathContainer(new PathValue(Token3.defaultToken(),
				EncodedValue.createAuto()));
	}

	public PathContainer(Token3 whiteSpaces, IGenericList<Token3> segments) {
		super(ListKind.PATH, whiteSpaces, segments);
	}

	private PathContainer(PathValue content) {
		super(ListKind.PATH, content);
	}

	private PathContainer() {
	}

	@Override
	public PathValue buildContent(IGenericList<Token3> segments) {
		DataParser parser = new DataParser(getKind(), segments);
		return new PathValue(parser.getFirst());
	}

	@Override
	public SegmentContainer<PathValue> createEmpty() {
		return new PathContainer();
	}
}
