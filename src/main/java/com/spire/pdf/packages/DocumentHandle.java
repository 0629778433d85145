/*
 * Wraps a PDF stream whose parsed document must carry PdfConstants2.HEADER_PREFIX as its key, and
 * keeps entry 16 as a descriptor. Entry operations go to a DelegateHandle that ensureLoaded
 * creates on first use, after running ResultVerifier over the descriptor's trailing stream when
 * there is one. findEntry, putEntry, listEntries and writeEntry create the delegate themselves.
 * getName, removeEntry, readData, getType and getMetadata use it as it stands, so one of the
 * former must run first.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class DocumentHandle extends PdfStreamReader
{
	private DelegateHandle	delegate;
	private PdfAnnotationWrapper			descriptor;
	
	public DocumentHandle ( InputStream is ) throws StreamException
	{
		super( is );
		// document is the inherited parsed document; a wrong header or an I/O failure stops
		// construction.
		this.parseHeader( document );
	}
	
	public DocumentHandle ( byte[] pdf ) throws StreamException
	{
		this( new ByteArrayInputStream( pdf ) );
	}
	
	private void parseHeader ( ResourceHolder3 document ) throws StreamException
	{
		try
		{
			if ( !PdfConstants2.HEADER_PREFIX.equals( document.getKey() ) )
			{
				// This exception is unchecked, so the IOException handler below does not wrap it.
				throw new IllegalArgumentException( SchemaMessages.decodeString( "" ) + PdfConstants2.HEADER_PREFIX.asString() );
			}
			descriptor = PdfAnnotationWrapper.getInstance( document.getEntry( 16 ) );
		}
		catch ( IOException e )
		{
			throw new StreamException( Diagnostics.unscramble( "" ) + e.getMessage(), e );
		}
	}
	
	private void ensureLoaded () throws StreamException
	{
		try
		{
			// The delegate is built only once; if verification throws, it stays null and the next
			// call tries again.
			if ( delegate == null )
			{
				final InputStream stream = this.getInputStream();
				if ( stream != null )
				{
					ResultVerifier.verify( stream );
				}
				delegate = new DelegateHandle( descriptor );
			}
		}
		catch ( IOException e )
		{
			throw new StreamException( Diagnostics.unscramble( "" ) + e.getMessage(), e );
		}
	}
	
	public AttachmentContext findEntry ( PdfContext2 hash ) throws EncryptionException
	{
		try
		{
			this.ensureLoaded();
		}
		catch ( StreamException e )
		{
			// Loading failures surface here as EncryptionException, while the other loading
			// methods pass StreamException through.
			throw new EncryptionException( SchemaMessages.decodeString( "" ) + e.getMessage(), e );
		}
		return delegate.findEntry( hash );
	}
	
	public InputStream getInputStream ()
	{
		// Returns null when the descriptor has no trailing stream; otherwise openStream is called
		// on every request.
		return descriptor.getTrailingStream() != null ? descriptor.getTrailingStream().openStream() : null;
	}
	
	public void putEntry ( PdfContext2 hash, byte[] data ) throws ContentException, StreamException
	{
		this.ensureLoaded();
		delegate.putEntry( hash, data );
	}
	
	public String getName ()
	{
		return delegate.getName();
	}
	
	public URI getUri () throws URISyntaxException
	{
		final AsciiString dataArray = descriptor.getOptionalArray();
		// Returns null when the descriptor has no optional array; a malformed string throws
		// URISyntaxException.
		return dataArray != null ? new URI( dataArray.getString() ) : null;
	}
	
	public void removeEntry ( AttachmentContext complexHash ) throws StreamException
	{
		delegate.removeEntry( complexHash );
	}
	
	public PdfSigner[] listEntries () throws StreamException
	{
		this.ensureLoaded();
		return delegate.listEntries();
	}
	
	public byte[] readData ( AttachmentContext complexHash ) throws StreamException
	{
		return delegate.readData( complexHash );
	}
	
	public String getType ()
	{
		return delegate.getType();
	}
	
	public void writeEntry ( PdfContext2 hash, byte[] data, PdfSigner composedName ) throws ContentException, StreamException
	{
		this.ensureLoaded();
		delegate.writeEntry( hash, data, composedName );
	}
	
	public MultiValueTable getMetadata ()
	{
		return delegate.getMetadata();
	}
}
