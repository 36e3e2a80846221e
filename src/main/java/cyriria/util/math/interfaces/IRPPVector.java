package cyriria.util.math.interfaces;

/**
 * <p>
 * Interface which defines the vector structures used in the CyriRia
 * environment
 * </p>
 * 
 * @param <T>
 *            The generic type of the members of the CyriRia vector
 */
public interface IRPPVector<T> {

	/**
	 * <p>
	 * Sets the {@code x} component of the vector
	 * </p>
	 * 
	 * @param x
	 *            the x component of the vector
	 */
	public void setX(T x);

	/**
	 * <p>
	 * Sets the {@code y} component of the vector
	 * </p>
	 * 
	 * @param y
	 *            the y component of the vector
	 */
	public void setY(T y);

	/**
	 * <p>
	 * Sets the {@code z} component of the vector
	 * </p>
	 * 
	 * @param z
	 *            the z component of the vector
	 */
	public void setZ(T z);

	/**
	 * <p>
	 * Sets the complete CyriRia vector
	 * </p>
	 * 
	 * @param x
	 *            the x component of the vector
	 * @param y
	 *            the y component of the vector
	 * @param z
	 *            the z component of the vector
	 */
	public void setRPPVector(T x, T y, T z);

	/**
	 * <p>
	 * Returns the {@code x} component of the vector
	 * </p>
	 * 
	 * @return the {@code x} component of the vector
	 */
	public T getX();

	/**
	 * <p>
	 * Returns the {@code y} component of the vector
	 * </p>
	 * 
	 * @return the {@code y} component of the vector
	 */
	public T getY();

	/**
	 * <p>
	 * Returns the {@code z} component of the vector
	 * </p>
	 * 
	 * @return the {@code z} component of the vector
	 */
	public T getZ();
}
