package cyriria.util.math.interfaces;

/**
 * <p>
 * Interface which defines a sphere equation of {@code (x-)^2 + (y-)^2 + (z-)^2
 * = R^2} in the CyriRia environment.
 * </p>
 */
public interface IRPPSphereEquation {
}
