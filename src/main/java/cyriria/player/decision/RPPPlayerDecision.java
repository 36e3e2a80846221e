/*
 * Base class for role decisions: every method is an empty no-op, and the role classes override
 * makeDecision.
 */
package cyriria.player.decision;

import cyriria.player.RPPPlayer;

public class RPPPlayerDecision {

    public RPPPlayerDecision()
    {

    }

    public void makeDecisionWalkingToObject(String... parameters)
    {

    }

    public void makeDecision(RPPPlayer rppPlayer)
    {

    }
}
