/*
 * Base for a named source that may be backed by a file on disk. Subclasses supply validity,
 * refresh and a key. getHash hashes that key, and getLastModified reads the file's timestamp.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.io.File;
import java.util.Date;

@Marker
public abstract class NamedFileSource {
	/**
	 * Fallback time, used when filePath names no regular file.
	 */
	private static DateTime epoch = new DateTime(1601, 1, 1);
	public String name;
	public boolean modified = false;
	public String filePath = null;

	public abstract boolean isValid();

	public abstract void refresh();

	public void markModified() {
		this.setModified(true);
	}

	public abstract String getKey();

	public String getHash() {
		return FilePathResolver.computeHash(this.getKey());
	}

	/**
	 * Every call leaves modified set to true, because the condition fails only when it is already
	 * true.
	 */
	public void setModified(boolean changed) {
		if (!this.modified || changed) {
			this.modified = true;
		}

	}

	public DateTime getLastModified() {
		// Starts from a copy of epoch, which is returned when filePath is null or is not a regular
		// file.
		DateTime t = epoch.Clone();
		if (this.filePath != null) {
			File fref = new File(this.filePath);
			if (fref.isFile()) {
				long mod = fref.lastModified();
				t = DateTime.fromJava(new Date(mod));
			}
		}

		return t;
	}

	public String getFilePath() {
		return this.filePath;
	}

	/**
	 * Throws NullValueException for null and ArgumentException for an empty or whitespace-only
	 * path. Any other path returns normally.
	 */
	public void validatePath(String path) {
		if (path == null) {
			throw new NullValueException("path");
		} else if (StringUtils2.trimWhitespace(path).length() == 0) {
			throw new ArgumentException(CrlBuilder.decodeString(""));
		}
	}
}
