package cyriria.nao.perceptor;

import Jama.CholeskyDecomposition;
import Jama.Matrix;

import cyriria.RPPEnum;
import cyriria.nao.RPPNao;
import cyriria.util.math.RPPMath;
import cyriria.util.math.RPPVector;

/**
 * The inherited x, y and z hold the latest raw rates. _transMatrix accumulates orientation across
 * every update.
 */
public class RPPGYRPerceptor extends RPPVector<Double> {

	// gyr name=torso rt 1.05378 1.23692 -0.366822

	private Matrix _transMatrix;
	private RPPVector<Double> _transValues;
	private String _name = "GYR";

	private RPPVector<Double> _orientationAngles;

	/**
	 * Constructor of RPPGYRPerceptor class. It has an identity matrix object
	 * and translation values.
	 */
	public RPPGYRPerceptor() {
		double[][] id = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		_transMatrix = new Matrix(id);
		_transValues = new RPPVector<Double>(0.0, 0.0, 0.0);
		_orientationAngles = new RPPVector<Double>(0.0, 0.0, 0.0);
		// Rotating by zero angles leaves the identity, so the translation values start as (0, 0,
		// 1).
		this.calculateTransMatrix(0.0, 0.0, 0.0);
		this.calculateOrientationAngles();
	}

	/**
	 * Resets the transformation values.
	 */
	public void resetTransfValues() {
		// Replaces the vectors instead of changing them, so vectors taken earlier from the getters
		// keep their old values.
		double[][] id = { { 1, 0, 0 }, { 0, 1, 0 }, { 0, 0, 1 } };
		_transMatrix = new Matrix(id);
		_transValues = new RPPVector<Double>(0.0, 0.0, 0.0);
		_orientationAngles = new RPPVector<Double>(0.0, 0.0, 0.0);
		this.calculateTransMatrix(0.0, 0.0, 0.0);
		this.calculateOrientationAngles();
	}

	/**
	 * Updates values of rate of turn. Calculate transformation matrix.
	 * 
	 * @param rtX
	 *            new x rate
	 * @param rtY
	 *            new y rate
	 * @param rtZ
	 *            new z rate
	 */
	public void updateValue(double rtX, double rtY, double rtZ) {
		super.setRPPVector(rtX, rtY, rtZ);
		// The matrix must be updated before the angles, because the angles are read from the new
		// matrix.
		this.calculateTransMatrix(rtX, rtY, rtZ);
		this.calculateOrientationAngles();
	}

	/**
	 * Gets transformation values to detect a self x, y and z.
	 * 
	 * @return Returns transformation values as a {@link RPPVector} Object.
	 */
	public RPPVector<Double> getTransformationValues() {
		return _transValues;
	}

	@Override
	public String toString() {
		return "x=" + _transValues.getX() + " y=" + _transValues.getY() + " z="
				+ _transValues.getZ();
	}

	// helper private method, it calculates new trasformation matrix
	private void calculateTransMatrix(double x, double y, double z) {
		// convert to radian from degree
		x = x * Math.PI / 9000;
		// Dividing by 9000 equals degrees-to-radians times 1/50; for example a rate of 50 gives
		// pi/180, about 0.01745 rad.
		y = y * Math.PI / 9000;
		z = z * Math.PI / 9000;
		// get rotation matrix due to rates
		Matrix rotationMatrix = RPPMath.calculateRotationMatrix(x, y, z);
		// rotation matrix x _transMatrix
		rotationMatrix = rotationMatrix.times(_transMatrix);
		// calculate transform matrix
		Matrix rotationMatrixTranspose = rotationMatrix.transpose();
		// For an orthonormal R, R^T R is the identity, so L and its inverse are identities and the
		// product below leaves R unchanged.
		rotationMatrixTranspose = rotationMatrixTranspose.times(rotationMatrix);
		// calculate cholesky. UT(transpose) would be enough but using l & L^-1
		CholeskyDecomposition choleskyDecomposition = new CholeskyDecomposition(
				rotationMatrixTranspose);
		Matrix sqrt = choleskyDecomposition.getL();
		sqrt = sqrt.inverse();
		rotationMatrix = rotationMatrix.times(sqrt);
		this._transMatrix = rotationMatrix;
		// finally assign new trans values from trans matrix
		_transValues.setX(_transMatrix.get(0, 2));
		_transValues.setY(_transMatrix.get(1, 2));
		_transValues.setZ(_transMatrix.get(2, 2));
	}

	private void calculateOrientationAngles() {
		// for x direction
		double lx = (Math.sqrt(Math.pow(_transMatrix.get(1, 0), 2)
				+ Math.pow(_transMatrix.get(2, 0), 2)) / _transMatrix
				.get(0, 0));
		// atan keeps each angle within (-90, 90) degrees. A zero diagonal gives an infinite ratio
		// (90 degrees), or NaN if the numerator is also zero.
		lx = Math.atan(lx);
		_orientationAngles.setX(RPPMath.toDegree(lx));

		// for y direction
		double ly = (Math.sqrt(Math.pow(_transMatrix.get(0, 1), 2)
				+ Math.pow(_transMatrix.get(2, 1), 2)) / _transMatrix
				.get(1, 1));
		ly = Math.atan(ly);
		_orientationAngles.setY(RPPMath.toDegree(ly));

		// for z direction
		double lz = (Math.sqrt(Math.pow(_transMatrix.get(0, 2), 2)
				+ Math.pow(_transMatrix.get(1, 2), 2)) / _transMatrix
				.get(2, 2));
		lz = Math.atan(lz);
		_orientationAngles.setZ(RPPMath.toDegree(lz));

		// The zone comes from the signs of entries (0,1) and (1,1). If either is zero, no branch
		// matches and RPPNao._directionZone keeps its previous value.
		if (_transMatrix.get(0, 1) > 0 && _transMatrix.get(1, 1) > 0) {
			RPPNao._directionZone = RPPEnum.DIRECTION_ZONE.FIRST;
			System.out.println("1.zone");
		} else if (_transMatrix.get(0, 1) < 0
				&& _transMatrix.get(1, 1) > 0) {
			RPPNao._directionZone = RPPEnum.DIRECTION_ZONE.SECOND;
			System.out.println("2.zone");
		} else if (_transMatrix.get(0, 1) < 0
				&& _transMatrix.get(1, 1) < 0) {
			RPPNao._directionZone = RPPEnum.DIRECTION_ZONE.THIRD;
			System.out.println("3.zone");
		} else if (_transMatrix.get(0, 1) > 0
				&& _transMatrix.get(1, 1) < 0) {
			RPPNao._directionZone = RPPEnum.DIRECTION_ZONE.FOURTH;
			System.out.println("4.zone");
		}
	}

	public RPPVector<Double> getOrientationAngles() {
		// Returns the vector that later updates change in place.
		return _orientationAngles;
	}
}
