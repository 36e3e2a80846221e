/*
 * Extends the vision-object contract with a player coordinate calculation and access to a vision
 * object.
 */
package cyriria.vision.interfaces;

import cyriria.util.math.RPPCoordinate;
import cyriria.vision.RPPVisionObject;

public interface IRPPPlayerObject extends IRPPVisionObject {

	public RPPCoordinate calculatePlayerCoordinate(); 
	public RPPVisionObject getObject();

}
