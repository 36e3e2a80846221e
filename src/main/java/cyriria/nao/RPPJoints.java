/*
 * Keeps 22 joint values under short names built from templates whose x is swapped for a letter
 * chosen by the type string. Every key starts at 0.0, and updates touch only existing keys, so the
 * key set is fixed at construction. toString renders the arm and leg e-names as bracketed
 * name-value pairs.
 */
package cyriria.nao;

import java.util.HashMap;

public class RPPJoints {

	private String _type;
	private HashMap<String, Double> _joints;

	public RPPJoints(String type) {
		_type = type;
		_joints = new HashMap<String, Double>(22);
		initializeJoints(type);
	}

	/**
	 * Type "Effector" gives e, "Perceptor" gives j, and any other type drops the x, so "rax1"
	 * becomes "rae1", "raj1" or "ra1". Calling it again resets each of these keys to 0.0.
	 */
	private void initializeJoints(String type) {
		// replace string
		String regex = "x";
		String replacement = "";

		if (type.equals("Effector"))
			replacement = "e";
		else if (type.equals("Perceptor"))
			replacement = "j";

		_joints.put("hx1".replace(regex, replacement), 0.0);

		_joints.put("hx2".replace(regex, replacement), 0.0);

		_joints.put("rax1".replace(regex, replacement), 0.0);
		_joints.put("rax2".replace(regex, replacement), 0.0);
		_joints.put("rax3".replace(regex, replacement), 0.0);
		_joints.put("rax4".replace(regex, replacement), 0.0);

		_joints.put("lax1".replace(regex, replacement), 0.0);
		_joints.put("lax2".replace(regex, replacement), 0.0);
		_joints.put("lax3".replace(regex, replacement), 0.0);
		_joints.put("lax4".replace(regex, replacement), 0.0);

		_joints.put("rlx1".replace(regex, replacement), 0.0);
		_joints.put("rlx2".replace(regex, replacement), 0.0);
		_joints.put("rlx3".replace(regex, replacement), 0.0);
		_joints.put("rlx4".replace(regex, replacement), 0.0);
		_joints.put("rlx5".replace(regex, replacement), 0.0);
		_joints.put("rlx6".replace(regex, replacement), 0.0);

		_joints.put("llx1".replace(regex, replacement), 0.0);
		_joints.put("llx2".replace(regex, replacement), 0.0);
		_joints.put("llx3".replace(regex, replacement), 0.0);
		_joints.put("llx4".replace(regex, replacement), 0.0);
		_joints.put("llx5".replace(regex, replacement), 0.0);
		_joints.put("llx6".replace(regex, replacement), 0.0);
	}

	public void restoreEffector() {
		initializeJoints(_type);
	}

	/**
	 * Unknown keys are ignored, so this method cannot add entries, and a misspelt name is dropped
	 * without notice.
	 */
	public void updateValue(String key, double value) {
		if (_joints.containsKey(key)) {
			_joints.put(key, value);
		}
	}

	/**
	 * The key must be present, because get returns null for a missing key and unboxing null to
	 * double throws NullPointerException.
	 */
	public double getValue(String key) {
		return _joints.get(key);
	}

	/**
	 * Returns the live map, not a copy, so edits made through it change this object.
	 */
	public HashMap<String, Double> getJoints() {
		return _joints;
	}

	/**
	 * Reads only the twenty e-named arm and leg keys, in a fixed order, giving "(rae1 0.0)(rae2
	 * 0.0)..." for a fresh Effector; the head joints are not printed.
	 */
	public String toString() {
		String temp = "";
		temp = temp + "(rae1 " + _joints.get("rae1") + ")";
		temp = temp + "(rae2 " + _joints.get("rae2") + ")";
		temp = temp + "(rae3 " + _joints.get("rae3") + ")";
		temp = temp + "(rae4 " + _joints.get("rae4") + ")";
		temp = temp + "(lae1 " + _joints.get("lae1") + ")";
		temp = temp + "(lae2 " + _joints.get("lae2") + ")";
		temp = temp + "(lae3 " + _joints.get("lae3") + ")";
		temp = temp + "(lae4 " + _joints.get("lae4") + ")";
		temp = temp + "(rle1 " + _joints.get("rle1") + ")";
		temp = temp + "(rle2 " + _joints.get("rle2") + ")";
		temp = temp + "(rle3 " + _joints.get("rle3") + ")";
		temp = temp + "(rle4 " + _joints.get("rle4") + ")";
		temp = temp + "(rle5 " + _joints.get("rle5") + ")";
		temp = temp + "(rle6 " + _joints.get("rle6") + ")";
		temp = temp + "(lle1 " + _joints.get("lle1") + ")";
		temp = temp + "(lle2 " + _joints.get("lle2") + ")";
		temp = temp + "(lle3 " + _joints.get("lle3") + ")";
		temp = temp + "(lle4 " + _joints.get("lle4") + ")";
		temp = temp + "(lle5 " + _joints.get("lle5") + ")";
		temp = temp + "(lle6 " + _joints.get("lle6") + ")";
		return temp;
	}
}
