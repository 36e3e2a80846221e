package cyriria.nao.perceptor;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import cyriria.RPPConfiguration;
import cyriria.nao.RPPJoints;

/**
 * Keys use the letter "j" (e.g. "raj1").
 */
public class RPPJointPerceptors extends RPPJoints {

	public RPPJointPerceptors() {
		super("Perceptor");
	}

	public String toString() {
		String temp = "";
		// Prints perceptor values under effector names; hj1 and hj2 are left out.
		temp = temp + "(rae1 " + super.getValue("raj1") + ")";
		temp = temp + "(rae2 " + super.getValue("raj2") + ")";
		temp = temp + "(rae3 " + super.getValue("raj3") + ")";
		temp = temp + "(rae4 " + super.getValue("raj4") + ")";
		temp = temp + "(lae1 " + super.getValue("laj1") + ")";
		temp = temp + "(lae2 " + super.getValue("laj2") + ")";
		temp = temp + "(lae3 " + super.getValue("laj3") + ")";
		temp = temp + "(lae4 " + super.getValue("laj4") + ")";
		temp = temp + "(rle1 " + super.getValue("rlj1") + ")";
		temp = temp + "(rle2 " + super.getValue("rlj2") + ")";
		temp = temp + "(rle3 " + super.getValue("rlj3") + ")";
		temp = temp + "(rle4 " + super.getValue("rlj4") + ")";
		temp = temp + "(rle5 " + super.getValue("rlj5") + ")";
		temp = temp + "(rle6 " + super.getValue("rlj6") + ")";
		temp = temp + "(lle1 " + super.getValue("llj1") + ")";
		temp = temp + "(lle2 " + super.getValue("llj2") + ")";
		temp = temp + "(lle3 " + super.getValue("llj3") + ")";
		temp = temp + "(lle4 " + super.getValue("llj4") + ")";
		temp = temp + "(lle5 " + super.getValue("llj5") + ")";
		temp = temp + "(lle6 " + super.getValue("llj6") + ")";
		return temp;
	}

	/**
	 * Returns a new object with (this - perceptors) / cycle for each key and leaves both inputs
	 * unchanged. For example 30 and 10 with cycle 4 give 5.0. A cycle of 0 gives Infinity or NaN,
	 * not an exception.
	 */
	public RPPJointPerceptors minusToPerceptor(RPPJointPerceptors perceptors,
			int cycle) {

		Set<Map.Entry<String, Double>> setJointPerceptors = super.getJoints()
				.entrySet();

		Iterator<Map.Entry<String, Double>> iteratorJointPerceptors = setJointPerceptors
				.iterator();

		RPPJointPerceptors result = new RPPJointPerceptors();
		while (iteratorJointPerceptors.hasNext()) {

			Map.Entry<String, Double> entryJoint = iteratorJointPerceptors
					.next();
			String key = entryJoint.getKey();

			result.updateValue(key,
					(super.getValue(key) - perceptors.getValue(key)) / cycle);
		}

		return result;
	}

	public void divToCycle(int cycle) {

		Set<Map.Entry<String, Double>> setJointPerceptors = super.getJoints()
				.entrySet();

		Iterator<Map.Entry<String, Double>> iteratorJointPerceptors = setJointPerceptors
				.iterator();

		while (iteratorJointPerceptors.hasNext()) {

			Map.Entry<String, Double> entryJoint = iteratorJointPerceptors
					.next();

			String key = entryJoint.getKey();

			// Replaces values of existing keys only, which is not a structural change, so the
			// iteration does not throw ConcurrentModificationException. For example 40 with cycle
			// 2 becomes 20.
			super.updateValue(key, super.getValue(key) / cycle);
		}
	}

	/**
	 * @return neck yaw angle.
	 */
	public double getNeckYawAngle(){
		return getValue("hj1");
	}
	
	/**
	 * @return neck pitch angle.
	 */
	public double getNeckPitchAngle(){
		return getValue("hj2");
	}
	
	/**
	 * Neck yaw can look left side over +25 degree.
	 * 
	 * @return true -> if it is left side that over +25 degree.
	 */
	public boolean isNeckYawInLeftSide(){
		// An angle equal to the configured bound counts as left.
		if (getNeckYawAngle() >= RPPConfiguration.MIN_LEFTSIDE_NECKYAW_ANGLE)
			return true;
		return false;
	}
	
	/**
	 * Neck yaw can look right side under -25 degree.
	 * 
	 * @return true -> if it is right side that less than -25 degree.
	 */
	public boolean isNeckYawInRightSide(){
		if (getNeckYawAngle() <= RPPConfiguration.MIN_RIGHTSIDE_NECKYAW_ANGLE)
			return true;
		return false;
	}
	
	/**
	 * Neck yaw can look center side over -25 and +25 degree.
	 * 
	 * @return true -> if it is same direction that range -25 to +25 degree.
	 */
	public boolean isNeckYawInSameDirection(){
		// True only when the angle is strictly between the two configured bounds.
		if (!isNeckYawInLeftSide() && !isNeckYawInRightSide())
			return true;
		return false;
	}
	
	/**
	 * Neck yaw can look left side over degree value that is given by parameter.
	 * 
	 * @param degree
	 * @return true -> if it is left side that over giving degree.
	 */
	public boolean isNeckYawInLeftSide(double degree){
		// The sign of degree is ignored, so -30 and 30 both test for an angle of at least 30.
		degree = Math.abs(degree);
		if (getNeckYawAngle() >= degree)
			return true;
		return false;
	}
	
	/**
	 * Neck yaw can look right side under negative degree value that is given by parameter.
	 * 
	 * @param degree
	 * @return true -> if it is right side that less than giving degree.
	 */
	public boolean isNeckYawInRightSide(double degree){
		degree = -Math.abs(degree);
		if (getNeckYawAngle() <= degree)
			return true;
		return false;
	}
	
	/**
	 * Neck yaw can look center side over degree value that is given by parameter.
	 * 
	 * @param degree
	 * @return true -> if it is same direction that range +degree - -degree
	 */
	public boolean isNeckYawInSameDirection(double degree){
		// With degree 20, an angle of 19.9 gives true and 20 or -20 give false. With degree 0 it
		// is never true.
		if (!isNeckYawInLeftSide(degree) && !isNeckYawInRightSide(degree))
			return true;
		return false;
	}
}
