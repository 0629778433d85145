/*
 * Reads document properties and outlines from a storage writer's first stream, then writes the
 * section pictures and those two objects back out. writeSections records appProperties and
 * outlines only if writeDocumentProps has already found them, so that call has to come first.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class PackageRelations
{

  public AppProperties appProperties = null;
  public OutlineDocument outlines = null;
  public ArrayList sections = new ArrayList();
  
  
  /**
   * Wraps a section's data in a signature chosen by its getPrev type and writes it as a one-item
   * ItemList2, while types other than JPEG and PNG write nothing.
   */
  private static void writePart( OutlineItem ole, PdfDataWriter _fsw )
  {
            
        ItemList2 itl = new ItemList2();
        ChildEntry _bn = new ChildEntry();
        AbstractSignature bs = null;

        switch ( ole.getPrev() )
        {
            case JPEG: // instance 0x46A is a JPEG picture
                bs = new DocumentSignature();
                bs.setSignature( ole.getData() );
                bs.setCertificate( new byte[16] );
                bs.setDigest( null );
                bs.getOwner().setType( (short)1130 );
                ((DocumentSignature)bs).setPermissions( (short)255 );
                break;
            case PNG: // instance 0x6E0 is a PNG picture
                bs = new SignatureBlock();
                bs.setSignature( ole.getData() );
                bs.setCertificate( new byte[16] );
                bs.setDigest( null );
                bs.getOwner().setType( (short)0x6e0 );
                ((SignatureBlock)bs).setPermissions( (short)255 );
                break;
            default:
                bs = null;
                break;
        }

        if ( bs != null )
        {

          _bn.setTarget( bs );
          msArrayList.add( itl.getItems(), _bn );

          itl.accept( _fsw );
        }
        
        
  }

  
  public void writeDocumentProps( StructuredStorageWriter _cfs )
      throws Exception
  {

    // A positive baseEntry63 marks the properties as present: the first stream is positioned at
    // baseEntry62 and baseEntry63 is passed to AppProperties before it reads.
    if ( _cfs.getHeader().baseEntry63 > 0 )
    {
      _cfs.getFirstStream().getOutput().seek( _cfs.getHeader().baseEntry62, 0 );
      appProperties = new AppProperties( _cfs.getHeader().baseEntry63 );
      appProperties.read( _cfs.getFirstStream() );
    }
    
    // Outlines follow the same rule, with baseEntry101 as the presence test and baseEntry100 as
    // the position.
    if ( _cfs.getHeader().baseEntry101 > 0 )
    {
      _cfs.getFirstStream().getOutput().seek( _cfs.getHeader().baseEntry100, 0 );
      outlines = new OutlineDocument();
      outlines.read( _cfs.getFirstStream() );
    }

  }



  public void writeSections( StructuredStorageWriter _cfs )
    throws Exception
  {
    // sections is a raw list, so any element that is not an OutlineItem fails here with a
    // ClassCastException.
    for ( OutlineItem _ole : (Iterable<OutlineItem>)sections )
  {
    if ( _ole.getData() != null )
    {
      // Each section stores the buffer position before its bytes are written, which marks where
      // its picture starts, and sections without data are skipped and keep their old flags.
      _ole.setFlags( _cfs.getDataBuffer().getOutput().getPosition() );
      writePart( _ole, _cfs.getDataBuffer() );
    }
  }
  if ( appProperties != null )
    _cfs.recordEntry( appProperties );
  if ( outlines != null )
    _cfs.recordEntry( outlines );
      
  }
  
}
