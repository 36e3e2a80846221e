/*
 * Drives one player over a socket: each constructor runs a fixed handshake (scene, init and beam
 * messages, each followed by one receive and parse) and then starts two threads, one that keeps
 * receiving and parsing server messages into the world model, and one that calls think() in an
 * endless loop. The higher-level routines read that model through RPPWorldModel.peekFieldObjects()
 * and the inherited perceptors, choose a BEHAVIOR, and pass it to makeAct, which replays the
 * behavior's stored joint frames as command messages with a sleep between frames. Most movement
 * paths check isStand() first and call getUp() when the torso reading says the body is down.
 * Predicates such as isObjectInLeftSide, isNearObject and canSeeOpponentGoal classify objects by
 * horizontal angle, distance, and goal flag names picked from _directionSide.
 */
package cyriria.player;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

import cyriria.RPPConfiguration;
import cyriria.RPPEnum.BEHAVIOR;
import cyriria.RPPEnum.CIRCLE;
import cyriria.RPPEnum.DIRECTION_ZONE;
import cyriria.RPPEnum.FLAG_ZONE;
import cyriria.RPPEnum.RESULT;
import cyriria.RPPSocket;
import cyriria.nao.RPPNao;
import cyriria.nao.perceptor.RPPJointPerceptors;
import cyriria.parser.RPPParser;
import cyriria.player.behavior.RPPBehaviors;
import cyriria.util.math.RPPCoordinate;
import cyriria.util.math.RPPVector;
import cyriria.vision.RPPFlagObjects;
import cyriria.vision.RPPPlayerObject;
import cyriria.vision.RPPVisionObject;
import cyriria.worldmodel.RPPWorldModel;

public class RPPPlayer extends RPPNao {
	/**
	 * Shared by the handshake, the parser thread that receives on it, and every method that sends
	 * joint commands.
	 */
	public RPPSocket _rppSocket;
	
	/**
	 * Turns each received message into world-model state; it is called during the handshake and
	 * afterwards from the parser thread's loop.
	 */
	private RPPParser _rppParser;
	/**
	 * Both threads are created in the constructor but started only at the very end of
	 * initializePlayer.
	 */
	private RPPParserThread _rppParserThread;
	private RPPDecisionThread _rppDecisionThread;
	
	/**
	 * Source of stored joint-frame sequences, keyed by BEHAVIOR, that makeAct and getUp replay.
	 */
	private RPPBehaviors _rppBehaviors = new RPPBehaviors();
	
	/**
	 * Opens its own RPPSocket to host and port, then runs the same setup as the socket-taking
	 * constructor.
	 */
	public RPPPlayer(String teamName, int id, RPPVector<Double> coordinate, String host, int port) {
		super(teamName, id, coordinate);
		_rppParser = new RPPParser();
		_rppSocket = new RPPSocket(host, port);
		_rppParserThread = new RPPParserThread("Parser Thread");
		_rppDecisionThread = new RPPDecisionThread("Decision Thread");
		initializePlayer(coordinate);
	}
	
	/**
	 * Takes an existing RPPSocket instead of opening one; the rest of the setup matches the
	 * host/port constructor.
	 */
	public RPPPlayer(String teamName, int id, RPPVector<Double> coordinate, RPPSocket rppSocket) {
		super(teamName, id, coordinate);
		_rppParser = new RPPParser();
		_rppSocket = rppSocket;
		_rppParserThread = new RPPParserThread("Parser Thread");
		_rppDecisionThread = new RPPDecisionThread("Decision Thread");
		initializePlayer(coordinate);
	}
	
	/**
	 * The order is scene, then init, then beam to the given coordinate, and each step waits 10 ms
	 * and consumes one reply before the next is sent. The threads start last, so the parser thread
	 * never reads the socket while these replies are still being taken here. An exception at any
	 * step skips all remaining steps, including starting the threads.
	 */
	private void initializePlayer(RPPVector<Double> coordinate) {
		try {
			String receivedMessage = "";
			_rppSocket.send(super.sceneMessage());
			Thread.sleep(10);
			receivedMessage = _rppSocket.receive();
			_rppParser.parse(receivedMessage);
			_rppSocket.send(super.initMessage());
			Thread.sleep(10);
			receivedMessage = _rppSocket.receive();
			_rppParser.parse(receivedMessage);
			_rppSocket.send(super.beamMessage(coordinate));
			Thread.sleep(10);
			receivedMessage = _rppSocket.receive();
			_rppParser.parse(receivedMessage);
			Thread.sleep(10);
			_rppParserThread.start();
			_rppDecisionThread.start();
		}
		catch(Exception ex) {
			
		}
	}
	
/*-----------------------------------------------------------------------------------------------------------------
 *General Macro Functions (Player Methods)
 *-----------------------------------------------------------------------------------------------------------------
 */	
	/**
	 * Walk towards the specified object at any first speed forward.
	 * @param parameters - objects you want to walk to.
	 * @return constant value about walk to (RESULT).
	 * @see cyriria.RPPEnum#RESULT
	 */
	public RESULT walkToObject(String... parameters) {
		// JOGTROT is never sent from here: when standing, every branch below assigns an action
		// before makeAct runs.
		RESULT result   = RESULT.UNKNOWN_RESULT;
		BEHAVIOR action = BEHAVIOR.JOGTROT;
		
		// A fallen player sends no walk command; getUp runs and the result reports the fall side,
		// read after getting up.
		if(isStand()) {
			if(canSeeObject(parameters)) {	
				// Inside the first circle, steering uses a finer neck-yaw threshold of 10, as long
				// as the neck is still inside both configured maximums.
				if(isNearObject(CIRCLE.FIRST, parameters)) {
					if(!_rppJointPerceptors.isNeckYawInLeftSide(RPPConfiguration.MAX_LEFTSIDE_NECKYAW_ANGLE)
							&& !_rppJointPerceptors.isNeckYawInRightSide(RPPConfiguration.MAX_RIGHTSIDE_NECKYAW_ANGLE)) {
						if(_rppJointPerceptors.isNeckYawInLeftSide(10)) {
							result = RESULT.LEFT;
							action = BEHAVIOR.WALK_TO_LEFTSIDE;
						}
						else if(_rppJointPerceptors.isNeckYawInRightSide(10)) {
							result = RESULT.RIGHT;
							action = BEHAVIOR.WALK_TO_RIGHTSIDE;
						}
						else {
							result = RESULT.SAME;
							action = BEHAVIOR.WALK_TO_FORWARD_SLOWLY;
						}
					}
					else {
						// Close to the target with the neck turned past a configured maximum: step
						// back and report WALKING.
						result = RESULT.WALKING;
						action = BEHAVIOR.WALK_TO_BACKWARD;
					}			
				}
				else {
					// Not yet close: turn the body toward the side the neck is yawed to (default
					// threshold), otherwise walk straight, more slowly inside the first circle.
					if(_rppJointPerceptors.isNeckYawInLeftSide()) {
						result = RESULT.LEFT;
						action = BEHAVIOR.TURN_LEFT;
					}
					else if(_rppJointPerceptors.isNeckYawInRightSide()) {
						result = RESULT.RIGHT;
						action = BEHAVIOR.TURN_RIGHT;
					}
					else if(insideNthCircle(CIRCLE.FIRST, parameters)) {
						result = RESULT.SAME;
						action = BEHAVIOR.WALK_TO_FORWARD_SLOWLY;
					}
					else {
						result = RESULT.SAME;
						action = BEHAVIOR.WALK_TO_FORWARD;
					}
				}
			}
			else {
				// The target is not in view, so sweep the head. If it is still unseen the body
				// turns right to keep searching. If the sweep finds it, the player steps back and
				// the result is reset to UNKNOWN_RESULT.
				result = swingHead(parameters);
				if(result == RESULT.INVISIBLE) {
					action = BEHAVIOR.TURN_RIGHT;
				}
				else {
					action = BEHAVIOR.WALK_TO_BACKWARD;
					result = RESULT.UNKNOWN_RESULT;
				}
			}
			// makeAct aims the head at the targets while the chosen behavior's frames play.
			makeAct(action, parameters);
		}
		else {
			getUp();
			result = whichSideFallDown();
		}
		
		return result;
	}
	/*----------------------------------------------*/
	public void turnAroundR2LToObject(String... parameters) {
		walkToRightSide(parameters);
		walkToRightSide(parameters);
		turnLeftToObject(parameters);
	}
	
