/*
 * Contract for one perceived object: updating from a polar reading, a visibility flag, coordinate
 * and Euclidean distance queries, and getters for the raw reading and its ground length.
 */
package cyriria.vision.interfaces;

import cyriria.util.math.RPPCoordinate;
import cyriria.vision.RPPVisionObject;

public interface IRPPVisionObject {
	
	/**
	 * Takes one polar reading together with its visibility.
	 */
	public void updateObject(boolean visible, double distance, double horizontalAngle, double verticalAngle);

	public void updateVisible(boolean visible);
	public boolean isVisible();

	public RPPCoordinate getCoordinate();
	public double calculateEuclideanDistance(RPPCoordinate coordinate);
	public double calculateEuclideanDistance(RPPVisionObject visionObject);
	
	public double getDistance();
	public double getHorizontalAngle();
	public double getVerticalAngle();
	
	public double getLength();
	
	public String toString();
	
}
