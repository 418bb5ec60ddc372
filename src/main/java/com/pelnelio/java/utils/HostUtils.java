/*
 * Identifies the host family by the prefix of the os.name system property. The empty default means
 * a missing property matches no family. Because the property is read on every call, changing it at
 * runtime changes the answers.
 */
package com.pelnelio.java.utils;

/**
 * Utility class for identifying the host operating system from the
 * {@code os.name} system property, read at each call.
 *
 */
public class HostUtils {

	/**
	 * @return {@code true} if the host runs Windows.
	 */
	public static boolean isWindows() {
		return System.getProperty("os.name", "").startsWith("Windows");
	}

	/**
	 * @return {@code true} if the host runs macOS.
	 */
	public static boolean isOSX() {
		return System.getProperty("os.name", "").startsWith("Mac");
	}

	/**
	 * @return {@code true} if the host runs Linux.
	 */
	public static boolean isLinux() {
		return System.getProperty("os.name", "").startsWith("Linux");
	}

}
