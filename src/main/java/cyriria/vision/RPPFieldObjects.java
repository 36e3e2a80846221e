package cyriria.vision;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import cyriria.nao.RPPNao;
import cyriria.util.math.RPPCoordinate;
import cyriria.util.math.RPPMath;
import cyriria.worldmodel.RPPWorldModel;

/**
 * <p>
 * This class represents all visible objects including ball, players and
 * etc... on the CyriRia simulation field.
 * </p>
 */
public class RPPFieldObjects {

	/**
	 * Player maps are keyed by player id. An entry is created the first time any component of that
	 * player is seen and is removed only by clearObjects.
	 */
	private RPPBallObject _ballObject;
	private RPPFlagObjects _flagObjects;
	private HashMap<String, RPPPlayerObject> _ourPlayersObject;
	private HashMap<String, RPPPlayerObject> _opponentPlayersObject;

	/**
	 * Default constructor
	 */
	public RPPFieldObjects() {
		_ballObject = new RPPBallObject();
		_flagObjects = new RPPFlagObjects();
		_ourPlayersObject = new HashMap<String, RPPPlayerObject>();
		_opponentPlayersObject = new HashMap<String, RPPPlayerObject>();
	}

	/**
	 * <p>
	 * This method clears all objects.
	 * </p>
	 */
	public void clearObjects() {
		_ballObject.clearObject();
		_flagObjects.clearObjects();
		_ourPlayersObject.clear();
		_opponentPlayersObject.clear();
	}

	/**
	 * Returns the live flag set, so changes made by callers affect this instance.
	 */
	public RPPFlagObjects getFlagObjects() {
		return _flagObjects;
	}

	/**
	 * <p>
	 * This method returns the object as a {@link RPPVisionObject} instance.
	 * </p>
	 * <p>
	 * This method can take at most three parameter to return the object
	 * </p>
	 * 
	 * @param parameters
	 *            the object information, it can be just one element or two or
	 *            three elements in the array
	 * @return The fields {@link RPPVisionObject}
	 */
	public RPPVisionObject getObject(String... parameters) {
		// The calls below resolve to the private fixed-arity overloads, because Java prefers those
		// to a varargs match; they do not recurse. Zero or more than three parameters return a
		// fresh unnamed object.
		int len = parameters.length;
		String name = "";
		String playerId = "";
		String componentName = "";
		RPPVisionObject result = new RPPVisionObject();

		if (len > 0) {
			if (len == 1) {
				name = parameters[0];

				result = getObject(name);
			} else if (len == 2) {
				name = parameters[0];
				playerId = parameters[1];

				result = getObject(name, playerId);
			} else if (len == 3) {
				name = parameters[0];
				playerId = parameters[1];
				componentName = parameters[2];

				result = getObject(name, playerId, componentName);
			}
		}

		return result;

	}

	/**
	 * <p>
	 * Returns a {@link RPPVisionObject} with given name
	 * </p>
	 * 
	 * @param name
	 *            name of the object
	 * @return the related {@link RPPVisionObject}
	 */
	private RPPVisionObject getObject(String name) {
		if (name.equals("B")) {
			return _ballObject;
		} else if (name.equals("G1L") || name.equals("G2L") || name.equals("F1L") || name.equals("F2L") ||
				name.equals("G1R") || name.equals("G2R") || name.equals("F1R") || name.equals("F2R")) {
			return _flagObjects.getObject(name);
		}

		// Names other than the ball and the eight flags get a new object on every call. It is not
		// stored, so updates made to it are lost.
		return new RPPVisionObject(name);
	}

	/**
	 * <p>
	 * Returns a {@link RPPVisionObject} with given name. The object name
	 * follows after the team name of the player which is represented as the
	 * abbreviation. {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            team name of the player that the object belongs to
	 * @param playerId
	 *            uniform number of the player
	 * @return the related {@link RPPVisionObject}
	 */
	private RPPVisionObject getObject(String teamName, String playerId) {
		// Any team name other than our own is treated as the opponent. Returns null when the
		// player id has not been seen since the last clear.
		if (teamName.equals(RPPWorldModel.ourTeamName))
			return _ourPlayersObject.get(playerId);
		else
			return _opponentPlayersObject.get(playerId);
	}

