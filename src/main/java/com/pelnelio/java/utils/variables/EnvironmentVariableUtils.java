package com.pelnelio.java.utils.variables;

import com.pelnelio.java.utils.FileUtils;
import com.pelnelio.java.utils.HostUtils;
import com.pelnelio.java.utils.TextUtils;
import com.pelnelio.java.utils.log.Log;
import com.pelnelio.java.utils.runtime.RuntimeUtils;

import java.io.File;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Utility class for handling environment variables.
 *
 */
public class EnvironmentVariableUtils {

	/** The PATH environment variable on Windows. */
	public static final String	WIN_PATH_ENV_VAR		= "Path";
	/** The PATH environment variable on Windows. */
	public static final String	WIN_PATH_ENV_VAR_ALT	= "PATH";
	/** The library path environment variable on macOS. */
	public static final String	OSX_LIB_ENV_VAR			= "DYLD_LIBRARY_PATH";
	/** The library path environment variable on Linux. */
	public static final String	LINUX_LIB_ENV_VAR		= "LD_LIBRARY_PATH";

	/**
	 * Returns the value of an environment variable when running under JUnit, in
	 * headless mode or as a PDE launch.
	 *
	 * @param envVarName the name of the environment variable that we want to
	 *                   query.
	 * @return The retrieved environment variable value or an empty string, never
	 *         {@code null}.
	 */
	public static String getBuildsTestsValue(String envVarName) {
		// The variable is read only under JUnit, headless or PDE launches. In a normal run this
		// returns "" even when the variable is set.
		if (!TextUtils.isEmpty(envVarName) && (RuntimeUtils.isJUnitRunning() //
				|| RuntimeUtils.isHeadless() //
				|| RuntimeUtils.isPlatformPDELaunch())) {
			String envVarValue = System.getenv(envVarName);
			if (envVarValue != null) {
				return envVarValue;
			}
		}
		return "";
	}

	/**
	 * Returns the value of an environment variable if it is a directory.
	 *
	 * @param envVarName the name of the environment variable that we want to
	 *                   query.
	 * @return The retrieved environment variable value if it returns a directory,
	 *         {@code null} if the environment variable value does not return a
	 *         directory.
	 */
	public static String getDirectoryValue(String envVarName) {
		String value = null;
		// A blank name gives null without reading the environment.
		if (!TextUtils.isBlank(envVarName)) {
			value = System.getenv(envVarName);
			// Any value FileUtils does not accept as a directory becomes null, so callers cannot
			// tell an unset variable from a bad one.
			if (!FileUtils.isValidDirectory(value)) {
				value = null;
			}
		}
		return value;
	}

	/**
	 * Validates and normalizes a multi-path string of paths separated by the
	 * platform path separator.
	 *
	 * @param multiPath The separated string of paths to validate.
	 * @return A string containing the valid, normalized, and absolute paths that
	 *         were provided in the input.
	 */
	public static String validateMultiPaths(String multiPath) {

		// Blank input is returned unchanged, so null stays null and whitespace is not trimmed.
		if (TextUtils.isBlank(multiPath)) {
			return multiPath;
		}

		// Order is kept and duplicates are not removed. On Linux, "/a:/missing:/a" becomes "/a:/a"
		// when /a is a directory.
		String[] pathArray = multiPath.split(File.pathSeparator);
		return Stream.of(pathArray) //
				.map(path -> {
					// A path that cannot be canonicalized is logged and dropped, so one bad entry
					// does not fail the whole string.
					try {
						return new File(path).getCanonicalFile();
					} catch (Exception ex) {
						Log.error(ex);
					}
					return null;
				}) //
				.filter(Objects::nonNull) //
				.filter(File::isDirectory) //
				.map(File::getAbsolutePath) //
				.collect(Collectors.joining(File.pathSeparator));
	}

	/**
	 * Returns the value of an environment variable.
	 *
	 * @param envVarName the name of the environment variable that we want to
	 *                   query.
	 * @return The environment variable value or {@code null} if it doesn't exist.
	 */
	public static String getValue(String envVarName) {
		String value = null;
		if (!TextUtils.isBlank(envVarName)) {
			value = System.getenv(envVarName);
		}
		return value;
	}

	/**
	 * Windows only. Checks the name (Path or PATH) of the {@code PATH} environment
	 * variable of the provided {@link ProcessBuilder}.
	 * <p>
	 * Use this method only on Windows.
	 * </p>
	 *
	 * @return the name of the {@code PATH} environment variable of the provided
	 *         {@link ProcessBuilder}.
	 */
	public static String getProcessWinPathName(ProcessBuilder builder) {
		String winLibVarName = WIN_PATH_ENV_VAR;
		String winLibEnvVarValue = builder.environment().get(winLibVarName);
		// An empty "Path" value counts as unset. In that case "PATH" is returned even if it is
		// also missing.
		if (TextUtils.isEmpty(winLibEnvVarValue)) {
			winLibVarName = WIN_PATH_ENV_VAR_ALT;
		}
		return winLibVarName;
	}

	/**
	 * Windows only.
	 * <p>
	 * Use this method only on Windows.
	 * </p>
	 *
	 * @param processBuilder the process builder whose environment is queried.
	 *
	 * @return The value of the {@code PATH} environment variable of the provided
	 *         {@link ProcessBuilder}, or {@code null} if it is not set.
	 */
	public static String getProcessWinPathVal(ProcessBuilder processBuilder) {
		// This is null when neither name has a value in the builder's environment.
		return processBuilder.environment().get(getProcessWinPathName(processBuilder));
	}

	/**
	 * Returns the name of the library environment variable. This is currently
	 * {@code PATH} on Windows, {@code DYLD_LIBRARY_PATH} on macOS, and
	 * {@code LD_LIBRARY_PATH} on Linux.
	 *
	 * @param builder the process builder used to determine the Windows variable
	 *                name.
	 * @return the name of the library environment variable, or an empty string if
	 *         the current host does not use such a variable.
	 */
	public static String getLibEnvVarName(ProcessBuilder builder) {
		// Stays empty on hosts that are not Windows, macOS or Linux. The builder is only consulted
		// on Windows.
		String libEnvVarName = "";
		if (HostUtils.isWindows()) {
			libEnvVarName = getProcessWinPathName(builder);
		} else if (HostUtils.isOSX()) {
			libEnvVarName = OSX_LIB_ENV_VAR;
		} else if (HostUtils.isLinux()) {
			libEnvVarName = LINUX_LIB_ENV_VAR;
		}
		return libEnvVarName;
	}

}
