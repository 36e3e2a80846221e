/*
 * A player role whose thinking step passes itself to an RPPForwardDecision. Any exception from the
 * decision is caught inside think.
 */
package cyriria.player;

import cyriria.RPPSocket;
import cyriria.player.decision.RPPForwardDecision;
import cyriria.util.math.RPPVector;

public class RPPForward extends RPPPlayer {

    private RPPForwardDecision _rppForwardDecision = new RPPForwardDecision();

    /**
     * Both constructors pass straight through to RPPPlayer, either with a host and port or with a
     * given RPPSocket.
     */
    public RPPForward(String teamName, int id, RPPVector<Double> coordinate, String host, int port) {
        super(teamName, id, coordinate, host, port);
    }

    public RPPForward(String teamName, int id, RPPVector<Double> coordinate, RPPSocket rppSocket) {
        super(teamName, id, coordinate, rppSocket);
    }

    @Override
    public void think() {
        try {
            _rppForwardDecision.makeDecision(this);
        } catch (Exception ex) {
        }
    }

}
