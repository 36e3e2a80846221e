/*
 * Chooses one movement per call for the goalkeeper. After the play-mode and standing gates, a
 * visible "B" outside the second circle is only tracked by turning toward it with
 * isObjectInLeftSide and isObjectInRightSide, so the player does not walk. Inside the second
 * circle it clears "B" by sidestepping or kicking when in possession, and otherwise walks to "B".
 * When "B" is not seen, it turns around to search.
 */
package cyriria.player.decision;

import cyriria.RPPConstants;
import cyriria.RPPEnum;
import cyriria.nao.RPPNao;
import cyriria.player.RPPPlayer;
import cyriria.worldmodel.RPPWorldModel;

public class RPPGoalieDecision extends RPPPlayerDecision
{
    @Override
    public void makeDecision(RPPPlayer rppPlayer)
    {
        if (!RPPWorldModel.playMode.equals(RPPConstants.BEFORE_KICKOFF)){
            if (rppPlayer.isStand()){
                if (rppPlayer.canSeeBall()){
                    if (!rppPlayer.insideNthCircle(RPPEnum.CIRCLE.SECOND,"B")){   // Top uzakta: topa dönüp kaleyi tutuyorum
                        // If "B" is neither left nor right, the goalkeeper sends nothing and holds
                        // position.
                        if (rppPlayer.isObjectInLeftSide("B"))
                            rppPlayer.turnLeftToObject("B");
                        else if (rppPlayer.isObjectInRightSide("B"))
                            rppPlayer.turnRightToObject("B");
                    }
                    else if (rppPlayer.hasBall()){    // Top yakınımda ve topa sahibim: uzaklaştırıyorum
                        if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())
                            rppPlayer.walkToRightSide("B");
                        else if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())
                            rppPlayer.walkToLeftSide("B");
                        else
                            rppPlayer.kickToBall();
                    }
                    else    // Top yakınımda ama topa sahip değilim
                        rppPlayer.walkToObject("B");
                }
                else    // Topu göremiyorum, bulmak için dönüyorum
                    rppPlayer.findObjectWithTurnAround("B");
            }
            else
                rppPlayer.getUp();
        }
    }

}
