/*
 * Base for frame types whose subclasses supply layout, segments, kind and name, while this class
 * keeps one current bounds value. setBounds accepts only values matching an entry of
 * getBoundsArray and only when isResizable is true, which here it is not, so subclasses must
 * override both to allow changes. resolve hands the subclass's segments to a SelectionRule to
 * combine.
 */
package com.spire.pdf.packages;

public abstract class FrameBase
{
        public static final int ALIGN_START = 0;
        public static final int ALIGN_MIDDLE = 1;
        public static final int ALIGN_END = 2;
        private Extent bounds;
        
        /**
         * Flips each character from the last backwards, alternating between two XOR masks; running
         * it twice gives the input back.
         */
        public static String decode(Object i)
        {
            char chars[];
            int j;
            chars = ((String)i).toCharArray();
            j = chars.length - 1;
            do
            {
                if(j < 0)
                {
                    return new String(chars);
                }
                chars[j] ^= 0x68;
                j--;
                if(j < 0)
                {
                    return new String(chars);
                }
                chars[j] ^= 0x20;
                j--;
            } while(true);
        }

        public FrameBase()
        {
            // Default bounds, the single entry getBoundsArray reports unless overridden.
            bounds = new Extent(0, 0, -1, 0);
        }

        public abstract PixelBlockSource getLayout();

        public abstract PixelBlockSource[] getSegments();

        public abstract int getKind();

        public abstract String getName();

        public int getDepth()
        {
            return 0;
        }

        public void setBounds(Extent extent)
        {
            if(!isResizable())
                throw new UnsupportedOperationException(ErrorMessages8.translate(SchemaMessages.decode("")));
            Extent extents[] = getBoundsArray();
            int i = 0;
            int j = 0;
            do
            {
                if(j >= extents.length)
                    break;
                // i and j advance together, so the loop checks each array entry in order and stops
                // at the first match.
                if(extents[i].matches(extent))
                {
                    bounds = extent;
                    return;
                }
                j++;
                i++;
            } while(true);
            throw new IllegalArgumentException(ErrorMessages8.formatOneArg(SignatureCodec.xorDecode(""), extent));
        }

        public Extent[] getBoundsArray()
        {
            return (new Extent[] {
                bounds
            });
        }

        public Extent getBounds()
        {
            return bounds;
        }

        public boolean isResizable()
        {
            return false;
        }

        public boolean isFixedSize()
        {
            return false;
        }

        public PixelBlockSource resolve(SelectionRule generalLayout)
        {
            return generalLayout.combine(getSegments());
        }
}
