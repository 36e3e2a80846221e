/*
 * Static, process-wide game state: game and server time, play mode, team names and a bounded stack
 * of field-object snapshots. pushFieldObjects drops the oldest snapshot once MEMORY_CAPACITY is
 * reached, so popFieldObjects and peekFieldObjects return the newest.
 */
package cyriria.worldmodel;

import java.util.Stack;

import cyriria.RPPConfiguration;
import cyriria.vision.RPPFieldObjects;

public class RPPWorldModel {


	public static double gameTime;
	/**
	 * Only this field is volatile, so writes to it from one thread are seen at once by others.
	 */
	public static volatile String playMode;
	public static double serverTime;


	public static void pushFieldObjects(RPPFieldObjects rppFieldObjects) {

		if(_memory.size() < RPPConfiguration.MEMORY_CAPACITY) {
			_memory.push(rppFieldObjects);
		} else if(_memory.size() <= RPPConfiguration.MEMORY_CAPACITY) {
			_memory.removeElementAt(0);//remove first element
			_memory.push(rppFieldObjects);
		}

	}

	public static RPPFieldObjects popFieldObjects() {
		// Stack throws EmptyStackException here and in peekFieldObjects when nothing has been
		// pushed.
		return _memory.pop();
	}

	public static RPPFieldObjects peekFieldObjects() {
		return _memory.peek();
	}

	public static String makeCommentAboutGame() {
		return "";
	}





	private static Stack<RPPFieldObjects> _memory = new Stack<RPPFieldObjects>();
	public static String ourTeamName = "";
	public static String opponentTeamName = "";

}
