/*
 * Holds one perceived object: a polar reading (distance, horizontal and vertical angle in
 * degrees), a visibility flag and a field coordinate. Each reading is reduced by an erf-based
 * correction per axis. It is then turned into cartesian offsets from the observer, with the
 * horizontal angle turned further by the "hj1" joint value read from RPPNao. The coordinate is
 * never derived from these offsets here and is set only through updateCoordinate or a constructor.
 */
package cyriria.vision;

import cyriria.RPPConstants;
import cyriria.nao.RPPNao;
import cyriria.util.math.RPPCoordinate;
import cyriria.util.math.RPPMath;
import cyriria.vision.interfaces.IRPPVisionObject;

public class RPPVisionObject implements IRPPVisionObject, Cloneable {

	private String _name;

	private double _distance;
	private double _horizontalAngle;
	private double _verticalAngle;

	private double _deltaX;
	private double _deltaY;
	private double _deltaZ;
	private double _length;

	private RPPCoordinate _coordinate;
	private boolean _visible;

	/**
	 * NaN in the reading fields marks "no reading yet", while the offsets and length keep their
	 * default 0.0 until a reading arrives.
	 */
	public RPPVisionObject() {
		_name = "";
		_distance = Double.NaN;
		_horizontalAngle = Double.NaN;
		_verticalAngle = Double.NaN;
		_visible = false;
		_coordinate = new RPPCoordinate();
	}

	public RPPVisionObject(String name) {
		_name = name;
		_distance = Double.NaN;
		_horizontalAngle = Double.NaN;
		_verticalAngle = Double.NaN;
		_visible = false;
		_coordinate = new RPPCoordinate();
	}


	/**
	 * The given coordinate is stored by reference, so later changes through either holder are seen
	 * by both.
	 */
	public RPPVisionObject(String name,RPPCoordinate coordinate) {
		_name = name;
		_distance = Double.NaN;
		_horizontalAngle = Double.NaN;
		_verticalAngle = Double.NaN;
		_visible = false;
		_coordinate = coordinate;
	}

	/**
	 * Unlike the other constructors this one counts as a live sighting, and it needs
	 * RPPNao._rppJointPerceptors to be set because calculateTransformations reads it.
	 */
	public RPPVisionObject(String name,double distance,double horizontalAngle,double verticalAngle) {
		_name = name;

		_distance = distance;
		_horizontalAngle = horizontalAngle;
		_verticalAngle = verticalAngle;

		_visible = true;
		_coordinate = new RPPCoordinate();

		errorCorrection(distance,horizontalAngle,verticalAngle);
		calculateTransformations();
		
	}
	
	/**
	 * Correction must run before calculateTransformations, which reads the corrected fields. The
	 * reading is stored even when visible is false.
	 */
	public void updateObject(boolean visible,double distance,double horizontalAngle,double verticalAngle) {
		_visible = visible;
		errorCorrection(distance,horizontalAngle,verticalAngle);
		correctViewAngle();
		calculateTransformations();
	}

	public void updateCoordinate(RPPCoordinate coordinate) {
		_coordinate = coordinate;
	}

	/**
	 * Changes the existing coordinate in place, so every holder of the reference returned by
	 * getCoordinate sees the new values.
	 */
	public void updateCoordinate(double x,double y,double z) {
		_coordinate.setCoordinate(x, y, z);
	}

	public void updateVisible(boolean visible) {
		_visible = visible;
	}

	public boolean isVisible() {
		return _visible;
	}

	/**
	 * Name, offsets and length from the last reading are kept. The coordinate is replaced rather
	 * than reset, so references handed out earlier keep their old values.
	 */
	public void clearObject() {
		_distance = Double.NaN;
		_horizontalAngle = Double.NaN;
		_verticalAngle = Double.NaN;
		_visible = false;
		_coordinate = new RPPCoordinate();
	}

	public String getName() {
		return _name;
	}

	public RPPCoordinate getCoordinate() {
		return _coordinate;
	}

	public double calculateEuclideanDistance(RPPCoordinate coordinate) {
		return _coordinate.calculateEuclideanDistance(coordinate);
	}

	public double calculateEuclideanDistance(RPPVisionObject visionObject) {
		RPPCoordinate coordinate = visionObject.getCoordinate();
		return _coordinate.calculateEuclideanDistance(coordinate);
	}

	public double getDistance() {
		return _distance;
	}

	public double getHorizontalAngle() {
		return _horizontalAngle;
	}

	public double getVerticalAngle() {
		return _verticalAngle;
	}

	public double getDeltaX() {
		return _deltaX;
	}

	public double getDeltaY() {
		return _deltaY;
	}

	public double getDeltaZ() {
		return _deltaZ;
	}

	public double getLength() {
		return _length;
	}

	/**
	 * Each axis subtracts RPPMath.erf of its own value with that axis's sigma from RPPConstants,
	 * and the results overwrite the stored reading.
	 */
	private void errorCorrection(double distance, double horizontalAngle, double verticalAngle) {
		
		_distance = (distance - RPPMath.erf(RPPConstants.DISTANCE_SIGMA, distance));
		_horizontalAngle = (horizontalAngle - RPPMath.erf(RPPConstants.HORIZONTAL_ANGLE_SIGMA, horizontalAngle));
		_verticalAngle = (verticalAngle - RPPMath.erf(RPPConstants.VERTICAL_ANGLE_SIGMA,verticalAngle));
	}

	private void correctViewAngle() {
	}

	@Override
	public String toString() {
		String temp = _name + ": H: " + _horizontalAngle + " L: " + _length + " X: " + _deltaX + " Y: " + _deltaY;
		return temp;
	}

	@Override
	public Object clone() {
		try {
			// super.clone copies fields shallowly, so the coordinate is swapped for its own clone.
			// The catch cannot be reached while this class implements Cloneable.
			RPPVisionObject visionObject = (RPPVisionObject) super.clone();
			visionObject._coordinate = (RPPCoordinate) _coordinate.clone();
			return visionObject;
		} catch (CloneNotSupportedException ex) {
			return null;
		}
	}

	private void calculateTransformations() {
		 
		// The joint value is added before conversion to radians, so it must be in degrees like the
		// reading.
		double horizontalAngle = ( _horizontalAngle + RPPNao._rppJointPerceptors.getValue("hj1") );

		// Example: distance 10, vertical 30 gives deltaZ = |10·sin 30°| = 5 and length ≈ 8.66. A
		// total horizontal angle of 90 then gives deltaX ≈ 0 and deltaY ≈ 8.66. abs keeps deltaZ
		// and length non-negative, while deltaX and deltaY keep their sign.
		_deltaZ = Math.abs(_distance * Math.sin(RPPMath.toRadian(_verticalAngle))); // ZYX EULER ANGLE
		_length = Math.abs(_distance * Math.cos(RPPMath.toRadian(_verticalAngle)));

		_deltaX = _length * Math.cos(RPPMath.toRadian(horizontalAngle));
		_deltaY = _length * Math.sin(RPPMath.toRadian(horizontalAngle));
	}
}
