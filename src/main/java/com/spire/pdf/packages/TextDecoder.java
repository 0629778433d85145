package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public class TextDecoder{
	
	public Charset charset = null;
	public char[] charTable = null;
	public int unitSize = 1;

	public TextDecoder(Charset p_charset) throws PdfException9{
		this.charset = p_charset;
	}

	public TextDecoder(char[] p_charTable) throws PdfException9{
		this.charTable = p_charTable;
	}

	public String decode(byte[] p_data){
		String result;
		if(this.charset != null) {
			result = this.charset.decode(ByteBuffer.wrap(p_data,0,p_data.length)).toString();
		} else {
			int i;	
			char[] tmp = new char[p_data.length];
			for(i=0;i<p_data.length;i++) {
				tmp[i] = this.charTable[p_data[i] & 0xFF];
			}   
			result = new String(tmp);
		}
		return result;
	}

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeText(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String unscramble(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String xorString(String text) {
        return text;
    }
}
