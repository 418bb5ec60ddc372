/*
 * Checks whether a path string names an existing directory, rejecting null or blank strings
 * through TextUtils before the file system is queried.
 */
package com.pelnelio.java.utils;

import java.io.File;

/**
 * Utility class for handling files.
 *
 */
public class FileUtils {

	/**
	 * Checks whether a path names an existing directory.
	 *
	 * @param path the path to check.
	 * @return {@code true} only if the path is not blank and names an existing
	 *         directory.
	 */
	public static boolean isValidDirectory(String path) {
		return !TextUtils.isBlank(path) && new File(path).isDirectory();
	}

}