	/**
	 * <p>
	 * Returns a {@link RPPVisionObject} with given name. The object name
	 * follows after the team name of the player which is represented as the
	 * abbreviation. {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            the name of the team that the object belongs to
	 * @param playerId
	 *            uniform number of the player
	 * @param componentName
	 *            the name of the component
	 * @return the related {@link RPPVisionObject}
	 */
	private RPPVisionObject getObject(String teamName, String playerId, String componentName) {
		// Null when the player id is unknown; the component lookup is delegated to the player
		// object.
		if (teamName.equals(RPPWorldModel.ourTeamName))
			return _ourPlayersObject.containsKey(playerId) ? _ourPlayersObject.get(playerId).getObject(componentName) : null;
		else
			return _opponentPlayersObject.containsKey(playerId) ? _opponentPlayersObject.get(playerId).getObject(componentName) : null;
	}

	/**
	 * <p>
	 * Returns whether the field objects is visible or not. This method
	 * determines the visibility of the objects with given name.
	 * </p>
	 * <p>
	 * This method can take at most three parameter to return the object
	 * visibility.
	 * </p>
	 * 
	 * @param parameters
	 *            the object information, it can be just one element or two or
	 *            three elements in the array
	 * @return visibility of objects which has given name. One elements can be
	 *         ball or flag etc... Two elements can be players like opponents or
	 *         our players. In the three, they can be player components, head,
	 *         right arm etc...
	 */
	public boolean isVisible(String... parameters) {
		int len = parameters.length;
		String name = "";
		String playerId = "";
		String componentName = "";

		if (len > 0) {
			if (len == 1) {
				name = parameters[0];

				return isVisible(name);
			} else if (len == 2) {
				name = parameters[0];
				playerId = parameters[1];

				return isVisible(name, playerId);
			} else if (len == 3) {
				name = parameters[0];
				playerId = parameters[1];
				componentName = parameters[2];

				return isVisible(name, playerId, componentName);
			}
		}

		return true;
	}

	/**
	 * <p>
	 * Returns whether the field object is visible or not. This method
	 * determines the visibility of the objects with given name.
	 * </p>
	 * 
	 * @param name
	 *            the name of the object
	 * @return {@code true} if the object with given name is visible. Otherwise
	 *         return {@code false}
	 */
	public boolean isVisible(String name) {
		// Names other than the ball and the eight flags always report not visible.
		if (name.equals("B")) {
			return _ballObject.isVisible();
		} else if (name.equals("G1L") || name.equals("G2L") || name.equals("F1L") || name.equals("F2L") ||
				name.equals("G1R") || name.equals("G2R") || name.equals("F1R") || name.equals("F2R")) {
			return _flagObjects.getObject(name).isVisible();
		}

		return false;
	}

	/**
	 * <p>
	 * Returns whether the field objects is visible or not. This method
	 * determines the visibility of the objects with given name. The object name
	 * follows after the team name of the player which is represented as the
	 * abbreviation. {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            the name of the team that the object belongs to
	 * @param playerId
	 *            uniform number of the player
	 * @return {@code true} if the object with given name is visible. Otherwise
	 *         return {@code false}
	 */
	private boolean isVisible(String teamName, String playerId) {
		if (teamName.equals(RPPWorldModel.ourTeamName))
			return _ourPlayersObject.containsKey(playerId) && _ourPlayersObject.get(playerId).isVisible();
		else
			return _opponentPlayersObject.containsKey(playerId) && _opponentPlayersObject.get(playerId).isVisible();
	}

	/**
	 * <p>
	 * Returns whether the field objects is visible or not. This method
	 * determines the visibility of the objects with given name. The object name
	 * follows after the team name of the player which is represented as the
	 * abbreviation. {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            the name of the team that the object belongs to
	 * @param playerId
	 *            uniform number of the player
	 * @param componentName
	 *            the name of the component
	 * @return {@code true} if the object with given name is visible. Otherwise
	 *         return {@code false}
	 */
	private boolean isVisible(String teamName, String playerId, String componentName) {
		// Requires the player to be known; otherwise the result is false without looking up the
		// component.
		if (teamName.equals(RPPWorldModel.ourTeamName))
			return _ourPlayersObject.containsKey(playerId) && _ourPlayersObject.get(playerId).getObject(componentName).isVisible();
		else
			return _opponentPlayersObject.containsKey(playerId) && _opponentPlayersObject.get(playerId).getObject(componentName).isVisible();
	}

