/*
 * Fixed field landmarks and rules for both halves: flag and goal-post positions, vision noise
 * spreads, field, goal and free-kick sizes, half length and the play-mode names. The landmark
 * positions follow from the sizes: half of FIELD_LENGTH 12 puts every left landmark at x=-6 and
 * every right one at x=6, half of FIELD_WIDTH 8 puts corner flags at y=±4, and half of GOAL_WIDTH
 * 1.4 puts goal posts at y=±0.7.
 */
package cyriria;

import cyriria.util.math.RPPCoordinate;

/**
 * A collection of constants used for configuration
 */
public class RPPConstants {

 /**
  * F names are the corner flags and G names the goal posts; the number picks the positive-y (1) or
  * negative-y (2) side and L or R the field end.
  */
 public static final RPPCoordinate COORDINATE_F1L = new RPPCoordinate(-6.0, 4.0, 0.0);
 public static final RPPCoordinate COORDINATE_F2L = new RPPCoordinate(-6.0, -4.0, 0.0);
 public static final RPPCoordinate COORDINATE_G1L = new RPPCoordinate(-6.0, 0.7, 0.0);
 public static final RPPCoordinate COORDINATE_G2L = new RPPCoordinate(-6.0, -0.7, 0.0);
 public static final RPPCoordinate COORDINATE_F1R = new RPPCoordinate(6.0, 4.0, 0.0);
 public static final RPPCoordinate COORDINATE_F2R = new RPPCoordinate(6.0, -4.0, 0.0);
 public static final RPPCoordinate COORDINATE_G1R = new RPPCoordinate(6.0, 0.7, 0.0);
 public static final RPPCoordinate COORDINATE_G2R = new RPPCoordinate(6.0, -0.7, 0.0);
 
 //VisionData Noises Constants
 public static final double DISTANCE_SIGMA = 0.0965;
 /**
  * Spreads for the two angle readings of a vision measurement, kept beside the distance spread
  * above.
  */
 public static final double HORIZONTAL_ANGLE_SIGMA = 0.1225;
 public static final double VERTICAL_ANGLE_SIGMA = 0.148;

 //Field Configuration
 public static final int FIELD_LENGTH = 12;
 public static final int FIELD_WIDTH = 8;
 
 //Goal Configuration
 public static final double GOAL_WIDTH = 1.4;
 /**
  * GOAL_DEPTH is how far the goal reaches behind the line at x=±6.
  */
 public static final double GOAL_HEIGHT = 0.8;
 public static final double GOAL_DEPTH = 0.4;
 
 //Free Kick Configuration
 public static final double FREE_KICK_DISTANCE = 1.3;
 /**
  * FREE_KICK_DISTANCE and FREE_KICK_WIDTH are kept as fractional values, unlike the whole-number
  * field sizes.
  */
 public static final double FREE_KICK_WIDTH = 4.0;
 
 //Time Configuration
 public static final double HALF_TIME = 300.0;
 
 //Game Situation Signs
 public static final String BEFORE_KICKOFF = "BeforeKickOff";
 /**
  * The names mix cases, for example "KickOff_Left" against "corner_kick_left", so an exact String
  * comparison must use the spelling given here.
  */
 public static final String KICKOFF_LEFT = "KickOff_Left";
 public static final String KICKOFF_RIGHT = "KickOff_Right";
 public static final String PLAY_ON = "PlayOn";
 public static final String KICKIN_LEFT = "KickIn_Left";
 public static final String KICKIN_RIGHT = "KickIn_Right";
 public static final String CORNER_KICK_LEFT = "corner_kick_left";
 public static final String CORNER_KICK_RIGHT = "corner_kick_right";
 public static final String GOAL_KICK_LEFT = "goal_kick_left";
 public static final String GOAL_KICK_RIGHT = "goal_kick_right";
 public static final String OFFSIDE_LEFT = "offside_left";
 public static final String OFFSIDE_RIGHT = "offside_right";
 public static final String GAMEOVER = "GameOver";
 public static final String GOAL_LEFT = "Goal_Left";
 public static final String GOAL_RIGHT = "Goal_Right";
 public static final String FREE_KICK_LEFT =  "free_kick_left";
 public static final String FREE_KICK_RIGHT =  "free_kick_right";
}
