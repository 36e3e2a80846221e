package cyriria.vision;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import cyriria.nao.RPPNao;
import cyriria.util.math.RPPVector;

public class RPPFieldObjectsTest {

	// distance and direction of a flag at (fx, fy) from an agent at (x, y) looking along +x, as "d h v"
	private static String[] polar(String name, double fx, double fy, double x, double y) {
		return new String[] { name, "" + Math.hypot(fx - x, fy - y), "" + Math.toDegrees(Math.atan2(fy - y, fx - x)), "0" };
	}

	// the distances lose RPPVisionObject.errorCorrection's 5 cm, so the place is known to some 20 cm
	@Test
	void twoFlagsLocateTheAgentAndTheBall() {
		new RPPNao("RoboPUB+", 9, new RPPVector<>(0.0, 0.0, 0.0));
		RPPFieldObjects fieldObjects = new RPPFieldObjects();
		fieldObjects.updateObject(polar("F1R", 6.0, 4.0, 4.0, 1.0));
		fieldObjects.updateObject(polar("G2R", 6.0, -0.7, 4.0, 1.0));
		fieldObjects.updateObject(polar("B", 5.0, 1.0, 4.0, 1.0));
		fieldObjects.calculateCoordinates();
		assertEquals(4.0, RPPNao._rppCoordinate.getX(), 0.25);
		assertEquals(1.0, RPPNao._rppCoordinate.getY(), 0.25);
		assertEquals(5.0, fieldObjects.getCoordinate("B").getX(), 0.25);
		assertEquals(1.0, fieldObjects.getCoordinate("B").getY(), 0.25);
	}
}
