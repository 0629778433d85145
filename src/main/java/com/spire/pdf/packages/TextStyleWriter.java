/*
 * Visits a paragraph's children and pushes the style state when there is one. It then builds one
 * OperationChain of paragraph properties in a fixed order and emits it under the current state id.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

// 段落样式写入器 — 将段落排版属性（缩进、行距、间距、对齐等）写入操作数流
public class TextStyleWriter {

	public void writeProperties(Paragraph paragraph, PdfVisitor visitor) {

		// 先让段落子元素接受访问
		for (int i = 0; i < paragraph.getChildren().size(); i++) {
			paragraph.getChildren().get(i).accept(visitor);
		}
		
		// 段落带样式时，状态入栈
		if (paragraph.hasStyle) 
		{
			visitor.getContext().getState().setLineSeparator(visitor.getLineSeparator());
			visitor.getContext().getStyleStack().push(visitor.getContext().getState().getId());
		}
		
		// 构建运算符列表
		OperationChain operators = new OperationChain();

		operators.reset(0);
		// Each value is rounded and narrowed to a short, so results beyond the short range wrap.
		// Zero is written as 0, and so are font scale values not above 1 and space-after values
		// not above 0.
		msArrayList.add(operators.getOperations(), ObjectHeader.ofShort(OpcodeKind.FIRST_LINE_INDENT, paragraph.getFirstLineIndent() != 0.0F ? (short) Numbers2.roundToInt(paragraph.getFirstLineIndent()) : (short) 0));
		msArrayList.add(operators.getOperations(), ObjectHeader.ofShort(OpcodeKind.SPACE_BEFORE, paragraph.getSpaceBefore() != 0.0F ? (short) Numbers2.roundToInt(paragraph.getSpaceBefore()) : (short) 0));
		msArrayList.add(operators.getOperations(), ObjectHeader.ofShort(OpcodeKind.FONT_SCALE, paragraph.getFontScale() > 1.0F ? (short) Numbers2.roundToInt(paragraph.getFontScale()) : (short) 0));
		msArrayList.add(operators.getOperations(), ObjectHeader.ofShort(OpcodeKind.SPACE_AFTER, paragraph.getSpaceAfter() > 0.0F ? (short) Numbers2.roundToInt(paragraph.getSpaceAfter()) : (short) 0));
		// 行高大于 1 时以 65536 减去取整值存储
		int lineHeight = paragraph.getLineHeight() > 1.0F ? 65536 - (short) Numbers2.roundToInt(paragraph.getLineHeight()) : (short) Numbers2.roundToInt(paragraph.getLineHeight());
		// A line height above 1 that rounds to 12 is stored as 65536 - 12 = 65524. Values up to 1
		// keep their rounded value, and exactly 0 is written as 0.
		msArrayList.add(operators.getOperations(), ObjectHeader.ofInt(OpcodeKind.LINE_HEIGHT, paragraph.getLineHeight() == 0.0F ? 0 : lineHeight));
		msArrayList.add(operators.getOperations(), ObjectHeader.ofShort(OpcodeKind.WORD_SPACING, paragraph.getWordSpacing() != 0.0F ? (short) Numbers2.roundToInt(paragraph.getWordSpacing()) : (short) 0));
		// Always written, with an empty payload.
		msArrayList.add(operators.getOperations(), ObjectHeader.ofBytes(OpcodeKind.DASH_PATTERN, new byte[]{}));
		// 将对齐方式转换为内部值
		int alignmentValue;
		// Any alignment other than CENTER, LEFT and RIGHT maps to 0; a null alignment throws at
		// the switch.
		switch (paragraph.getAlignment()) {
			case CENTER:
				alignmentValue = 1;
				break;
			case LEFT:
				alignmentValue = 0;
				break;
			case RIGHT:
				alignmentValue = 2;
				break;
			default:
				alignmentValue = 0;
				break;
		}
		msArrayList.add(operators.getOperations(), ObjectHeader.ofBytes(OpcodeKind.ALIGNMENT, new byte[]{(byte) alignmentValue}));
		operators.finish();
		// Emits against the same state id that was pushed when the paragraph has a style.
		visitor.getContext().getWriter().emit(operators, visitor.getContext().getState().getId());
	}
}
