/*
 * Collects decoded pixel blocks into one JpegImage, whose colour space comes from the TIFF
 * directory's photometric value. When blocks covering width times height pixels have arrived, it
 * encodes the image to bytes, writes them to the output and reports completion with the image
 * height.
 */
package com.spire.pdf.packages;

public class BlockDecoder2
{
	private final int width;
	private final int height;
	private final DigestUpdater output;
	private int remainingPixels;
	private final JpegImage image;
	
	public BlockDecoder2(int width, int height, DigestUpdater output, TiffDirectory tiffDirectory)
	{
		this.width = width;
		this.height = height;
		this.remainingPixels = height * width;
		this.output = output;
		EncodeSettings settings = new EncodeSettings();
		settings.setColorSpace(Photometrics.fromPhotometric
				(tiffDirectory.getPhotometric()));
		this.image = new JpegImage(settings, width, height);
		this.image.setImageAttributes(new ImageSettings());
	}
	
	public void decodeBlock(int[] colorData, Rectangle rect)
	{
		this.image.writePixels(rect.Clone(), colorData);
		
		// The flush below runs only when the count lands exactly on zero. For example, a 100x50
		// image starts at 5000, and two 100x25 blocks take it to 2500 and then 0.
		remainingPixels = remainingPixels - (rect.getWidth() * rect.getHeight());
		
		if(remainingPixels == 0)
		{
			ByteArrayStream stream = new ByteArrayStream();
			
			try
			{
				this.image.attachStream(stream);
				byte[] result = stream.toByteArray();
				this.output.write(result, result.length);
				this.output.complete(this.height);
			}
			finally{
				if(stream != null)
					stream.dispose();
			}
		}
		
	}
}
