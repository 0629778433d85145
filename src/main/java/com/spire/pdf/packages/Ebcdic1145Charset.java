/*
 * Converts between single chars and single bytes using two static lookup tables filled once when
 * the class loads. The static block lists every byte value 0x00 to 0xFF with a char code in
 * encodeMap, then inverts it into decodeMap. encode looks a char up in decodeMap and falls back to
 * a switch of extra chars and then a default byte, while decode looks a byte up in encodeMap. Both
 * maps are public, static and shared by every instance, so changing them affects all codecs of
 * this class.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides the per-char encode and per-byte decode of ByteCodec; an instance holds no state of
 * its own, since both tables live in static fields.
 */
public class Ebcdic1145Charset extends ByteCodec {
	/**
	 * Despite its name, this map is keyed by byte value 0x00 to 0xFF and holds a char code; decode
	 * reads it, and decodeMap is built from it.
	 */
	public static HashMap<Integer, Integer> encodeMap = new HashMap<Integer, Integer>();
	
	/**
	 * Keyed by char code and holding the byte value, the inverse of encodeMap; encode reads it, so
	 * a char goes through the table path only if some byte maps to it.
	 */
	public static HashMap<Integer, Integer> decodeMap = new HashMap<Integer, Integer>();
	
	public Ebcdic1145Charset()
	{
	    // The number 1145 is handed to the base class; nothing in this class reads it back.
	    super(1145);
	   
	}
	