	/**
	 * <p>
	 * Returns the coordinate of the object.
	 * </p>
	 * <p>
	 * This method can take at most three parameter to return the object
	 * coordinate.
	 * </p>
	 * 
	 * @param parameters
	 *            the object information, it can be just one element or two or
	 *            three elements in the array
	 * @return coordinate of the related object. One elements can be ball or
	 *         flag etc... Two elements can be players like opponents or our
	 *         players. In the three, they can be player components, head, right
	 *         arm etc...
	 */
	public RPPCoordinate getCoordinate(String... parameters) {
		int len = parameters.length;
		String name = "";
		String playerId = "";
		String componentName = "";

		if (len > 0) {
			if (len == 1) {
				name = parameters[0];

				return getCoordinate(name);
			} else if (len == 2) {
				name = parameters[0];
				playerId = parameters[1];

				return getCoordinate(name, playerId);
			} else if (len == 3) {
				name = parameters[0];
				playerId = parameters[1];
				componentName = parameters[2];

				return getCoordinate(name, playerId, componentName);
			}
		}

		// Zero or more than three parameters give no coordinate.
		return null;

	}

	/**
	 * <p>
	 * Returns the coordinate of the field objects.
	 * </p>
	 * 
	 * @param name
	 *            the name of the object
	 * @return The coordinate of the object
	 */
	private RPPCoordinate getCoordinate(String name) {
		if (name.equals("B")) {
			return _ballObject.getCoordinate();
		} else if (name.equals("G1L") || name.equals("G2L") || name.equals("F1L") || name.equals("F2L") ||
				name.equals("G1R") || name.equals("G2R") || name.equals("F1R") || name.equals("F2R")) {
			return _flagObjects.getCoordinate(name);
		} else {
			return null;
		}
	}

	/**
	 * <p>
	 * Returns the coordinate of the object. The object name follows after the
	 * team name of the player which is represented as the abbreviation.
	 * {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            the name of the team that the object belongs to
	 * @param playerId
	 *            uniform number of the player
	 * @return The coordinate of the object
	 */
	private RPPCoordinate getCoordinate(String teamName, String playerId) {
		if (teamName.equals(RPPWorldModel.ourTeamName))
			return _ourPlayersObject.containsKey(playerId) ? _ourPlayersObject.get(playerId).getCoordinate() : null;
		else
			return _opponentPlayersObject.containsKey(playerId) ? _opponentPlayersObject.get(playerId).getCoordinate() : null;
	}

	/**
	 * <p>
	 * Returns the coordinate of the object. The object name follows after the
	 * team name of the player which is represented as the abbreviation.
	 * {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            the name of the team that the object belongs to
	 * @param playerId
	 *            uniform number of the player
	 * @param componentName
	 *            the name of the component
	 * @return The coordinate of the object
	 */
	private RPPCoordinate getCoordinate(String teamName, String playerId, String componentName) {
		if (teamName.equals(RPPWorldModel.ourTeamName))
			return _ourPlayersObject.containsKey(playerId) ? _ourPlayersObject.get(playerId).getCoordinate(componentName) : null;
		else
			return _opponentPlayersObject.containsKey(playerId) ? _opponentPlayersObject.get(playerId).getCoordinate(componentName) : null;
	}

