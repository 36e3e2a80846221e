/*
 * Keeps one agent's number, sensors, direction zone and position in static fields, so each
 * construction replaces the values that every other instance sees. It also builds the text
 * messages the agent sends.
 */
package cyriria.nao;

import cyriria.RPPEnum;
import cyriria.RPPSocket;
import cyriria.nao.perceptor.RPPACCPerceptor;
import cyriria.nao.perceptor.RPPGYRPerceptor;
import cyriria.nao.perceptor.RPPJointPerceptors;
import cyriria.util.math.RPPCoordinate;
import cyriria.util.math.RPPVector;
import cyriria.worldmodel.RPPWorldModel;

public class RPPNao {

	/**
	 * Static fields: all instances share one set of perceptors, and each constructor creates them
	 * anew.
	 */
	public static RPPGYRPerceptor _rppGYRPerceptor;
	public static RPPACCPerceptor _rppACCPerceptor;
	public static RPPJointPerceptors _rppJointPerceptors;

	public static RPPCoordinate _rppCoordinate;

	public static String _directionSide;

	public static int _id;

	public static RPPEnum.DIRECTION_ZONE _directionZone;

	public RPPNao(String teamName, int id, RPPVector<Double> coordinate) {
		RPPWorldModel.ourTeamName = teamName;
		_id = id;
		_directionZone = RPPEnum.DIRECTION_ZONE.NONE;
		_rppGYRPerceptor = new RPPGYRPerceptor();
		_rppACCPerceptor = new RPPACCPerceptor();
		_rppJointPerceptors = new RPPJointPerceptors();
		_rppCoordinate = new RPPCoordinate(coordinate.getX(),
				coordinate.getY(), coordinate.getZ());
	}

	public RPPNao(String teamName, int id, RPPVector<Double> coordinate,
			RPPSocket rppSocket) {
		RPPWorldModel.ourTeamName = teamName;
		_id = id;
		_directionZone = RPPEnum.DIRECTION_ZONE.NONE;
		_rppGYRPerceptor = new RPPGYRPerceptor();
		_rppACCPerceptor = new RPPACCPerceptor();
		_rppJointPerceptors = new RPPJointPerceptors();
		_rppCoordinate = new RPPCoordinate(coordinate.getX(),
				coordinate.getY(), coordinate.getZ());
	}

	public String sceneMessage() {
		return "(scene rsg/agent/nao/nao.rsg)";
	}

	/**
	 * For id 3 and team name "A" this yields "(init (unum 3)(teamname A))"; the team name is read
	 * from RPPWorldModel, where the constructor stored it.
	 */
	public String initMessage() {
		return "(init (unum " + _id + ")(teamname " + RPPWorldModel.ourTeamName
				+ "))";
	}

	/**
	 * Stores the new coordinate first, so the message and later readers of _rppCoordinate agree;
	 * for example, (1.0, 2.0, 0.0) gives "(beam 1.0 2.0 0.0)".
	 */
	public String beamMessage(RPPVector<Double> coordinate) {
		_rppCoordinate.setRPPVector(coordinate);
		return "(beam " + _rppCoordinate.getX() + " " + _rppCoordinate.getY()
				+ " " + _rppCoordinate.getZ() + ")";
	}

	/**
	 * Returns the text unchanged, with no wrapping or escaping.
	 */
	public String sayMessage(String message) {
		return message;
	}
}
