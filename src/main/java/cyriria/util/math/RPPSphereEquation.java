/*
 * A sphere given by a center coordinate and a radius, used to test whether a point lies inside it.
 * The update overloads replace the center, the radius or both between tests.
 */
package cyriria.util.math;

public class RPPSphereEquation{
	
	private double _radius;
	private RPPCoordinate _centerCoordinate;
	
	public RPPSphereEquation(RPPCoordinate centerCoordinate, double radius)
	{
		// Keeps the caller's coordinate object itself, so any later change to that object moves
		// the sphere's center.
		_centerCoordinate = centerCoordinate;
		_radius = radius;
	}
	
	public void update(RPPCoordinate centerCoordinate, double radius)
	{
		_centerCoordinate = centerCoordinate;
		_radius = radius;
	}
	public void update(RPPCoordinate centerCoordinate)
	{
		_centerCoordinate = centerCoordinate;
	}
	public void update(double radius)
	{
		_radius = radius;
	}
	
	public boolean isInside(RPPCoordinate coordinate)
	{
		// The boundary counts as inside: center (0,0,0), radius 5 and point (3,4,0) give distance
		// 5, so the result is true. A NaN center or point makes the comparison false.
		if (_centerCoordinate.calculateEuclideanDistance(coordinate) <= _radius)
			return true;
		return false;
	}
	public boolean isOutside(RPPCoordinate coordinate)
	{
		// Exact complement of isInside, so a NaN distance counts as outside.
		if (isInside(coordinate))
			return false;
		return true;
	}
	
}
