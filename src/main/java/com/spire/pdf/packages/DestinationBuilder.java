/*
 * Holds up to seven 16-bit destination values, which acceptProperty fills one at a time and
 * writeElement turns into XslFoElement entries on a target block. acceptProperty maps each
 * TaggedValue's id to a field. writeElement reads those fields along with the page's borders and
 * picks one of three formula sets by FitMode. getAttributes lists the same seven fields as
 * name-value pairs, and getNodes reports no child nodes.
 */
package com.spire.pdf.packages;

import com.spire.data.table.DataRowCollection;
import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class DestinationBuilder implements AnnotationSource
    {
        /**
         * Each field stays null until acceptProperty sees its property id. leftValue and topValue
         * are ScaledIntValue built from the operand cast to short, so 0xFFFF arrives as -1, while
         * the other five keep the unsigned 0 to 65535 value in LongValue2.
         */
        private ScaledIntValue leftValue;
        private LongValue2 zoomValue;
        private LongValue2 rightValue;
        private ScaledIntValue topValue;
		private LongValue2 lineLeft;
        private LongValue2 bottomValue;
		private LongValue2 lineTop;
		
		@Override
		public Attribute2[] getNodes() {
            return new Attribute2[0];
        }
		
		/**
		 * Emits elements only for the first FitMode branch that matches. The border data comes
		 * from page.getBorders() and may be null, which selects the border-free formulas in the
		 * second mode and skips the third mode entirely.
		 */
		public void writeElement(BlockElement targetBlock, Options3 Options, String FitMode, Marker2 page) {
            CellBorders pageMediaBox = page.getBorders();
            // A null or empty FitMode is replaced by a default decoded string, so the equals
            // checks below never receive null.
            if (FitMode == null || FitMode.length() == 0) {
                FitMode = DataRowCollection.eQ("");
            }

            // the margins are read as 16-bit numbers, the size of their sprms' operands
            if (GlyphTable2.decodeString("").equals(FitMode)) {
                // In the first mode LineTop and LineLeft are written straight in points when
                // present, while Bottom and Right are adjusted for the page border on that side.
                if (lineTop != null) {
                    targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(lineTop.getPoints())));
                }

                if (lineLeft != null) {
                    targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(lineLeft.getPoints())));
                }

                if (bottomValue != null) {
                    // With a bottom border in Page position mode only the border's raw space is
                    // written; otherwise the border is subtracted, so 72 points with line width 16
                    // and space 4 gives 72 - 16/8 - 4 = 66.
                    if (pageMediaBox != null && pageMediaBox.getBottom() != null) {
                        if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(pageMediaBox.getBottom().getSpace().getRawValue())));
                        } else {
                            // The & 4294967295L masks read the int fields as unsigned 32-bit
                            // numbers, so a negative raw value becomes a large positive one.
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(bottomValue.getPoints() - (pageMediaBox.getBottom().getLineWidth() & 4294967295L) / 8.0F - (pageMediaBox.getBottom().getSpace().getRawValue() & 4294967295L))));
                        }
                    } else {
                        targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(bottomValue.getPoints())));
                    }
                }

                // Right follows the same rule as Bottom, using the right border.
                if (rightValue != null) {
                    if (pageMediaBox != null && pageMediaBox.getRight() != null) {
                        if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(pageMediaBox.getRight().getSpace().getRawValue())));
                        } else {
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(rightValue.getPoints() - (pageMediaBox.getRight().getLineWidth() & 4294967295L) / 8.0F - (pageMediaBox.getRight().getSpace().getRawValue() & 4294967295L))));
                        }
                    } else {
                        targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(rightValue.getPoints())));
                    }
                }
            } else if (DataRowCollection.eQ("").equals(FitMode)) {
                // In the second mode with borders, each side that has a border produces output:
                // top and left emit two elements each, right and bottom one each. The value fields
                // are read here without null checks, so they must have been set for every side
                // that has a border.
                if (pageMediaBox != null) {
                    if (pageMediaBox.getTop() != null) {
                        if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                            // Page mode splits the top in two: space minus lineTop (space 10 and
                            // lineTop 4 points give 6), then the scaled top minus space minus line
                            // width / 8.
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create((pageMediaBox.getTop().getSpace().getRawValue() & 4294967295L) - lineTop.getPoints())));
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(topValue.getScaledValue() - (pageMediaBox.getTop().getSpace().getRawValue() & 4294967295L) - (pageMediaBox.getTop().getLineWidth() & 4294967295L) / 8.0F)));
                        } else {
                            // Other position modes fold everything into one value: scaled top 50,
                            // lineTop 4, space 10 and width 16 give 50 - 4 - 10 - 2 = 34. The raw
                            // space is then written alone.
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(topValue.getScaledValue() - lineTop.getPoints() - (pageMediaBox.getTop().getSpace().getRawValue() & 4294967295L) - (pageMediaBox.getTop().getLineWidth() & 4294967295L) / 8.0F)));
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(pageMediaBox.getTop().getSpace().getRawValue())));
                        }
                    }

                    if (pageMediaBox.getLeft() != null) {
                        if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create((pageMediaBox.getLeft().getSpace().getRawValue() & 4294967295L) - lineLeft.getPoints())));
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(leftValue.getScaledValue() - (pageMediaBox.getLeft().getSpace().getRawValue() & 4294967295L) - (pageMediaBox.getLeft().getLineWidth() & 4294967295L) / 8.0F)));
                        } else {
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(leftValue.getScaledValue() - lineLeft.getPoints() - (pageMediaBox.getLeft().getSpace().getRawValue() & 4294967295L) - (pageMediaBox.getLeft().getLineWidth() & 4294967295L) / 8.0F)));
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(pageMediaBox.getLeft().getSpace().getRawValue())));
                        }
                    }

                    // For right and bottom this mode inverts the first mode's choice: Page mode
                    // writes the value minus width / 8 minus space, and other modes write the raw
                    // space.
                    if (pageMediaBox.getRight() != null) {
                        if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(rightValue.getPoints() - (pageMediaBox.getRight().getLineWidth() & 4294967295L) / 8.0F - (pageMediaBox.getRight().getSpace().getRawValue() & 4294967295L))));
                        } else {
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(pageMediaBox.getRight().getSpace().getRawValue())));
                        }
                    }

                    if (pageMediaBox.getBottom() != null) {
                        if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(bottomValue.getPoints() - (pageMediaBox.getBottom().getLineWidth() & 4294967295L) / 8.0F - (pageMediaBox.getBottom().getSpace().getRawValue() & 4294967295L))));
                        } else {
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(pageMediaBox.getBottom().getSpace().getRawValue())));
                        }
                    }
                } else {
                    // Without borders, top and left are computed from raw values divided by 20,
                    // and only when topValue or leftValue is set.
                    if (topValue != null) {
                        if (lineTop != null) {
                            // When the page container holds more than two items, the larger of top
                            // and lineTop is pushed further by half their difference, so top 400
                            // and lineTop 200 give (400 + 100) / 20 = 25. Equal values emit
                            // nothing.
                            if (page.getContainer() != null && page.getContainer().getItems().size() > 2) {
                                if (topValue.getValue() > (lineTop.getRawValue() & 4294967295L)) {
                                    targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create((topValue.getValue() + (topValue.getValue() - (lineTop.getRawValue() & 4294967295L)) / 2.0F) / 20.0F)));
                                }

                                if ((lineTop.getRawValue() & 4294967295L) > topValue.getValue()) {
                                    targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(((lineTop.getRawValue() & 4294967295L) + ((lineTop.getRawValue() & 4294967295L) - topValue.getValue()) / 2.0F) / 20.0F)));
                                }
                            } else {
                                // Otherwise the plain difference is used, so top 400 and lineTop
                                // 200 give (400 - 200) / 20 = 10, and a lineTop above top yields a
                                // negative result.
                                targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create((topValue.getValue() - (lineTop.getRawValue() & 4294967295L)) / 20.0F)));
                            }
                        } else {
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(topValue.getScaledValue())));
                        }
                    }

                    if (leftValue != null) {
                        if (lineLeft != null) {
                            // Left uses only the plain difference, so left 400 and lineLeft 100
                            // give 15.
                            targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create((leftValue.getValue() - (lineLeft.getRawValue() & 4294967295L)) / 20.0F)));
                        } else {
                            targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(leftValue.getScaledValue())));
                        }
                    }
                }
            } else if (GlyphTable2.decodeString("").equals(FitMode) && pageMediaBox != null) {
                if (pageMediaBox.getRight() != null) {
                    if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                        targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(rightValue.getPoints() - (pageMediaBox.getRight().getLineWidth() & 4294967295L) / 8.0F - (pageMediaBox.getRight().getSpace().getRawValue() & 4294967295L))));
                    } else {
                        targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(pageMediaBox.getRight().getSpace().getRawValue())));
                    }
                }

                if (pageMediaBox.getBottom() != null) {
                    if (pageMediaBox.getPositionMode() == PositionMode.Page) {
                        targetBlock.addElement(new XslFoElement(DataRowCollection.eQ(""), NumberFactory.create(bottomValue.getPoints() - (pageMediaBox.getBottom().getLineWidth() & 4294967295L) / 8.0F - (pageMediaBox.getBottom().getSpace().getRawValue() & 4294967295L))));
                    } else {
                        targetBlock.addElement(new XslFoElement(GlyphTable2.decodeString(""), NumberFactory.create(pageMediaBox.getBottom().getSpace().getRawValue())));
                    }
                }
            }

        }

        /**
         * Decodes the first two bytes of the property data as an unsigned short into the field for
         * its kind, overwriting any earlier value. It returns false for any other kind, so the
         * caller knows the property was not consumed.
         */
        public boolean acceptProperty(TaggedValue Property) {
            boolean handled = true;
            OpcodeKind ASPropertyID = OpcodeKind.fromId(Property.getPropertyId().getValue());
            switch (ASPropertyID) {
                case Top:
                    topValue = new ScaledIntValue((short) ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
                case Bottom:
                    bottomValue = new LongValue2(ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
				case Left:
                    leftValue = new ScaledIntValue((short) ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
                case Right:
                    rightValue = new LongValue2(ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
                case LineTop:
					lineTop = new LongValue2(ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
                case LineLeft:
					lineLeft = new LongValue2(ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
                case Zoom:
					zoomValue = new LongValue2(ByteConverter2.bytesToUnsignedShort(Property.getData(), 0));
                    break;
                default:
                    handled = false;
                    break;
            }

            return handled;
        }

        /**
         * Returns the seven fields in a fixed order, top first and zoom last, and fields never set
         * are passed along as null values.
         */
        @Override
        public Attribute3[] getAttributes() {
            ArrayList<Attribute3> attrArray = new ArrayList<>();
            msArrayList.add(attrArray, new Attribute3("top", topValue));
            msArrayList.add(attrArray, new Attribute3("", bottomValue));
			msArrayList.add(attrArray, new Attribute3("", leftValue));
			msArrayList.add(attrArray, new Attribute3("", rightValue));
			msArrayList.add(attrArray, new Attribute3(GlyphTable2.decodeString(""), lineTop));
            msArrayList.add(attrArray, new Attribute3(DataRowCollection.eQ(""), lineLeft));
            msArrayList.add(attrArray, new Attribute3(GlyphTable2.decodeString(""), zoomValue));
			return (Attribute3[])((Attribute3[]) msArrayList.toArray(attrArray, Attribute3.class));
        }

        
    }
