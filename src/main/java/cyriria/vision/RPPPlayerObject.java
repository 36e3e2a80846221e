/*
 * Tracks one seen player as a vision object, keyed by team name and player id, with a
 * per-component collection of readings. updateObject stores every component's reading in that
 * collection. It also copies only the "head" reading into the inherited distance, angles and
 * offsets. updateCoordinate moves the player's coordinate only while the collection reports the
 * head as visible.
 */
package cyriria.vision;

import cyriria.util.math.RPPCoordinate;

public class RPPPlayerObject extends RPPVisionObject {

	private String _teamName;
	private String _playerId;

	private RPPPlayerComponentObjects _rppPlayerComponents;

	public RPPPlayerObject(String teamName,String playerId) {
		// Every player gets the same inherited name "P", so team name and player id are what tell
		// players apart.
		super("P");
		_teamName = teamName;
		_playerId = playerId;
		_rppPlayerComponents = new RPPPlayerComponentObjects();
	}

	public void updateObject(String componentName,boolean visible,double distance,double horizontalAngle,double verticalAngle) {
		if(componentName.equals("head")) {
			super.updateObject(visible, distance, horizontalAngle, verticalAngle);
		}
		_rppPlayerComponents.updateObject(componentName,visible,distance,horizontalAngle,verticalAngle);

	}
	public RPPCoordinate getCoordinate(String componentName) {
		return _rppPlayerComponents.getCoordinate(componentName);
	}

	public RPPVisionObject getObject(String componentName) {
		return _rppPlayerComponents.getObject(componentName);
	}

	public String getTeamName() {
		return _teamName;
	}
	
	public String getPlayerId() {
		return _playerId;
	}

	@Override
	public void updateCoordinate(double x,double y, double z ) {
		// A coordinate given while the head is not visible is dropped, and the last accepted
		// coordinate is kept.
		if(_rppPlayerComponents.isVisible("head")) {
			super.updateCoordinate(x, y, z);
		}
	}

}
