/*
 * Starts a real agent against the soccer server run by RPPAgentRun and checks what it sends for
 * each role: forward, defender and goalie. Tests await logged lines in order, passing the index of
 * one match as the start of the next search. They judge a motion by comparing the joint speeds of
 * the first motion frame with the first frame of a behavior file through startsMotion.
 * Try-with-resources closes each run, which kills both processes.
 */
package cyriria.player;

import static cyriria.RPPAgentRun.frames;
import static cyriria.RPPAgentRun.isFrame;
import static cyriria.RPPAgentRun.speeds;
import static cyriria.RPPAgentRun.startsMotion;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import cyriria.RPPAgentRun;

/**
 * Each job of a player, through cyriria.Main as users start it, against the soccer server stand-in.
 */
public class RPPPlayerJobsTest {

	/**
	 * The twenty arm and leg joints by perceptor name; the head joints hj1 and hj2 are left out
	 * and checked on their own.
	 */
	static final List<String> JOINTS = List.of("raj1", "raj2", "raj3", "raj4", "laj1", "laj2", "laj3", "laj4",
			"rlj1", "rlj2", "rlj3", "rlj4", "rlj5", "rlj6", "llj1", "llj2", "llj3", "llj4", "llj5", "llj6");

	@Test
	void forwardWalksToTheBallAhead() throws Exception {
		try (RPPAgentRun run = new RPPAgentRun(0, new String[] { "ball 2.0 0.3", "playmode PlayOn" },
				"RoboPUB+", "F", "9", "C[-1.0,0.0,0]", "127.0.0.1", "PORT")) {
			// Each await searches from the index of the previous match, so the scene, init and
			// beam lines must come in that order.
			int scene = run.await(line -> line.equals("- <- (scene rsg/agent/nao/nao.rsg)"), 0);
			int init = run.await(line -> line.equals("9 <- (init (unum 9)(teamname RoboPUB+))"), scene);
			int beam = run.await(line -> line.equals("9 <- (beam -1.0 0.0 0.0)"), init);
			String frame = run.awaitFrame("9", beam);
			assertTrue(startsMotion(frame, "walk_to_forward.rpp", JOINTS), frame);
			// Besides the walk, the head must move too: hj1 at a positive speed and hj2 at a
			// negative one.
			assertTrue(speeds(frame).get("hj1") > 0 && speeds(frame).get("hj2") < 0, frame);
		}
	}

	@Test
	void forwardKicksTheBallAtItsFeet() throws Exception {
		// 0.5 m at 15 degrees to the left of a forward at (-1, 0), then 0.3 m on the same bearing
		try (RPPAgentRun run = new RPPAgentRun(0, new String[] { "ball -0.517 0.129", "playmode PlayOn" },
				"RoboPUB+", "F", "9", "C[-1.0,0.0,0]", "127.0.0.1", "PORT")) {
			// Waits until the agent moves, then gives it two seconds of walking before the ball is
			// set down closer.
			run.awaitFrame("9", 0);
			Thread.sleep(2000);
			run.command("ball -0.710 0.078");
			// the joints that the slow steps, and the turns of its first look before the beam, leave at rest start from 0
			List<String> resting = new ArrayList<>(JOINTS);
			// A joint that is nonzero in any frame of these motions may still be moving when the
			// kick starts, so its speed would not be frame / 8; only joints zero in every frame of
			// all three are compared.
			for (String motion : new String[] { "walk_to_forward_slowly.rpp", "turn_left.rpp", "turn_right.rpp" })
				frames(motion).forEach(frame -> resting.removeIf(joint -> frame.get(joint) != 0));
			// Searching from the current line count ignores the frames sent before the ball was
			// moved.
			run.await(line -> line.startsWith("9 <- ") && isFrame(line)
					&& startsMotion(line, "kick_left.rpp", resting), run.lines().size());
		}
	}

	@Test
	void defenderGoesForTheBall() throws Exception {
		try (RPPAgentRun run = new RPPAgentRun(0, new String[] { "ball 3.0 0.0", "playmode PlayOn" },
				"RoboPUB+", "D", "2", "C[-3.0,0.0,0]", "127.0.0.1", "PORT")) {
			String frame = run.awaitFrame("2", 0);
			assertTrue(startsMotion(frame, "walk_to_forward.rpp", JOINTS), frame);
		}
	}

