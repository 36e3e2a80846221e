/*
 * Chooses one action per call for a defending player, using perception tests on the RPPPlayer and
 * the neck-yaw readings in RPPNao._rppJointPerceptors. makeDecision does nothing while
 * RPPWorldModel.playMode equals BEFORE_KICKOFF, and it makes a fallen player get up. Otherwise it
 * walks a chain of nested tests: sight of "B", at least two visible flags, being inside the field,
 * and being inside the six-yard box. Most leaves end in the same step. When the player holds "B",
 * a right or left neck yaw makes it sidestep that way and a centred yaw makes it kick; without
 * possession it walks to "B". Each path issues at most one movement command.
 */
package cyriria.player.decision;

import cyriria.RPPConstants;
import cyriria.nao.RPPNao;
import cyriria.player.RPPPlayer;
import cyriria.worldmodel.RPPWorldModel;

public class RPPDefenseDecision extends RPPPlayerDecision
{

    @Override
    public void makeDecision(RPPPlayer rppPlayer)
    {
        // Play-mode gate: before kickoff no command is issued at all, so the robot stays still
        // until the mode changes.
        if (!RPPWorldModel.playMode.equals(RPPConstants.BEFORE_KICKOFF)){
            // A fallen player only gets up on this call; every other test waits until isStand
            // reports true.
            if (rppPlayer.isStand()){
                if (rppPlayer.canSeeBall()){
                     System.out.println("Topu görüyorum");
                     // Three branches follow: two or more flags inside the field, outside the
                     // field, and fewer than two flags. Only the first applies the box and goal
                     // tests; the other two go straight to the possession test.
                     if (rppPlayer.canSeeMinVisibleFlag(2)){
                         System.out.println("Min 2 tane flag görüyorum");
                         if (rppPlayer.inGameField()){
                             System.out.println("Oyun sahasının içindeyim");
                             // Only inside the six-yard box does the player need sight of the
                             // opponent goal before it kicks.
                             if (rppPlayer.in6YardBox()){
                                 System.out.println("6 pas içindeyim");
                                 // Inside the box without possession, this branch only logs a
                                 // message and sends no movement, while the other branches walk to
                                 // "B".
                                 if (rppPlayer.hasBall()){
                                     System.out.println("Topa sahibim");
                                     if (rppPlayer.canSeeOpponentGoal()){
                                         System.out.println("Kaleyi görüyorum");
                                         // Right yaw is tested before left, so if both predicates
                                         // held, the right sidestep would be chosen. Only a yaw on
                                         // neither side leads to kickToBall.
                                         if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())
                                             rppPlayer.walkToRightSide("B");
                                         else if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())
                                             rppPlayer.walkToLeftSide("B");
                                         else
                                             rppPlayer.kickToBall();
                                     }
                                     else{
                                         System.out.println("Kaleyi görmüyorum");
                                         // Turns the body toward the opponent goal instead of
                                         // kicking; a later call can kick once canSeeOpponentGoal
                                         // holds.
                                         rppPlayer.calibrateBodyToOpponentGoal();
                                     }
                                 }
                                 else     // Topa sahip değilim
                                     System.out.println("Topa sahip değilim");

                             }
                             else  // 6 pas dışındayım
                             {
                                 System.out.println("6 pas içinde değilim");
                                // Outside the box, possession alone is enough: no goal check comes
                                // before the kick.
                                if (rppPlayer.hasBall())    // 6 pas dışındayım ve topa sahibim
                                {
                                    if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())   // Top sağımda
                                    {
                                        System.out.println("Topa sahibim: Sağımda");
                                        rppPlayer.walkToRightSide("B");
                                    }
                                    else if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())      // Top solumda
                                    {
                                        System.out.println("Topa sahibim: Solumda");
                                        rppPlayer.walkToLeftSide("B");
                                    }
                                    else    // Top önümde, topa vur.
                                    {
                                        System.out.println("Topa sahibim: Önümde");
                                        rppPlayer.kickToBall();
                                    }
                                }
                                else    // 6 pas dışındayım ama şuan topa sahip değilim
                                {
                                    // Without possession the player walks toward "B" through
                                    // walkToObject.
                                    rppPlayer.walkToObject("B");
                                }   // Topa ulaşmaya çalışıyoruz
                            }  // 6 pas dışındaki işlemler
                        }
                         else   // Takım-Oyuncu oyun sahasının dışındadır!
                         {
                             // Outside the field the box test is skipped, and the same possession
                             // logic as outside the box applies.
                             if (rppPlayer.hasBall())
                             {
                                 if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())   // Top sağımda
                                 {
                                     System.out.println("Topa sahibim: Sağımda");
                                     rppPlayer.walkToRightSide("B");
                                 }
                                 else if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())      // Top solumda
                                {
                                    System.out.println("Topa sahibim: Solumda");
                                    rppPlayer.walkToLeftSide("B");
                                }
                                else    // Top önümde, topa vur.
                                {
                                    System.out.println("Topa sahibim: Önümde");
                                    rppPlayer.kickToBall();
                                }
                             }
                             else    // Topun kontrolü bizde değil
                             {
                                 rppPlayer.walkToObject("B");
                             }   // Topa ulaşmaya çalışıyoruz
                         }
                     }
                     else   // 2'den az flag görüyorum,
                     {
                         System.out.println("Min 2 tane flag göremiyorum");
                         // With fewer than two flags, the field and box tests are not consulted;
                         // the same possession logic runs.
                         if (rppPlayer.hasBall())
                         {
                             if (RPPNao._rppJointPerceptors.isNeckYawInRightSide())   // Top sağımda
                             {
                                 System.out.println("Topa sahibim: Sağımda");
                                 rppPlayer.walkToRightSide("B");
                             }
                             else if (RPPNao._rppJointPerceptors.isNeckYawInLeftSide())      // Top solumda
                            {
                                System.out.println("Topa sahibim: Solumda");
                                rppPlayer.walkToLeftSide("B");
                            }
                            else    // Top önümde, topa vur.
                            {
                                System.out.println("Topa sahibim: Önümde");
                                rppPlayer.kickToBall();
                            }
                         }
                         else    // Topun kontrolü bizde değil
                         {
                             rppPlayer.walkToObject("B");
                         }   // Topa ulaşmaya çalışıyoruz
                     }
                 }
                 else   // Topu göremiyorum
                 {
                     // If "B" is not visible, the player still calls walkToObject with "B", the
                     // same call used when it lacks possession.
                     rppPlayer.walkToObject("B");
                 }
            }
            else
                rppPlayer.getUp();
        }
    }

}
