/*
 * Runs cyriria.Main as a child process through RPPAgentRun.main and checks its exit code and
 * merged output for two startup failures: a coordinate argument that does not parse, and a port
 * with no server behind it.
 */
package cyriria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The command line as users meet it: cyriria.Main as a child process, since it calls System.exit.
 */
public class MainTest {

	/**
	 * RPPAgentRun.main merges errors into standard output, so one stream carries all the text the
	 * assertions search.
	 */
	private static Process start(String... args) throws Exception {
		return RPPAgentRun.main(List.of(args)).start();
	}

	@Test
	void malformedCoordinatePrintsUsageAndExits() throws Exception {
		// This coordinate has two numbers where the working runs give three, so Main prints its
		// usage text and exits with 100.
		Process main = start("RoboPUB+", "F", "9", "C[1.0,2.0]", "127.0.0.1", "3100");
		String output = new String(main.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(100, main.waitFor());
		assertTrue(output.contains("Shell script entry is incorrect") && output.contains("Usage: "), output);
	}

	@Test
	void noServerListeningExits() throws Exception {
		// freePort binds a port and releases it at once, so nothing is listening there when the
		// agent tries to connect.
		Process main = start("RoboPUB+", "F", "9", "C[-1.0,0.0,0]", "127.0.0.1", "" + RPPAgentRun.freePort());
		String output = new String(main.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(100, main.waitFor());
		assertTrue(output.contains("Connection isn't available!!!"), output);
	}
}
