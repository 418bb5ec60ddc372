/*
 * Looks up each command-line argument as an environment variable name and prints four readings of
 * it. It then asks a fresh ProcessBuilder, whose environment starts as a copy of the current
 * process environment, for the library-path variable name and the Windows PATH name and value.
 */
import com.pelnelio.java.utils.variables.EnvironmentVariableUtils;

/**
 * Prints what {@link EnvironmentVariableUtils} returns for each environment
 * variable named on the command line, then the library and PATH variables of a
 * new {@link ProcessBuilder}.
 */
public class Example {

	public static void main(String[] args) {
		for (String name : args) {
			System.out.println(name + ": value=" + EnvironmentVariableUtils.getValue(name) //
					+ " directory=" + EnvironmentVariableUtils.getDirectoryValue(name) //
					+ " buildsTests=" + EnvironmentVariableUtils.getBuildsTestsValue(name) //
					+ " validated=" + EnvironmentVariableUtils.validateMultiPaths(EnvironmentVariableUtils.getValue(name)));
		}
		ProcessBuilder builder = new ProcessBuilder();
		System.out.println("library variable: " + EnvironmentVariableUtils.getLibEnvVarName(builder));
		System.out.println("Windows PATH name: " + EnvironmentVariableUtils.getProcessWinPathName(builder));
		System.out.println("Windows PATH value: " + EnvironmentVariableUtils.getProcessWinPathVal(builder));
	}

}
