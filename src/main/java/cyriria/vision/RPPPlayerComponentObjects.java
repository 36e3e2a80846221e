package cyriria.vision;

/**
 * <p>
 * This class represents the viewable components of a player, such as its
 * head, lower arms and feet, on the simulation field.
 * </p>
 */
public class RPPPlayerComponentObjects extends RPPVisionObjects {

	/**
	 * Default constructor
	 */
	public RPPPlayerComponentObjects() {
		initializePlayerObjects();
	}

	/**
	 * Replaces all five components with fresh objects before resetting the inherited count.
	 */
	public void clearObjects() {
		initializePlayerObjects();
		
		super.resetCount();
	}
	
	public void updateObject(String name, boolean visible, double distance, double horizontalAngle, double verticalAngle) {
		if (visible) {
			super.getObject(name).updateObject(visible, distance, horizontalAngle, verticalAngle);
			super.increaseCount();
		}
	}
	
	/**
	 * <p>
	 * This method is used to initialize the player component objects
	 * </p>
	 */
	private void initializePlayerObjects() {
		// These names must match the component names sent in vision updates. "head" is also read
		// by RPPFieldObjects to place each player.
		super.addObject("head", new RPPVisionObject("head"));
		super.addObject("llowerarm", new RPPVisionObject("llowerarm"));
		super.addObject("rlowerarm", new RPPVisionObject("rlowerarm"));
		super.addObject("lfoot", new RPPVisionObject("lfoot"));
		super.addObject("rfoot", new RPPVisionObject("rfoot"));
	}
}