	/**
	 * <p>
	 * This method calculates the coordinate of the objects
	 * </p>
	 */
	public void calculateCoordinates() {
		// Any exception in this step is swallowed, so positions may keep their previous values or
		// be only partly updated.
		try {
			HashMap<String, RPPVisionObject> visibleRightFlags = _flagObjects.getMaxVisibleObjects("R", 4);
			HashMap<String, RPPVisionObject> visibleLeftFlags = _flagObjects.getMaxVisibleObjects("L", 4);
			RPPVisionObject visibleFlag1 = null, visibleFlag2 = null;
			Object[] visibleFlags;

			// Triangulates from the side with more visible flags, which needs at least two. On a
			// tie the left side is used. With fewer than two flags, chooseFlags leaves empty
			// slots, and the null check below skips the update.
			if (visibleLeftFlags.size() < visibleRightFlags.size() && visibleRightFlags.size() >= 2) {
				visibleFlags = chooseFlags(visibleRightFlags);
				visibleFlag1 = (RPPVisionObject) visibleFlags[0];
				visibleFlag2 = (RPPVisionObject) visibleFlags[1];
			} else if (visibleLeftFlags.size() > visibleRightFlags.size() && visibleLeftFlags.size() >= 2) {
				visibleFlags = chooseFlags(visibleLeftFlags);
				visibleFlag1 = (RPPVisionObject) visibleFlags[0];
				visibleFlag2 = (RPPVisionObject) visibleFlags[1];
			} else if (visibleLeftFlags.size() == visibleRightFlags.size()) {
				visibleFlags = chooseFlags(visibleLeftFlags);
				visibleFlag1 = (RPPVisionObject) visibleFlags[0];
				visibleFlag2 = (RPPVisionObject) visibleFlags[1];
			}

			// The agent's own position and heading must be set first, because every other object
			// is placed relative to them.
			if (visibleFlag1 != null && visibleFlag2 != null) {
				// The neck yaw is passed so the stored heading belongs to the body, not the head.
				calculateMyCoordinate(visibleFlag1, visibleFlag2, RPPNao._rppJointPerceptors.getNeckYawAngle());

				// Calculate the coordinate of other objects
				calculateBallCoordinate();
				calculateOurPlayerCoordinates();
				calculateOpponentPlayerCoordinates();
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Takes the first two entries in HashMap iteration order, not the nearest or most reliable
	 * flags. If fewer than two entries exist, the unfilled slots stay null.
	 */
	private Object[] chooseFlags(HashMap<String, RPPVisionObject> visibleFlags) {
		String key;
		RPPVisionObject visibleFlag = null;
		Object[] result = new Object[2];
		Set<Map.Entry<String, RPPVisionObject>> setVisibleFlags;
		Iterator<Map.Entry<String, RPPVisionObject>> iteratorVisibleFlags;

		setVisibleFlags = visibleFlags.entrySet();
		iteratorVisibleFlags = setVisibleFlags.iterator();
		for (int i = 0; iteratorVisibleFlags.hasNext() && i != 2; i++) {
			Map.Entry<String, RPPVisionObject> entryVisionObject = iteratorVisibleFlags
					.next();
			key = entryVisionObject.getKey();

			visibleFlag = visibleFlags.get(key);

			result[i] = visibleFlag;
		}

		return result;
	}

	private void calculateMyCoordinate(RPPVisionObject visibleFlag1, RPPVisionObject visibleFlag2, double neckAngle) {
		triangulateMyCoordinate(visibleFlag1, visibleFlag2, neckAngle);
	}

	/**
	 * Intersects two circles centred on the fixed flag positions, with the measured distances as
	 * radii. Example: flags at (0,0) and (10,0) with r1=6 and r2=8 give a=3.6 and h=4.8, so the
	 * candidates are (3.6, 4.8) and (3.6, -4.8).
	 */
	private void triangulateMyCoordinate(RPPVisionObject visibleFlag1, RPPVisionObject visibleFlag2, double neckAngle) {

		double x, y, x1, y1, x2, y2, r1, r2, dist2, dist, a, h, x3, y3;
		double flag1Direction = visibleFlag1.getHorizontalAngle();
		double flag2Direction = visibleFlag2.getHorizontalAngle();
		double horizontalAbsDirection;
		double ratio, beta;

		r1 = visibleFlag1.getDistance();
		r2 = visibleFlag2.getDistance();

		x1 = _flagObjects.getFixedCoordinate(visibleFlag1.getName()).getX();
		x2 = _flagObjects.getFixedCoordinate(visibleFlag2.getName()).getX();
		y1 = _flagObjects.getFixedCoordinate(visibleFlag1.getName()).getY();
		y2 = _flagObjects.getFixedCoordinate(visibleFlag2.getName()).getY();

		// Distance between the two flags, from their fixed field coordinates.
		dist2 = (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
		dist = Math.sqrt(dist2);

		// Noisy distances can leave the circles apart, or one inside the other. In those cases
		// dist is clamped so the circles just touch, which drives h to zero and yields a single
		// point.
		if (dist > (r1 + r2)) // if to far away
		{
			dist = (r1 + r2);
			dist2 = dist * dist;
		} else if (r1 > r2 && (dist + r2) < r1) {
			dist = r1 - r2;
			dist2 = dist * dist;
		} else if (r2 > r1 && (dist + r1) < r2) {
			dist = r2 - r1;
			dist2 = dist * dist;
		}

		// From here r1 and r2 hold squared radii; the plain distance is read again further down.
		r1 = r1 * r1;
		r2 = r2 * r2;

		// a is the distance from flag 1 to the chord's midpoint along the line between the flags,
		// and h is half the chord length.
		a = (r1 - r2 + dist2) / (2 * dist);
		h = r1 - a * a;

		// Rounding at a clamped touching point can make h slightly negative, so it is floored at
		// zero.
		if (h < 0) {
			h = 0;
		} else {
			h = Math.sqrt(h);
		}

		// (x3, y3) is the chord midpoint; the two candidate positions lie h away from it on either
		// side of the flag line.
		x3 = x1 + a * (x2 - x1) / dist;
		y3 = y1 + a * (y2 - y1) / dist;

		// The flag seen at the larger horizontal angle decides which side of the flag line the
		// agent stands on. In the example, flag 1 with the larger angle gives (3.6, -4.8).
		if (flag1Direction > flag2Direction) {
			x = x3 + h * (y2 - y1) / dist;
			y = y3 - h * (x2 - x1) / dist;
		} else {
			x = x3 - h * (y2 - y1) / dist;
			y = y3 + h * (x2 - x1) / dist;
		}

		// z is set to 0 here and overwritten below. The agent coordinate's z holds the heading in
		// degrees, not a height.
		RPPNao._rppCoordinate.setCoordinate(x, y, 0);

		// Calculate the absolute direction of the agent with respect to the
		// flag
		r1 = visibleFlag1.getDistance();
		// asin only returns -90 to 90 degrees, so the branch below mirrors the angle to 180 - beta
		// when the agent is on the far side of flag 1 in x.
		ratio = (y1 - y) / r1;
		beta = RPPMath.toDegree(Math.asin(ratio));

		if (x > x1) {
			horizontalAbsDirection = RPPMath.toRadian(180 - beta - flag1Direction);
		} else {
			horizontalAbsDirection = RPPMath.toRadian(beta - flag1Direction);
		}

		// The flag angle was measured from the head, so the neck yaw is removed to get the body
		// heading.
		horizontalAbsDirection -= RPPMath.toRadian(neckAngle);
		RPPNao._rppCoordinate.setZ(RPPMath.toDegree(horizontalAbsDirection));
	}

	/**
	 * <p>
	 * This method calculates the coordinate of ball with known the agent
	 * coordinate and the visual flag informations
	 * </p>
	 */
	private void calculateBallCoordinate() {
		// Rotates the ball's agent-relative offset (deltaX, deltaY) by the heading and adds the
		// agent position. Example: heading 90 with offset (1, 0) moves the ball by (0, 1). The
		// ball's z is always set to 0.
		double x, y, cos, sin;

		x = RPPNao._rppCoordinate.getX();
		y = RPPNao._rppCoordinate.getY();
		cos = Math.cos(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));
		sin = Math.sin(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));

		if (_ballObject.isVisible()) {
			_ballObject.updateCoordinate(_ballObject.getDeltaX() * cos - _ballObject.getDeltaY() * sin + x,
					_ballObject.getDeltaX() * sin + _ballObject.getDeltaY() * cos + y, 0);
		}
	}

	/**
	 * <p>
	 * This method calculates the coordinates of all of our players. It uses the
	 * agent coordinate and the flag informations retrieved in the agent's view.
	 * </p>
	 */
	private void calculateOurPlayerCoordinates() {
		// A player's position is taken from its head component, rotated and translated the same
		// way as the ball.
		double x, y, cos, sin;
		String key;
		RPPVisionObject headObject;
		Set<Map.Entry<String, RPPPlayerObject>> setPlayerObjects;
		Iterator<Map.Entry<String, RPPPlayerObject>> iteratorPlayerObjects;

		x = RPPNao._rppCoordinate.getX();
		y = RPPNao._rppCoordinate.getY();
		cos = Math.cos(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));
		sin = Math.sin(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));

		setPlayerObjects = _ourPlayersObject.entrySet();
		iteratorPlayerObjects = setPlayerObjects.iterator();
		while (iteratorPlayerObjects.hasNext()) {
			Map.Entry<String, RPPPlayerObject> entryVisionObject = iteratorPlayerObjects
					.next();
			key = entryVisionObject.getKey();

			if (_ourPlayersObject.get(key).isVisible()) {
				headObject = _ourPlayersObject.get(key).getObject("head");

				_ourPlayersObject.get(key).updateCoordinate(headObject.getDeltaX() * cos - headObject.getDeltaY() * sin + x,
						headObject.getDeltaX() * sin + headObject.getDeltaY() * cos + y, 0);
			}
		}
	}

