/*
 * A Double-valued 3D point built on RPPVector that adds component-wise sum, scalar division,
 * Euclidean distance and copying. The arithmetic methods return new instances and leave the
 * receiver unchanged.
 */
package cyriria.util.math;

public class RPPCoordinate extends RPPVector<Double>
{   
    public RPPCoordinate()
    {
        // An unset coordinate holds NaN in all three components, so arithmetic or distance on it
        // yields NaN rather than throwing.
        super(Double.NaN,Double.NaN,Double.NaN);
    }

    public RPPCoordinate(double x, double y, double z) 
    {
        super(x,y,z);
    }

    // Setter Method's
    public void setCoordinate(double x, double y, double z)
    {
        super.setRPPVector(x,y,z);
    }
    public void setCoordinate(RPPCoordinate coordinate)
    {
        // Copies the three values, so later changes to the argument do not affect this coordinate.
        super.setRPPVector(coordinate);
    }
    
    // 3 Boyutlu koordinat sisteminde iki koordinat noktasını bileşen bileşen toplar.
    public RPPCoordinate addCoordinate(RPPCoordinate coordinate)
    {
        double x,y,z;
        
        x = super.getX() + coordinate.getX();
        y = super.getY() + coordinate.getY();
        z = super.getZ() + coordinate.getZ();
        
        RPPCoordinate result = new RPPCoordinate(x,y,z);
        
        return result;
    }
    public RPPCoordinate divCoordinateScalar(double number)
    {
        double x,y,z;
        
        // Divides each component by the same number. Dividing by 0 gives infinities or NaN under
        // IEEE rules: (2,0,-2)/0 gives (Infinity, NaN, -Infinity).
        x = super.getX() / number;
        y = super.getY() / number;
        z = super.getZ() / number;
        
        RPPCoordinate result = new RPPCoordinate(x,y,z);
        
        return result;
    }
    // 3 Boyutlu koordinat sisteminde iki farklı çoordinat noktaları arası uzaklığa bakılır.
    public double calculateEuclideanDistance(RPPCoordinate coordinate)
    {
        double result;
                
        // Square root of the summed squared differences; for example, (0,0,0) to (3,4,0) gives
        // 9+16+0 = 25, so the distance is 5.
        result = Math.pow((super.getX() - coordinate.getX()), 2.0) + Math.pow((super.getY() - coordinate.getY()), 2.0) + 
                 Math.pow((super.getZ() - coordinate.getZ()), 2.0);
        
        return Math.sqrt(result);
    }
        
    @Override
    public Object clone()
    {
        // Builds a fresh container, so the clone shares no state with the original, unlike
        // RPPVector's sharing constructor.
        RPPCoordinate newCoordinate = new RPPCoordinate(super.getX(), super.getY(), super.getZ());
        
        return newCoordinate;
    }
}
