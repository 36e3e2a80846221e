/*
 * Decides one movement per call for an attacking player. It uses the player's perception tests,
 * the neck-yaw readings in RPPNao._rppJointPerceptors, the shared fields RPPNao._directionSide and
 * RPPNao._directionZone, and the gyro orientation. makeDecision gates on play mode and standing,
 * and turns to search when "B" is not seen. Outside the second circle it turns or walks toward
 * "B". Inside the second circle nearBallDecision takes over: it backs off or sidesteps to centre
 * "B", then turns by direction zone or flag zone until the orientation or goal sight lets
 * kickDecision kick.
 */
package cyriria.player.decision;

import cyriria.RPPConfiguration;
import cyriria.RPPConstants;
import cyriria.RPPEnum;
import cyriria.nao.RPPNao;
import cyriria.player.RPPPlayer;
import cyriria.util.math.RPPVector;
import cyriria.worldmodel.RPPWorldModel;

public class RPPForwardDecision extends RPPPlayerDecision
{
    @Override
    public void makeDecision(RPPPlayer rppPlayer)
    {
        if (!RPPWorldModel.playMode.equals(RPPConstants.BEFORE_KICKOFF)){   // Before Kick Off durumunda değilsek, işlemlere devam edebiliriz, aksi takdirde devamına gerek yok!
            if (rppPlayer.isStand()){    // Yerde yatmıyorum
                if (rppPlayer.canSeeBall()){    // Topu tanımlıyorum, görüyorum.
                    // Outside the second circle the player only aligns: a left or right neck yaw
                    // turns it toward "B", and a centred yaw walks forward. If none of the three
                    // yaw tests holds, nothing is sent on this call.
                    if (!rppPlayer.insideNthCircle(RPPEnum.CIRCLE.SECOND,"B")){
                        if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())
                            rppPlayer.turnLeftToObject("B");
                        else if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())
                            rppPlayer.turnRightToObject("B");
                        else if (RPPNao._rppJointPerceptors.isNeckYawInSameDirection())
                            rppPlayer.walkToForward("B");
                    }
                    else if (rppPlayer.insideNthCircle(RPPEnum.CIRCLE.SECOND,"B")){
                        nearBallDecision(rppPlayer);
                    }
                }   // Topu göremiyorum
                else
                {
                   // Turns in place to look for "B" when it is not visible.
                   rppPlayer.findObjectWithTurnAround("B");
                } // Topu bulmak/tanımlamak için dönüyorum
            }   // Eğer ayakta isem yukardaki işlemleri yapıyorum.
            else    // Eğer ayakta değilsem, kalkıyorum.
                rppPlayer.getUp();
        }
    }
    /**
     * Handles a player inside the second circle. Inside the first circle it positions and aims;
     * between the circles it repeats the turn-or-walk alignment from makeDecision.
     */
    public void nearBallDecision(RPPPlayer rppPlayer)
    {
        if (rppPlayer.insideNthCircle(RPPEnum.CIRCLE.FIRST,"B")){
            // Java binds && tighter than ||, so this reads: (yaw past 50 on either side AND
            // possession) OR yaw past the configured left maximum OR yaw past the configured right
            // maximum. For example, holding "B" with a yaw past the 50 threshold backs off, while
            // without possession the player backs off only past the configured maxima.
            if ((RPPNao._rppJointPerceptors.isNeckYawInLeftSide(50) ||
                    RPPNao._rppJointPerceptors.isNeckYawInRightSide(50)) && rppPlayer.hasBall()
                    || RPPNao._rppJointPerceptors.isNeckYawInLeftSide(RPPConfiguration.MAX_LEFTSIDE_NECKYAW_ANGLE) ||
                    RPPNao._rppJointPerceptors.isNeckYawInRightSide(RPPConfiguration.MAX_RIGHTSIDE_NECKYAW_ANGLE)){
                    rppPlayer.walkToBackward("B");
            }
            else{
                // Otherwise it sidesteps to bring "B" in front; only a centred yaw goes on to
                // aiming.
                if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())
                    rppPlayer.walkToLeftSide("B");
                else if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())
                    rppPlayer.walkToRightSide("B");
                else if (RPPNao._rppJointPerceptors.isNeckYawInSameDirection()){
                    // Without sight of the goal, the player turns while holding "B", or creeps
                    // forward to take it.
                    if (!rppPlayer.canSeeOpponentGoal()){
                        if (rppPlayer.hasBall()){
                            // With fewer than two flags, the turn direction comes from
                            // RPPNao._directionSide and _directionZone. With side "left", zones
                            // FIRST and FOURTH turn right and SECOND and THIRD turn left; any
                            // other side value mirrors this. A zone that matches none of the tests
                            // sends nothing.
                            if(!rppPlayer.canSeeMinVisibleFlag(2)){
                                // Topa sahibiz ama 2'den az flag görüyoruz
                                if (RPPNao._directionSide.equals("left")){
                                    if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.FIRST)
                                        rppPlayer.turnRightToObject("B");
                                    else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.SECOND)
                                        rppPlayer.turnLeftToObject("B");
                                    else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.FOURTH)
                                        rppPlayer.turnRightToObject("B");
                                    else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.THIRD)
                                        rppPlayer.turnLeftToObject("B");
                                }
                                else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.FIRST || RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.FOURTH)
                                    rppPlayer.turnLeftToObject("B");
                                else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.SECOND || RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.THIRD)
                                    rppPlayer.turnRightToObject("B");
                            }
                            else{   // Min 2 tane flag görüyorsak, flaglar arasındaki bölgeye göre dönüyoruz
                                // Zones Z0 and Z1 turn right, Z3 and Z4 turn left, and Z2 may
                                // kick; any other zone value sends nothing.
                                RPPEnum.FLAG_ZONE flagZone = rppPlayer.whichBetweenFlags();
                                if (flagZone == RPPEnum.FLAG_ZONE.Z0)
                                    rppPlayer.turnRightToObject("B");
                                    else if (flagZone == RPPEnum.FLAG_ZONE.Z1)
                                    rppPlayer.turnRightToObject("B");
                                else if (flagZone == RPPEnum.FLAG_ZONE.Z2){
                                    RPPVector<Double> orientation = RPPNao._rppGYRPerceptor.getOrientationAngles();
                                    // Kicks only when the gyro's Y orientation angle is between 0
                                    // and 30 inclusive. For example, 15 kicks, while 45 or -5
                                    // falls back to the zone turn table also used for side "left".
                                    if (0.0 <= orientation.getY() && orientation.getY() <= 30.0){
                                        kickDecision(rppPlayer);
                                    }
                                    else{
                                        if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.FIRST)
                                            rppPlayer.turnRightToObject("B");
                                        else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.SECOND)
                                            rppPlayer.turnLeftToObject("B");
                                        else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.FOURTH)
                                            rppPlayer.turnRightToObject("B");
                                        else if (RPPNao._directionZone == RPPEnum.DIRECTION_ZONE.THIRD)
                                            rppPlayer.turnLeftToObject("B");
                                    }
                                }
                                else if(flagZone == RPPEnum.FLAG_ZONE.Z3)
                                    rppPlayer.turnLeftToObject("B");
                                else if (flagZone == RPPEnum.FLAG_ZONE.Z4)
                                    rppPlayer.turnLeftToObject("B");
                            }
                        }
                        else
                            rppPlayer.walkToForwardSlowly("B");
                    }
                    else{   // Rakip kaleyi görüyoruz, vuruş kararını veriyoruz.

                        // canSeeOpponentGoal is asked again here; a false result leaves this call
                        // without a command.
                        if (rppPlayer.canSeeOpponentGoal()){
                            kickDecision(rppPlayer);
                        }
                    }
                }
            }
        }
        else{   // Player 1. Dairenin dışındaysa, topa doğru yönelip ilerliyoruz.
            // Between the first and second circles, the same align-then-walk rule as in
            // makeDecision applies.
            if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())
                rppPlayer.turnLeftToObject("B");
            else if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())
                rppPlayer.turnRightToObject("B");
            else if (RPPNao._rppJointPerceptors.isNeckYawInSameDirection())
                rppPlayer.walkToForward("B");
        }
    }
    /**
     * Final step toward "B". Without possession, or when the goal is out of sight, the player
     * walks forward slowly. With possession it sidesteps until the yaw is centred, then kicks once
     * the goal is visible.
     */
    private void kickDecision(RPPPlayer rppPlayer)
    {
        if (rppPlayer.hasBall()){
            if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())
                rppPlayer.walkToLeftSide("B");
            else if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())
                rppPlayer.walkToRightSide("B");
            else if (RPPNao._rppJointPerceptors.isNeckYawInSameDirection()){
                if (rppPlayer.canSeeOpponentGoal()){
                    if (rppPlayer.isOpGoalBallInSameDirectionMe() && rppPlayer.in6YardBox()) {
                        rppPlayer.kickToBall();
                    }
                    else
                        rppPlayer.kickToBall();
                }
                else
                    rppPlayer.walkToForwardSlowly("B");
            }
        }
        else // Topa sahip değiliz
            rppPlayer.walkToForwardSlowly("B");
    }
}
