/*
 * Subtable node that holds one of two layouts, chosen by the index that its superclass stores.
 * Index 1 builds a PrimaryLayout, index 2 builds a SecondaryLayout, and any other index makes the
 * constructor throw. The accessors branch on that same index: some throw when asked for the layout
 * that is absent, others return null, and some treat every index other than 1 as the secondary
 * case.
 */
package com.spire.pdf.packages;

public class DualModeContainer extends AbstractKeyedNode
{

    /**
     * Exactly one of primary and secondary is non-null once construction succeeds, and neither
     * changes afterwards.
     */
    private final PrimaryLayout primary;
    private final SecondaryLayout secondary;



    public DualModeContainer(AnnotationSettings table, int index, boolean embedded)
    {
        super(table, index, embedded);

       // this.index is set by the superclass constructor; index 2, for example, leaves primary
       // null and builds a SecondaryLayout from the same table, doubledCount() and embedded flag.
       switch(this.index)
       {
           case 1:
               primary = new PrimaryLayout(//
                       table,//
                       doubledCount(),//
                       embedded);
               secondary = null;
               break;
           case 2:
               primary = null;
               secondary = new SecondaryLayout(//
                       table,//
                       doubledCount(),//
                       embedded);
               break;
           default:
               // An index other than 1 or 2 aborts construction with an IllegalStateException
               // whose message includes the index.
               throw new IllegalStateException(//
                       new StringBuilder().insert(0,PageSettings.transformText(""))//
                       .append(this.index)//
                       .append(StringDecoder10.xorDecode("")).toString());
       }


    }

    /**
     * No index check is made here, so this returns null for an index 2 container.
     */
    public static PrimaryLayout getPrimaryDelegate(DualModeContainer container)
    {

        return container.primary;

    }


    public AbstractIndexedList<? extends PdfCompositeWriter> getItem(int index) {
        // Index 1 delegates to primary; every other index goes to secondary, which is non-null
        // because construction only succeeds for 1 or 2.
        if (this.index == 1) {
            return primary.getItem(index);
        }
        return secondary.getItem(index);
    }


    public SecondaryLayout getSecondaryDelegate()

    {
        // Only index 2 returns secondary; index 1 throws IllegalArgumentException with the index
        // in its message instead of returning null.
        switch(index)
        {

            case 2:
                return secondary;
            default:
                throw new IllegalArgumentException(//
                        new StringBuilder()//
                        .insert(0,StringDecoder10.xorDecode(""))//
                        .append(index)//
                        .toString());



        }

    }


    public ChannelSet getSecondaryTable() {
        // Returns null, not an exception, when the container holds the primary layout.
        return index==2?secondary.table:null;
    }


    public SummaryInfo getTable() {
        // Gives the same result as getLayout: the summary of whichever layout exists.
        return index==1?primary.summary:secondary.summary;
    }


    public PrimaryLayout getPrimaryDelegateOrThrow()
    {
        // Mirror of getSecondaryDelegate: only index 1 returns primary, any other index throws
        // with the index in the message.
        switch(index)
        {
            case 1:
                return primary;
            default:
                throw new IllegalArgumentException(//
                        new StringBuilder().insert(0,PageSettings.transformText(""))//
                        .append(index).toString());
        }

    }


    /** The coverage of the subtable, whichever its format. */
    public SummaryInfo getLayout() {
        return index==1?primary.summary:secondary.summary;
    }
}
