package oracle.jdevimpl.debugger.ant;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import oracle.jdevimpl.debugger.support.DebugConnectArg;
import oracle.jdevimpl.debugger.support.DebugConnectionListener;
import oracle.jdevimpl.debugger.support.DebugConnector;
import oracle.jdevimpl.debugger.support.DebugVirtualMachine;

public class DebugAntConnector
    implements DebugConnector {

    /**
     * Provides information about the arguments needed for connecting to the debugging instance.
     * @return An array of DebugConnectArg that describe all of the needed connecting information.
     */
    public DebugConnectArg[] getConnectArgs(){
        // Order matters: connect reads host, port and timeout at indices 0, 1 and 2.
        DebugAntConnectArg[] connectArgs = new DebugAntConnectArg[3];
        // The host may be left blank, but the port may not.
        connectArgs[0] = new DebugAntConnectArg("hostname",DebugAntArb.getString(DebugAntArb.CONNECT_LABEL_HOST),true);
        connectArgs[1] = new DebugAntConnectArg("port",DebugAntArb.getString(DebugAntArb.CONNECT_LABEL_PORT),false);
        connectArgs[2] = new DebugAntConnectArg("timeout",DebugAntArb.getString(DebugAntArb.CONNECT_LABEL_TIMEOUT),true);

        return connectArgs;
    }

    /**
     * Connect to the remote machine using the settings from 'connectArgs'. If the result
     * of the connection is used by a debugger, the debugger is assumed to start
     * communication with the virtual machine immediately. As a result, the
     * virtual machine object must not be enter the "stopped" state when
     * transferring the virtual machine to the debugger.
     * @param connectArgs List of configuration parameters necessary for the connection process.
     * @return The virtual machine object reference.
     */
    public DebugVirtualMachine connect(DebugConnectArg[] connectArgs)
        throws Exception{

        String host = connectArgs[0].getValue();
        // A blank, null or non-numeric port throws NumberFormatException out of connect.
        int port    = Integer.parseInt(connectArgs[1].getValue());
        int timeout;
        try{
            // Converts seconds to milliseconds, so "2" becomes 2000. Values above 2147483 overflow
            // int.
            timeout = Integer.parseInt(connectArgs[2].getValue()) * 1000;
        } catch (NumberFormatException ne){
            // A blank or bad timeout gives 0, which Socket.connect treats as waiting with no
            // limit.
            timeout = 0;
        }

        Socket socket = new Socket();
        // An empty host name resolves to the loopback address, which is why a blank host is
        // allowed.
        InetAddress address = InetAddress.getByName(host);
        InetSocketAddress socketAddress
              = new InetSocketAddress(address, port);
        socket.connect(socketAddress, timeout);
        // Disabling Nagle's algorithm sends small debugger messages without waiting to batch them.
        socket.setTcpNoDelay(true);

        DebugAntTransport transport = new DebugAntTransport(socket,true);
        return new DebugAnt(transport);
    }

    /**
     * Listening for virtual machine connections is not supported.
     * @param connectArgs List of configuration parameters necessary for the connection process.
     * @param connectionListener Listener for when connections to this object are completed.
     * @throws UnsupportedOperationException always
     */
    public synchronized void startListening (DebugConnectArg[] connectArgs,DebugConnectionListener connectionListener)
        throws Exception{
        throw new UnsupportedOperationException("Listening not supported.");
    }

    /**
     * Listening for virtual machine connections is not supported.
     * @throws UnsupportedOperationException always
     */
    public synchronized void stopListening (){
        throw new UnsupportedOperationException("Listening not supported.");
    }
}
