/*
 * Loads each listed data file through RPPBehavior and checks that every line became one perceptor
 * entry, then checks that each behavior RPPBehaviors returns has at least one entry.
 */
package cyriria.player.behavior;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import cyriria.RPPEnum;

public class RPPBehaviorsTest {

	@Test
	void everyBehaviorLoadsEveryLineOfItsFile() throws Exception {
		String[] files = { "turn_right.rpp", "turn_left.rpp", "walk_to_forward.rpp", "walk_to_forward_slowly.rpp",
				"walk_to_backward.rpp", "walk_to_leftside.rpp", "walk_to_rightside.rpp", "getup_from_back.rpp",
				"getup_from_front.rpp", "wait.rpp", "kick_left.rpp", "kick_right.rpp", "jogtrot.rpp", "test_perceptor.txt" };
		for (String file : files) {
			InputStream stream = RPPBehavior.class.getResourceAsStream("/cyriria/player/behavior/data/" + file);
			assertNotNull(stream, file);
			// Stripping first keeps a trailing newline from adding an empty line, so a file of
			// five lines must give exactly five entries.
			int lines = new String(stream.readAllBytes(), StandardCharsets.UTF_8).strip().split("\n").length;
			// a malformed line stops the loading there
			RPPBehavior behavior = new RPPBehavior(RPPEnum.BEHAVIOR.TEST, file);
			assertEquals(lines, behavior.getPerceptors().size(), file);
		}
		RPPBehaviors behaviors = new RPPBehaviors();
		// Names for which RPPBehaviors returns null are skipped; only the behaviors it does return
		// must be non-empty.
		for (RPPEnum.BEHAVIOR name : RPPEnum.BEHAVIOR.values())
			if (behaviors.getBehavior(name) != null)
				assertEquals(false, behaviors.getBehavior(name).getPerceptors().isEmpty(), name.toString());
	}
}
