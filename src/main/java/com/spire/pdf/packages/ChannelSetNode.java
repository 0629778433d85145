package com.spire.pdf.packages;

/**
 * Node list holding four channel entries.
 */
public class ChannelSetNode extends NodeListBase<NodeItem> {
	
	private static final int ZERO_ONE = 0;
	private static final int ZERO_TWO = 0;
	private static final int CHILD_COUNT = 4;
	private static final int ZERO_THREE = 0;
	private static final int INDEX_TWO = 2;
	private static final int ZERO_FOUR = 0;
	private static final int INDEX_THREE = 3;
	private static final int ZERO_FIVE = 0;
	private static final int INDEX_ONE = 1;
	
	public final SummaryInfo channelA;
	public final ChannelSet channelB;
	public final ChannelSet channelC;
	public final ChannelSet channelD;
	/** Builds the glyph data of the font whose rules this subtable holds. */
	public final GlyphTableEncoder encoder = new GlyphTableEncoder();
	
	//creates the four channel entries from the child contexts
	public ChannelSetNode(AnnotationSettings context, int startIndex, boolean copyOnWrite) {
		//call base constructor
		super(context, startIndex, copyOnWrite);
		
		//create channel entries
		int readPosInt8X = resolveIndex(ZERO_ONE);
		this.channelA = new SummaryInfo(context.slice(readPosInt8X), ZERO_TWO, copyOnWrite);
		int readPosY = resolveIndex(INDEX_ONE);
		this.channelB = readPosY == 0 ? null : new ChannelSet(context.slice(readPosY), ZERO_THREE, copyOnWrite);
		int readPosBmpSizeX = resolveIndex(INDEX_TWO);
		this.channelC = new ChannelSet(context.slice(readPosBmpSizeX), ZERO_FOUR, copyOnWrite);
		int readPosBmpSizeY = resolveIndex(INDEX_THREE);
		this.channelD = readPosBmpSizeY == 0 ? null : new ChannelSet(context.slice(readPosBmpSizeY), ZERO_FIVE, copyOnWrite);
	}
	
	//always returns 4 (fixed channel count)
	@Override
	public int getKind() {
		return CHILD_COUNT;
	}
	
	//creates NodeItem element
	@Override
	public NodeItem createChild(AnnotationSettings context, boolean copyOnWrite) {
		return new NodeItem(context, ZERO_ONE, copyOnWrite);
	}
}
