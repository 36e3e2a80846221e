/*
 * Joint map whose keys use the letter e, such as rae1.
 */
package cyriria.nao.effector;

import cyriria.nao.RPPJoints;

public class RPPJointEffectors extends RPPJoints {

	public RPPJointEffectors() {
		super("Effector");
	}
}
