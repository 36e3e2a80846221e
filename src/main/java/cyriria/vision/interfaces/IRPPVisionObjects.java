/*
 * Contract for a name-keyed collection of vision objects: registering, updating and clearing, a
 * caller-driven visible counter, and lookups by name.
 */
package cyriria.vision.interfaces;

import cyriria.util.math.RPPCoordinate;
import cyriria.vision.RPPVisionObject;

public interface IRPPVisionObjects {

	public void addObject(String name,RPPVisionObject visionObject);
	public void updateObject(String name,boolean visible,double distance,double horizontalAngle,double verticalAngle);
	public void clearObjects();
	/**
	 * The count only rises through this call, and the contract has no reset apart from
	 * clearObjects.
	 */
	public void increaseCount();

	public boolean isVisible(String name);
	public int getVisibleObjectCount();

	public RPPCoordinate getCoordinate(String name);
	public RPPVisionObject getObject(String name);
	
}