	/**
	 * Runs once on class load, before any instance can encode or decode, so both maps are complete
	 * when the overridden methods run; all 256 byte keys must stay here or decode would unbox a
	 * null for the missing one and throw.
	 */
	static
	{		
		// Each put pairs a byte (key) with the char code it decodes to; for example put(0xC1,
		// 0x41) makes decode((byte)0xC1) return char 0x41 and, after the inversion below, makes
		// encode((char)0x41) return (byte)0xC1.
		encodeMap.put(0x00, 0x00);
		encodeMap.put(0x01, 0x01);
		encodeMap.put(0x02, 0x02);
		encodeMap.put(0x03, 0x03);
		encodeMap.put(0x04, 0x9C);
		encodeMap.put(0x05, 0x09);
		encodeMap.put(0x06, 0x86);
		encodeMap.put(0x07, 0x7F);
		encodeMap.put(0x08, 0x97);
		encodeMap.put(0x09, 0x8D);
		encodeMap.put(0x0A, 0x8E);
		encodeMap.put(0x0B, 0x0B);
		encodeMap.put(0x0C, 0x0C);
		encodeMap.put(0x0D, 0x0D);
		encodeMap.put(0x0E, 0x0E);
		encodeMap.put(0x0F, 0x0F);
		encodeMap.put(0x10, 0x10);
		encodeMap.put(0x11, 0x11);
		encodeMap.put(0x12, 0x12);
		encodeMap.put(0x13, 0x13);
		encodeMap.put(0x14, 0x9D);
		encodeMap.put(0x15, 0x85);
		encodeMap.put(0x16, 0x08);
		encodeMap.put(0x17, 0x87);
		encodeMap.put(0x18, 0x18);
		encodeMap.put(0x19, 0x19);
		encodeMap.put(0x1A, 0x92);
		encodeMap.put(0x1B, 0x8F);
		encodeMap.put(0x1C, 0x1C);
		encodeMap.put(0x1D, 0x1D);
		encodeMap.put(0x1E, 0x1E);
		encodeMap.put(0x1F, 0x1F);
		encodeMap.put(0x20, 0x80);
		encodeMap.put(0x21, 0x81);
		encodeMap.put(0x22, 0x82);
		encodeMap.put(0x23, 0x83);
		encodeMap.put(0x24, 0x84);
		encodeMap.put(0x25, 0x0A);
		encodeMap.put(0x26, 0x17);
		encodeMap.put(0x27, 0x1B);
		encodeMap.put(0x28, 0x88);
		encodeMap.put(0x29, 0x89);
		encodeMap.put(0x2A, 0x8A);
		encodeMap.put(0x2B, 0x8B);
		encodeMap.put(0x2C, 0x8C);
		encodeMap.put(0x2D, 0x05);
		encodeMap.put(0x2E, 0x06);
		encodeMap.put(0x2F, 0x07);
		encodeMap.put(0x30, 0x90);
		encodeMap.put(0x31, 0x91);
		encodeMap.put(0x32, 0x16);
		encodeMap.put(0x33, 0x93);
		encodeMap.put(0x34, 0x94);
		encodeMap.put(0x35, 0x95);
		encodeMap.put(0x36, 0x96);
		encodeMap.put(0x37, 0x04);
		encodeMap.put(0x38, 0x98);
		encodeMap.put(0x39, 0x99);
		encodeMap.put(0x3A, 0x9A);
		encodeMap.put(0x3B, 0x9B);
		encodeMap.put(0x3C, 0x14);
		encodeMap.put(0x3D, 0x15);
		encodeMap.put(0x3E, 0x9E);
		encodeMap.put(0x3F, 0x1A);
		encodeMap.put(0x40, 0x20);
		encodeMap.put(0x41, 0xA0);
		encodeMap.put(0x42, 0xE2);
		encodeMap.put(0x43, 0xE4);
		encodeMap.put(0x44, 0xE0);
		encodeMap.put(0x45, 0xE1);
		encodeMap.put(0x46, 0xE3);
		encodeMap.put(0x47, 0xE5);
		encodeMap.put(0x48, 0xE7);
		encodeMap.put(0x49, 0xA6);
		encodeMap.put(0x4A, 0x5B);
		encodeMap.put(0x4B, 0x2E);
		encodeMap.put(0x4C, 0x3C);
		encodeMap.put(0x4D, 0x28);
		encodeMap.put(0x4E, 0x2B);
		encodeMap.put(0x4F, 0x7C);
		encodeMap.put(0x50, 0x26);
		encodeMap.put(0x51, 0xE9);
		encodeMap.put(0x52, 0xEA);
		encodeMap.put(0x53, 0xEB);
		encodeMap.put(0x54, 0xE8);
		encodeMap.put(0x55, 0xED);
		encodeMap.put(0x56, 0xEE);
		encodeMap.put(0x57, 0xEF);
		encodeMap.put(0x58, 0xEC);
		encodeMap.put(0x59, 0xDF);
		encodeMap.put(0x5A, 0x5D);
		encodeMap.put(0x5B, 0x24);
		encodeMap.put(0x5C, 0x2A);
		encodeMap.put(0x5D, 0x29);
		encodeMap.put(0x5E, 0x3B);
		encodeMap.put(0x5F, 0xAC);
		encodeMap.put(0x60, 0x2D);
		encodeMap.put(0x61, 0x2F);
		encodeMap.put(0x62, 0xC2);
		encodeMap.put(0x63, 0xC4);
		encodeMap.put(0x64, 0xC0);
		encodeMap.put(0x65, 0xC1);
		encodeMap.put(0x66, 0xC3);
		encodeMap.put(0x67, 0xC5);
		encodeMap.put(0x68, 0xC7);
		encodeMap.put(0x69, 0x23);
		encodeMap.put(0x6A, 0xF1);
		encodeMap.put(0x6B, 0x2C);
		encodeMap.put(0x6C, 0x25);
		encodeMap.put(0x6D, 0x5F);
		encodeMap.put(0x6E, 0x3E);
		encodeMap.put(0x6F, 0x3F);
		encodeMap.put(0x70, 0xF8);
		encodeMap.put(0x71, 0xC9);
		encodeMap.put(0x72, 0xCA);
		encodeMap.put(0x73, 0xCB);
		encodeMap.put(0x74, 0xC8);
		encodeMap.put(0x75, 0xCD);
		encodeMap.put(0x76, 0xCE);
		encodeMap.put(0x77, 0xCF);
		encodeMap.put(0x78, 0xCC);
		encodeMap.put(0x79, 0x60);
		encodeMap.put(0x7A, 0x3A);
		encodeMap.put(0x7B, 0xD1);
		encodeMap.put(0x7C, 0x40);
		encodeMap.put(0x7D, 0x27);
		encodeMap.put(0x7E, 0x3D);
		encodeMap.put(0x7F, 0x22);
		encodeMap.put(0x80, 0xD8);
		encodeMap.put(0x81, 0x61);
		encodeMap.put(0x82, 0x62);
		encodeMap.put(0x83, 0x63);
		encodeMap.put(0x84, 0x64);
		encodeMap.put(0x85, 0x65);
		encodeMap.put(0x86, 0x66);
		encodeMap.put(0x87, 0x67);
		encodeMap.put(0x88, 0x68);
		encodeMap.put(0x89, 0x69);
		encodeMap.put(0x8A, 0xAB);
		encodeMap.put(0x8B, 0xBB);
		encodeMap.put(0x8C, 0xF0);
		encodeMap.put(0x8D, 0xFD);
		encodeMap.put(0x8E, 0xFE);
		encodeMap.put(0x8F, 0xB1);
		encodeMap.put(0x90, 0xB0);
		encodeMap.put(0x91, 0x6A);
		encodeMap.put(0x92, 0x6B);
		encodeMap.put(0x93, 0x6C);
		encodeMap.put(0x94, 0x6D);
		encodeMap.put(0x95, 0x6E);
		encodeMap.put(0x96, 0x6F);
		encodeMap.put(0x97, 0x70);
		encodeMap.put(0x98, 0x71);
		encodeMap.put(0x99, 0x72);
		encodeMap.put(0x9A, 0xAA);
		encodeMap.put(0x9B, 0xBA);
		encodeMap.put(0x9C, 0xE6);
		encodeMap.put(0x9D, 0xB8);
		encodeMap.put(0x9E, 0xC6);
		// This is the only value in the table above 0xFF; encode can still reach it because
		// decodeMap is keyed by the full int value of the char, not by a byte.
		encodeMap.put(0x9F, 0x20AC);
		encodeMap.put(0xA0, 0xB5);
		encodeMap.put(0xA1, 0xA8);
		encodeMap.put(0xA2, 0x73);
		encodeMap.put(0xA3, 0x74);
		encodeMap.put(0xA4, 0x75);
		encodeMap.put(0xA5, 0x76);
		encodeMap.put(0xA6, 0x77);
		encodeMap.put(0xA7, 0x78);
		encodeMap.put(0xA8, 0x79);
		encodeMap.put(0xA9, 0x7A);
		encodeMap.put(0xAA, 0xA1);
		encodeMap.put(0xAB, 0xBF);
		encodeMap.put(0xAC, 0xD0);
		encodeMap.put(0xAD, 0xDD);
		encodeMap.put(0xAE, 0xDE);
		encodeMap.put(0xAF, 0xAE);
		encodeMap.put(0xB0, 0xA2);
		encodeMap.put(0xB1, 0xA3);
		encodeMap.put(0xB2, 0xA5);
		encodeMap.put(0xB3, 0xB7);
		encodeMap.put(0xB4, 0xA9);
		encodeMap.put(0xB5, 0xA7);
		encodeMap.put(0xB6, 0xB6);
		encodeMap.put(0xB7, 0xBC);
		encodeMap.put(0xB8, 0xBD);
		encodeMap.put(0xB9, 0xBE);
		encodeMap.put(0xBA, 0x5E);
		encodeMap.put(0xBB, 0x21);
		encodeMap.put(0xBC, 0xAF);
		encodeMap.put(0xBD, 0x7E);
		encodeMap.put(0xBE, 0xB4);
		encodeMap.put(0xBF, 0xD7);
		encodeMap.put(0xC0, 0x7B);
		encodeMap.put(0xC1, 0x41);
		encodeMap.put(0xC2, 0x42);
		encodeMap.put(0xC3, 0x43);
		encodeMap.put(0xC4, 0x44);
		encodeMap.put(0xC5, 0x45);
		encodeMap.put(0xC6, 0x46);
		encodeMap.put(0xC7, 0x47);
		encodeMap.put(0xC8, 0x48);
		encodeMap.put(0xC9, 0x49);
		encodeMap.put(0xCA, 0xAD);
		encodeMap.put(0xCB, 0xF4);
		encodeMap.put(0xCC, 0xF6);
		encodeMap.put(0xCD, 0xF2);
		encodeMap.put(0xCE, 0xF3);
		encodeMap.put(0xCF, 0xF5);
		encodeMap.put(0xD0, 0x7D);
		encodeMap.put(0xD1, 0x4A);
		encodeMap.put(0xD2, 0x4B);
		encodeMap.put(0xD3, 0x4C);
		encodeMap.put(0xD4, 0x4D);
		encodeMap.put(0xD5, 0x4E);
		encodeMap.put(0xD6, 0x4F);
		encodeMap.put(0xD7, 0x50);
		encodeMap.put(0xD8, 0x51);
		encodeMap.put(0xD9, 0x52);
		encodeMap.put(0xDA, 0xB9);
		encodeMap.put(0xDB, 0xFB);
		encodeMap.put(0xDC, 0xFC);
		encodeMap.put(0xDD, 0xF9);
		encodeMap.put(0xDE, 0xFA);
		encodeMap.put(0xDF, 0xFF);
		encodeMap.put(0xE0, 0x5C);
		encodeMap.put(0xE1, 0xF7);
		encodeMap.put(0xE2, 0x53);
		encodeMap.put(0xE3, 0x54);
		encodeMap.put(0xE4, 0x55);
		encodeMap.put(0xE5, 0x56);
		encodeMap.put(0xE6, 0x57);
		encodeMap.put(0xE7, 0x58);
		encodeMap.put(0xE8, 0x59);
		encodeMap.put(0xE9, 0x5A);
		encodeMap.put(0xEA, 0xB2);
		encodeMap.put(0xEB, 0xD4);
		encodeMap.put(0xEC, 0xD6);
		encodeMap.put(0xED, 0xD2);
		encodeMap.put(0xEE, 0xD3);
		encodeMap.put(0xEF, 0xD5);
		encodeMap.put(0xF0, 0x30);
		encodeMap.put(0xF1, 0x31);
		encodeMap.put(0xF2, 0x32);
		encodeMap.put(0xF3, 0x33);
		encodeMap.put(0xF4, 0x34);
		encodeMap.put(0xF5, 0x35);
		encodeMap.put(0xF6, 0x36);
		encodeMap.put(0xF7, 0x37);
		encodeMap.put(0xF8, 0x38);
		encodeMap.put(0xF9, 0x39);
		encodeMap.put(0xFA, 0xB3);
		encodeMap.put(0xFB, 0xDB);
		encodeMap.put(0xFC, 0xDC);
		encodeMap.put(0xFD, 0xD9);
		encodeMap.put(0xFE, 0xDA);
		encodeMap.put(0xFF, 0x9F);
		
		//Build the entry for decoding map
		  for (Map.Entry<Integer, Integer> entry : encodeMap.entrySet())
		  {
			  // Inverting makes each char code a key pointing at its byte; if two bytes ever held
			  // the same char, only one would survive, and which one would depend on HashMap
			  // iteration order.
			  decodeMap.put(entry.getValue(), entry.getKey());
		  }
	}
	
