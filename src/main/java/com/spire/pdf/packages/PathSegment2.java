/*
 * Mutable record of one segment: a kind code, integer start and end points and a weight, with a
 * text form built by toString.
 */
package com.spire.pdf.packages;

public class PathSegment2 {
	public int kind;
	public int startX;
	public int startY;
	public int endX;
	public int endY;
	public int weight;

	public PathSegment2(int kind, int startX, int startY, int endX, int endY, int weight) {
		this.kind = kind;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.weight = weight;
	}

	@Override
	public String toString() {
		String prefix = TableCell.decode("");
		String text;
		// Only kinds 0 to 4 have a label; any other kind makes toString throw InvalidKindException
		// instead of returning text.
		switch (this.kind) {
		case 0:
			text = StringUtil.concat(prefix, StringTable.decode(""));
			break;
		case 1:
			text = StringUtil.concat(prefix, TableCell.decode(""));
			break;
		case 2:
			text = StringUtil.concat(prefix, StringTable.decode(""));
			break;
		case 3:
			text = StringUtil.concat(prefix, TableCell.decode(""));
			break;
		case 4:
			text = StringUtil.concat(prefix, StringTable.decode(""));
			break;
		default:
			throw new InvalidKindException(TableCell.decode(""));
		}

		// After the kind label come the start pair, then the end pair, then the weight, each
		// joined with a decoded separator.
		text = StringUtil.concat(text, (new StringBuilder()).insert(0, StringTable.decode("")).append(this.startX)
				.append("").append(this.startY).append(TableCell.decode("")).toString());
		text = StringUtil.concat(text, (new StringBuilder()).insert(0, StringTable.decode("")).append(this.endX)
				.append("").append(this.endY).append(TableCell.decode("")).toString());
		text = StringUtil.concat(text,
				(new StringBuilder()).insert(0, StringTable.decode("")).append(this.weight).toString());
		return text;
	}
}
