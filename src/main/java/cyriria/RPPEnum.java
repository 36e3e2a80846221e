package cyriria;

/**
 * A collection of enumeration values used for logical operations
 */
public class RPPEnum {
	//Dedicate to zone of flag
	public static enum FLAG_ZONE{
		/**
		 * NONE takes ordinal 0 here, so Z0 to Z4 have ordinals 1 to 5. Reordering changes
		 * ordinal() values.
		 */
		NONE,
		Z0,
		Z1,
		Z2,
		Z3,
		Z4
	}
	
	//Dedicated to the type of vision objects
	public static enum VISION_OBJECT{
		BALL,
		PLAYER,
		PLAYER_COMPONENT,
		FLAG,
		/**
		 * Here NONE is last, unlike FLAG_ZONE and DIRECTION_ZONE where it is first.
		 */
		NONE
	}
	
	//Dedicated to the type of players
	public static enum PLAYER_TYPE{
		GOALIE,
		DEFENSE,
		FORWARD
	}

	//Represent circle zones around flags
	public static enum CIRCLE {
		/**
		 * getMinRadius maps each of these values to a radius, so any new value falls back to the
		 * first-circle radius.
		 */
		FIRST,
		SECOND,
		THIRD
	}
	
	//Specifies the name of behaviors player can used
	public static enum BEHAVIOR {
		GETUP_FROM_BACK,
		GETUP_FROM_FRONT,
		WALK_TO_FORWARD,
		WALK_TO_FORWARD_SLOWLY,
		WALK_TO_FORWARD_FASTLY,
		WALK_TO_BACKWARD,
		WALK_TO_LEFTSIDE,
		WALK_TO_RIGHTSIDE,
		TURN_LEFT,
		TURN_RIGHT,
		WAIT,
		KICK_LEFT,
		KICK_RIGHT,
		JOGTROT,
        TEST
	};
	
	//Specifies the situation of the match
	public static enum PLAY_MODE {
	}
	
	//Specifies the side the player can fall down to
	public static enum FALL_SIDE {
		LEFT,
		RIGHT,
		FRONT,
		BACK
	}

	//It's used to detect result of some methods
	public static enum RESULT {
		TURNING,
		INVISIBLE,
		VISIBLE,
		OBJECT_NEAR,
		WALKING,
		LEFT,
		RIGHT,
		SAME,
		FELLDOWN_TO_FRONT,
		FELLDOWN_TO_BACK,
		FOCUSED,
		UNKNOWN_RESULT,
		CALIBRATED
	}
	
	public static enum DIRECTION_ZONE {
		NONE,
		FIRST, 
		SECOND, 
		THIRD, 
		FOURTH
	}
}
