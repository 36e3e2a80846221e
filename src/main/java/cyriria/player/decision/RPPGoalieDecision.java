package cyriria.player.decision;

import cyriria.player.RPPPlayer;

public class RPPGoalieDecision extends RPPPlayerDecision
{
    @Override
    public void makeDecision(RPPPlayer rppPlayer)
    {
    }

}
