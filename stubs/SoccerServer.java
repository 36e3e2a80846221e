/*
 * SoccerServer: a plain stand-in for the RoboCup 3D soccer simulation server (rcssserver3d/SimSpark),
 * written from what RoboPUB+ sends and parses. It is not the real server: no physics, no referee.
 * Agents stand where they beam, joints move by the speeds the agents send, the ball lies still,
 * and each agent gets one perception a 20 ms cycle. Commands on standard input play the monitor:
 *   ball X Y | playmode MODE | fall front | fall back
 * Start: java stubs/SoccerServer.java [--port N]   (3100 if not given)
 */
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoccerServer {

	static final String[] JOINTS = { "hj1", "hj2", "raj1", "raj2", "raj3", "raj4", "laj1", "laj2", "laj3", "laj4",
			"rlj1", "rlj2", "rlj3", "rlj4", "rlj5", "rlj6", "llj1", "llj2", "llj3", "llj4", "llj5", "llj6" };
	// Flags and goal posts where RPPConstants puts them
	static final Object[][] FLAGS = { { "F1L", -6.0, 4.0 }, { "F2L", -6.0, -4.0 }, { "G1L", -6.0, 0.7 }, { "G2L", -6.0, -0.7 },
			{ "F1R", 6.0, 4.0 }, { "F2R", 6.0, -4.0 }, { "G1R", 6.0, 0.7 }, { "G2R", 6.0, -0.7 } };
	static final String[][] COMPONENTS = { { "head", "0.5" }, { "rlowerarm", "0.3" }, { "llowerarm", "0.3" },
			{ "rfoot", "0.0" }, { "lfoot", "0.0" } };
	static final double CYCLE = 0.02;
	static final double CAMERA_HEIGHT = 0.5;

	static final List<Agent> agents = new CopyOnWriteArrayList<>();
	static String playMode = "BeforeKickOff";
	static String leftTeam = null;
	static double time = 0, ballX = 0, ballY = 0;
	static double fallRate = 0;
	static int fallCycles = 0;

	static class Agent {
		final Socket socket;
		final DataOutputStream out;
		String unum = "-", team, side;
		boolean scene, init;
		double x, y, direction;
		final Map<String, Double> angles = new LinkedHashMap<>(), speeds = new LinkedHashMap<>();

		Agent(Socket socket) throws IOException {
			this.socket = socket;
			out = new DataOutputStream(socket.getOutputStream());
			for (String joint : JOINTS) {
				angles.put(joint, 0.0);
				speeds.put(joint, 0.0);
			}
		}

		void send(String message) throws IOException {
			byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
			out.writeInt(bytes.length);
			out.write(bytes);
			out.flush();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length == 2 && args[0].equals("--port") ? Integer.parseInt(args[1]) : 3100;
		ServerSocket serverSocket = new ServerSocket(port);
		System.out.println("listening on port " + port);
		daemon(SoccerServer::readCommands);
		daemon(() -> {
			while (true) {
				try {
					Agent agent = new Agent(serverSocket.accept());
					agents.add(agent);
					System.out.println("connection from " + agent.socket.getRemoteSocketAddress());
					daemon(() -> readAgent(agent));
				} catch (IOException e) {
					return;
				}
			}
		});
		while (true) {
			Thread.sleep(20);
			cycle();
		}
	}

	static void daemon(Runnable runnable) {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		thread.start();
	}

	static synchronized void cycle() {
		time += CYCLE;
		double rate = fallCycles > 0 ? fallRate : 0;
		if (fallCycles > 0)
			fallCycles--;
		for (Agent agent : agents) {
			if (!agent.scene)
				continue;
			// Joint angles grow here with no bound, while the real server stops each joint at the
			// limits of its hinge.
			for (String joint : JOINTS)
				agent.angles.put(joint, agent.angles.get(joint) + Math.toDegrees(agent.speeds.get(joint)) * CYCLE);
			try {
				agent.send(perception(agent, rate));
			} catch (IOException e) {
				close(agent);
			}
		}
	}

	static String perception(Agent agent, double rate) {
		StringBuilder message = new StringBuilder(format("(time (now %.2f))(GS ", time));
		if (agent.init)
			message.append("(unum ").append(agent.unum).append(") (team ").append(agent.side).append(") ");
		message.append(format("(t %.2f) (pm %s))", time, playMode));
		// The gyro reads zero except during a fall command, and the acceleration is a fixed 9.81
		// upward, whatever the agent does; the real server measures both from the simulated torso.
		message.append(format("(GYR (n torso) (rt %.2f 0.00 0.00))(ACC (n torso) (a 0.00 0.00 9.81))", rate));
		for (String joint : JOINTS) {
			message.append(format("(HJ (n %s) (ax %.2f))", joint, agent.angles.get(joint)));
			// A See block goes out every cycle and without noise, while the real server sends
			// vision only every third cycle and adds noise to it.
			if (joint.equals("hj2"))
				message.append(see(agent));
		}
		// Both foot sensors report the same fixed contact and force, unlike the real server, which
		// reports the measured contact forces or leaves a foot out when it is off the ground.
		return message + "(FRP (n lf) (c 0.00 0.00 -0.02) (f 0.00 0.00 22.00))(FRP (n rf) (c 0.00 0.00 -0.02) (f 0.00 0.00 22.00))";
	}

	static String see(Agent agent) {
		StringBuilder items = new StringBuilder();
		for (Object[] flag : FLAGS)
			appendObject(items, agent, (String) flag[0], (Double) flag[1], (Double) flag[2], 0);
		appendObject(items, agent, "B", ballX, ballY, 0);
		for (Agent other : agents) {
			if (other == agent || !other.init || polar(agent, other.x, other.y, CAMERA_HEIGHT) == null)
				continue;
			StringBuilder player = new StringBuilder("(P (team " + other.team + ") (id " + other.unum + ")");
			for (String[] component : COMPONENTS)
				appendObject(player, agent, component[0], other.x, other.y, Double.parseDouble(component[1]));
			items.append(items.length() > 0 ? " " : "").append(player).append(")");
		}
		return "(See " + items + ")";
	}

	static void appendObject(StringBuilder items, Agent agent, String name, double x, double y, double z) {
		String polar = polar(agent, x, y, z);
		if (polar != null)
			items.append(items.length() > 0 ? " " : "").append("(").append(name).append(" ").append(polar).append(")");
	}

	// (pol d h v) of a point seen from the agent's camera, or null when it is out of the 120 degree view
	static String polar(Agent agent, double x, double y, double z) {
		double dx = x - agent.x, dy = y - agent.y, dz = z - CAMERA_HEIGHT;
		double ground = Math.hypot(dx, dy);
		double h = Math.toDegrees(Math.atan2(dy, dx)) - agent.direction - agent.angles.get("hj1");
		h = Math.IEEEremainder(h, 360);
		// Only the horizontal angle is checked against the view cone, so points above or below are
		// never cut off.
		if (Math.abs(h) > 60)
			return null;
		return format("(pol %.2f %.2f %.2f)", Math.hypot(ground, dz), h, Math.toDegrees(Math.atan2(dz, ground)));
	}

	static void readAgent(Agent agent) {
		try {
			DataInputStream in = new DataInputStream(agent.socket.getInputStream());
			while (true) {
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				receive(agent, new String(bytes, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			close(agent);
		}
	}

	static final Pattern ITEM = Pattern.compile("\\((\\w+) ([^()]*)\\)");

	static synchronized void receive(Agent agent, String message) {
		if (message.startsWith("(scene ")) {
			agent.scene = true;
		} else if (message.startsWith("(init ")) {
			Matcher unum = Pattern.compile("\\(unum (\\d+)\\)").matcher(message);
			Matcher team = Pattern.compile("\\(teamname ([^)]+)\\)").matcher(message);
			if (unum.find() && team.find()) {
				agent.unum = unum.group(1);
				agent.team = team.group(1);
				if (leftTeam == null)
					leftTeam = agent.team;
				agent.side = agent.team.equals(leftTeam) ? "left" : "right";
				agent.init = true;
				System.out.println("init: agent " + agent.unum + " of " + agent.team + " plays on the " + agent.side);
			}
		} else if (message.startsWith("(beam ")) {
			// A beam moves the agent in any play mode and at any time, while the real server
			// accepts it only before kick-off and after a goal.
			String[] words = message.replaceAll("[()]", "").split(" ");
			double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]), r = Double.parseDouble(words[3]);
			boolean right = "right".equals(agent.side);
			agent.x = right ? -x : x;
			agent.y = right ? -y : y;
			agent.direction = right ? r + 180 : r;
			System.out.println(format("beam: agent %s at %.2f %.2f looking at %.1f", agent.unum, agent.x, agent.y, agent.direction));
		} else {
			Matcher item = ITEM.matcher(message);
			while (item.find()) {
				String joint = item.group(1).replace('e', 'j');
				if (agent.speeds.containsKey(joint))
					agent.speeds.put(joint, Double.parseDouble(item.group(2).trim()));
			}
		}
		System.out.println(agent.unum + " <- " + message);
	}

	static synchronized void close(Agent agent) {
		if (agents.remove(agent))
			System.out.println("closing: agent " + agent.unum);
		try {
			agent.socket.close();
		} catch (IOException e) {
		}
	}

	static void readCommands() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = reader.readLine()) != null)
				command(line.trim().split("\\s+"));
		} catch (IOException e) {
		}
	}

	static synchronized void command(String[] words) {
		if (words[0].equals("ball") && words.length == 3) {
			ballX = Double.parseDouble(words[1]);
			ballY = Double.parseDouble(words[2]);
		} else if (words[0].equals("playmode") && words.length == 2) {
			playMode = words[1];
		} else if (words[0].equals("fall") && words.length == 2 && words[1].matches("front|back")) {
			fallRate = words[1].equals("front") ? -450 : 450;
			fallCycles = 10;
		} else {
			System.out.println("unknown command: " + String.join(" ", words));
			return;
		}
		System.out.println("command: " + String.join(" ", words));
	}

	static String format(String pattern, Object... values) {
		return String.format(Locale.ROOT, pattern, values);
	}
}