	/**
	 * <p>
	 * This method calculates the coordinates of opponent players. It uses the
	 * agent coordinate and the flag informations retrieved in the agent's view.
	 * </p>
	 */
	private void calculateOpponentPlayerCoordinates() {
		// Same transform as for our players, using each opponent's head offset.
		double x, y, cos, sin;
		String key;
		RPPVisionObject headObject;
		Set<Map.Entry<String, RPPPlayerObject>> setPlayerObjects;
		Iterator<Map.Entry<String, RPPPlayerObject>> iteratorPlayerObjects;

		x = RPPNao._rppCoordinate.getX();
		y = RPPNao._rppCoordinate.getY();
		cos = Math.cos(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));
		sin = Math.sin(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));

		setPlayerObjects = _opponentPlayersObject.entrySet();
		iteratorPlayerObjects = setPlayerObjects.iterator();
		while (iteratorPlayerObjects.hasNext()) {
			Map.Entry<String, RPPPlayerObject> entryVisionObject = iteratorPlayerObjects.next();
			key = entryVisionObject.getKey();

			if (_opponentPlayersObject.get(key).isVisible()) {
				headObject = _opponentPlayersObject.get(key).getObject("head");

				_opponentPlayersObject.get(key).updateCoordinate(headObject.getDeltaX() * cos - headObject.getDeltaY() * sin + x,
						headObject.getDeltaX() * sin + headObject.getDeltaY() * cos + y, 0);
			}
		}
	}

	private void calculateObjectCoordinates() {
		double x, y, cos, sin;

		x = RPPNao._rppCoordinate.getX();
		y = RPPNao._rppCoordinate.getY();
		cos = Math.cos(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));
		sin = Math.sin(RPPMath.toRadian(RPPNao._rppCoordinate.getZ()));

		if (_ballObject.isVisible()) {
			_ballObject.updateCoordinate(_ballObject.getDeltaX() * cos - _ballObject.getDeltaY() * sin + x,
					_ballObject.getDeltaX() * sin + _ballObject.getDeltaY() * cos + y, 0);
		}
	}

	public int getVisibleFlagCount() {
		return _flagObjects.getVisibleObjectCount();
	}

	/**
	 * <p>
	 * This method updates the object with given distance and angles retrieved
	 * from the agent's vision.
	 * </p>
	 * 
	 * @param parameters
	 *            parameters which holds the object information. If it holds 4
	 *            element of a string array the first params holds the name of
	 *            the object and last one holds the object distance and
	 *            horizontal and vertical angles.
	 */
	public void updateObject(String... parameters) {
		// Four parameters are name, distance, horizontal angle and vertical angle. Six parameters
		// are team name, player id, component name and the same three values. Other lengths and
		// unknown single names are ignored. Malformed numbers throw NumberFormatException from
		// parseDouble.
		int len = parameters.length;
		String playerId = "";
		String componentName = "";
		double distance = 0;
		double verticalAngle = 0;
		double horizontalAngle = 0;

		if (len > 0) {
			String name = parameters[0];

			if (len == 4) {
				if (name.equals("B")) {
					distance = Double.parseDouble(parameters[1]);
					horizontalAngle = Double.parseDouble(parameters[2]);
					verticalAngle = Double.parseDouble(parameters[3]);

					updateObject(name, distance, horizontalAngle, verticalAngle);
				} else if (name.equals("G1L") || name.equals("G2L") || name.equals("F1L") || name.equals("F2L") ||
						name.equals("G1R") || name.equals("G2R") || name.equals("F1R") || name.equals("F2R")) {
					distance = Double.parseDouble(parameters[1]);
					horizontalAngle = Double.parseDouble(parameters[2]);
					verticalAngle = Double.parseDouble(parameters[3]);

					updateObject(name, distance, horizontalAngle, verticalAngle);
				}
			} else if (len == 6) {
				playerId = parameters[1];
				componentName = parameters[2];
				distance = Double.parseDouble(parameters[3]);
				horizontalAngle = Double.parseDouble(parameters[4]);
				verticalAngle = Double.parseDouble(parameters[5]);

				updateObject(name, playerId, componentName, distance, horizontalAngle, verticalAngle);
			}
		}
	}

	/**
	 * <p>
	 * This method updates the collected vision information of the object with
	 * given polar coordinates
	 * </p>
	 * @param name
	 *            name of the object
	 * @param distance
	 *            the radial distance which is {@code distance}
	 * @param horizontalAngle
	 *            polar angle which is in XY plane and measured as
	 *            {@code azimuth angle}
	 * @param verticalAngle
	 *            polar angle which is in YZ plane and measured as
	 *            {@code elevation} or {@code colatitude}
	 */
	private void updateObject(String name, double distance, double horizontalAngle, double verticalAngle) {
		// Every update received here marks the object as visible.
		if (name.equals("B")) {
			_ballObject.updateObject(true, distance, horizontalAngle, verticalAngle);
		} else if (name.equals("G1L") || name.equals("G2L") || name.equals("F1L") || name.equals("F2L") ||
				name.equals("G1R") || name.equals("G2R") || name.equals("F1R") || name.equals("F2R")) {
			_flagObjects.updateObject(name, true, distance, horizontalAngle, verticalAngle);
		}
	}

	/**
	 * <p>
	 * This method updates the collected vision information of the object with
	 * given polar coordinates. The object name follows after the team name of
	 * the player which is represented as the abbreviation.
	 * {@code CyriRia} or {@code Opponent}
	 * </p>
	 * 
	 * @param teamName
	 *            team name of the player that the saved field object is
	 *            belonging to
	 * @param playerId
	 *            uniform number of the player
	 * @param componentName
	 *            the name of the component
	 * @param distance
	 *            the radial distance which is {@code distance}
	 * @param horizontalAngle
	 *            polar angle which is in XY plane and measured as
	 *            {@code azimuth angle}
	 * @param verticalAngle
	 *            polar angle which is in YZ plane and measured as
	 *            {@code elevation} or {@code colatitude}
	 */
	private void updateObject(String teamName, String playerId, String componentName, double distance,
			double horizontalAngle, double verticalAngle) {
		RPPPlayerObject playerObject;

		// A player is added on first sighting; later sightings update the stored instance.
		if (teamName.equals(RPPWorldModel.ourTeamName)) {
			if (_ourPlayersObject.containsKey(playerId)) {
				playerObject = _ourPlayersObject.get(playerId);
				playerObject.updateObject(componentName, true, distance, horizontalAngle, verticalAngle);

				_ourPlayersObject.put(playerId, playerObject);
			} else {
				playerObject = new RPPPlayerObject(teamName, playerId);
				playerObject.updateObject(componentName, true, distance, horizontalAngle, verticalAngle);

				_ourPlayersObject.put(playerId, playerObject);
			}
		} else {
			if (_opponentPlayersObject.containsKey(playerId)) {
				playerObject = _opponentPlayersObject.get(playerId);
				playerObject.updateObject(componentName, true, distance, horizontalAngle, verticalAngle);

				_opponentPlayersObject.put(playerId, playerObject);
			} else {
				playerObject = new RPPPlayerObject(teamName, playerId);
				playerObject.updateObject(componentName, true, distance, horizontalAngle, verticalAngle);

				_opponentPlayersObject.put(playerId, playerObject);
			}
		}
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<String, RPPPlayerObject> getOurPlayersObject() {
		return _ourPlayersObject;
	}

	public HashMap<String, RPPPlayerObject> getOpponentPlayersObject() {
		return _opponentPlayersObject;
	}

	/**
	 * Only the ball and the flags are printed; players are left out.
	 */
	public String toString() {
		String temp;

		temp = "Ball:------------------------------------\n" + _ballObject.toString() + "\n";
		temp += "Flags:------------------------------------\n" + _flagObjects.toString();

		return temp;
	}
}
