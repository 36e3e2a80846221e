/*
 * A player role that sends a fixed effector message each time it thinks, then lets an
 * RPPGoalieDecision choose what to do.
 */
package cyriria.player;

import cyriria.RPPEnum;
import cyriria.RPPSocket;
import cyriria.player.decision.RPPGoalieDecision;
import cyriria.util.math.RPPVector;

public class RPPGoalie extends RPPPlayer {

    private RPPGoalieDecision _rppGoalieDecision = new RPPGoalieDecision();

    public RPPGoalie(String teamName, int playerId, RPPVector<Double> coordinate, String host, int port) {
        super(teamName, playerId, coordinate, host, port);
    }

    public RPPGoalie(String teamName, int playerId, RPPVector<Double> coordinate, RPPSocket rppSocket) {
        super(teamName, playerId, coordinate, rppSocket);
    }

    @Override
    public void think() {
        try {
            // The fixed message "(rae2 -0.1)(lae2 0.1)" is sent on every think call, before the
            // decision runs.
            _rppSocket.send("(rae2 -0.1)(lae2 0.1)");
            // A 20 ms pause separates the effector message from the decision step. An interrupt or
            // send failure skips the decision, because the catch block swallows it.
            Thread.sleep(20);
            _rppGoalieDecision.makeDecision(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public void traceObject(String... parameters) {

    }

    public void jumpToBall(RPPEnum.FALL_SIDE side) {

    }

    public void goMyGoal() {
    }
}
