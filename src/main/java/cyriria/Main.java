package cyriria;

import java.io.IOException;

import cyriria.player.RPPDefense;
import cyriria.player.RPPForward;
import cyriria.player.RPPGoalie;
import cyriria.util.math.RPPVector;

public class Main {
	private static RPPGoalie _rppGoalie;
	private static RPPDefense _rppDefense;
	private static RPPForward _rppForward;
	   
	/**
	     * The entry point of the program
	     * @param args The command line arguments
	     */
    public static void main(String[] args) throws IOException {
		    	
		// Used only when no arguments are given.
		RPPVector<Double> defaultCoordinate = new RPPVector<>(-0.5,0.0,0.0);
    	try {
    		//java -Duniquename=cyriria -cp $CLSPTH cyriria.Main $TEAMNAME G 1 C[-3.5,-3.5,0] $HOST 3100&
    		//$TEAMNAME = RoboPUB+
    		//$HOST = Your IP
			if(args.length == 6){
				// The first argument is never read; the team name is fixed here.
				String teamName = "RoboPUB+";
		        String playerType = args[1];
		        int playerId = Integer.parseInt(args[2]);
		        // A malformed pose text ends the process with status 100 inside parseCoordinate
		        // rather than returning.
		        RPPVector<Double> coordinate = parseCoordinate(args[3]);
		        String  host = args[4];
		        int port = Integer.parseInt(args[5]);

		        RPPSocket rppSocket = new RPPSocket(host, port);
			
				// Role letters are compared case-sensitively, so "g" falls through to the usage
				// message.
				if (playerType.equals("G")) {
					_rppGoalie = new RPPGoalie(teamName, playerId, coordinate, rppSocket);
				} else if (playerType.equals("D")) {
					_rppDefense = new RPPDefense(teamName, playerId, coordinate, rppSocket);
				} else if (playerType.equals("F")) {
					_rppForward = new RPPForward(teamName, playerId, coordinate, rppSocket);
				} else {
					warning();
				}
			} else {
				if(args.length == 0){
					RPPSocket rppSocket = new RPPSocket("127.0.0.1", 3100);
					_rppForward = new RPPForward("RoboPUB+", 4, defaultCoordinate, rppSocket);
				} else {
					warning();
				}
			}
		} catch (Exception ex) {
			// A non-numeric id or port throws NumberFormatException from parseInt and lands here.
			warning();
			System.out.println(ex.toString());
		}
		
    }    	
    
    /**
     * Strips every "C", "[" and "]" and splits on commas, so "C[-3.5,-3.5,0]" becomes
     * "-3.5,-3.5,0" and then x=-3.5, y=-3.5, r=0; text with any space, or not exactly three parts,
     * exits the process; an unparsable number throws to the caller.
     */
    private static RPPVector<Double> parseCoordinate (String string) {
    	//C[-2.5,0.0,0]
    	RPPVector<Double> coordinate = new RPPVector<>();
    	if (string.contains("C[") && string.contains("]") && !string.contains(" ")) {
    		string = string.replace("C", "");
    		string = string.replace("[", "");
    		string = string.replace("]", "");
    		String[] sCoordinate = string.split("\\,");
    		if (sCoordinate.length == 3) {
        		// Convert to number
        		double x = Double.parseDouble(sCoordinate[0]);
        		double y = Double.parseDouble(sCoordinate[1]);
        		double r = Double.parseDouble(sCoordinate[2]); // In degree
    			coordinate.setRPPVector(x, y, r);
    		} 
    		else {
				warning();
				System.exit(100);
    		}
    		
    		
    	} else {
    		warning();
    		System.exit(100);
    	}
    	return coordinate;
    }

	private static void warning() {
		System.out.println("Shell script entry is incorrect");
        System.out.println("Usage: java -Duniquename=cyriria -cp $CLSPTH cyriria.Main $TEAMNAME G 1 C[x,y,r] $HOST $PORT&");
	}
			
	
}
