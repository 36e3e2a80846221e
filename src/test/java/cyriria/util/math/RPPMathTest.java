/*
 * Checks two RPPMath results by a round trip and by a property, not by fixed numbers.
 */
package cyriria.util.math;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import Jama.Matrix;

public class RPPMathTest {

	@Test
	void cosTheoremFindsTheAngleBackInDegrees() {
		// Side c from sides 2 and 3 with a 40 degree angle between them, then the angle back from
		// c, 2 and 3.
		assertEquals(40.0, RPPMath.cosTheorem_Alfa(RPPMath.cosTheorem_C(2.0, 3.0, 40.0), 2.0, 3.0), 1e-9);
	}

	@Test
	void rotationMatrixTurnsWithoutStretching() {
		Matrix rotation = RPPMath.calculateRotationMatrix(0.3, -0.2, 0.5);
		// A rotation times its transpose is the identity, and normF of the difference measures how
		// far it is from that.
		assertEquals(0.0, rotation.times(rotation.transpose()).minus(Matrix.identity(3, 3)).normF(), 1e-9);
	}
}
