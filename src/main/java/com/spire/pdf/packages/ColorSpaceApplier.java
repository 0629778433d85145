package com.spire.pdf.packages;

/**
 * Writes an image's color space, dictionary, header and data through a {@link ContentStreamWriter3}.
 */
public class ColorSpaceApplier {
	private ContentStreamWriter3 pageState;
	
	public ColorSpaceApplier(ContentStreamWriter3 writer){
		pageState = writer;
	}

	private void initColorSpace(){
		getPageState().writeByteValue(ColorMode.DEVICE_RGB.getCode());
		getPageState().writeMarker(MarkerType.ColorSpace);
		getPageState().writeTypeTag(TypeTag.COLOR_SPACE_START);	
	}
	
	/**
	 * Loads the given image and, if it is valid, writes its parts each followed by a type tag.
	 * @param image the image to write
	 */
	public void applyColorSpace(PdfImage2 image) {
		 ImageXObject2 imageState = new ImageXObject2(pageState);
         imageState.load(image.getBytes(), image.getColorSpace(), image.getSettings());
         if (!imageState.isValid()) return;
         initColorSpace();
         imageState.writeDictionary();
         getPageState().writeTypeTag(TypeTag.DICTIONARY_END);
         imageState.writeHeader();
         getPageState().writeTypeTag(TypeTag.HEADER_END);
         imageState.writeData();
         getPageState().writeTypeTag(TypeTag.DATA_END);
			
		}
	
	private ContentStreamWriter3 getPageState(){
		return pageState;
	}
}
