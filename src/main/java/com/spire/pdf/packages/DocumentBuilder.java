/*
 * Builds an EncodedStringRecord that wraps an object's data as one picture entry. The header gets
 * the data length, the reference's width and height, zero borders and 1000 dpi. The body gets a
 * child holding an OutlineItem whose own child is a DocumentSignature carrying the data, then a
 * five-entry property table and encoding flags. The argument, its data and its reference must all
 * be non-null, or a NullPointerException is raised.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class DocumentBuilder
{
    public EncodedStringRecord buildDocument( ObjectEntry3 _ole )
    {
        EncodedStringRecord _bytses = new EncodedStringRecord();

        // header
        _bytses.getHeader().setVersion( (short)0x44 );

        // The data length set here and the item size set below both follow the data array, so the
        // record has to be rebuilt if the data changes.
        _bytses.getHeader().setDataLength( _ole.getData().length );

        _bytses.getHeader().getFormat().setValue( (short)100 );

	    // Each side gets its own zero BorderSpec, so changing one border object later leaves the
	    // others as they are.
	    _bytses.getHeader().getProperties().setLeftBorder( new BorderSpec( (short)0, (short)0, (short)0, (byte)0, false, false ) );
        _bytses.getHeader().getProperties().setRightBorder( new BorderSpec( (short)0, (short)0, (short)0, (byte)0, false, false ) );
        _bytses.getHeader().getProperties().setTopBorder( new BorderSpec( (short)0, (short)0, (short)0, (byte)0, false, false ) );
        _bytses.getHeader().getProperties().setBottomBorder( new BorderSpec( (short)0, (short)0, (short)0, (byte)0, false, false ) );

		// Width and height pass through MathUtil2.checkedValue and are then cast to short, so only
		// values in the short range come through unchanged.
		_bytses.getHeader().getProperties().setWidth( (short)MathUtil2.checkedValue( _ole.getReference().getWidth() ) );
        _bytses.getHeader().getProperties().setHeight( (short)MathUtil2.checkedValue( _ole.getReference().getHeight() ) );

        _bytses.getHeader().getProperties().setHorizontalDpi( 1000 );
	    _bytses.getHeader().getProperties().setVerticalDpi( 1000 );

        //  initialize the object nodes
        OutlineItem _oles = new OutlineItem();
        // Both neighbour types are JPEG, and PackageRelations.writePart, which picks the signature
        // class from getPrev, also maps JPEG to DocumentSignature.
        _oles.setNext( ObjectType.JPEG );
        _oles.setPrev( ObjectType.JPEG );
        _oles.setOffset( 1L );

        _oles.setChild( new ChildEntry() );
        DocumentSignature _bns = new DocumentSignature();
        _bns.setSignature( _ole.getData() );
        _bns.setCertificate( new byte[16] );
        _bns.setDigest( null );
        // 1130 is 0x46A, the same owner type that writePart gives JPEG pictures.
        _bns.getOwner().setType( (short)1130 );
        _bns.setPermissions( (short)255 );

        _oles.getChild().setTarget( _bns );

        // The size is the data length plus 25, so 1000 bytes of data give 1025.
        _oles.setSize( 25 + _ole.getData().length );

        _oles.setExtra( new byte[16] );

        _oles.setKind( 255 );

        ChildEntry _bytes = new ChildEntry();
        _bytes.setTarget( _oles );

        // The OutlineItem reaches the body's item list only through this ChildEntry wrapper.
        msArrayList.add( _bytses.getBody().getItems(), _bytes );

        _bytses.getBody().getStructure().setPrimary( new LongRecord() );
        _bytses.getBody().getStructure().getPrimary().length = 0x80000000L;
        _bytses.getBody().getStructure().setTertiary( new TertiaryBox() );

        // The five entries added below go into this table's kids list in order, and only the first
        // is marked enabled, while none is complex.
        _bytses.getBody().getStructure().getTertiary().setTable( new RecordTable6( 0x7e, 0x05 ) );

        EncodedRecord _er = new EncodedRecord();
        ShapePropertyId _rh = new ShapePropertyId();

        // 1st entry of the table
        _er = new EncodedRecord();
        _er.setValue( 0x01 );

        _rh = new ShapePropertyId();
        _rh.setCode( 0x0104 );
        _rh.setEnabled( true );
        _rh.setComplex( false );
        _er.setHandler( _rh );

        msArrayList.add( _bytses.getBody().getStructure().getTertiary().getTable().getKids(), _er );

        // 2nd entry of the table
        _er = new EncodedRecord();
        _er.setValue( 0x60000 );

        _rh = new ShapePropertyId();
        _rh.setCode( 0x013f );
        _rh.setEnabled( false );
        _rh.setComplex( false );
        _er.setHandler( _rh );

        msArrayList.add( _bytses.getBody().getStructure().getTertiary().getTable().getKids(), _er );

        // 3rd entry of the table
        _er = new EncodedRecord();
        _er.setValue( 0x100000 );

        _rh = new ShapePropertyId();
        _rh.setCode( 0x01BF );
        _rh.setEnabled( false );
        _rh.setComplex( false );
        _er.setHandler( _rh );

        msArrayList.add( _bytses.getBody().getStructure().getTertiary().getTable().getKids(), _er );

        // 4th entry of the table
        _er = new EncodedRecord();
        _er.setValue( 0x80000 );

        _rh = new ShapePropertyId();
        _rh.setCode( 0x01ff );
        _rh.setEnabled( false );
        _rh.setComplex( false );
        _er.setHandler( _rh );

        msArrayList.add( _bytses.getBody().getStructure().getTertiary().getTable().getKids(), _er );

        // 5th entry of the table
        _er = new EncodedRecord();
        _er.setValue( 0x20000 );

        _rh = new ShapePropertyId();
        _rh.setCode( 0x03bf );
        _rh.setEnabled( false );
        _rh.setComplex( false );
        _er.setHandler( _rh );

        msArrayList.add( _bytses.getBody().getStructure().getTertiary().getTable().getKids(), _er );

        _bytses.getBody().getStructure().setFlags( new EncodingOptions() );
        // Reset runs before the two setters, because running it after them could clear the flags
        // they set.
        _bytses.getBody().getStructure().getFlags().reset();
        _bytses.getBody().getStructure().getFlags().setFixed( true );
    	_bytses.getBody().getStructure().getFlags().setEmbedded( true );

		_bytses.setText( "" );

        return _bytses;
    }
}
