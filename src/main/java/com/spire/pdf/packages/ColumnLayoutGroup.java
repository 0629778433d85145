/*
 * Writes its child blocks as a vertical stack inside one columns section. Each child is opened as
 * a block with its width and a running y offset, rendered through accept, closed, and then marked
 * with its bottom edge and a running index. The width and height come from the child's properties,
 * parsed as floats and converted from points by PdfUnitConvertor.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.Locale;

public class ColumnLayoutGroup extends ElementList3
{
	private PdfUnitConvertor unitConverter;

	public ColumnLayoutGroup()
	{
		unitConverter = new PdfUnitConvertor();
	}

	@Override
	public void writeTo(ContentHandler2 w)
	{
		int num = 0;
		if (w instanceof TextHtmlRenderer)
		{
			// For a TextHtmlRenderer the counter starts at the writer's item count minus one, so
			// the first block gets that count as its number. For any other writer, numbering
			// starts at 1.
			num = w.getItemCount() - 1;
		}
		w.startColumns();
		float y = 0.0f;
		Iterator it = iterator();
		while (it.hasNext())
		{
			num++;
			ElementList3 block = (ElementList3) it.next();
			//将字符串中的数字转换成浮点数
			float blockWidth = unitConverter.toBaseUnits(Float.parseFloat(block.getProperties().get(AttrKey.Width).toString()), PdfGraphicsUnit.Point);
			DecimalFormat decimal = new DecimalFormat(Glyph.decodeString(""), DecimalFormatSymbols.getInstance(Locale.ROOT));
			w.startBlock(decimal.format(blockWidth), decimal.format(y));
			block.accept(w);
			w.endBlock();
			float blockHeight = unitConverter.toBaseUnits(Float.parseFloat(block.getProperties().get(AttrKey.Height).toString()), PdfGraphicsUnit.Point);
			// y first grows by the block height, so markBlock gets the block's bottom edge. The
			// extra 25 then leaves a gap before the next block. Example: converted heights of 100
			// and 50 put the blocks' tops at 0 and 125.
			w.markBlock(block, y += blockHeight, num);
			y += 25.0f;
		}
		w.endColumns();
		w.flush();
	}

	@Override
	public void remove() { }
}
