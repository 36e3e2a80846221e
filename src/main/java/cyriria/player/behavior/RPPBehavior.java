/*
 * Loads one motion from a resource file as numbered frames of joint values, with one
 * RPPJointPerceptors per line stored under keys 0, 1, 2 and so on in file order. The behavior's
 * enum name lets RPPBehaviors file it. The index used for numbering while loading is set back to 0
 * afterwards and by resetAct.
 */
package cyriria.player.behavior;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

import cyriria.RPPConfiguration;
import cyriria.RPPEnum;
import cyriria.nao.perceptor.RPPJointPerceptors;

public class RPPBehavior {

    private HashMap<Integer, RPPJointPerceptors> _perceptorData;
    private int _perceptorIndex = 0;
    private RPPEnum.BEHAVIOR _name;

    public RPPBehavior(RPPEnum.BEHAVIOR name, String perceptorFilePath) {
        _name = name;
        _perceptorData = new HashMap<>();
        initializeBehavior(RPPConfiguration.DATA_FILE_PATH + perceptorFilePath);
    }

    /**
     * 리소스 파일을 한 줄씩 읽어 RPPJointPerceptors객체를 생성하여 저장
     *
     * @param filePath
     */
    private void initializeBehavior(String filePath) {
        try {
            // The path is DATA_FILE_PATH plus the given name, resolved on the classpath. A missing
            // resource gives a null stream, Scanner then throws, and the catch leaves the map
            // empty.
            InputStream inStream = RPPBehavior.class.getResourceAsStream(filePath);
            Scanner scanner = new Scanner(inStream);
            // Lines are split on "\n" only. The trim on the next line removes any "\r" left by
            // Windows line endings.
            scanner.useDelimiter("\\n");

            while (scanner.hasNext()) {
                String message = scanner.next().trim();
                // Example: "hj1 0.5#llj1 -10.2" gives the pairs hj1→0.0 (the head joint is forced
                // to zero) and llj1→-10.2. A blank line has no value token, so it throws and ends
                // loading, keeping only the frames read before it.
                String[] jointMaps = message.split("\\#"); //bodyparsing을 위해.
                RPPJointPerceptors rppPerceptors = new RPPJointPerceptors();
                for (int i = 0; i < jointMaps.length; i++) {
                    String[] jointMap = jointMaps[i].split(" "); //bodyparsing을 위해. 
                    String key = jointMap[0];
                    double value = Double.parseDouble(jointMap[1]);
                    if (key.equals("hj1") || key.equals("hj2")) {
                        rppPerceptors.updateValue(key, 0.0); //머리 관절은 0으로 고정
                    } else {
                        rppPerceptors.updateValue(key, value);
                    }
                }
                _perceptorData.put(_perceptorIndex++, rppPerceptors);
            }
            inStream.close();
            scanner.close();
            // The index is reused as a playback cursor, so it must start at 0 whether loading
            // finished or failed.
            _perceptorIndex = 0;
        } catch (Exception ex) {
            System.out.println(ex.toString());
            _perceptorIndex = 0;
        }
    }

    /**
     * 인덱스 초기화
     */
    public void resetAct() {
        _perceptorIndex = 0;

    }

    /**
     * 해당 behavior의 이름 반환
     *
     * @return behavior name
     */
    public RPPEnum.BEHAVIOR getBehaviorName() {
        return _name;
    }

    public String generateEffector(RPPJointPerceptors rppJointPerceptors) {

        return "";
    }

    public String generateEffector() {
        return "";
    }

    /**
     * Returns the live map, so any changes the caller makes alter this behavior's frames.
     */
    public HashMap<Integer, RPPJointPerceptors> getPerceptors() {
        return _perceptorData;
    }

}
