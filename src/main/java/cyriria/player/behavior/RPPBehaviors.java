/*
 * Registers every motion the players can perform: at construction it loads each one from its
 * resource file and stores it by its BEHAVIOR enum. Each new RPPBehaviors rereads all 14 files. A
 * file that fails to load still yields an entry, with fewer or no frames.
 */
package cyriria.player.behavior;

import java.util.HashMap;

import cyriria.RPPEnum;

public class RPPBehaviors {

    /**
     * Keys come from each behavior's own getBehaviorName, not from the name passed to the
     * constructor.
     */
    private HashMap<RPPEnum.BEHAVIOR, RPPBehavior> _behaviors;

    public RPPBehaviors() {
        _behaviors = new HashMap<>();
        initializeBehaviors();
    }

    private void initializeBehaviors() {
        RPPBehavior rppTurnRight = new RPPBehavior(RPPEnum.BEHAVIOR.TURN_RIGHT, "turn_right.rpp");
        RPPBehavior rppTurnLeft = new RPPBehavior(RPPEnum.BEHAVIOR.TURN_LEFT, "turn_left.rpp");
        RPPBehavior rppWalkToForward = new RPPBehavior(RPPEnum.BEHAVIOR.WALK_TO_FORWARD, "walk_to_forward.rpp");
        RPPBehavior rppWalkToForwardSlowly = new RPPBehavior(RPPEnum.BEHAVIOR.WALK_TO_FORWARD_SLOWLY, "walk_to_forward_slowly.rpp");
        RPPBehavior rppWalkToBackward = new RPPBehavior(RPPEnum.BEHAVIOR.WALK_TO_BACKWARD, "walk_to_backward.rpp");
        RPPBehavior rppWalkToLeftSide = new RPPBehavior(RPPEnum.BEHAVIOR.WALK_TO_LEFTSIDE, "walk_to_leftside.rpp");
        RPPBehavior rppWalkToRightSide = new RPPBehavior(RPPEnum.BEHAVIOR.WALK_TO_RIGHTSIDE, "walk_to_rightside.rpp");
        RPPBehavior rppGetUpFromBack = new RPPBehavior(RPPEnum.BEHAVIOR.GETUP_FROM_BACK, "getup_from_back.rpp");
        RPPBehavior rppGetUpFromFront = new RPPBehavior(RPPEnum.BEHAVIOR.GETUP_FROM_FRONT, "getup_from_front.rpp");

        RPPBehavior rppWait = new RPPBehavior(RPPEnum.BEHAVIOR.WAIT, "wait.rpp");

        RPPBehavior rppKickLeft = new RPPBehavior(RPPEnum.BEHAVIOR.KICK_LEFT, "kick_left.rpp");
        RPPBehavior rppKickRight = new RPPBehavior(RPPEnum.BEHAVIOR.KICK_RIGHT, "kick_right.rpp");

        RPPBehavior rppJogtrot = new RPPBehavior(RPPEnum.BEHAVIOR.JOGTROT, "jogtrot.rpp"); //구보

        // The TEST entry reads a .txt file in the same line format as the .rpp motion files.
        RPPBehavior rppTest = new RPPBehavior(RPPEnum.BEHAVIOR.TEST, "test_perceptor.txt");

        putBehavior(rppTurnRight);
        putBehavior(rppTurnLeft);
        putBehavior(rppWalkToForward);
        putBehavior(rppWalkToForwardSlowly);
        putBehavior(rppWalkToBackward);
        putBehavior(rppWalkToLeftSide);
        putBehavior(rppWalkToRightSide);
        putBehavior(rppGetUpFromBack);
        putBehavior(rppGetUpFromFront);

        putBehavior(rppWait);

        putBehavior(rppKickLeft);
        putBehavior(rppKickRight);

        putBehavior(rppJogtrot);
        
        putBehavior(rppTest);
    }

    /**
     * 저장된 RPPBehavior객체들 중 해당 Behavior 반환
     *
     * @param decision
     * @return 해당 RPPBehavior 객체
     */
    public RPPBehavior getBehavior(RPPEnum.BEHAVIOR decision) {  //해당 decision을 index로 해당 RPPBehavior접근
        // Returns null for a BEHAVIOR that was never registered.
        return _behaviors.get(decision);
    }

    /**
     * Behavior 추가
     *
     * @param behavior
     */
    public void putBehavior(RPPBehavior behavior) {
        // A second behavior with the same name replaces the first, so the last put wins.
        _behaviors.put(behavior.getBehaviorName(), behavior);
    }
}
