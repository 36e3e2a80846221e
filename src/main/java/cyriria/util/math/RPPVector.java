/*
 * A generic three-component vector whose x, y and z values live in a HashMap keyed "x", "y" and
 * "z", which the getters and setters read and write. RPPCoordinate extends it with Double. Setters
 * write into the current map, so vectors made with the sharing constructor see each other's later
 * changes.
 */
package cyriria.util.math;

import java.util.HashMap;
import java.util.Objects;

import cyriria.util.math.interfaces.IRPPVector;

public class RPPVector<T> implements IRPPVector<T>
{
    private HashMap<String,T> _vectorContainer = new HashMap<String,T>(3);
    
    public RPPVector()
    {
        // Components start as null, and the getters return null until they are set.
        _vectorContainer.put("x",null);
        _vectorContainer.put("y",null);
        _vectorContainer.put("z",null);
    }
    public RPPVector(T x,T y, T z)
    {
        _vectorContainer.put("x",x);
        _vectorContainer.put("y",y);
        _vectorContainer.put("z",z);
    }
    // Shares the container of the given vector
    public RPPVector(RPPVector<T> existingVector)
    {
        // Both vectors then refer to one map, so a setter on either one changes both.
        _vectorContainer = existingVector._vectorContainer;
    }
    
    // Getter Method's
    public T getX() 
    {
        return _vectorContainer.get("x");
    }
    public T getY() 
    {
        return _vectorContainer.get("y"); 
    }
    public T getZ() 
    {
        return _vectorContainer.get("z"); 
    }
    
    // Setter Method's
    public void setRPPVector(T x,T y, T z) 
    {
        _vectorContainer.put("x",x);
        _vectorContainer.put("y",y);
        _vectorContainer.put("z",z);
    }
    
    public void setRPPVector(RPPVector<T> vector) 
    {
        // Copies the values into this vector's own map, unlike the sharing constructor.
        _vectorContainer.put("x",vector.getX());
        _vectorContainer.put("y",vector.getY());
        _vectorContainer.put("z",vector.getZ());
    }
    public void setX(T x) 
    {
        _vectorContainer.put("x",x);
    }
    public void setY(T y) 
    {
        _vectorContainer.put("y",y); 
    }
    public void setZ(T z) 
    {
        _vectorContainer.put("z",z); 
    }

    @Override
    public String toString()
    {
        String temp;
        
        // For example, (1.0, 2.0, 3.0) prints "X: 1.0 Y: 2.0 Z: 3.0", and null components print as
        // "null".
        temp = "X: " + getX() + " " + "Y: " + getY() + " " + "Z: " + getZ();
        
        return temp;
    }
    
    // Equals
    @Override
    public boolean equals(Object o)
    {
        RPPVector<T> vector = (RPPVector<T>)o;
        
        // Objects.equals treats two null components as equal. Only components are compared, so an
        // RPPCoordinate equals an RPPVector holding the same values.
        if (Objects.equals(this.getX(), vector.getX()) && Objects.equals(this.getY(), vector.getY()) && Objects.equals(this.getZ(), vector.getZ()))
            return true;
  
        else
            return false;
    }
}