	@Test
	void withNoArgumentsForwardFourBeamsToItsPlace() throws Exception {
		// Port 3100 and no agent arguments: the agent runs on Main's defaults, which the expected
		// uniform number 4 and the beam to -0.5 bear out.
		try (RPPAgentRun run = new RPPAgentRun(3100, new String[0])) {
			run.await(line -> line.equals("4 <- (beam -0.5 0.0 0.0)"),
					run.await(line -> line.equals("4 <- (init (unum 4)(teamname RoboPUB+))"), 0));
		}
	}

	@Test
	void fallenForwardGetsUp() throws Exception {
		// Each side gets its own run, so every fall starts from a freshly beamed agent.
		for (String side : new String[] { "front", "back" }) {
			try (RPPAgentRun run = new RPPAgentRun(0, new String[0],
					"RoboPUB+", "F", "9", "C[-1.0,0.0,0]", "127.0.0.1", "PORT")) {
				run.await(line -> line.startsWith("9 <- (beam "), 0);
				run.command("fall " + side);
				// Play starts only after the fall and a pause, so the first motion frame expected
				// is the get-up rather than a walk.
				Thread.sleep(500);
				run.command("playmode PlayOn");
				String frame = run.awaitFrame("9", 0);
				assertTrue(startsMotion(frame, "getup_from_" + side + ".rpp", JOINTS), side + ": " + frame);
			}
		}
	}

	@Test
	void forwardWaitsBeforeKickOff() throws Exception {
		try (RPPAgentRun run = new RPPAgentRun(0, new String[] { "ball 2.0 0.0" },
				"RoboPUB+", "F", "9", "C[-1.0,0.0,0]", "127.0.0.1", "PORT")) {
			int beam = run.await(line -> line.startsWith("9 <- (beam "), 0);
			// No playmode command is sent, so the game has not kicked off; two seconds without a
			// motion frame after the beam show the agent staying still.
			Thread.sleep(2000);
			List<String> lines = run.lines();
			assertFalse(lines.subList(beam, lines.size()).stream().anyMatch(RPPAgentRun::isFrame));
		}
	}

	@Test
	void goalieThinksEveryCycle() throws Exception {
		String arms = "1 <- (rae2 -0.1)(lae2 0.1)";
		try (RPPAgentRun run = new RPPAgentRun(0, new String[0], "RoboPUB+", "G", "1", "C[-5.5,0.0,0]", "127.0.0.1", "PORT")) {
			// The goalie sends this arm line on each thinking cycle; ten or more copies within a
			// second of the first count as thinking every cycle.
			int first = run.await(line -> line.equals(arms), 0);
			Thread.sleep(1000);
			List<String> lines = run.lines();
			long count = lines.subList(first, lines.size()).stream().filter(arms::equals).count();
			assertTrue(count >= 10, count + " looks in a second");
		}
	}

	@Test
	void goalieTurnsToTheBallThenGoesForIt() throws Exception {
		List<String> legs = new ArrayList<>(JOINTS);
		legs.removeAll(List.of("raj2", "laj2"));    // the goalie's arm line moves these first
		// 1.5 m at 50 degrees to the left of a goalie at (-5.5, 0), then 0.6 m in front
		String[][] cases = { { "ball -4.536 1.149", "turn_left.rpp" }, { "ball -4.9 0.0", "walk_to_forward.rpp" } };
		// The ball at 50 degrees to the left should start turn_left, and the ball straight ahead
		// should start walk_to_forward.
		for (String[] ball : cases) {
			try (RPPAgentRun run = new RPPAgentRun(0, new String[] { ball[0], "playmode PlayOn" },
					"RoboPUB+", "G", "1", "C[-5.5,0.0,0]", "127.0.0.1", "PORT")) {
				int arms = run.await(line -> line.equals("1 <- (rae2 -0.1)(lae2 0.1)"), 0);
				// Only frames after the arm line count, since that line comes first.
				String frame = run.awaitFrame("1", arms);
				assertTrue(startsMotion(frame, ball[1], legs), ball[1] + ": " + frame);
			}
		}
	}
}
