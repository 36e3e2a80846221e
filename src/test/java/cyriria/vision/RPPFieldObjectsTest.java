package cyriria.vision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import cyriria.nao.RPPNao;
import cyriria.util.math.RPPVector;

public class RPPFieldObjectsTest {

	// distance and direction of a flag at (fx, fy) from an agent at (x, y) whose head looks along direction, as "d h v"
	private static String[] polar(String name, double fx, double fy, double x, double y, double direction) {
		// Flag (6, 4) seen from (4, 1) facing 0 gives distance hypot(2, 3) = 3.606 and direction
		// atan2(3, 2) = 56.31 degrees; the vertical angle is 0.
		return new String[] { name, "" + Math.hypot(fx - x, fy - y), "" + (Math.toDegrees(Math.atan2(fy - y, fx - x)) - direction), "0" };
	}

	// the distances lose RPPVisionObject.errorCorrection's 5 cm, so the place is known to some 20 cm
	@Test
	void twoFlagsLocateTheAgentAndTheBall() {
		new RPPNao("RoboPUB+", 9, new RPPVector<>(0.0, 0.0, 0.0));
		RPPFieldObjects fieldObjects = new RPPFieldObjects();
		// The flags must sit where the code places them: F1R at (6, 4) and G2R at (6, -0.7).
		fieldObjects.updateObject(polar("F1R", 6.0, 4.0, 4.0, 1.0, 0));
		fieldObjects.updateObject(polar("G2R", 6.0, -0.7, 4.0, 1.0, 0));
		fieldObjects.updateObject(polar("B", 5.0, 1.0, 4.0, 1.0, 0));
		fieldObjects.calculateCoordinates();
		assertEquals(4.0, RPPNao._rppCoordinate.getX(), 0.25);
		assertEquals(1.0, RPPNao._rppCoordinate.getY(), 0.25);
		assertEquals(5.0, fieldObjects.getCoordinate("B").getX(), 0.25);
		assertEquals(1.0, fieldObjects.getCoordinate("B").getY(), 0.25);
		// the flags taken for the triangulation are copies that keep the corrected distance and the flag's place
		RPPVisionObject copy = fieldObjects.getFlagObjects().getMaxVisibleObjects("R", 4).get("F1R");
		assertEquals(fieldObjects.getObject("F1R").getDistance(), copy.getDistance(), 1e-9);
		assertEquals(4.0, copy.getCoordinate().getY(), 1e-9);
	}

	// facing +y with the head turned 20 degrees to the left, the ball 1 m to its right lies at (5, 1)
	// and a player 2 m ahead at (4, 3)
	@Test
	void theAgentsFacingPlacesTheBallOnItsSide() {
		new RPPNao("RoboPUB+", 9, new RPPVector<>(0.0, 0.0, 0.0));
		RPPNao._rppJointPerceptors.updateValue("hj1", 20.0);
		RPPFieldObjects fieldObjects = new RPPFieldObjects();
		// The direction passed is 110: the body's 90 plus the head's 20.
		fieldObjects.updateObject(polar("F1R", 6.0, 4.0, 4.0, 1.0, 110));
		fieldObjects.updateObject(polar("G2R", 6.0, -0.7, 4.0, 1.0, 110));
		fieldObjects.updateObject(polar("B", 5.0, 1.0, 4.0, 1.0, 110));
		String[] head = polar("head", 4.0, 3.0, 4.0, 1.0, 110);
		// A player part takes its team and id ahead of the part name and its polar values.
		fieldObjects.updateObject("Other", "3", head[0], head[1], head[2], head[3]);
		fieldObjects.calculateCoordinates();
		// The body's facing is checked to within 2 degrees.
		assertEquals(90.0, RPPNao._rppCoordinate.getZ(), 2);
		assertEquals(5.0, fieldObjects.getCoordinate("B").getX(), 0.25);
		assertEquals(1.0, fieldObjects.getCoordinate("B").getY(), 0.25);
		assertEquals(4.0, fieldObjects.getCoordinate("Other", "3").getX(), 0.25);
		assertEquals(3.0, fieldObjects.getCoordinate("Other", "3").getY(), 0.25);
	}

	@Test
	void aPlayerNotSeenIsNotVisibleAndHasNoCoordinate() {
		RPPFieldObjects fieldObjects = new RPPFieldObjects();
		assertFalse(fieldObjects.isVisible("Other", "3"));
		assertFalse(fieldObjects.isVisible("Other", "3", "head"));
		// An unseen player yields null, not an exception.
		assertNull(fieldObjects.getCoordinate("Other", "3"));
	}
}
