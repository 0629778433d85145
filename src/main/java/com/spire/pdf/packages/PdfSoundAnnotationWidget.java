/*
 * Wraps a sound annotation dictionary, reading and writing its Sound and Name entries.
 * Construction requires Sound to be a reference. If the referenced sound dictionary holds a
 * particular string entry, the stream's raw bytes go to a file named by that string's last path
 * component, and a PdfSound is made for the file. Otherwise an empty PdfSound is created. Getters
 * re-read the dictionary on every call, and setters write back into it.
 */
package com.spire.pdf.packages;

import android.graphics.RectF;

import com.spire.pdf.annotations.PdfStyledAnnotationWidget;
import com.spire.pdf.annotations.appearance.PdfAppearance;
import com.spire.pdf.general.PdfSound;
import com.spire.pdf.general.PdfSoundChannels;
import com.spire.pdf.general.PdfSoundEncoding;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.widget.PdfListWidgetItem;

public class PdfSoundAnnotationWidget extends PdfStyledAnnotationWidget {
	private PdfDocumentWriter2 document;
	private PdfDictionary5 soundDict;
	private PdfSoundIcon soundName;
	private PdfAppearance appearance;
	private PdfSound sound;

	public PdfSoundAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF bounds) {
		// Converts the platform RectF into RectF2 before delegating to the private constructor.
		this(dictionary, document, RectF2.fromRectF(bounds));
	}

	private PdfSoundAnnotationWidget(PdfDictionary5 dictionary, PdfDocumentWriter2 document, RectF2 bounds) {
		super(dictionary, document);
		PdfString fileNameString = TypeUtil.cast(PdfDocumentWriter2.dereference(TypeUtil.cast(PdfDocumentWriter2.dereference(dictionary.getItem("Sound")), PdfDictionary5.class).getItem("")),
				PdfString.class);
		if (fileNameString != null) {
			String fileName = soundFileName(fileNameString.getText());
			PdfReference2 soundReference = TypeUtil.cast(dictionary.getItem("Sound"), PdfReference2.class);
			// A null result from the PdfReference2 cast of the Sound entry ends construction with
			// NullPointerException, in both branches.
			if (soundReference == null) {
				throw new NullPointerException();
			} else {
				byte[] data = TypeUtil.cast(soundReference.getObject(), PdfStream.class).getRawBytes();
				// Extract the embedded sound data to the file named by the sound dictionary.
	            FileStream fs = FileUtil.openBinaryWrite(FilePathResolver.resolve(fileName));
	            fs.write(data, 0, data.length);

	            fs.close();
				this.soundDict = dictionary;
				this.document = document;
				this.sound = new PdfSound(fileName, true);
			}
		} else {
			PdfReference2 soundReference = TypeUtil.cast(dictionary.getItem("Sound"), PdfReference2.class);
			if (soundReference == null) {
				throw new NullPointerException();
			} else {
				this.soundDict = dictionary;
				this.document = document;
				this.sound = new PdfSound();
			}
		}
	}
	private static String soundFileName(String name) {
		// Keeps only the final name component, so a stored dir/clip.wav becomes clip.wav; null
		// stays null.
		return name == null ? null : new java.io.File(name).getName();
	}

	/**
	 * Six keywords: indexes 0 and 1 are read as icon names by parseNameType, and 2 to 5 as
	 * encoding names by toEncoding.
	 */
	private static final KeywordTable SOUND_KEYS = new KeywordTable(PdfListWidgetItem.decodeText(""), AbstractDeflater.unscramble(""), PdfListWidgetItem.decodeText(""), AbstractDeflater.unscramble(""),
			PdfListWidgetItem.decodeText(""), AbstractDeflater.unscramble(""));

	private PdfSoundIcon parseNameType(String name) {
		PdfSoundIcon icon = PdfSoundIcon.Speaker;
		// Any index other than 1 leaves Speaker, including a name missing from the table.
		switch (SOUND_KEYS.indexOf(name)) {
		case 0:
			icon = PdfSoundIcon.Speaker;
			break;
		case 1:
			icon = PdfSoundIcon.Mic;
			break;
		default:
			break;
		}

		return icon;
	}

	private PdfSoundIcon readNameType() {
		PdfSoundIcon icon = PdfSoundIcon.Speaker;
		// Without a Name key the icon is Speaker; when present, the value must be a PdfName.
		if (this.getDictionary().containsKey("Name")) {
			icon = this.parseNameType(TypeUtil.cast(this.getDictionary().getItem("Name"), PdfName.class).getValue().toString());
		}

		return icon;
	}

	private String readSoundCodec() {
		// Resolves the Sound entry through the document on each call; with no Sound key the codec
		// is the empty string.
		return this.getDictionary().containsKey("Sound")
				? TypeUtil.cast(TypeUtil.cast(this.document.resolveObject(this.getDictionary().getItem("Sound")), PdfDictionary5.class).getItem(""), PdfString.class)
						.getText().toString()
				: "";
	}

	private PdfSoundEncoding toEncoding(String name) {
		PdfSoundEncoding encoding = PdfSoundEncoding.Raw;
		switch (SOUND_KEYS.indexOf(name)) {
		case 2:
			encoding = PdfSoundEncoding.Raw;
			break;
		case 3:
			encoding = PdfSoundEncoding.Signed;
			break;
		case 4:
			encoding = PdfSoundEncoding.Mu_Law;
			break;
		case 5:
			encoding = PdfSoundEncoding.A_Law;
			break;
		default:
			break;
		}

		return encoding;
	}

	private PdfSound readSound() {
		// Each call builds a new PdfSound from the dictionary, copying only the optional entries
		// that are present.
		String codec = this.getSoundCodec();
		PdfSound result = new PdfSound(codec);
		if (this.getDictionary().containsKey("Sound")) {
			PdfDictionary5 soundDictionary = TypeUtil.cast(this.document.resolveObject(this.getDictionary().getItem("Sound")), PdfDictionary5.class);
			if (soundDictionary.containsKey("")) {
				result.setBits(TypeUtil.cast(soundDictionary.getItem(""), PdfNumber2.class).intValue());
			}

			if (soundDictionary.containsKey("")) {
				result.setRate(TypeUtil.cast(soundDictionary.getItem(""), PdfNumber2.class).intValue());
			}

			if (soundDictionary.containsKey("")) {
				// A channel count of 1 means Mono; every other number, including 0, maps to
				// Stereo.
				if (TypeUtil.cast(soundDictionary.getItem(""), PdfNumber2.class).intValue() == 1) {
					result.setChannels(PdfSoundChannels.Mono);
				} else {
					result.setChannels(PdfSoundChannels.Stereo);
				}
			}

			if (soundDictionary.containsKey("")) {
				String encodingName = TypeUtil.cast(soundDictionary.getItem(""), PdfName.class).getValue().toString();
				// An unrecognised encoding name falls back to Raw in toEncoding.
				PdfSoundEncoding encoding = this.toEncoding(encodingName);
				result.setEncoding(PdfSoundEncoding.fromValue(encoding.getValue()));
			}
		}

		return result;
	}

	public String getSoundCodec() {
		return this.readSoundCodec();
	}

	public void setSound(PdfSound sound) {
		this.sound = sound;
		// The old entry is dropped before a reference to the new sound, cast to IPdfWrapper, takes
		// its place.
		this.getDictionary().remove("Sound");
		PdfReference2 reference = new PdfReference2(TypeUtil.cast(this.sound, IPdfWrapper.class));
		this.getDictionary().setProperty("Sound", reference);
		this.getDictionary().modify();
	}

	public PdfSound getSound() {
		return this.readSound();
	}

	public PdfSoundIcon getSoundName() {
		return this.readNameType();
	}

	public void setSoundName(PdfSoundIcon icon) {
		// Writes the icon's name under Name, which getSoundName reads back through parseNameType.
		this.soundName = icon;
		this.getDictionary().setName("Name", this.soundName.getName());
	}
}
