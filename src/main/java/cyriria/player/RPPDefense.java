/*
 * A player role whose thinking step hands the whole player to an RPPDefenseDecision.
 */
package cyriria.player;

import cyriria.RPPSocket;
import cyriria.player.decision.RPPDefenseDecision;
import cyriria.util.math.RPPVector;

public class RPPDefense extends RPPPlayer {

    private RPPDefenseDecision _rppDefenseDecision = new RPPDefenseDecision();

    /**
     * The two constructors forward to the matching RPPPlayer constructor: one takes a host and
     * port, the other an existing RPPSocket.
     */
    public RPPDefense(String teamName, int playerId, RPPVector<Double> coordinate, String host, int port) {
        super(teamName, playerId, coordinate, host, port);
    }

    public RPPDefense(String teamName, int playerId, RPPVector<Double> coordinate, RPPSocket rppSocket) {
        super(teamName, playerId, coordinate, rppSocket);
    }

    @Override
    public void think() {
        try {
            // Any exception thrown by the decision is caught here, so think always returns
            // normally.
            _rppDefenseDecision.makeDecision(this);
        } catch (Exception ex) {
        }

    }

}