	/**
	 * Mirror of the method above: two left side-steps, then a right turn.
	 */
	public void turnAroundL2RToObject(String... parameters) {
		walkToLeftSide(parameters);
		walkToLeftSide(parameters);
		turnRightToObject(parameters);
	}
	
	/**
	 * The opponent goal flags depend on _directionSide: the G1R/G2R pair when it is "left",
	 * otherwise G1L/G2L. They are passed to test_calibrate with the ball "B", and both branches
	 * return null.
	 */
	public RESULT calibrateBodyToOpponentGoal() {
		if (_directionSide.equals("left")) {
			test_calibrate("B", "G1R", "G2R");
			return null;
		}
		else {
			test_calibrate("B", "G1L", "G2L");
			return null;
		}
	}
	
	/**
	 * Mirror of the opponent case: G1L/G2L when the side is "left". The body is calibrated toward
	 * the ball "B" with those flags as reference.
	 */
	public RESULT calibrateBodyToOurGoal() {
		if (_directionSide.equals("left")) {
			return calibrateBodyToObject("B", "G1L", "G2L");
		}
		else {
			return calibrateBodyToObject("B", "G1R", "G2R");
		}
	}
	/*----------------------------------------------*/
	public FLAG_ZONE whichBetweenFlags() {
		// The y coordinate is trusted only when at least two flags are visible. Bands: above 4.0
		// gives Z0, [0.7, 4.0] gives Z1, [-0.7, 0.7] gives Z2, [-4.0, -0.7] gives Z3, and -4.0 or
		// below gives Z4. A boundary value takes the first matching test, so y = 0.7 is Z1 and y =
		// -2.0 is Z3. A NaN y fails every comparison and falls through to NONE.
		if (canSeeMinVisibleFlag(2)) {
			double y = _rppCoordinate.getY();
			if (4.0 < y) {
				//bayrak16un yukarısı 4->
				return FLAG_ZONE.Z0;
			}
			else if (0.7 <= y && y <= 4.0) {
				return FLAG_ZONE.Z1;
			}
			else if (-0.7 <= y && y <= 0.7) {
				return FLAG_ZONE.Z2;
			}
			else if (-4.0 <= y && y <= -0.7) {
				return FLAG_ZONE.Z3;
			}
			else if (y <= -4.0) {
				return FLAG_ZONE.Z4;
			}
			else {
				return FLAG_ZONE.NONE;		
			}
		}
		else {
			return FLAG_ZONE.NONE;
		}
	}
	
	public boolean isballAndOpponentGoalSameDirection() {
		return true;
	}
	
