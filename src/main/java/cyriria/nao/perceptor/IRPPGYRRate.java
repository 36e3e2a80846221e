/*
 * Interface for setting three translation values and reading them back as one vector.
 */
package cyriria.nao.perceptor;

import cyriria.util.math.RPPVector;

public interface IRPPGYRRate {

	void updateTransValues(double tX, double tY, double tZ);

	RPPVector<Double> getTransValues();

}
