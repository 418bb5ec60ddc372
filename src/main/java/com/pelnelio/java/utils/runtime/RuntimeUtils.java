/*
 * Answers questions about how the JVM was launched. It draws on the live call stack, the AWT
 * headless flag and a system property, and each answer is recomputed on every call.
 */
package com.pelnelio.java.utils.runtime;

import java.awt.GraphicsEnvironment;
import java.util.stream.Stream;

/**
 * Utility class for inspecting how the current code is run.
 *
 */
public class RuntimeUtils {

	/**
	 * @return {@code true} if JUnit is running the current code, that is if the
	 *         current thread's stack holds a frame of a class under
	 *         {@code org.junit.}.
	 */
	public static boolean isJUnitRunning() {
		// Scans the whole current stack, so a JUnit frame anywhere below counts, however many
		// layers sit between it and this call.
		return Stream.of(Thread.currentThread().getStackTrace()) //
				.anyMatch(frame -> frame.getClassName().startsWith("org.junit."));
	}

	/**
	 * @return {@code true} if the JVM runs without a display, keyboard or mouse.
	 */
	public static boolean isHeadless() {
		return GraphicsEnvironment.isHeadless();
	}

	/**
	 * @return {@code true} if the JVM was started by an Eclipse PDE launch, which
	 *         sets the system property {@code eclipse.pde.launch=true}.
	 */
	public static boolean isPlatformPDELaunch() {
		// This is true only when the property equals "true", ignoring case; a missing property or
		// any other value gives false.
		return Boolean.getBoolean("eclipse.pde.launch");
	}

}
