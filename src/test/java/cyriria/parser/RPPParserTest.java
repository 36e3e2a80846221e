/*
 * Feeds RPPParser one server message built by message and checks what it leaves in the static
 * state of RPPWorldModel and RPPNao: play mode, time, uniform number, side, joint angles,
 * accelerometer and the field objects seen. Each test constructs an RPPNao first, and the
 * assertions read its static fields afterwards.
 */
package cyriria.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import cyriria.nao.RPPNao;
import cyriria.util.math.RPPVector;
import cyriria.vision.RPPFieldObjects;
import cyriria.worldmodel.RPPWorldModel;

public class RPPParserTest {

	/**
	 * Puts the given See part between fixed game state, gyro, accelerometer, head joint, limb
	 * joint and foot pressure parts, so a test varies only the view; tests change the rest by
	 * replacing substrings such as the raj1 angle.
	 */
	private static String message(String see) {
		return "(time (now 3.20))(GS (unum 7) (team right) (t 3.20) (pm PlayOn))"
				+ "(GYR (n torso) (rt 0.00 0.00 0.00))(ACC (n torso) (a 0.00 0.00 9.81))"
				+ "(HJ (n hj1) (ax 12.50))(HJ (n hj2) (ax -3.00))" + see
				+ "(HJ (n raj1) (ax -45.25))(HJ (n llj6) (ax 4.00))"
				+ "(FRP (n lf) (c 0.00 0.00 -0.02) (f 0.00 0.00 22.00))(FRP (n rf) (c 0.00 0.00 -0.02) (f 0.00 0.00 22.00))";
	}

	@Test
	void perceptionFillsTheWorldModelAndTheJoints() {
		new RPPNao("RoboPUB+", 9, new RPPVector<>(0.0, 0.0, 0.0));
		// The view holds two flags, the ball and one opponent that is given by body parts only.
		new RPPParser().parse(message("(See (F1R (pol 7.00 30.00 -4.00)) (G1R (pol 6.00 5.00 -4.80)) (B (pol 2.00 -10.00 -14.00))"
				+ " (P (team Other) (id 3) (head (pol 3.00 20.00 0.00)) (rlowerarm (pol 3.00 20.00 -3.80))"
				+ " (llowerarm (pol 3.00 20.00 -3.80)) (rfoot (pol 3.04 20.00 -9.50)) (lfoot (pol 3.04 20.00 -9.50))))"));
		assertEquals("PlayOn", RPPWorldModel.playMode);
		assertEquals(3.2, RPPWorldModel.gameTime, 1e-9);
		assertEquals(7, RPPNao._id);
		assertEquals("right", RPPNao._directionSide);
		assertEquals(12.5, RPPNao._rppJointPerceptors.getNeckYawAngle(), 1e-9);
		assertEquals(-45.25, RPPNao._rppJointPerceptors.getValue("raj1"), 1e-9);
		assertEquals(4.0, RPPNao._rppJointPerceptors.getValue("llj6"), 1e-9);
		RPPFieldObjects seen = RPPWorldModel.peekFieldObjects();
		assertTrue(seen.getObject("B").isVisible());
		assertEquals(2.0, seen.getObject("B").getDistance(), 0.1);
		// Only F1R and G1R are flags here, so the ball and the player do not add to the count.
		assertEquals(2, seen.getFlagObjects().getVisibleTotalFlagCount());
		assertFalse(seen.getObject("F2L").isVisible());
		assertTrue(seen.getOpponentPlayersObject().get("3").isVisible());

		// an empty view keeps the last field objects and still reads the joints
		new RPPParser().parse(message("(See )").replace("(ax -45.25)", "(ax 10.00)"));
		// assertSame checks identity: after an empty See, peekFieldObjects still returns the very
		// instance read before.
		assertSame(seen, RPPWorldModel.peekFieldObjects());
		assertEquals(10.0, RPPNao._rppJointPerceptors.getValue("raj1"), 1e-9);
	}

	@Test
	void hearPartLeavesTheRestOfThePerceptionAndTheAccelerometerIsRead() {
		new RPPNao("RoboPUB+", 9, new RPPVector<>(0.0, 0.0, 0.0));
		// A hear part is put in before GYR; the checks that follow show the parser still reads the
		// play mode, raj1, the ball and the ACC part around it.
		new RPPParser().parse(message("(See (F1R (pol 7.00 30.00 -4.00)) (B (pol 2.00 -10.00 -14.00)))")
				.replace("(GYR ", "(hear 3.10 self go)(GYR ").replace("(ax -45.25)", "(ax 20.00)"));
		assertEquals("PlayOn", RPPWorldModel.playMode);
		assertEquals(20.0, RPPNao._rppJointPerceptors.getValue("raj1"), 1e-9);
		assertEquals(2.0, RPPWorldModel.peekFieldObjects().getObject("B").getDistance(), 0.1);
		assertEquals(9.81, RPPNao._rppACCPerceptor.getZ(), 1e-9);
	}
}
