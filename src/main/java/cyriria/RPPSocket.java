/*
 * Holds one TCP connection to the game server and exchanges framed text messages on it, each
 * prefixed by a four-byte big-endian byte count. Both constructors connect at once; only a
 * successful connect opens the streams and sets _isConnect. send and receive check that flag first
 * and end the process with status 100 when it is false, and read or write errors clear it. close
 * shuts the socket and both streams.
 */
package cyriria;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is using for create connection and send and receive data with TCP socket
 */
public class RPPSocket {

	private String _host;
	private int _port;
	private Socket _socket;
	private DataInputStream _inputStream;
	private DataOutputStream _outStream;
	/**
	 * True only after the socket and both streams were opened; cleared by any later I/O failure or
	 * close.
	 */
	private boolean _isConnect;
	
	/**
	 * Parameterized constructor for RPPSocket class
	 * @param host as String input: agent host address
	 * @param port as int input: agent port
	 */
	public RPPSocket (String host, int port) {
		_host = host; 
		_port = port;
		_isConnect = false;
		// Any exception here is dropped, leaving _isConnect false so the first send or receive
		// ends the process.
		try {
			_socket = new Socket(_host, _port);
			if (_socket.isConnected()) {
				_inputStream = new DataInputStream(_socket.getInputStream());
				_outStream = new DataOutputStream(_socket.getOutputStream());
				_isConnect = true;
			}
		
		} catch(Exception ex) {
		}
	}
     
	
    public RPPSocket() {
    _host = "127.0.0.1"; 
		_port = 3100;
		_isConnect = false;
        try {
            _socket = new Socket(_host, _port);
            if (_socket.isConnected()) {
                _inputStream = new DataInputStream(_socket.getInputStream());
                _outStream = new DataOutputStream(_socket.getOutputStream());
                _isConnect = true;
            }
        } catch (IOException ex) {
            Logger.getLogger(RPPSocket.class.getName()).log(Level.SEVERE, null, ex);
        }
	}

	/**
	 * Send messages to server
	 * @param message as String input: message that will be send to server
	 */
	public void send (String message) {
		// The prefix counts bytes, not characters, so it is taken from the encoded array.
		byte[] b_message = message.getBytes();
		if (_isConnect) {
			int len = b_message.length;
			// Big-endian split of the length: 300 gives bytes 0, 0, 1, 44.
			int b0 = (len >> 24) & 0xFF;
			int b1 = (len >> 16) & 0xFF;
			int b2 = (len >> 8) & 0xFF;
			int b3 = len & 0xFF;
			
			try {
				_outStream.writeByte(b0);
				_outStream.writeByte(b1);
				_outStream.writeByte(b2);
				_outStream.writeByte(b3);
				_outStream.write(b_message);
	            _outStream.flush();
				
			}
			catch (IOException e) {
				// The process keeps running here; the cleared flag makes the next send or receive
				// exit.
				_isConnect = false;
				System.out.println("Error writing to socket, shuting down...");
			}
		} else {
			System.out.println("Connection isn't available!!!");
			System.exit(100);
		}
	}
	
	/**
	 * Receive messages from server
	 * @return messages which have been received from server
	 */
	public String receive() {
		String message = null;

		if (_isConnect) {
			try {
				// Each read yields 0-255 or -1 at end of stream; four -1 values combine to
				// messLength -1, which the negative check turns into a null return.
				int b0 = _inputStream.read();
				int b1 = _inputStream.read();
				int b2 = _inputStream.read();
				int b3 = _inputStream.read();

		        // Rebuilds the big-endian count, so bytes 0, 0, 1, 44 give 300.
		        int messLength = (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;

		        int nrReadBytes = 0;
		        
		        if (messLength < 0) {
		        	_isConnect = false;
		        	return message;
		        }
		        
		        ByteArrayOutputStream received = new ByteArrayOutputStream();
		        // The buffer is capped at 8192 bytes; a zero length skips the loop and returns an
		        // empty string.
		        byte[] readBuffer = new byte[Math.min(messLength, 8192)];
		        while (nrReadBytes < messLength) {
		        	// read may deliver fewer bytes than asked, so the loop gathers chunks until
		        	// messLength is reached; a 20000-byte message takes at least three reads.
		        	int count = _inputStream.read(readBuffer, 0, Math.min(readBuffer.length, messLength - nrReadBytes));
		        	// Stream ended before the whole message arrived
		        	if (count < 0) {
		        		_isConnect = false;
		        		return message;
		        	}
		        	received.write(readBuffer, 0, count);
        			nrReadBytes += count;
		        }
				// The payload is decoded as UTF-8.
				message = new String(received.toByteArray(), "UTF-8");
			} catch (IOException e) {
				System.out.println("Error when reading from socket, closing down...");				
				_isConnect = false;
				System.exit(100);
				return message;
			}
		} else {
			System.out.println("Connection isn't available!!!");
			System.exit(100);
			return message;
		}
		return message;
	}

    /**
     * Closes the socket before its streams; an IOException is logged and still leaves _isConnect
     * false.
     */
    public void close() {
        try {
            _socket.close();
            _inputStream.close();
            _outStream.close();
            _isConnect = false;
        } catch (IOException ex) {
            _isConnect = false;
            Logger.getLogger(RPPSocket.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
