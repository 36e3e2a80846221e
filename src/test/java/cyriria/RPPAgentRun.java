package cyriria;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: starts the soccer server stand-in (stubs/SoccerServer.java) and one agent
 * (cyriria.Main) as child processes, and reads what the stand-in printed.
 */
public class RPPAgentRun implements AutoCloseable {

	/**
	 * The java launcher of the JDK running the tests, so both child processes run on the same
	 * Java.
	 */
	public static final String JAVA = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";

	private final Process _server;
	private final PrintWriter _commands;
	private final List<String> _lines = Collections.synchronizedList(new ArrayList<>());
	private Process _agent;

	/**
	 * Starts the stand-in on the given port (0 for a free one), gives it the commands, then starts the agent;
	 * an agent argument PORT stands for the stand-in's port.
	 */
	public RPPAgentRun(int port, String[] commands, String... agentArgs) throws Exception {
		if (port == 0)
			port = freePort();
		// Error output is merged into standard output, so it also shows up in the lines that are
		// read and in the failure message of await.
		_server = new ProcessBuilder(JAVA, "stubs/SoccerServer.java", "--port", "" + port).redirectErrorStream(true).start();
		_commands = new PrintWriter(_server.getOutputStream(), true);
		Thread reader = new Thread(() -> {
			try (BufferedReader lines = new BufferedReader(new InputStreamReader(_server.getInputStream()))) {
				for (String line; (line = lines.readLine()) != null;)
					_lines.add(line);
			} catch (Exception ex) {
			}
		});
		// A daemon thread, so a reader still blocked on the pipe does not keep the test JVM alive.
		reader.setDaemon(true);
		reader.start();
		await(line -> line.startsWith("listening"), 0);
		for (String command : commands)
			command(command);
		List<String> args = new ArrayList<>();
		for (String arg : agentArgs)
			args.add(arg.equals("PORT") ? "" + port : arg);
		_agent = main(args).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
	}

	/** cyriria.Main with the given arguments, on the tests' class path. */
	public static ProcessBuilder main(List<String> args) {
		List<String> command = new ArrayList<>(List.of(JAVA, "-cp", System.getProperty("java.class.path"), "cyriria.Main"));
		command.addAll(args);
		return new ProcessBuilder(command).redirectErrorStream(true);
	}

	public static int freePort() throws IOException {
		// Port 0 lets the system pick a free port. The socket closes on return, so the caller can
		// bind that port itself.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Sends one monitor command to the stand-in and waits until it has taken it. */
	public void command(String command) throws Exception {
		int from = _lines.size();
		_commands.println(command);
		await(line -> line.equals("command: " + command), from);
	}

	/** Waits up to 20 s for a line from index from on, and returns its index. */
	public int await(Predicate<String> condition, int from) throws Exception {
		// Polls every 20 ms until the 20 s deadline, resuming at the first index not yet tested.
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			// Holding the list's lock keeps size and get consistent while the reader thread
			// appends.
			synchronized (_lines) {
				for (; from < _lines.size(); from++)
					if (condition.test(_lines.get(from)))
						return from;
			}
		}
		// Only the last 20 lines are shown, so a long run still gives a short message.
		throw new AssertionError("the stand-in never printed the line waited for; it printed:\n"
				+ String.join("\n", lines().subList(Math.max(0, _lines.size() - 20), _lines.size())));
	}

	/** Waits for the first motion frame (joint speeds from a behavior file) that the agent sends from index from on. */
	public String awaitFrame(String unum, int from) throws Exception {
		// Drops the unum and " <- " (4 characters): "9 <- (rae1 0.5)" gives "(rae1 0.5)".
		return _lines.get(await(line -> line.startsWith(unum + " <- ") && isFrame(line), from)).substring(unum.length() + 4);
	}

	public List<String> lines() {
		synchronized (_lines) {
			return new ArrayList<>(_lines);
		}
	}

	public static boolean isFrame(String line) {
		// A line counts as a frame only if it carries lle6 and does not end with "(lle6 0)".
		return line.contains("(lle6 ") && !line.endsWith("(lle6 0)");
	}

	/** Joint speeds in a message, by perceptor name: (rae1 v) gives raj1 v. */
	public static Map<String, Double> speeds(String message) {
		Map<String, Double> speeds = new HashMap<>();
		// Matches each innermost "(name value)" pair. Every 'e' in the name becomes 'j', so rae1
		// gives raj1 and lle6 gives llj6.
		Matcher matcher = Pattern.compile("\\((\\w+) ([^()]+)\\)").matcher(message);
		while (matcher.find())
			speeds.put(matcher.group(1).replace('e', 'j'), Double.parseDouble(matcher.group(2)));
		return speeds;
	}

	/** The frames of a behavior file, each joint by its perceptor name. */
	public static List<Map<String, Double>> frames(String motion) {
		List<Map<String, Double>> frames = new ArrayList<>();
		// Each line of a behavior file is one frame of "joint value" pairs joined by '#', e.g.
		// "raj1 40.0#raj2 -8.0".
		InputStream stream = RPPAgentRun.class.getResourceAsStream("/cyriria/player/behavior/data/" + motion);
		try (Scanner scanner = new Scanner(stream)) {
			while (scanner.hasNextLine()) {
				Map<String, Double> frame = new HashMap<>();
				for (String pair : scanner.nextLine().split("#"))
					frame.put(pair.split(" ")[0], Double.parseDouble(pair.split(" ")[1]));
				frames.add(frame);
			}
		}
		return frames;
	}

	/**
	 * True when the message sends, for each given joint, the speed that makeAct sends from a joint at 0 towards
	 * the first frame of the motion: frame / 8.
	 */
	public static boolean startsMotion(String message, String motion, List<String> joints) {
		Map<String, Double> speeds = speeds(message);
		Map<String, Double> frame = frames(motion).get(0);
		// Speed times 8 must match the frame value: a frame value of 40 needs a speed of 5. A
		// joint absent from the message throws NullPointerException rather than returning false.
		for (String joint : joints)
			if (Math.abs(speeds.get(joint) * 8 - frame.get(joint)) > 1e-9)
				return false;
		return true;
	}

	@Override
	public void close() throws Exception {
		if (_agent != null)
			_agent.destroyForcibly().waitFor();
		_server.destroyForcibly().waitFor();
	}
}
