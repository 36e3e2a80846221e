/*
 * Read-only lookups on named flag objects: visibility, coordinate and object by name, plus the
 * visible count.
 */
package cyriria.vision.interfaces;

import cyriria.util.math.RPPCoordinate;
import cyriria.vision.RPPVisionObject;

public interface IRPPFlagObjects {

	public boolean isVisible(String name);
	public int getVisibleObjectCount();
	
	public RPPCoordinate getCoordinate(String name);
	public RPPVisionObject getObject(String name);
	
}
