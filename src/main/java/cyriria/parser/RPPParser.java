/*
 * Turns one perception message into updates of shared robot and world state. parse first cuts the
 * hear block out of the text, then splits the rest on each "HJ " tag. Segments holding "ax" are
 * joint readings, which may be trailed by a See or FRP block. The segment holding "GYR" carries
 * play mode, game time, unum/team and the GYR/ACC readings. Results go into static fields of
 * RPPNao and RPPWorldModel instead of a return value. The private static helpers share
 * _rppFieldObjects, _teamName and _playerId, so they depend on parse having created
 * _rppFieldObjects first.
 */
package cyriria.parser;

import cyriria.nao.RPPNao;
import cyriria.vision.RPPFieldObjects;
import cyriria.worldmodel.RPPWorldModel;

public class RPPParser {

    /**
     * 서버에서 받은 perception 메시지를 파싱하여 Field Objects와 로봇 상태를
     * 갱신
     *
     * @param expression
     */
    public void parse(String expression) {
        String tempMessage = "";

        String[] HJsExpression = null;
        String SeesExpression = "";
        String hearExpression = "";
        String gameTimeExpression = "";
        String leftFRPExpression = "";
        String rightFRPExpression = "";
        // A fresh RPPFieldObjects is made on every call, so objects seen in an earlier message
        // never carry over into this one.
        _rppFieldObjects = new RPPFieldObjects(); //fieldojbects 생성
        // The position is set to NaN before parsing, so a message without usable vision leaves the
        // coordinate unknown rather than stale.
        RPPNao._rppCoordinate.setCoordinate(Double.NaN, Double.NaN, Double.NaN); //좌표 초기화

        if (expression != null) {

            // Example: "(time (now 1))(hear 0 self go)(GS x)" becomes firstPart "(time (now 1))"
            // and lastPart "0 self go)(GS x)". Only the text after the first "#" is treated as the
            // hear block.
            if (expression.contains("(hear")) { //ex) (hear 0 self go) 같은 hear perception을 분리하고 나머지를 다시 합친다
                expression = expression.replaceAll("\\(hear ", "#"); //시작단어 치환

                String firstPart = expression.split("\\#")[0];//token의 #앞부분
                String lastPart = expression.split("\\#")[1];//hear 부분

                // The -1 limit keeps trailing empty strings, so closing parentheses at the end of
                // the message survive the rejoin. For example, "0 self go)(GS x))" splits into "0
                // self go", "(GS x", "" and "".
                String[] mergeExpression = lastPart.split("\\)", -1);
                hearExpression = mergeExpression[0].replaceAll("\\)", "");

                expression = firstPart;
                // Rejoining from index 1 drops only the ")" that closed the hear block. With the
                // example above, the result is "(time (now 1))(GS x))".
                for (int i = 1; i < mergeExpression.length; i++) {
                    expression += (i > 1 ? ")" : "") + mergeExpression[i]; //hear 뒤의 괄호는 그대로 둔다
                }
            }
            // Joint parsing runs only when at least two HJ blocks sit side by side. The text
            // before the first "HJ " becomes segment 0, which is the one expected to hold GYR.
            if (expression.contains(")(HJ ")) { //ex)(HJ (n ax) (ax 0.1256)) (HJ (n ay) (ax 0.1256))같이 여러개 들어오는 HJ들을 분리
                //(HJ (n ...) ...)의
                //구조를 분리하기위한 작업
                tempMessage = expression.replaceAll("HJ ", "#");
                HJsExpression = tempMessage.split("\\#");

                for (int i = 0; i < HJsExpression.length; i++) {

                    String HJExpression = HJsExpression[i];
                    // A segment is treated as a joint reading if it contains "ax" anywhere, which
                    // is checked before the GYR test.
                    if (HJExpression.contains("ax")) {

                        // Vision is expected to trail a joint segment. words[0] keeps the joint
                        // text and words[1] takes the whole See block.
                        if (HJExpression.contains(")(See (")) {
                            HJExpression = HJExpression.replaceAll("\\)\\(See ", "#");
                            String[] words = HJExpression.split("\\#");
                            HJExpression = words[0];
                            SeesExpression = words[1];
                            String flagBall = SeesExpression;
                            String[] playerObjects;
                            // Text before the first "(P " holds flags, goals and ball. Each later
                            // piece is one visible player.
                            if (SeesExpression.contains("(P ")) {
                                words = SeesExpression.split("\\(P ");
                                flagBall = words[0];
                                playerObjects = null;
                                int j, k;
                                for (j = 1; j < words.length; j++) {
                                    // Replacing ") " with "#" splits a player into parts such as
                                    // "(team X", "(id 1" and "(head (pol 1 2 3". They are parsed
                                    // in order, so team and id must come before that player's body
                                    // parts.
                                    words[j] = words[j].replaceAll("\\) ", "#");
                                    playerObjects = words[j].split("\\#");
                                    for (k = 0; k < playerObjects.length; k++) {
                                        String playerObject = playerObjects[k];

                                        //근처 player 정보 파싱
                                        parsePlayerComponent(playerObject);
                                    }
                                }
                            }
                            // Splitting on ")) " gives items like "(F1L (pol 1 2 3" for
                            // parseFlagOrBall.
                            flagBall = flagBall.replaceAll("\\)\\) ", "#");
                            String[] flagBallObjects = flagBall.split("\\#");
                            int k;
                            for (k = 0; k < flagBallObjects.length; k++) {
                                String flagBallObject = flagBallObjects[k];
                                //깃발, 골대, 공 정보 파싱
                                parseFlagOrBall(flagBallObject);
                            }

                            // Coordinates are computed and pushed only when this message contained
                            // a See block.
                            _rppFieldObjects.calculateCoordinates();
                            RPPWorldModel.pushFieldObjects(_rppFieldObjects);

                        }

                        // Strips parentheses and the word "See" from what remains of the joint
                        // text.
                        if (HJExpression.contains("))(See ")) {
                            HJExpression = HJExpression.replaceAll("\\)", "");
                            HJExpression = HJExpression.replaceAll("\\(", "");
                            HJExpression = HJExpression.replaceAll("See", "");
                        }

                        else if (HJExpression.contains("FRP")) {
                            // The FRP block after a joint reading is stored as left or right
                            // depending on whether it contains "lf" or "rf".
                            HJExpression = HJExpression.replaceAll("\\)\\(FRP ", "#");
                            String[] words = HJExpression.split("\\#");
                            HJExpression = words[0];
                            if (words[1].contains("lf")) {
                                leftFRPExpression = words[1];
                            } else if (words[1].contains("rf")) {
                                rightFRPExpression = words[1];
                            }

                        } else {
                            SeesExpression = "";
                        }

                        // Example: "(n hj1) (ax -12.5))(" loses ")", then "(", then "n ", then "ax
                        // ", leaving "hj1 -12.5".
                        HJExpression = HJExpression.replaceAll("\\)", "");
                        HJExpression = HJExpression.replaceAll("\\(", "");
                        HJExpression = HJExpression.replaceAll("n ", "");
                        HJExpression = HJExpression.replaceAll("ax ", "");

                        // map[0] is the joint key and map[1] its value. Fewer than two tokens
                        // throws, and that exception leaves parse.
                        String[] map = HJExpression.split(" ");
                        String HJKey = map[0];
                        String HJValue = map[1];
                        RPPNao._rppJointPerceptors.updateValue(HJKey, Double.parseDouble(HJValue));

                    } else if (HJExpression.contains("GYR")) {
                        // words[0] holds the game-state text before GYR, and words[1] holds the
                        // GYR and ACC readings.
                        HJExpression = HJExpression.replaceAll("\\)\\(GYR ", "#");
                        String[] words = HJExpression.split("\\#");

                        parsePlayMode(words[0]);
                        parseGYRAndACC(words[1]);

                        // Expects "(t 12.3) (pm ...)". The text between the two markers, here
                        // 12.3, becomes the game time.
                        gameTimeExpression = HJExpression.replaceAll("\\(t ", "\\#").replaceAll("\\) \\(pm ", "\\#");
                        gameTimeExpression = gameTimeExpression.split("\\#")[1];
                        RPPWorldModel.gameTime = Double.parseDouble(gameTimeExpression);

                        // 로봇번호와 팀 방향 파싱
                        if (words[0].contains("unum") || HJExpression.contains("team")) {
                            // Expects "(unum 1) (team left) (t ...)", so after the replacements
                            // the pieces split on "#" are the prefix, "1", "left" and the rest.
                            String temp = words[0].replaceAll("\\(unum ", "\\#");
                            temp = temp.replaceAll("\\) \\(team ", "\\#");
                            temp = temp.replaceAll("\\) \\(t ", "\\#");
                            RPPNao._id = Integer.parseInt(temp.split("\\#")[1]);
                            RPPNao._directionSide = temp.split("\\#")[2];
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses one player part. Team and id are kept in static fields so that later body parts of
     * the same player are filed under them.
     */
    private static void parsePlayerComponent(String expression) {

        if (expression.contains("team")) { // (team player..)
            expression = expression.split("\\(team ")[1];
            expression = expression.replaceAll("\\(", "");
            expression = expression.replaceAll("\\)", "");
            _teamName = expression;
        } else if (expression.contains("id")) { // (id player..)
            expression = expression.split("\\(id ")[1];
            expression = expression.replaceAll("\\(", "");
            expression = expression.replaceAll("\\)", "");
            _playerId = expression;
        } else if (expression.contains("head") || expression.contains("llowerarm") || expression.contains("rlowerarm")
                || expression.contains("lfoot") || expression.contains("rfoot")) { // (head ..) (llowerarm ..) (rlowerarm ..) (lfoot ..) (rfoot ..)
            // Example: "(head (pol 1 2 3" becomes "head 1 2 3", giving the name, distance,
            // horizontal angle and vertical angle.
            expression = expression.replaceAll("\\(", "");
            expression = expression.replaceAll("\\)", "");
            expression = expression.replaceAll("pol ", "");
            String[] expressionMap = expression.split(" ");

            String name = expressionMap[0];
            String distance = expressionMap[1];
            String horizontalAngle = expressionMap[2];
            String verticalAngle = expressionMap[3];
            _rppFieldObjects.updateObject(_teamName, _playerId, name, distance, horizontalAngle, verticalAngle);
        } else {
            System.out.println("This player object isn't defined by parser");
        }

    }

    private static void parseFlagOrBall(String expression) {
        // An item is accepted if it names one of the listed flags or goals, or contains a capital
        // "B" anywhere.
        if (expression.contains("F1L") || expression.contains("F2L") || expression.contains("G1L")
                || expression.contains("G2L") || expression.contains("F1R") || expression.contains("F2R")
                || expression.contains("G1R") || expression.contains("G2R") || expression.contains("B")) {
            expression = expression.replaceAll("\\(", "");
            expression = expression.replaceAll("\\)", "");
            expression = expression.replaceAll("pol ", "");
            String[] expressionMap = expression.split(" ");

            String name = expressionMap[0];
            String distance = expressionMap[1];
            String horizontalAngle = expressionMap[2];
            String verticalAngle = expressionMap[3];
            _rppFieldObjects.updateObject(name, distance, horizontalAngle, verticalAngle);
        } else {
            System.out.println("This flag object isn't defined by parser");
        }

    }

    private static void parseJointPerceptor(String expression) {

    }

    /**
     * Example: "(n torso) (rt 0.1 0.2 0.3))(ACC (n torso) (a 0 0 9.8))(" keeps the text after "rt
     * ". Its ACC tail goes to parseACC and its head "0.1 0.2 0.3" becomes the three GYR values.
     */
    private static void parseGYRAndACC(String expression) {
        expression = expression.replaceAll("rt ", "\\#");
        expression = expression.split("\\#")[1];
        if (expression.contains("ACC")) {
            expression = expression.replaceAll("\\(ACC ", "#");
            parseACC(expression.split("\\#")[1]);
            expression = expression.split("\\#")[0];
        }

        expression = expression.replaceAll("\\(", "");
        expression = expression.replaceAll("\\)", "");
        double GYRx = Double.parseDouble(expression.split(" ")[0]);
        double GYRy = Double.parseDouble(expression.split(" ")[1]);
        double GYRz = Double.parseDouble(expression.split(" ")[2]);

        RPPNao._rppGYRPerceptor.updateValue(GYRx, GYRy, GYRz);
    }

    /**
     * Takes the text after "(a " and strips parentheses. For example, "(n torso) (a 0 0 9.8))("
     * gives x 0, y 0 and z 9.8.
     */
    private static void parseACC(String expression) {
        expression = expression.split("\\(a ")[1];
        expression = expression.replaceAll("\\(", "");
        expression = expression.replaceAll("\\)", "");
        double ACCx = Double.parseDouble(expression.split(" ")[0]);
        double ACCy = Double.parseDouble(expression.split(" ")[1]);
        double ACCz = Double.parseDouble(expression.split(" ")[2]);
        RPPNao._rppACCPerceptor.setRPPVector(ACCx, ACCy, ACCz);
    }

    private static void parseGameTime(String expression) {

    }

    /**
     * Takes the text after "(pm " and removes parentheses. For example, "(pm PlayOn))" stores
     * "PlayOn".
     */
    private static void parsePlayMode(String expression) {

        expression = expression.replaceAll("\\(pm ", "\\#").split("\\#")[1];
        expression = expression.replaceAll("\\)", "");
        expression = expression.replaceAll("\\(", "");
        RPPWorldModel.playMode = expression;

    }

    private static void parseHearPerceptor(String expression) {

    }

    /**
     * _teamName and _playerId persist across messages and are overwritten only when a team or id
     * part is seen.
     */
    private static String _teamName = "";
    private static String _playerId = "";
    private static RPPFieldObjects _rppFieldObjects;
}