	/**
	 * Playing from the "left" side, either opponent flag beyond the left angle threshold is
	 * enough; from any other side, both G1L and G2L must be.
	 */
	public boolean isOpponentGoalInLeft() {
		if (_directionSide.equals("left")) {
			if(isObjectInLeftSide("G1R") || isObjectInLeftSide("G2R")) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			if(isObjectInLeftSide("G1L") && isObjectInLeftSide("G2L")) {
				return true;
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * Mirror of isOpponentGoalInLeft using the right-side angle test, with the same either/both
	 * split by side.
	 */
	public boolean isOpponentGoalInRight() {
		if (_directionSide.equals("left")) {
			if(isObjectInRightSide("G1R") || isObjectInRightSide("G2R")) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			if(isObjectInRightSide("G1L") && isObjectInRightSide("G2L")) {
				return true;
			}
			else {
				return false;
			}
		}
	}
	
	/**
	 * The goal counts as straight ahead only when it is seen and neither side test fires, which
	 * means no checked flag is past ±40 of horizontal angle.
	 */
	public boolean isOpponentGoalInSameDirectionMe() {
		if (canSeeOpponentGoal()) {
			if (!isOpponentGoalInLeft() && !isOpponentGoalInRight()) {
				return true;
			}
			else {
				return false;
			}
		}
		return false ;
	}
	
	//------------------------------------------------------------------------------------------
	public boolean isOurGoalInLeft() {
		return true;
	}
	//------------------------------------------------------------------------------------------
	
	public boolean isOurGoalInRight() {
		return true;
	}
	
	public boolean isOpGoalBallInSameDirectionMe() {
		// y is the gyro orientation angle. The centre zone Z2 accepts y in [0, 30]. The upper
		// zones need DIRECTION_ZONE.SECOND (Z0 needs y ≥ 50, Z1 needs y ≥ 40), and the lower zones
		// need FIRST (Z3 needs y ≥ 40, Z4 needs y ≥ 50). Example: zone Z1 with y = 45 gives true
		// under SECOND and false under FIRST. NONE always gives false.
		double y = _rppGYRPerceptor.getOrientationAngles().getY();
		FLAG_ZONE flagZone = whichBetweenFlags();
		if (flagZone == FLAG_ZONE.Z0) {
			if (_directionZone == DIRECTION_ZONE.SECOND && y >= 50) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (flagZone == FLAG_ZONE.Z1) {
			if (_directionZone == DIRECTION_ZONE.SECOND && y >= 40) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (flagZone == FLAG_ZONE.Z2) {
			if (0.0 <= y && y <= 30.0) {
				return true;
			}
			else {
				return false;
			}
		}
		// ZONE_3 veya ZONE_4 olursa sagdayızdır.
		else if (flagZone == FLAG_ZONE.Z3) {
			if (_directionZone == DIRECTION_ZONE.FIRST && y >= 40) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (flagZone == FLAG_ZONE.Z4) {
			if (_directionZone == DIRECTION_ZONE.FIRST && y >= 50) {
				return true;
			}
			else {
				return false;
			}
		}
		else {		
			return false;
		}
	}
	
	/**
	 * Once the sweep finds the target, the player side-steps toward the side the neck points past
	 * 5. If the neck is within ±5, nothing is sent. If the sweep fails, the search falls back to
	 * turning.
	 */
	public void findObjectWithWalkSide(String... parameters) {
		if(swingHead(parameters) == RESULT.VISIBLE) {
			if(_rppJointPerceptors.isNeckYawInLeftSide(5)) {
				walkToLeftSide(parameters);
			}
			else if(_rppJointPerceptors.isNeckYawInRightSide(5)) {
				walkToRightSide(parameters);
			}
		}
		else {
			findObjectWithTurnAround(parameters);
		}
	}
	
	/**
	 * When the sweep finds the target, the body turns toward the neck side past 5. When it does
	 * not, one right-turn behavior runs as a search step.
	 */
	public void findObjectWithTurnAround(String... parameters) {
		if(swingHead(parameters) == RESULT.VISIBLE) {
			if(_rppJointPerceptors.isNeckYawInLeftSide(5)) {
				turnLeftToObject(parameters);
			}
			else if(_rppJointPerceptors.isNeckYawInRightSide(5)) {
				turnRightToObject(parameters);
			}
		}
		else {
			turnRightToObject(parameters);
		}
	}
	
	public boolean isBallFree() {
		//TODO rakiplerin topa yakın olup olmadığına bak.
		return true;
	}
	
	/**
	 * Needs at least three parameters and reads only indexes 1 and 2 as flags. It prints the
	 * horizontal-angle differences between the two flags and between the ball and each flag, then
	 * turns right with the head aimed at G1R.
	 */
	public void test_calibrate(String... parameters) {
		String flag1  = parameters[1];
		String flag2  = parameters[2];
		
		RPPVisionObject visibleFlag1 = RPPWorldModel.peekFieldObjects().getObject(flag1);
		RPPVisionObject visibleFlag2 = RPPWorldModel.peekFieldObjects().getObject(flag2);
		RPPVisionObject visibleBall = RPPWorldModel.peekFieldObjects().getObject("B");
		
		double alfa1 = visibleFlag1.getHorizontalAngle();
		double alfa2 = visibleFlag2.getHorizontalAngle();
		double ball = visibleBall.getHorizontalAngle();
		double delta = alfa1 - alfa2;
		
		System.out.println(alfa1 + " - " + alfa2 + " = " + delta);
		System.out.println(ball + " - " + alfa1 + " = " +(ball-alfa1) );
		System.out.println(ball + " - " + alfa2 + " = " + (ball - alfa2) );
		
		turnRightToObject("G1R");
	}
	
	/**
	 * Expects [target, flag1, flag2]. When standing with the target visible and the ball held, the
	 * player turns toward goal flags that are both off to one side. If the flags are split or
	 * centred, it side-steps or creeps toward the target. If the player is standing but the target
	 * is not visible, the defaults JOGTROT and UNKNOWN_RESULT reach makeAct.
	 */
	public RESULT calibrateBodyToObject(String... parameters) {
		RESULT result   = RESULT.UNKNOWN_RESULT;//sonuç dönmek için lazım
		BEHAVIOR action = BEHAVIOR.JOGTROT;//torqlar set edecek
		
		String target = parameters[0];
		String flag1  = parameters[1];
		String flag2  = parameters[2];
		
		String resultParameter = "";
		
		if(isStand()) {
			if (canSeeObject(target)) {
				if (hasBall()) {
					
					// canSeeOpponentGoal picks its flags from _directionSide, not from flag1 and
					// flag2.
					if(canSeeOpponentGoal()) {
						RPPVisionObject visibleFlag1 = RPPWorldModel.peekFieldObjects().getObject(flag1);//g1
						RPPVisionObject visibleFlag2 = RPPWorldModel.peekFieldObjects().getObject(flag2);//g2
						
						double alfa1 = visibleFlag1.getHorizontalAngle();
						double alfa2 = visibleFlag2.getHorizontalAngle();
						
						if((isObjectInLeftSide(flag1) && isObjectInLeftSide(flag2))) {//Both objects are on the left
							action = BEHAVIOR.TURN_LEFT;
							result = RESULT.LEFT;
							// The head is aimed at whichever flag has the larger absolute angle,
							// the one further from centre. Example: alfa1 = 55 and alfa2 = 45
							// picks flag1, and a tie picks flag2.
							if(Math.abs (alfa1) > Math.abs(alfa2))
								resultParameter = flag1;
							else
								resultParameter = flag2;
						}
						else
						if((isObjectInRightSide(flag1) && isObjectInRightSide(flag2))) {
							action = BEHAVIOR.TURN_RIGHT;
							result = RESULT.RIGHT;
							if(Math.abs (alfa1) > Math.abs(alfa2))
								resultParameter = flag1;
							else
								resultParameter = flag2;
						}
						else
						if(canSeeObject(target)) {//SEES player
							if (isObjectInLeftSide(target)) {
								action = BEHAVIOR.WALK_TO_LEFTSIDE;
								result = RESULT.LEFT;
								resultParameter = target;
							}
							else
							if (isObjectInRightSide(target)) {
								action = BEHAVIOR.WALK_TO_RIGHTSIDE;
								result = RESULT.RIGHT;
								resultParameter = target;
							}
							else{
								action = BEHAVIOR.WALK_TO_FORWARD_SLOWLY;
								result = RESULT.SAME;
								resultParameter = target;
							}
						}
						else {//cant see player
							// If the sweep still misses the target, action stays JOGTROT, the
							// result stays INVISIBLE, and resultParameter stays empty.
							result = swingHead(target);
							if(result == RESULT.VISIBLE) {
								if (isObjectInLeftSide(target)) {
									action = BEHAVIOR.WALK_TO_LEFTSIDE;
									result = RESULT.LEFT;
									resultParameter = target;
								}
								else
									if (isObjectInRightSide(target)) {
										action = BEHAVIOR.WALK_TO_RIGHTSIDE;
										result = RESULT.RIGHT;
										resultParameter = target;
									}
								
								else{
									action = BEHAVIOR.WALK_TO_FORWARD_SLOWLY;
									result = RESULT.SAME;
									resultParameter = target;
								}
							}
						}
					}
					else{//cant see goal
						// With no goal flag in view, the sweep looks for flag1 alone. If flag1 is
						// off to one side, the body turns toward it. If it is centred, the target
						// is handled exactly as in the goal-visible branch.
						result = swingHead(flag1);
						if(result == RESULT.VISIBLE) {//found head
							if (isObjectInLeftSide(flag1)) {
								action = BEHAVIOR.TURN_LEFT;
								result = RESULT.LEFT;
								resultParameter = flag1;
							}
							else
								if (isObjectInRightSide(flag1)) {
									action = BEHAVIOR.TURN_RIGHT;
									result = RESULT.RIGHT;
									resultParameter = flag1;
								}
							else{
								if(canSeeObject(target)) {//SEES player
									if (isObjectInLeftSide(target)) {
										action = BEHAVIOR.WALK_TO_LEFTSIDE;
										result = RESULT.LEFT;
										resultParameter = target;
									}
									else
										if (isObjectInRightSide(target)) {
											action = BEHAVIOR.WALK_TO_RIGHTSIDE;
											result = RESULT.RIGHT;
											resultParameter = target;
										}
									else{
										action = BEHAVIOR.WALK_TO_FORWARD_SLOWLY;
										result = RESULT.SAME;
										resultParameter = target;
									}
								}
								else {//cant see player
									result = swingHead(target);
									if(result == RESULT.VISIBLE) {//found head 
										if (isObjectInLeftSide(target)) {
											action = BEHAVIOR.WALK_TO_LEFTSIDE;
											result = RESULT.LEFT;
											resultParameter = target;
										}
										else
											if (isObjectInRightSide(target)) {
												action = BEHAVIOR.WALK_TO_RIGHTSIDE;
												result = RESULT.RIGHT;
												resultParameter = target;
											}
										else{
											action = BEHAVIOR.WALK_TO_FORWARD_SLOWLY;
											result = RESULT.SAME;
											resultParameter = target;
										}
									}
								}
							}
						}
						else{//cant see p head right
							// flag1 was not found by the sweep, so the body turns right with the
							// head on the target.
							action = BEHAVIOR.TURN_RIGHT;
							result = RESULT.RIGHT;
							resultParameter = target;
						}
					}
				}
				else {//cant see ball
					// The result stays UNKNOWN_RESULT while the player walks forward with the head
					// on the target.
					action = BEHAVIOR.WALK_TO_FORWARD;
					resultParameter = target;
				}
			}
		}
		else {//fell down
			// A fall returns early, so makeAct is skipped for this call.
			getUp();
			return whichSideFallDown();
		}
		
		// The one place all standing paths of this method send their chosen behavior.
		makeAct(action, resultParameter);
		
		return result;
	}
	
	/**
	 * The left sweep runs first. The right sweep runs only if the left one ends without seeing the
	 * target. Only VISIBLE or INVISIBLE is ever returned.
	 */
	public RESULT swingHead(String... parameters) {
		if(turnLeftHeadToObject(parameters) == RESULT.VISIBLE) {
			return RESULT.VISIBLE;
		}
		else if(turnRightHeadToObject(parameters) == RESULT.VISIBLE) {
			return RESULT.VISIBLE;
		}
		return RESULT.INVISIBLE;
	}
	
	/**
	 * Each pass sends he1 and he2 at -5 with every other listed effector at 0, then waits 10 ms.
	 * The loop re-reads the neck yaw after its own test, so each test uses the previous pass's
	 * reading. It stops once the yaw drops below the right maximum or the parser thread marks the
	 * target visible.
	 */
	private RESULT turnRightHeadToObject(String... parameters) {
		try {
			double alfa = _rppJointPerceptors.getNeckYawAngle();
			String message = "";
			while (alfa >= RPPConfiguration.MAX_RIGHTSIDE_NECKYAW_ANGLE && !canSeeObject(parameters)){
				alfa = _rppJointPerceptors.getNeckYawAngle();
				message = "(he1 -5)(he2 -5)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)";
				_rppSocket.send(message);
				Thread.sleep(10);
				
				if(canSeeObject(parameters)) {
					break;
				}
			}
			// An all-zero command stops the head before the final visibility check. Any exception,
			// including an interrupted sleep, yields INVISIBLE.
			message = "(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)";
			_rppSocket.send(message);
			Thread.sleep(10);
			if (canSeeObject(parameters)) {
				return RESULT.VISIBLE;	
			}
		}
		catch(Exception ex) {
			return RESULT.INVISIBLE;	
		}
		return RESULT.INVISIBLE;
	}
	
	/**
	 * The same sweep toward the left: it reads the neck yaw through getValue("hj1"), sends he1 at
	 * +5, and runs while the yaw is at or below the left maximum.
	 */
	private RESULT turnLeftHeadToObject(String... parameters) {
		try {
			double alfa = _rppJointPerceptors.getValue("hj1");
			String message = "";
			while (alfa <= RPPConfiguration.MAX_LEFTSIDE_NECKYAW_ANGLE && !canSeeObject(parameters)){
				alfa = _rppJointPerceptors.getValue("hj1");
				message = "(he1 5)(he2 -5)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)";
				_rppSocket.send(message);
				Thread.sleep(10);
				
				if(canSeeObject(parameters)) {
					break;
				}
			}
			message = "(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)";
			_rppSocket.send(message);
			Thread.sleep(10);
			if (canSeeObject(parameters)) {
				return RESULT.VISIBLE;	
			}
		}
		catch(Exception ex) {
			return RESULT.INVISIBLE;	
		}
		return RESULT.INVISIBLE;	
	}
	
	/**
	 * Acts only when some target is unseen. The count loop re-reads the model, which the parser
	 * thread may have updated since canSeeObject ran. Otherwise the search falls back to
	 * findObjectWithTurnAround.
	 */
	public void focusOnObject(String... parameters) {
		int len = parameters.length;
		if(!canSeeObject(parameters)) {
			int visibleCount = 0;
			for (int i = 0; i < len; i++) {
				if(RPPWorldModel.peekFieldObjects().getObject(parameters[i]).isVisible())
					visibleCount++;
				else 
					break;
			}
			if(len == visibleCount) {
				//all object visible
				return;
			}
			else {
				findObjectWithTurnAround(parameters);
			}
		}
		
	}

	
	/*-----------------------------------------------------------------------------------------------
	 * MOVEMENT
	 * ----------------------------------------------------------------------------------------------
	 */

	public void walkToForward(String... parameters) {
		// Each wrapper in this group runs one full pass of its behavior through makeAct, with the
		// head aimed at the given targets when they are visible.
		makeAct(BEHAVIOR.WALK_TO_FORWARD, parameters);
	}

	public void walkToForwardSlowly(String... parameters) {
		makeAct(BEHAVIOR.WALK_TO_FORWARD_SLOWLY, parameters);
	}

	public void walkToBackward(String... parameters) {
		makeAct(BEHAVIOR.WALK_TO_BACKWARD, parameters);
	}

	public void walkToLeftSide(String... parameters) {
		makeAct(BEHAVIOR.WALK_TO_LEFTSIDE, parameters);
	}

	public void walkToRightSide(String... parameters) {
		makeAct(BEHAVIOR.WALK_TO_RIGHTSIDE, parameters);
	}

	public void turnLeftToObject(String... parameters) {
		makeAct(BEHAVIOR.TURN_LEFT, parameters);
	}

	public void turnRightToObject(String... parameters) {
		makeAct(BEHAVIOR.TURN_RIGHT, parameters);
	}

	public void traceObject(String... parameters) {
		
	}
	/**
	 * Picks the front or back get-up sequence from whichSideFallDown. Its frames are fetched by
	 * integer keys 0 to size-1, so a stored behavior must use those keys. Unlike makeAct, there is
	 * no per-frame standing check, and each frame is followed by GETUP_SLEEP_TIME. Exceptions end
	 * the sequence early.
	 */
	public void getUp() {
		try {
			HashMap<Integer, RPPJointPerceptors> behaviors;
			BEHAVIOR action;
			if(whichSideFallDown() == RESULT.FELLDOWN_TO_FRONT) {
				action = BEHAVIOR.GETUP_FROM_FRONT;
			}
			else {
				action = BEHAVIOR.GETUP_FROM_BACK;
			}
			behaviors = _rppBehaviors.getBehavior(action).getPerceptors();	
			for(int i = 0; i < behaviors.size() ; i++) {
				RPPJointPerceptors rppJointPerceptors = behaviors.get(i);
				String message = rppJointPerceptors.minusToPerceptor(_rppJointPerceptors, RPPConfiguration.CYCLE).toString();
				_rppSocket.send(message);
				
				Thread.sleep(RPPConfiguration.GETUP_SLEEP_TIME);
			}
			
			// The all-zero command stops every listed joint once the last frame has been sent.
			_rppSocket.send("(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)");
			Thread.sleep(RPPConfiguration.GETUP_SLEEP_TIME);
		}
		catch (Exception ex) {
			
		}
	}
/*-----------------------------------------------------------------------------------------------
 * BR
 * ----------------------------------------------------------------------------------------------
 */
	public void kickToBall() {
		// Kicks only when the ball is seen and held. The foot is chosen by a neck yaw past 10 on
		// that side; with the neck within ±10, no kick is sent.
		if (canSeeBall() && hasBall()) {
			if(_rppJointPerceptors.isNeckYawInLeftSide(10)) {
				kickLeftToBall();
			}
			else if(_rppJointPerceptors.isNeckYawInRightSide(10)) {
				kickRightToBall();
			}
		}
	}
	
	public void kickLeftToBall() {
		// Passing "B" keeps the head on the ball during the kick frames.
		makeAct(BEHAVIOR.KICK_LEFT, "B");
	}
	
	public void kickRightToBall() {
		makeAct(BEHAVIOR.KICK_RIGHT, "B");
	}
	
	/*-----------------------------------------------------------------------------------------------
	 * SUITABLE OR LOGICAL METHODS
	 * ----------------------------------------------------------------------------------------------
	 */
	// TODO: Approach methods about Controller module

	public void markToOpponentPlayer(int id) {

	}

	public void beatDownToOpponentPlayer(int id) {

	}

	public void passToMyPlayer(int id) {

	}

	public void oneTwoPassMyPlayer(int id) {

	}

	/*-----------------------------------------------------------------------------------------------
	 * EVALUATE METHODS
	 * ----------------------------------------------------------------------------------------------
	 */

	public boolean insideNthCircle(CIRCLE circle, String... parameters) {
		// Same as isNearObject with the same arguments.
		return isNearObject(circle, parameters);
	}

	public boolean isNearObject(CIRCLE circle, String... parameters) {
		// Every target must be visible and each must be at most the configured radius for that
		// circle away. The first far object returns false at once. Example: with radius 0.5 and
		// lengths 0.3 then 0.6, the second object returns false. With no targets, the result is
		// true. Each checked object is printed.
		double minDistance = RPPConfiguration.getMinRadius(circle);
		int len = parameters.length;
		if (canSeeObject(parameters)) {
			int countNear = 0;
			for (int i = 0; i < len; i++) {
				RPPVisionObject rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(parameters[i]);
				System.out.println(rppVisionObject.toString());
				if (rppVisionObject.getLength() <= minDistance) 					
					countNear++;
				else 
					return false;
			}
			if (len == countNear) {
				// all objects are close.
				return true;
			}
			else {
				// one of the objects is too far away.
				return false;
			}
		}
		return false;
	}

	public boolean hasBall() {
		// The ball counts as held inside a cross-shaped region: |dx| < 0.2 with |dy| < 0.4, or
		// |dx| < 0.4 with |dy| < 0.2. Example: dx 0.3 and dy 0.1 is held, but dx 0.3 and dy 0.3 is
		// not. Visibility of the ball is not checked here.
		if(Math.abs(RPPWorldModel.peekFieldObjects().getObject("B").getDeltaX())<0.2&&Math.abs(RPPWorldModel.peekFieldObjects().getObject("B").getDeltaY())<0.4 || Math.abs(RPPWorldModel.peekFieldObjects().getObject("B").getDeltaX())<0.4&&Math.abs(RPPWorldModel.peekFieldObjects().getObject("B").getDeltaY())<0.2){
			return true;
		}
		else{
			return false;
		}
	}

	public boolean canSeeBall() {
		return canSeeObject("B");
	}

	/**
	 * One visible flag of the opponent goal is enough. Any _directionSide other than "left" or
	 * "right" gives false.
	 */
	public boolean canSeeOpponentGoal() {
		if (_directionSide.equals("left")) {
			if(RPPWorldModel.peekFieldObjects().getObject("G1R").isVisible()
					|| RPPWorldModel.peekFieldObjects().getObject("G2R").isVisible()) {
				return true;
			}
			else {
				return false;
			}
		}
		else if (_directionSide.equals("right")) {
			if(RPPWorldModel.peekFieldObjects().getObject("G1L").isVisible()
					|| RPPWorldModel.peekFieldObjects().getObject("G2L").isVisible()) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	/**
	 * Both flags of our goal must be visible, looked up in the flag collection. The side "right"
	 * maps to G1R/G2R.
	 */
	public boolean canSeeOurGoal() {
		RPPFlagObjects rppFlagObjects = RPPWorldModel.peekFieldObjects().getFlagObjects();
		
		if(_directionSide.equals("right")) {
			if(rppFlagObjects.getObject("G1R").isVisible() && rppFlagObjects.getObject("G2R").isVisible()) {
				return true;
			}
			else {
				return false;
			}
		}
		else if(_directionSide.equals("left")) {
			if(rppFlagObjects.getObject("G1L").isVisible() && rppFlagObjects.getObject("G2L").isVisible()) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;		
		}
	}
	
	/**
	 * The field bounds are inclusive: x in [-6, 6] and y in [-4, 4]. A fallen player gets up as a
	 * side effect, and the method returns false.
	 */
	public boolean inGameField() {
		if(isStand()) {
			double x = 6.0;
			double y = 4.0;
					
			if(-x <= _rppCoordinate.getX() && _rppCoordinate.getX() <= x && -y <= _rppCoordinate.getY() && _rppCoordinate.getY() <= y) {
				return true;
			}
			else {
				return false;
			}	
		}
		else {
			getUp();
			return false;
		}
	}
	
	public boolean inMyField() {
		// The coordinate is used only when at least one left flag is visible. The "left" side owns
		// x ≤ 0 and "right" owns x ≥ 0, so x = 0 counts for both.
		if (RPPWorldModel.peekFieldObjects().getFlagObjects().getVisibleLeftFlagCount() > 0) {
				double x = 6.0;
				double y = 4.0;
					
				if(_directionSide.equals("left")) {
					if(-x <= _rppCoordinate.getX() && _rppCoordinate.getX() <= 0 && -y <= _rppCoordinate.getY() && _rppCoordinate.getY() <= y) {
						return true;
					}
					else {
						return false;
					}
				}
				else if(_directionSide.equals("right")){
					if(0 <= _rppCoordinate.getX() && _rppCoordinate.getX() <= x && -y <= _rppCoordinate.getY() && _rppCoordinate.getY() <= y) {
						return true;
					}
					else {
						return false;
					}
				}
				else {
					return false;
				}
		}
		else {
			return false;
		}
	}
	
	/**
	 * For the "left" side the box is 4.7 ≤ x ≤ 6.0, and for "right" it is the mirror -6.0 ≤ x ≤
	 * -4.7, both with |y| ≤ 2.0.
	 */
	public boolean in6YardBox() {
		if(_directionSide.equals("left")) {
			if(4.7 <= _rppCoordinate.getX() && _rppCoordinate.getX() <= 6.0 && -2.0 <= _rppCoordinate.getY() && _rppCoordinate.getY() <= 2.0) {
				return true;
			}
			else {
				return false;
			}
		}
		else if(_directionSide.equals("right")) {
			if(-6.0 <= _rppCoordinate.getX() && _rppCoordinate.getX() <= -4.7 && -2.0 <= _rppCoordinate.getY() && _rppCoordinate.getY() <= 2.0) {
				return true;
			}
			else {
				return false;
			}			
		}
		else {
			return false;
		}
	}
	
	public boolean canSeeMinVisibleFlag(int min) {
		// True when the total count of visible flags is at least min; a min of 0 or less is always
		// met.
		if (RPPWorldModel.peekFieldObjects().getFlagObjects().getVisibleTotalFlagCount() >= min) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the key of a teammate whose head is within 0.25 of the ball. Keys must parse as int,
	 * or parseInt throws. HashMap order is unspecified, so when two players qualify either key may
	 * come back. Returns -1 when nobody is close or the ball is unseen.
	 */
	public int whoHasBall() {
		if (RPPWorldModel.peekFieldObjects().isVisible("B")) {
			RPPCoordinate ballCoordinate = RPPWorldModel.peekFieldObjects().getCoordinate("B");
			
			HashMap<String, RPPPlayerObject> rppPlayersObject = RPPWorldModel.peekFieldObjects().getOurPlayersObject();
			Set<Entry<String, RPPPlayerObject>> setPlayersObject = rppPlayersObject.entrySet();
	        Iterator<Entry<String, RPPPlayerObject>> iteratorPlayersObject = setPlayersObject.iterator();
	        
	        while(iteratorPlayersObject.hasNext()) {
	           Entry<String, RPPPlayerObject> entryPlayerObject = iteratorPlayersObject.next();
	           String key = entryPlayerObject.getKey();
	           RPPPlayerObject rppPlayerObject = rppPlayersObject.get(key);
	           
	           if (rppPlayerObject.getCoordinate("head").calculateEuclideanDistance(ballCoordinate) <= 0.25) {
	        	   return Integer.parseInt(key);
	           }
	        }
	        // no one take the ball
	        return -1;
		}
		else {
			// it can not see the ball.
			return -1;
		}
	}
	
	/**
	 * Same 0.25 head-to-ball test as whoHasBall over our players, returning only whether any
	 * teammate qualifies.
	 */
	public boolean isBallInMyTeam() {
		if (RPPWorldModel.peekFieldObjects().isVisible("B")) {
			RPPCoordinate ballCoordinate = RPPWorldModel.peekFieldObjects().getCoordinate("B");
			
			HashMap<String, RPPPlayerObject> rppPlayersObject = RPPWorldModel.peekFieldObjects().getOurPlayersObject();
			Set<Entry<String, RPPPlayerObject>> setPlayersObject = rppPlayersObject.entrySet();
	        Iterator<Entry<String, RPPPlayerObject>> iteratorPlayersObject = setPlayersObject.iterator();
	        
	        while(iteratorPlayersObject.hasNext()) {
	           Entry<String, RPPPlayerObject> entryPlayerObject = iteratorPlayersObject.next();
	           String key = entryPlayerObject.getKey();
	           RPPPlayerObject rppPlayerObject = rppPlayersObject.get(key);
	           
	           if (rppPlayerObject.getCoordinate("head").calculateEuclideanDistance(ballCoordinate) <= 0.25) {
	        	   return true;
	           }
	        }
	        // no one take the ball
	        return false;
		}
		else {
			// it can not see the ball.
			return false;
		}
	}
	
	/**
	 * Same 0.25 head-to-ball test, over opponent players.
	 */
	public boolean isBallInOpponentTeam() {
		if (RPPWorldModel.peekFieldObjects().isVisible("B")) {
			RPPCoordinate ballCoordinate = RPPWorldModel.peekFieldObjects().getCoordinate("B");
			
			HashMap<String, RPPPlayerObject> rppPlayersObject = RPPWorldModel.peekFieldObjects().getOpponentPlayersObject();
			Set<Entry<String, RPPPlayerObject>> setPlayersObject = rppPlayersObject.entrySet();
	        Iterator<Entry<String, RPPPlayerObject>> iteratorPlayersObject = setPlayersObject.iterator();
	        
	        while(iteratorPlayersObject.hasNext()) {
	           Entry<String, RPPPlayerObject> entryPlayerObject = iteratorPlayersObject.next();
	           String key = entryPlayerObject.getKey();
	           
	           RPPPlayerObject rppPlayerObject = rppPlayersObject.get(key);
	           
	           if (rppPlayerObject.getCoordinate("head").calculateEuclideanDistance(ballCoordinate) <= 0.25) {
	        	   return true;
	           }
	        }
	        // no one take the ball
	        return false;
		}
		else {
			// it can not see the ball.
			return false;
		}
	}
	
	/**
	 * One parameter is an object name; two are a name and a player id. Any other count, or a null
	 * lookup, gives false. "Left" means a horizontal angle strictly above 40, so exactly 40 counts
	 * as same direction.
	 */
	public boolean isObjectInLeftSide(String... parameters) {
		RPPVisionObject rppVisionObject = null;
		int len = parameters.length;
		if(len > 0) {
			String name = "";
			String playerId = "";
			if(len == 1) {
				name = parameters[0];
				rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(name);
			}
			else if (len == 2) {
				name = parameters[0];
				playerId = parameters[1];
				rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(name, playerId);			
			}
			else {
				return false;
			}
			if(rppVisionObject != null) {
				double horizontalAngle = rppVisionObject.getHorizontalAngle();
					if(horizontalAngle > 40.0) {	
						return true;
					}
					else {
						return false;	
					}
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	/**
	 * Mirror of the left test: strictly below -40, with the same parameter and null handling.
	 */
	public boolean isObjectInRightSide(String... parameters) {
		RPPVisionObject rppVisionObject = null;
		int len = parameters.length;
		if(len > 0) {
			String name = "";
			String playerId = "";
			if(len == 1) {
				name = parameters[0];
				rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(name);
			}
			else if (len == 2) {
				name = parameters[0];
				playerId = parameters[1];
				rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(name, playerId);			
			}
			else {
				return false;
			}
			if(rppVisionObject != null) {
				double horizontalAngle = rppVisionObject.getHorizontalAngle();
					if(horizontalAngle < -40.0) {
						return true;
					}
					else {
						return false;
					}
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	/**
	 * The inclusive band [-40, 40] together with the two tests above gives exactly one true result
	 * for any found object whose angle is not NaN.
	 */
	public boolean isObjectInSameDirection(String... parameters) {
		RPPVisionObject rppVisionObject = null;
		int len = parameters.length;
		if(len > 0) {
			String name = "";
			String playerId = "";
			if(len == 1) {
				name = parameters[0];
				rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(name);
			}
			else if (len == 2) {
				name = parameters[0];
				playerId = parameters[1];
				rppVisionObject = RPPWorldModel.peekFieldObjects().getObject(name, playerId);			
			}
			else {
				return false;
			}
			if(rppVisionObject != null) {
				double horizontalAngle = rppVisionObject.getHorizontalAngle();
				if(horizontalAngle >= -40.0 && horizontalAngle <= 40.0) {
					return true;
				}
				else {
					return false;
				}
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	public boolean isMyDirectionClear() {
		
		return true;
	}
	
	/**
	 * The z transformation component must exceed 0.65 to count as standing. Every call prints the
	 * transformation values.
	 */
	public boolean isStand() {
		System.out.println(_rppGYRPerceptor.getTransformationValues().toString());
		
		if(_rppGYRPerceptor.getTransformationValues().getZ() > 0.65) {
			return true;
		}
		else {
			return false;
		}
	}

	public RESULT whichSideFallDown() {
		// A y of -0.5 or below means a fall to the front. Any other value, including an upright
		// body, reports a back fall, so callers test isStand first.
		if(_rppGYRPerceptor.getTransformationValues().getY() <= -0.5) {
			return RESULT.FELLDOWN_TO_FRONT;
		}
		else {
			return RESULT.FELLDOWN_TO_BACK;
		}	
	}
	/*-----------------------------------------------------------------------------------------------
	 * EVALUATE METHODS
	 * ----------------------------------------------------------------------------------------------
	 */
	public boolean canSeeObject(String... parameters) {
		// Stops at the first object that is not visible. With zero names, the loop does not run
		// and the result is true.
		int len = parameters.length;
		int visibleCount = 0;
		for (int i = 0; i < len; i++) {
			if(RPPWorldModel.peekFieldObjects().getObject(parameters[i]).isVisible() == false)
				return false;
			visibleCount++;
		}
		if(len == visibleCount) {
			//all object visible
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Turns use TURN_SLEEP_TIME, and all other actions use SLEEPING_TIME. Each frame's message
	 * comes from minusToPerceptor against the current joint readings with CYCLE. A fall
	 * mid-sequence sends the all-zero command and ends the behavior at once.
	 */
	private void makeAct(BEHAVIOR action, String... parameters) {
		try {
			double alfa = 0;
			double beta = 0;
			int len = parameters.length;
			String message = "";
			int sleepingTime = RPPConfiguration.SLEEPING_TIME;
			if(action == BEHAVIOR.TURN_RIGHT
						|| action == BEHAVIOR.TURN_LEFT) {
				sleepingTime = RPPConfiguration.TURN_SLEEP_TIME;
			}
			if(isStand()) {
				HashMap<Integer, RPPJointPerceptors> behaviors = _rppBehaviors.getBehavior(action).getPerceptors();
				for(int i = 0; i < behaviors.size() ; i++) {
					
					if(isStand()==false){
					_rppSocket.send("(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)");
					Thread.sleep(sleepingTime);
					return;
					}
					
					RPPJointPerceptors rppJointPerceptors = behaviors.get(i);
					message = rppJointPerceptors.minusToPerceptor(_rppJointPerceptors, RPPConfiguration.CYCLE).toString();
					
					// With one visible target, a head prefix is prepended. For example, an angle
					// of 30 with a CYCLE of 10 sends he1 3 on every frame. With two visible
					// targets, he1 uses the mean of their horizontal angles and he2 stays 0.
					// Otherwise no head command is added.
					if(canSeeObject(parameters)
							&& len == 1) {
						RPPVisionObject targetObject = RPPWorldModel.peekFieldObjects().getObject(parameters);
						alfa = targetObject.getHorizontalAngle()/RPPConfiguration.CYCLE;
						beta = targetObject.getVerticalAngle()/RPPConfiguration.CYCLE;
						message = "(he1 " + alfa + ")(he2 " + beta + ")" + message;
					}
					else if(canSeeObject(parameters)
							&& len == 2) {
						RPPVisionObject targetObject1 = RPPWorldModel.peekFieldObjects().getObject(parameters[0]);
						RPPVisionObject targetObject2 = RPPWorldModel.peekFieldObjects().getObject(parameters[1]);
						alfa = (targetObject1.getHorizontalAngle()+targetObject2.getHorizontalAngle())/2/RPPConfiguration.CYCLE;
						message = "(he1 " + alfa + ")(he2 " + beta + ")" + message;
					}
					
					_rppSocket.send(message);
					Thread.sleep(sleepingTime);
				}
				// The all-zero command after the last frame stops the joints.
				_rppSocket.send("(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)");
				Thread.sleep(sleepingTime);
			}
			else {
				// If the player is already down when called, no frames are sent and getUp runs
				// instead.
				getUp();
			}
		}
		catch(Exception ex) {
			
		}
	}
	
	/**
	 * Same frame replay as the other makeAct, but the head always tracks the ball "B" and
	 * SLEEPING_TIME is used for every action.
	 */
	private void makeAct(BEHAVIOR action) {
		try {
			double alfa = 0;
			double beta = 0;
			String message = "";
			if(isStand()) {
				HashMap<Integer, RPPJointPerceptors> behaviors = _rppBehaviors.getBehavior(action).getPerceptors();
				for(int i = 0; i < behaviors.size() ; i++) {
					
					if (isStand()==false) {
						_rppSocket.send("(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)");
						Thread.sleep(RPPConfiguration.SLEEPING_TIME);
						return;
					}
					
					RPPJointPerceptors rppJointPerceptors = behaviors.get(i);
					message = rppJointPerceptors.minusToPerceptor(_rppJointPerceptors, RPPConfiguration.CYCLE).toString();

					alfa = RPPWorldModel.peekFieldObjects().getObject("B").getHorizontalAngle()/RPPConfiguration.CYCLE;
					beta = RPPWorldModel.peekFieldObjects().getObject("B").getVerticalAngle()/RPPConfiguration.CYCLE;
					message = "(he1 " + alfa + ")(he2 " + beta + ")" + message;
					_rppSocket.send(message);
					Thread.sleep(RPPConfiguration.SLEEPING_TIME);
				}
				_rppSocket.send("(he1 0)(he2 0)(rae1 0)(rae2 0)(rae3 0)(rae4 0)(lae1 0)(lae2 0)(lae3 0)(lae4 0)(rle1 0)(rle2 0)(rle3 0)(rle4 0)(rle5 0)(rle6 0)(lle1 0)(lle2 0)(lle3 0)(lle4 0)(lle5 0)(lle6 0)");
				Thread.sleep(RPPConfiguration.SLEEPING_TIME);
			}
			else {
				getUp();
			}
		}
		catch(Exception ex) {
			
		}
	}
	
	
	/**
	 * Called by RPPDecisionThread in an unbroken loop, with no pause between calls.
	 */
	public void think() {
		
	}
	
	/**
	 * After the handshake, this thread's loop is what receives from _rppSocket and keeps the world
	 * model current. It never exits.
	 */
	class RPPParserThread extends Thread {
		
		public RPPParserThread(String name) {
			super(name);
		}
		
		@Override
		public void run() {
			String receivedMessage = "";
			while(true) {
				receivedMessage = _rppSocket.receive();
				_rppParser.parse(receivedMessage);
			}
		}
	}
	
	/**
	 * Calls think() repeatedly. Any exception ends the loop and so ends the thread.
	 */
	class RPPDecisionThread extends Thread {
		
		public RPPDecisionThread(String name) {
			super(name);
		}
		
		@Override
		public void run() {
			try {
				while(true) {
					think();
				}
			}
			catch(Exception ex) {
				
			}
		}
	}
}
