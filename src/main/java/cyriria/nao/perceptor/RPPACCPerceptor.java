/*
 * Three-part Double vector whose toString prints "ACC= " followed by x, y and z, separated by
 * spaces.
 */
package cyriria.nao.perceptor;

import cyriria.util.math.RPPVector;

public class RPPACCPerceptor extends RPPVector<Double> {

	private String _name = "ACC";

	public RPPACCPerceptor() {
	}

	public String toString() {
		String temp = "";
		temp = _name + "= " + this.getX() + " " + this.getY() + " "
				+ this.getZ();
		return temp;
	}

}
