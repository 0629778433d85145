/*
 * Maps the type code in the next box header of a stream to a box object. readBox reads the header
 * and then rewinds, so the returned box starts reading at the header's first byte. selectBoxType
 * registers a new instance for the same two type codes.
 */
package com.spire.pdf.packages;

public class BoxFactory extends AbstractBoxFactory {

    public static Box readBox(InputReader jp2c) throws Exception {

        Box box;
        // No (new) box after this one
        if (jp2c.getSource().getPosition() == jp2c.getSource().getLength()) {
            box = Box.createEmpty();

            return box;
        }

        // Read box length and type to determine the box that will be created
        PackedHeader binaryUnit = new PackedHeader();
        binaryUnit.read(jp2c);
        // Reset stream to the start of the box
        jp2c.getSource().seek(jp2c.getSource().getPosition() - 8L);

        // Only the high bits of the header select the box: 61443 maps to DataBox, 61444 to
        // ImageBox, and any other value to an empty box.
        int boxType = binaryUnit.getHighBits();
        switch (boxType) {
            case 61443: {
                box = DataBox.create();
                break;
            }
            case 61444: {
                box = ImageBox.create();
                break;
            }
            default: {
                box = Box.createEmpty();
                break;
            }
        }
        return box;
    }

    @Override
    public void selectBoxType(int boxType) {
        switch (boxType) {
            case 61443: {
                registerBox(new DataBox());
                break;
            }
            case 61444: {
                registerBox(new ImageBox());
                break;
            }
            // Other codes register nothing; the exception is built, caught and printed here, so
            // the caller still sees a normal return.
            default: {
                try {
                    throw new Exception(CrossPairFinder.decodeString(""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
