/*
 * Name-keyed registry of vision objects with a separately kept visible count. Objects are
 * registered by name and read back either as live references or as cloned snapshots filtered by
 * visibility. The base updateObject only prints a message, so per-name updates come from
 * subclasses. The count is not derived from the map: callers drive it with resetCount and
 * increaseCount, and clearObjects zeroes both.
 */
package cyriria.vision;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import cyriria.util.math.RPPCoordinate;
import cyriria.vision.interfaces.IRPPVisionObjects;

public class RPPVisionObjects implements IRPPVisionObjects {

	private HashMap<String,RPPVisionObject> _visionObjects;
	/**
	 * Never checked against the map's visibility flags, so it is only as accurate as the callers'
	 * increaseCount calls.
	 */
	private int _visibleObjectCount;
	
	public RPPVisionObjects() {
		_visionObjects = new HashMap<String,RPPVisionObject>();
		_visibleObjectCount = 0;
	}

	public void addObject(String name,RPPVisionObject visionObject) {
		// Registering an existing name replaces the earlier object.
		_visionObjects.put(name, visionObject); 
	}

	public void updateObject(String name,boolean visible,double distance,double horizontalAngle,double verticalAngle) {
		if(visible) {
			System.out.println("Please,firstly extend this class and override 'updateObject' method.!!!");
		}
	}

	public void clearObjects() {
		_visionObjects.clear();
		_visibleObjectCount = 0;
	}
	
	public void resetCount() {
		_visibleObjectCount = 0;
	}

	public void increaseCount() {
		_visibleObjectCount++;
	}
	
	public boolean isVisible(String name) {
		// The name must be registered: for an unknown name get returns null and this call throws
		// NullPointerException, as does getCoordinate.
		return _visionObjects.get(name).isVisible();
	}

	public int getVisibleObjectCount() { 
		return _visibleObjectCount;
	} 

	public RPPCoordinate getCoordinate(String name) {
		return _visionObjects.get(name).getCoordinate();
	}

	public RPPVisionObject getObject(String name) {
		// Returns the live object, or null for an unknown name.
		return _visionObjects.get(name);
	}
	
	public HashMap<String,RPPVisionObject> getObjects() {
		// Returns the internal map itself, so changes to it change the registry.
		return _visionObjects;
	}
	
	/**
	 * Clones are returned so later updates to the stored objects do not alter the snapshot.
	 */
	public HashMap<String,RPPVisionObject> getVisibleObjects() {
		HashMap<String,RPPVisionObject> objects = new HashMap<String,RPPVisionObject>();

		Set<Map.Entry<String, RPPVisionObject>> setVisionObjects = _visionObjects.entrySet(); 
		Iterator<Map.Entry<String, RPPVisionObject>> iteratorVisionObjects = setVisionObjects.iterator(); 
		while(iteratorVisionObjects.hasNext()) {
			Map.Entry<String, RPPVisionObject> entryVisionObject = iteratorVisionObjects.next();
			String key = entryVisionObject.getKey();
			RPPVisionObject visionObject = _visionObjects.get(key);
			if(visionObject.isVisible()) {
				objects.put(key, (RPPVisionObject)visionObject.clone());
			}
		}

		return objects;
	}
	
	/**
	 * Keeps visible objects whose key contains direction, or all visible ones when direction is
	 * "A". It stops after max matches, and max of 0 or less gives an empty map. Which objects are
	 * kept follows HashMap order, not distance. Example: max 2 with three matching keys keeps only
	 * the first two met.
	 */
	public HashMap<String,RPPVisionObject> getMaxVisibleObjects(String direction,int max) {
		HashMap<String,RPPVisionObject> objects = new HashMap<String,RPPVisionObject>();

		Set<Map.Entry<String, RPPVisionObject>> setVisionObjects = _visionObjects.entrySet(); 
		Iterator<Map.Entry<String, RPPVisionObject>> iteratorVisionObjects = setVisionObjects.iterator(); 
		int i = 0;
		while(iteratorVisionObjects.hasNext() && i < max) {
			Map.Entry<String, RPPVisionObject> entryVisionObject = iteratorVisionObjects.next();
			String key = entryVisionObject.getKey();
			RPPVisionObject visionObject = _visionObjects.get(key);
			if( (visionObject.isVisible() && key.contains(direction)) || (visionObject.isVisible() && direction.equals("A")) ) {
				objects.put(key, (RPPVisionObject)visionObject.clone());
				i++;
			}
		}

		return objects;
	}
	
	@Override
	public String toString() {
		String temp = "";

		Set<Map.Entry<String, RPPVisionObject>> setVisionObjects = _visionObjects.entrySet(); 
		Iterator<Map.Entry<String, RPPVisionObject>> iteratorVisionObjects = setVisionObjects.iterator(); 

		while(iteratorVisionObjects.hasNext()) {
			Map.Entry<String, RPPVisionObject> entryVisionObject = iteratorVisionObjects.next();

			// One line per entry: key, ": ", then the object's own toString.
			temp = temp + entryVisionObject.getKey() + ": " + entryVisionObject.getValue().toString() + "\n";

		}

		return temp;
	}
}
