/*
 * Provides emptiness and blankness checks that accept null, so callers need no null guard of their
 * own.
 */
package com.pelnelio.java.utils;

/**
 * Utility class for handling text.
 *
 */
public class TextUtils {

	/**
	 * Checks whether a string is empty.
	 *
	 * @param text the string to check.
	 * @return {@code true} if the string is {@code null} or {@code ""}.
	 */
	public static boolean isEmpty(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * Checks whether a string is blank.
	 *
	 * @param text the string to check.
	 * @return {@code true} if the string is {@code null}, empty or holds only
	 *         whitespace.
	 */
	public static boolean isBlank(String text) {
		// String.isBlank counts any Unicode whitespace, so a string holding only tabs or newlines
		// is blank, not just one holding spaces.
		return text == null || text.isBlank();
	}

}
