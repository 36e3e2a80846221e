/*
 * Keeps the eight field flags as vision objects keyed by name, plus a map of their fixed field
 * coordinates. Construction and each clear rebuild the vision objects from clones of the constant
 * coordinates and reset the left and right counters, while the fixed map is filled once and holds
 * the constants themselves. Each visible update records a flag's polar reading and counts it
 * toward its side.
 */
package cyriria.vision;

import java.util.HashMap;

import cyriria.RPPConstants;
import cyriria.util.math.RPPCoordinate;
import cyriria.vision.interfaces.IRPPFlagObjects;

/**
 * <p>
 * This class represents all viewable flags on the simulation field.
 * </p>
 */
public class RPPFlagObjects extends RPPVisionObjects implements IRPPFlagObjects {

	/**
	 * Filled only while empty, so the first initialization sets it and later clears leave it as
	 * is.
	 */
	private HashMap<String, RPPCoordinate> _fixedFlags = new HashMap<String, RPPCoordinate>();
	private int _leftVisibleFlagCount;
	private int _rightVisibleFlagCount;

	/**
	 * Default constructor
	 */
	public RPPFlagObjects() {
		initializeFlagObjects();
	}

	public void clearObjects() {
		initializeFlagObjects();

		super.resetCount();
	}

	/**
	 * A call with visible false changes nothing. A name containing "L" counts as left before "R"
	 * is checked, and updating the same flag twice in one cycle counts it twice.
	 */
	public void updateObject(String name, boolean visible, double distance, double horizontalAngle, double verticalAngle) {
		if (visible) {
			super.getObject(name).updateObject(visible, distance, horizontalAngle, verticalAngle);
			super.increaseCount();

			if (name.contains("L")) {
				_leftVisibleFlagCount++;
			} else if (name.contains("R")) {
				_rightVisibleFlagCount++;
			}
		}
	}

	/**
	 * <p>
	 * This method is used to initialize the flag objects
	 * </p>
	 */
	private void initializeFlagObjects() {
		RPPVisionObject visionObjectF1L, visionObjectF2L;
		RPPVisionObject visionObjectG1L, visionObjectG2L;
		RPPVisionObject visionObjectF1R, visionObjectF2R;
		RPPVisionObject visionObjectG1R, visionObjectG2R;

		// The vision objects get clones, whereas _fixedFlags below keeps the constant instances.
		visionObjectF1L = new RPPVisionObject("F1L", (RPPCoordinate) RPPConstants.COORDINATE_F1L.clone());
		visionObjectF2L = new RPPVisionObject("F2L", (RPPCoordinate) RPPConstants.COORDINATE_F2L.clone());
		visionObjectG1L = new RPPVisionObject("G1L", (RPPCoordinate) RPPConstants.COORDINATE_G1L.clone());
		visionObjectG2L = new RPPVisionObject("G2L", (RPPCoordinate) RPPConstants.COORDINATE_G2L.clone());
		visionObjectF1R = new RPPVisionObject("F1R", (RPPCoordinate) RPPConstants.COORDINATE_F1R.clone());
		visionObjectF2R = new RPPVisionObject("F2R", (RPPCoordinate) RPPConstants.COORDINATE_F2R.clone());
		visionObjectG1R = new RPPVisionObject("G1R", (RPPCoordinate) RPPConstants.COORDINATE_G1R.clone());
		visionObjectG2R = new RPPVisionObject("G2R", (RPPCoordinate) RPPConstants.COORDINATE_G2R.clone());

		super.addObject("F1L", visionObjectF1L);
		super.addObject("F2L", visionObjectF2L);
		super.addObject("G1L", visionObjectG1L);
		super.addObject("G2L", visionObjectG2L);

		super.addObject("F1R", visionObjectF1R);
		super.addObject("F2R", visionObjectF2R);
		super.addObject("G1R", visionObjectG1R);
		super.addObject("G2R", visionObjectG2R);

		if (_fixedFlags.isEmpty()) {
			_fixedFlags.put("F1L", RPPConstants.COORDINATE_F1L);
			_fixedFlags.put("F2L", RPPConstants.COORDINATE_F2L);
			_fixedFlags.put("G1L", RPPConstants.COORDINATE_G1L);
			_fixedFlags.put("G2L", RPPConstants.COORDINATE_G2L);

			_fixedFlags.put("F1R", RPPConstants.COORDINATE_F1R);
			_fixedFlags.put("F2R", RPPConstants.COORDINATE_F2R);
			_fixedFlags.put("G1R", RPPConstants.COORDINATE_G1R);
			_fixedFlags.put("G2R", RPPConstants.COORDINATE_G2R);
		}

		_leftVisibleFlagCount = 0;
		_rightVisibleFlagCount = 0;
	}

	/**
	 * Triangulation in RPPFieldObjects reads flag x and y from here; a name outside the eight
	 * flags yields null from the map.
	 */
	public RPPCoordinate getFixedCoordinate(String name) {
		return _fixedFlags.get(name);
	}

	public int getVisibleLeftFlagCount() {
		return _leftVisibleFlagCount;
	}
	
	public int getVisibleRightFlagCount() {
		return _rightVisibleFlagCount;
	}
	
	/**
	 * For example, two left updates and one right update since the last clear give 3.
	 */
	public int getVisibleTotalFlagCount() {
		return _rightVisibleFlagCount + _leftVisibleFlagCount;
	}
}
