/*
 * Sends throwables to a single java.util.logging logger named after this class, so the handlers
 * and levels configured for that name govern all output.
 */
package com.pelnelio.java.utils.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility class for logging through {@code java.util.logging}.
 *
 */
public class Log {

	private static final Logger LOGGER = Logger.getLogger(Log.class.getName());

	/**
	 * Logs a throwable with its stack trace at the severe level.
	 *
	 * @param throwable the throwable to log.
	 */
	public static void error(Throwable throwable) {
		// The throwable must not be null; a null message simply leaves the record without text.
		LOGGER.log(Level.SEVERE, throwable.getMessage(), throwable);
	}

}
