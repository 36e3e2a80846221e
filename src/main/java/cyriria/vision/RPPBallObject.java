package cyriria.vision;

import cyriria.vision.interfaces.IRPPVisionObject;

/**
 * <p>
 * This class is special for defining the vision information of the ball in the
 * CyriRia environment.
 * </p>
 */
public class RPPBallObject extends RPPVisionObject implements IRPPVisionObject {

	/**
	 * Default constructor. Sets the viewable object name to 'B' which is the
	 * abbreviation for the ball in the game.
	 */
	public RPPBallObject() {
		// RPPFieldObjects recognises the ball only by the exact name "B", so this name must stay
		// in step with those checks.
		super("B");
	}
}