	/**
	 * Encodes in tiers: the table first, then a fixed list of chars that have no table entry, then
	 * a default byte, so it never throws for an unknown char.
	 */
	@Override
	public byte encode(char c)
	{
		// The char is widened to int so it matches the Integer keys; left as a char it would box
		// to Character and never be found.
		if (decodeMap.containsKey((int)c))
		{
           // Masking keeps the low eight bits, and the cast turns 0x80 to 0xFF into negative
           // bytes, e.g. 0xC1 becomes -63; decode undoes this with b & 255.
           return (byte)((int)decodeMap.get((int)c) & 255);		
		}
		else
		{
		  // Fallback for any char that is neither in the table nor in the switch below; the table
		  // decodes this byte to char 0x3F.
		  int replaceCode = 0x6F;//"?";
		  
		  char cw = c;
		
		  // Each case sends a char outside the table to a byte already in the table, so
		  // decode(encode(c)) does not return c for these chars; in the traced cases the byte
		  // decodes to the case value minus 0xFEE0, e.g. 0xFF21 - 0xFEE0 = 0x41, and byte 0xC1
		  // decodes to 0x41.
		  switch (cw)
		  {
		  	// Case values 0xFF21 to 0xFF3A fill three byte runs, 0xC1-0xC9, 0xD1-0xD9 and
		  	// 0xE2-0xE9, which the table decodes to 0x41 to 0x5A.
		  	case 0xFF21:
		      replaceCode = 0xC1;
		      break;
		      
		    case 0xFF22:
		      replaceCode = 0xC2;
		      break;
		        
		    case 0xFF23:
		      replaceCode = 0xC3;
		      break;
		        
		    case 0xFF24:
		      replaceCode = 0xC4;
		      break;
		        
		    case 0xFF25:
		      replaceCode = 0xC5;
		      break;
		        
		    case 0xFF26:
		      replaceCode = 0xC6;
		      break;
		        
		    case 0xFF27:
		      replaceCode = 0xC7;
		      break;
		        
		    case 0xFF28:
		      replaceCode = 0xC8;
		      break;
		        
		    case 0xFF29:
		      replaceCode = 0xC9;
		      break;
		        
		    case 0xFF2A:
		      replaceCode = 0xD1;
		      break;
		        
		    case 0xFF2B:
		      replaceCode = 0xD2;
		      break;
		        
		    case 0xFF2C:
		      replaceCode = 0xD3;
		      break;
		        
		    case 0xFF2D:
		      replaceCode = 0xD4;
		      break;
		        
		    case 0xFF2E:
		      replaceCode = 0xD5;
		      break;
		        
		    case 0xFF2F:
		      replaceCode = 0xD6;
		      break;
		        
		    case 0xFF30:
		      replaceCode = 0xD7;
		      break;
		        
		    case 0xFF31:
		      replaceCode = 0xD8;
		      break;
		        
		    case 0xFF32:
		      replaceCode = 0xD9;
		      break;
		        
		    case 0xFF33:
		      replaceCode = 0xE2;
		      break;
		        
		    case 0xFF34:
		      replaceCode = 0xE3;
		      break;
		        
		    case 0xFF35:
		      replaceCode = 0xE4;
		      break;
		        
		    case 0xFF36:
		      replaceCode = 0xE5;
		      break;
		        
		    case 0xFF37:
		      replaceCode = 0xE6;
		      break;
		        
		    case 0xFF38:
		      replaceCode = 0xE7;
		      break;
		        
		    case 0xFF39:
		    // Two labels share this byte: 0x0178 lies outside the 0xFF block yet is also sent to
		    // 0xE8, which decodes to 0x59, so it does not follow the minus-0xFEE0 pattern.
		    case 0x0178:
		      replaceCode = 0xE8;
		      break;
		        
		    case 0xFF3A:
		      replaceCode = 0xE9;
		      break;
		        
		    // Case values 0xFF41 to 0xFF5A use the runs 0x81-0x89, 0x91-0x99 and 0xA2-0xA9, which
		    // the table decodes to 0x61 to 0x7A.
		    case 0xFF41:
		      replaceCode = 0x81;
		      break;
		        
		    case 0xFF42:
		      replaceCode = 0x82;
		      break;
		        
		    case 0xFF43:
		      replaceCode = 0x83;
		      break;
		        
		    case 0xFF44:
		      replaceCode = 0x84;
		      break;
		        
		    case 0xFF45:
		      replaceCode = 0x85;
		      break;
		        
		    case 0xFF46:
		      replaceCode = 0x86;
		      break;
		        
		    case 0xFF47:
		      replaceCode = 0x87;
		      break;
		        
		    case 0xFF48:
		      replaceCode = 0x88;
		      break;
		        
		    case 0xFF49:
		      replaceCode = 0x89;
		      break;
		        
		    case 0xFF4A:
		      replaceCode = 0x91;
		      break;
		        
		    case 0xFF4B:
		      replaceCode = 0x92;
		      break;
		        
		    case 0xFF4C:
		      replaceCode = 0x93;
		      break;
		        
		    case 0xFF4D:
		      replaceCode = 0x94;
		      break;
		        
		    case 0xFF4E:
		      replaceCode = 0x95;
		      break;
		        
		    case 0xFF4F:
		      replaceCode = 0x96;
		      break;
		        
		    case 0xFF50:
		      replaceCode = 0x97;
		      break;
		        
		    case 0xFF51:
		      replaceCode = 0x98;
		      break;
		        
		    case 0xFF52:
		      replaceCode = 0x99;
		      break;
		        
		    case 0xFF53:
		      replaceCode = 0xA2;
		      break;
		        
		    case 0xFF54:
		      replaceCode = 0xA3;
		      break;
		        
		    case 0xFF55:
		      replaceCode = 0xA4;
		      break;
		        
		    case 0xFF56:
		      replaceCode = 0xA5;
		      break;
		        
		    case 0xFF57:
		      replaceCode = 0xA6;
		      break;
		        
		    case 0xFF58:
		      replaceCode = 0xA7;
		      break;
		        
		    case 0xFF59:
		      replaceCode = 0xA8;
		      break;
		        
		    case 0xFF5A:
		      replaceCode = 0xA9;
		      break;
		        
		    // Case values 0xFF10 to 0xFF19 go to bytes 0xF0 to 0xF9, which the table decodes to
		    // 0x30 to 0x39.
		    case 0xFF10:
		      replaceCode = 0xF0;
		      break;
		        
		    case 0xFF11:
		      replaceCode = 0xF1;
		      break;
		        
		    case 0xFF12:
		      replaceCode = 0xF2;
		      break;
		        
		    case 0xFF13:
		      replaceCode = 0xF3;
		      break;
		        
		    case 0xFF14:
		      replaceCode = 0xF4;
		      break;
		        
		    case 0xFF15:
		      replaceCode = 0xF5;
		      break;
		        
		    case 0xFF16:
		      replaceCode = 0xF6;
		      break;
		        
		    case 0xFF17:
		      replaceCode = 0xF7;
		      break;
		        
		    case 0xFF18:
		      replaceCode = 0xF8;
		      break;
		        
		    case 0xFF19:
		      replaceCode = 0xF9;
		      break;
		        
		    // The remaining cases are scattered single chars, each choosing one byte, e.g. 0xFF20
		    // gives 0x7C, which decodes to 0x40.
		    case 0xFF20:
		      replaceCode = 0x7C;
		      break;
		        
		    case 0xFF1A:
		      replaceCode = 0x7A;
		      break;
		        
		    case 0xFF1B:
		      replaceCode = 0x5E;
		      break;
		        
		    case 0xFF1C:
		      replaceCode = 0x4C;
		      break;
		        
		    case 0xFF1D:
		      replaceCode = 0x7E;
		      break;
		        
		    case 0xFF1E:
		      replaceCode = 0x6E;
		      break;
		        
		    case 0xFF5C:
		      replaceCode = 0x4F;
		      break;
		        
		    // Like 0x0178, this case lies outside the 0xFF block; it goes to 0xBC, which the table
		    // decodes to 0xAF.
		    case 0x203E:
		      replaceCode = 0xBC;
		      break;
		        
		    case 0xFF5E:
		      replaceCode = 0xBD;
		      break;
		        
		    case 0xFF0F:
		      replaceCode = 0x61;
		      break;
		        
		    case 0xFF5B:
		      replaceCode = 0xC0;
		      break;
		        
		    case 0xFF3D:
		      replaceCode = 0x5A;
		      break;
		        
		    case 0xFF3C:
		      replaceCode = 0xE0;
		      break;
		        
		    case 0xFF5D:
		      replaceCode = 0xD0;
		      break;
		        
		    case 0xFF3B:
		      replaceCode = 0x4A;
		      break;
		        
		    case 0xFF3E:
		      replaceCode = 0xBA;
		      break;
		        
		    case 0xFF3F:
		      replaceCode = 0x6D;
		      break;
		        
		    case 0xFF40:
		      replaceCode = 0x79;
		      break;
		        
		    case 0xFF08:
		      replaceCode = 0x4D;
		      break;
		        
		    case 0xFF09:
		      replaceCode = 0x5D;
		      break;
		        
		    case 0xFF0A:
		      replaceCode = 0x5C;
		      break;
		        
		    case 0xFF03:
		      replaceCode = 0x69;
		      break;
		        
		    case 0xFF0C:
		      replaceCode = 0x6B;
		      break;
		        
		    case 0xFF07:
		      replaceCode = 0x7D;
		      break;
		        
		    case 0xFF0D:
		      replaceCode = 0x60;
		      break;
		        
		    case 0xFF0E:
		      replaceCode = 0x4B;
		      break;
		        
		    case 0xFF02:
		      replaceCode = 0x7F;
		      break;
		        
		    case 0xFF04:
		      replaceCode = 0x5B;
		      break;
		        
		    case 0xFF0B:
		      replaceCode = 0x4E;
		      break;
		        
		    case 0xFF05:
		      replaceCode = 0x6C;
		      break;
		        
		    case 0xFF06:
		      replaceCode = 0x50;
		      break;
		        
		    case 0xFF01:
		      replaceCode = 0xBB;
		      break;
		   }
		   // Narrowing keeps the low eight bits, so fallback bytes above 0x7F come out negative,
		   // just like those from the table path.
		   return (byte)replaceCode;
		}
	 }
		
	/**
	 * Masks the signed byte back into 0 to 255, e.g. (byte)0xC1 = -63 becomes 193; every value in
	 * that range is a key of encodeMap, so the lookup always finds a char.
	 */
	@Override
	public char decode(byte b)
	{	
	   // The int cast unboxes the Integer before narrowing to char; the one value above 0xFF still
	   // fits, because char holds 16 bits.
	   return (char)(int)encodeMap.get(b & 255);		
	}
}
