/*
 * Checks EnvironmentVariableUtils against variables the build sets for the test JVM (EVU_DIR,
 * EVU_FILE, EVU_PATHS, with EVU_UNSET expected absent) and against ProcessBuilder environments the
 * tests fill themselves. The expected paths come from relative File objects, so the tests rely on
 * the working directory being the project root. The host tests overwrite os.name for a while and
 * restore it afterwards, so other code reading that property at the same time would see the fake
 * value.
 */
package com.pelnelio.java.utils.variables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Tests of {@link EnvironmentVariableUtils} with the variables that the pom sets
 * for the test JVM.
 */
class EnvironmentVariableUtilsTest {

	/**
	 * EVU_DIR must hold exactly this absolute, non-canonical path, because the reads below compare
	 * the raw value with no canonicalization.
	 */
	private static final String SRC = new File("src").getAbsolutePath();

	@Test
	void getValueReadsSetVariablesOnly() {
		assertEquals(SRC, EnvironmentVariableUtils.getValue("EVU_DIR"));
		assertNull(EnvironmentVariableUtils.getValue("EVU_UNSET"));
		// A blank name yields null instead of an exception.
		assertNull(EnvironmentVariableUtils.getValue(" "));
	}

	@Test
	void getDirectoryValueKeepsDirectoriesOnly() {
		assertEquals(SRC, EnvironmentVariableUtils.getDirectoryValue("EVU_DIR"));
		// EVU_FILE is set but does not name a directory, so its value is dropped.
		assertNull(EnvironmentVariableUtils.getDirectoryValue("EVU_FILE"));
		assertNull(EnvironmentVariableUtils.getDirectoryValue("EVU_UNSET"));
		assertNull(EnvironmentVariableUtils.getDirectoryValue(" "));
	}

	@Test
	void validateMultiPathsKeepsExistingCanonicalFolders() throws Exception {
		// Canonical paths are used here, unlike SRC, because each entry is expected to be
		// canonicalized. EVU_PATHS must list src then example in that order, so on Linux the
		// expected result is the two paths joined by ":".
		String src = new File("src").getCanonicalPath();
		String example = new File("example").getCanonicalPath();
		assertEquals(src + File.pathSeparator + example,
				EnvironmentVariableUtils.validateMultiPaths(EnvironmentVariableUtils.getValue("EVU_PATHS")));

		// An entry holding NUL cannot be canonicalized: it is logged and dropped.
		assertEquals(src, EnvironmentVariableUtils.validateMultiPaths("src\0bad" + File.pathSeparator + "src"));

		// A null list passes through as null, and a blank one comes back unchanged rather than
		// being split.
		assertNull(EnvironmentVariableUtils.validateMultiPaths(null));
		assertEquals(" ", EnvironmentVariableUtils.validateMultiPaths(" "));
	}

	@Test
	void getBuildsTestsValueReadsUnderJUnit() {
		// The pom starts the test JVM with -Djava.awt.headless=false, so only JUnit opens the gate.
		assertEquals(SRC, EnvironmentVariableUtils.getBuildsTestsValue("EVU_DIR"));
		// Unlike getValue, an unset or empty name gives an empty string, not null.
		assertEquals("", EnvironmentVariableUtils.getBuildsTestsValue("EVU_UNSET"));
		assertEquals("", EnvironmentVariableUtils.getBuildsTestsValue(""));
	}

	@Test
	void getLibEnvVarNameFollowsHost() {
		ProcessBuilder builder = new ProcessBuilder();
		// Only Path is left in the map, so the Windows answer must come from the builder's own
		// environment under its mixed-case key.
		builder.environment().clear();
		builder.environment().put("Path", "C:\\bin");
		String osName = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Windows 10");
			assertEquals("Path", EnvironmentVariableUtils.getLibEnvVarName(builder));
			System.setProperty("os.name", "Mac OS X");
			assertEquals("DYLD_LIBRARY_PATH", EnvironmentVariableUtils.getLibEnvVarName(builder));
			System.setProperty("os.name", "Linux");
			assertEquals("LD_LIBRARY_PATH", EnvironmentVariableUtils.getLibEnvVarName(builder));
			System.setProperty("os.name", "SunOS");
			// An os.name outside the three known families gives an empty name.
			assertEquals("", EnvironmentVariableUtils.getLibEnvVarName(builder));
		} finally {
			// Restoring in finally keeps the fake os.name out of later tests even when an
			// assertion above fails.
			System.setProperty("os.name", osName);
		}
	}

	@Test
	void processWinPathFallsBackToUpperCaseName() {
		ProcessBuilder builder = new ProcessBuilder();
		Map<String, String> environment = builder.environment();
		environment.clear();
		environment.put("Path", "C:\\bin");
		assertEquals("Path", EnvironmentVariableUtils.getProcessWinPathName(builder));
		assertEquals("C:\\bin", EnvironmentVariableUtils.getProcessWinPathVal(builder));

		// An empty Path counts as unset, so both lookups move to the upper-case PATH key.
		environment.put("Path", "");
		environment.put("PATH", "C:\\tools");
		assertEquals("PATH", EnvironmentVariableUtils.getProcessWinPathName(builder));
		assertEquals("C:\\tools", EnvironmentVariableUtils.getProcessWinPathVal(builder));

		environment.clear();
		// With neither key present, the name still defaults to PATH while the value is null.
		assertEquals("PATH", EnvironmentVariableUtils.getProcessWinPathName(builder));
		assertNull(EnvironmentVariableUtils.getProcessWinPathVal(builder));
	}

}
