/*
 * Holds an empty public class that has no fields or methods.
 */
package cyriria.nao.effector;

public class RPPSayEffector {
}
