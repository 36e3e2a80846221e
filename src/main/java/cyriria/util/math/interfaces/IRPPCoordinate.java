package cyriria.util.math.interfaces;

/**
 * <p>
 * Interface which defines the basic structure of the coordinates used in the
 * CyriRia environment.
 * </p>
 */
public interface IRPPCoordinate {
}
