package cyriria;

/**
 * This class is used to configure agent's behavior and strategy
 */

public class RPPConfiguration {
	/****** BEHAVIOR SETTINGS ******/
	public static final double RIGHTSIDE_DEVIATION_ANGLE = 40;
	/**
	 * The sides use opposite signs: left is negative and right is positive.
	 */
	public static final double LEFTSIDE_DEVIATION_ANGLE = -40;

	/****** FLAG SETTINGS ZONES ******/
	//MIN_ANGLE is used to create angle zone
	public static final double MIN_ANGLE = 5.0;
	//MIN_RADIUS is used to create radius zone -> radius = distance between flag to self
	public static final double MIN_RADIUS_FIRST_CIRCLE = 0.5;
	/**
	 * The radii grow outward from the first circle to the fourth, so later circles enclose earlier
	 * ones.
	 */
	public static final double MIN_RADIUS_SECOND_CIRCLE = 0.75;
	public static final double MIN_RADIUS_THIRD_CIRCLE = 3.0;
	public static final double MIN_RADIUS_FOURTH_CIRCLE = 6.0;
	//This value is using to determine the flag position that the agent see
	public static final double MIN_DELTA_X = 0.2;
	public static final double MIN_DELTA_Y = 0.4;

	/**
	 * Neck yaw is positive to the left and negative to the right. Each side's MIN is smaller in
	 * magnitude than its MAX.
	 */
	public static final double MIN_LEFTSIDE_NECKYAW_ANGLE = 25.0;
	public static final double MIN_RIGHTSIDE_NECKYAW_ANGLE = -25.0;
	public static final double MAX_LEFTSIDE_NECKYAW_ANGLE = 120.0;
	public static final double MAX_RIGHTSIDE_NECKYAW_ANGLE = -120.0;
	//-----------------------------------------------------------
	/****** DATA SETTINGS ******/
	//Number of data received from server is in memory to process and use 
	public static final int MEMORY_CAPACITY = 1;
	public static final int CYCLE = 8;
	public static final int SLEEPING_TIME = 10;
	public static final int GETUP_SLEEP_TIME = 30;
	public static final int TURN_SLEEP_TIME = 20;
	//-----------------------------------------------------------
	public static final String DATA_FILE_PATH = "/cyriria/player/behavior/data/";

	//----------------------------------------------------------
	public static double getMinRadius (RPPEnum.CIRCLE circleZone) {
		// A null argument matches none of the checks and falls back to the first-circle radius.
		if (circleZone == RPPEnum.CIRCLE.FIRST)
			return MIN_RADIUS_FIRST_CIRCLE;
		if (circleZone == RPPEnum.CIRCLE.SECOND)
			return MIN_RADIUS_SECOND_CIRCLE;
		if (circleZone == RPPEnum.CIRCLE.THIRD)
			return MIN_RADIUS_THIRD_CIRCLE;
		return MIN_RADIUS_FIRST_CIRCLE;
	}
}
