/*
 * Static helpers over java.io.File. They list a directory through a RegexFilenameFilter, joining
 * each name to the directory's absolute path with FilePathResolver.combine, and they walk trees
 * and move, delete and create files and directories. The depth variants do a one-level listing for
 * depth 0. For any other depth they do a recursive walk in which collectFiles or collectEntries
 * append into one shared Vector, which is converted to an array at the end. Failures are thrown as
 * exceptions rather than returned as codes.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.util.Collection;
import java.util.Vector;

public class FileUtils3 {

	/**
	 * Returns absolute paths of the entries the filter accepts. File.list yields null when path is
	 * not a readable directory, and that leaves the empty array in place, so callers never get
	 * null.
	 */
	public static String[] listEntries(String path, String encoding) {
		if (null == path)
			throw new NullValueException("path");
		File file = new File(path);
		RegexFilenameFilter filter = new RegexFilenameFilter(encoding, true);
		String files[] = new String[0];
		String names[] = file.list(filter);

		if (null != names) {
			String fullfiles[] = new String[names.length];
			for (int i = 0; i < fullfiles.length; i++) {
				fullfiles[i] = FilePathResolver.combine(file.getAbsolutePath(),
						names[i]);
			}

			files = fullfiles;
		}
		return files;
	}

	// Public static Methods

	public static void moveFile(String source, String target) {
		// The checks run in a fixed order: null, blank after trimming, identical strings, existing
		// target, then missing source. Only after all of them is the rename tried, so an existing
		// target is never replaced.
		if (source == null)
			throw new NullValueException(
					Element2.decodeString(""));

		if (StringUtils2
				.trimWhitespace(source)
				.equals(StringUtils2.EMPTY))
			throw new ArgumentException(
					Document4.decodeString(""),
					Element2
							.decodeString(""));

		if (target == null)
			throw new NullValueException(Document4
					.decodeString(""));

		if (StringUtils2
				.trimWhitespace(target)
				.equals(StringUtils2.EMPTY))
			throw new ArgumentException(
					Element2
							.decodeString(""),
					Document4.decodeString(""));

		if (StringUtils2.equalsNullSafe(source, target))
			throw new PdfException(Element2.decodeString(""));

		File targetFile = new File(target);

		if (targetFile.exists())
			throw new PdfException(StringUtils2.concatAll(target,
					Document4.decodeString("")));

		if (!(isDirectory2(source)) && !(FileUtil.isExistingFile(source)))
			throw new InvalidFileException(StringUtils2.concatAll(source,
					Element2.decodeString("")));

		File sourceFile1 = new File(source);
		// File.renameTo reports failure by returning false instead of throwing, which is why the
		// result is checked below.
		boolean done = sourceFile1.renameTo(new File(target));

		if (done == false)
			throw new PdfException(Document4
					.decodeString(""));

		return;
	}

	public static String[] listFilesDepth(String path, String pattern,
			int depth) {
		if (null == path)
			throw new NullValueException("path");
		String ret[] = null;
		// Only zero gives a single-level listing. Any other depth, including a negative one, walks
		// the whole tree, because the value is never used as a limit.
		if (0 == depth) {
			ret = listFiles(path, pattern);
		} else {
			Collection<String> coll = new Vector<String>();
			collectFiles(path, pattern, coll);
			ret = (String[]) coll.toArray(new String[coll.size()]);

		}
		return ret;
	}

	public static String[] listFiles(String path, String pattern) {
		if (null == path)
			throw new NullValueException("path");
		File file = new File(path);
		RegexFilenameFilter filter = new RegexFilenameFilter(pattern, false);
		String files[] = new String[0];
		String names[] = file.list(filter);

		if (null != names) {
			String fullfiles[] = new String[names.length];
			for (int i = 0; i < fullfiles.length; i++) {
				fullfiles[i] = FilePathResolver.combine(file.getAbsolutePath(),
						names[i]);
			}

			files = fullfiles;
		}
		return files;

	}

	/**
	 * Only an existing directory passes these checks. File.delete removes a directory only when it
	 * is empty, so a non-empty one ends in PdfException.
	 */
	public static void deleteFile(String path) {
		if (null == path || StringUtils2.trimWhitespace(path).equals(StringUtils2.EMPTY))
			throw new NullValueException("path");
		File file = new File(path);
		if (file.exists() == false)
			throw new InvalidFileException(Element2
					.decodeString(""));
		if (file.isDirectory() == false)
			throw new PdfException(Document4
					.decodeString(""));
		boolean done = file.delete();
		if (done == false)
			throw new PdfException(Element2.decodeString(""));

		return;
	}

	public static String[] listNames(String path) {
		if (null == path)
			throw new NullValueException("path");
		File file = new File(path);
		String files[] = file.list();
		return files;
	}

	// Parent of the absolute path of the current directory.
	public static String getWorkingDirectory() {
		// An empty File resolves its absolute path against the current directory. getParent
		// returns null when that directory is a file-system root.
		File base = new File("");
		File realBase = new File(base.getAbsolutePath());
		return realBase.getParent();
	}

	public static String[] listEntriesIn(String path) {
		if (null == path)
			throw new NullValueException("path");
		String[] files = listEntries(path, "");
		return files;

	}

	public static void deleteDirectory(String path, boolean bRecursive) {
		// Recursive mode ignores the result of each delete. The non-recursive branch goes through
		// deleteFile and so throws on every failure.
		File folder = new File(path);
		if (bRecursive) {
			deleteRecursively(folder);
		} else {
			deleteFile(path);
		}
	}

	// Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
	public static String decodeString(Object o1) {
        // Each character is mapped on its own, so the result always has the input's length; which
        // key applies depends on the distance from the end, not from the start.
        String s1 = (String) o1;
        int i2 = s1.length();
        char ac[] = new char[i2];
        i2--;
        while(true)
        {
            if(i2 < 0)
                break;
            char c1 = s1.charAt(i2);
            ac[i2] = (char)(c1 ^ 9);
            i2--;
            if(i2 < 0)
                break;
            char c2 = s1.charAt(i2);
            ac[i2] = (char)(c2 ^ 'v');
            i2--;
        }
        return new String(ac);
    }
	
	public static String[] listEntriesDepth(String path, String encoding,
			int nDepth) {
		if (null == path)
			throw new NullValueException("path");
		String ret[] = null;
		if (0 == nDepth) {
			ret = listEntries(path, encoding);
		} else {
			Collection<String> coll = new Vector<String>();
			collectEntries(path, encoding, coll);
			ret = (String[]) coll.toArray(new String[coll.size()]);

		}
		return ret;
	}

	// Public helper methods

	public static boolean isRootPath(String path) {
		// Accepts the empty string, or a three-character string ending with the suffix from
		// Document4.decodeString. A null path throws NullPointerException at path.length().
		return "".equals(path)
				|| (path.length() == 3 && StringUtils2.endsWithInvariant(path,
						Document4.decodeString("")));
	}

	public static String[] listNamesFiltered(String path, String pattern) {
		if (null == path)
			throw new NullValueException("path");
		return listNames(path);
	}

	public static void collectFiles(String currentPath, String pattern,
			Collection<String> coll) {
		// Every entry is appended, files and directories alike. Recursion stops at plain files
		// because File.list returns null for them, and listFiles then yields an empty array.
		String[] files = listFilesAll(currentPath);
		for (String x : files)
			coll.add(x);

		String[] dir2 = listFilesAll(currentPath);
		for (String dir : dir2)
			collectFiles(dir, pattern, coll);

	}

	public static String[] listFilesAll(String path) {
        return listFiles(path, "");
    }

	public static void deleteRecursively(File fileOrDir) {
		if (fileOrDir.isDirectory()) {
			// Children go first because File.delete refuses a non-empty directory. Delete results
			// are ignored, so entries that cannot be removed are left without any error.
			for (File child : fileOrDir.listFiles())
				if(child.isDirectory())
					deleteRecursively(child);
				else 
					child.delete();
		}

		fileOrDir.delete(); // delete child file or empty directory
	}
	
	public static void collectEntries(String currentPath, String pattern,
			Collection<String> coll) {
		// Only this level is filtered by pattern. The descent uses the unfiltered listFilesAll, so
		// subdirectories the pattern excludes are still searched.
		String[] files = listEntries(currentPath, pattern);
		for (String x : files)
			coll.add(x);

		String[] dir2 = listFilesAll(currentPath);
		for (String dir : dir2)
			collectEntries(dir, pattern, coll);

	}

	public static DirectoryInfo createDirectory(String path) {
		if (null == path)
			throw new NullValueException("path");
		if (path.length() == 0)
			throw new ArgumentException(Document4.decodeString(""));
		if (StringUtils2.trimWhitespace(path).length() == 0)
			throw new ArgumentException(
					Element2.decodeString(""));
		File dir = new File(path);
		// mkdirs returns false when the directory already exists, so the second test accepts an
		// existing directory. An existing plain file or a failed creation falls through to
		// PdfException.
		if (dir.mkdirs() || (dir.isDirectory() && dir.exists())) {
			return new DirectoryInfo(path, true);
		}
		throw new PdfException(Document4.decodeString(""));
	}

	public static DirectoryInfo getParentInfo(String path) {
		if (null == path)
			throw new NullValueException("path");
		// Root paths give null; a path with no directory part falls back to getWorkingDirectory.
		if (isRootPath(path))
			return null;
		String parent = FilePathResolver.getDirectoryName(path);
		if (parent == null || parent.length() == 0)
			parent = getWorkingDirectory();
		return new DirectoryInfo(parent);

	}

	public static boolean isDirectory2(String path) {
		boolean ret = path != null && path.length() != 0
				&& (new File(path)).isDirectory();
		return ret;
	}

}
