/*
 * Static helpers for angle conversion, the law of cosines, a Gaussian-shaped weight and a 3x3
 * rotation matrix built with Jama. The cosine-theorem methods work in degrees and convert through
 * toRadian and toDegree, while calculateRotationMatrix takes radians directly.
 */
package cyriria.util.math;

import Jama.Matrix;

public class RPPMath
{
    
    
    public static double erf(double sigma,double x)
    {
        double error;
        // Returns (sigma/sqrt(pi)) * exp(-(sigma*x)^2). At x = 0 this is sigma/sqrt(pi), and it
        // falls toward 0 as |x| grows.
        error = (sigma / Math.sqrt(Math.PI)) * Math.exp(-Math.pow(sigma * x,2));
        return error;
    }

    public static double cosTheorem_C(double a,double b,double alfa)
    {
        // Cos Theorem: To Find 'C'.
        double c;
        
        // alfa is in degrees; for example, a = 3, b = 4, alfa = 90 gives sqrt(9 + 16 - 0) = 5.
        c = Math.sqrt(Math.pow(a,2) + Math.pow(b, 2) - 2*a*b*Math.cos(toRadian(alfa)));
        return c;
    }
    public static double cosTheorem_Alfa(double c,double a,double b){
        // Cos Theorem: To Find 'Alfa'.
        double alfa;
        
        // Inverse of cosTheorem_C: c = 5, a = 3, b = 4 gives acos(0) = 90 degrees. A ratio outside
        // [-1, 1] yields NaN, and an a or b of 0 divides by zero.
        alfa = toDegree(Math.acos((-Math.pow(c,2) + Math.pow(a,2) + Math.pow(b,2)) / (2*a*b)));
        return alfa;
    }

    public static double toRadian(double alfa){

        return alfa * Math.PI / 180;
    }
    public static double toDegree(double alfa){

        return alfa * 180 / Math.PI;
    }

    public static Matrix calculateRotationMatrix(double x,double y,double z){
        Matrix rotationMatrix = new Matrix(3,3);
        double element;

        // Angles are in radians because Math.sin and Math.cos are applied directly; with x = y = z
        // = 0 the entries reduce to the identity matrix.
        element = Math.cos(y)*Math.cos(z) + Math.sin(x)*Math.sin(y)*Math.sin(z);
        rotationMatrix.set(0,0,element);

        element = Math.sin(z)*Math.cos(x);
        rotationMatrix.set(0,1,element);

        element = -Math.sin(y)*Math.cos(z) + Math.sin(x)*Math.cos(y)*Math.sin(z);
        rotationMatrix.set(0,2,element);

        element = -Math.cos(y)*Math.sin(z) + Math.sin(x)*Math.sin(y)*Math.cos(z);
        rotationMatrix.set(1,0,element);

        element = Math.cos(x)*Math.cos(z);
        rotationMatrix.set(1,1,element);

        element = Math.sin(y)*Math.sin(z) + Math.sin(x)*Math.cos(y)*Math.cos(z);
        rotationMatrix.set(1,2,element);

        element = Math.cos(x)*Math.sin(y);
        rotationMatrix.set(2,0,element);

        element = -Math.sin(x);
        rotationMatrix.set(2,1,element);

        element = Math.cos(x)*Math.cos(y);
        rotationMatrix.set(2,2,element);

        return rotationMatrix;
    }
}
