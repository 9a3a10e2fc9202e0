/*
 * Launches Ant in a separate Java process and relays its log output and input prompts back to the
 * IDE over a loopback socket. start saves editors if that option is on, starts the server thread,
 * and blocks until the socket's port is known. It then notifies build listeners and hands over to
 * the base starter. Because startServer runs before super.start, port already holds the socket's
 * port when addJavaOptions writes it as jdev.ant.port. The server thread accepts one connection,
 * dispatches integer-tagged messages to the log page or the input handler, and stops on a
 * disconnect command or an I/O error. finished and terminate clear serverThread.
 */
package oracle.jdevimpl.ant.runner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.SaveAllCommand;
import oracle.ide.externaltools.ExternalToolManager;
import oracle.ide.externaltools.macro.MacroRegistry;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.VersionNumber;
import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.library.JDK;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.JStarter;
import oracle.jdevimpl.ant.AntManagerImpl;
import oracle.jdevimpl.ant.AntVersion;
import oracle.jdevimpl.ant.registry.AntRegistry;
import oracle.jdevimpl.ant.registry.PropertyInfo;

public class AntStarter extends JStarter 
{
  private AntProcess antProcess;
  private AntRunConfiguration antConfiguration;
  /**
   * The server thread compares this field with itself to know whether it is still current, so
   * clearing it from another thread ends the accept loop; volatile makes that write visible to the
   * polling thread.
   */
  private volatile Thread serverThread;
  private ServerSocket serverSocket;
  /**
   * Guards the handoff of port from the server thread to startServer, which waits on this lock
   * until notified.
   */
  private Object portLock = new Object();
  /**
   * Stays 0 until the server socket is bound, and remains 0 if binding fails or the wait in
   * startServer is interrupted.
   */
  private int port;
 
  private static final String ANT_MAIN_CLASS =
    "org.apache.tools.ant.Main";
  private static final String LOGGER_CLASS =
    "oracle.jdevimpl.ant.runner.OutOfProcessAntLogger";

  private static final String PROPERTY_FILE_INPUT_HANDLER_CLASS =
    "org.apache.tools.ant.input.PropertyFileInputHandler";
  
  // The Ant process connects to the IDE's local server socket and sends
  // a series of messages. The first integer of each message corresponds
  // to one of the commands defined below; the remaining data depends on
  // the command.
  private static final int SERVER_COMMAND_MESSAGE           = 0;
  private static final int SERVER_COMMAND_TASK_MESSAGE      = 1;
  private static final int SERVER_COMMAND_INPUT_REQUEST     = 2;
  private static final int SERVER_COMMAND_DISCONNECT        = 3;
  
  /**
   * accept gives up after this long so the loop can recheck serverThread, so a shutdown before any
   * connection takes effect within about 5 seconds.
   */
  private static final int SOCKET_TIMEOUT =  5000;   // 5 seconds

  public AntStarter(final AntProcess process,
                    final AntNode node) 
  {
    super((JRunProcess) process, null);
    
    antProcess = process;
    antConfiguration = process.getAntRunConfiguration();
  }

  /**
   * Always allows starting; checking JDK compliance is not attempted.
   * @return always true
   * @param errors List containing error messages if any
   */
  public boolean canStart(List errors) 
  {
    return true;
  }

  /**
   * The server must be running first so the port is known; the process's own listener hears
   * buildStarted before the globally registered listeners, and the launch itself comes last.
   */
  public boolean start()
  {
    saveAll();
    
    startServer(runProcess.getContext());
    
    AntListener listener = antProcess.getAntListener();
    if (listener != null)
      listener.buildStarted(antConfiguration);
    AntManagerImpl manager = 
      (AntManagerImpl)AntManager.getAntManager();
    for (Iterator iter = manager.getAntListeners().iterator();
         iter.hasNext(); )
    {
      listener = (AntListener)(iter.next());
      listener.buildStarted(antConfiguration);
    }
    
    return super.start();
  }
  
  public void finished()
  {
    // Listeners are told the build finished in the same order as in start, and only then is the
    // server released.
    super.finished();
    AntListener listener = antProcess.getAntListener();
    if (listener != null)
      listener.buildFinished(antConfiguration);
    AntManagerImpl manager = 
      (AntManagerImpl)AntManager.getAntManager();
    for (Iterator iter = manager.getAntListeners().iterator();
         iter.hasNext(); )
    {
      listener = (AntListener)(iter.next());
      listener.buildFinished(antConfiguration);
    }
    // Clearing serverThread only stops a server that is still waiting to accept; once connected,
    // the message loop runs until a disconnect command or an I/O error.
    shutdownServer();
  }
  
  public void terminate()
  {
    super.terminate();
    shutdownServer();
  }

  /**
   * Precedence is the configured working directory, then the buildfile's parent directory, and
   * null when neither is set.
   */
  public File getStartDirectory() 
  {
    URL dir = antConfiguration.getWorkingDirectory();
    if ( dir != null)
    {
      // If a working directory is set, run Ant in it
      return new File(URLFileSystem.getPath(dir));
    }
    
    // If no working dir is set, run in the buildfile's directory
    URL buildfile = antConfiguration.getBuildfile();
    if (buildfile != null)
    {
      URL parent = URLFileSystem.getParent(buildfile);
      return new File(URLFileSystem.getPath(parent));
    }
    return null;
  }

  /**
   * With no configured names this returns null; otherwise it copies the IDE's own environment and
   * adds or replaces each configured name with its macro-expanded value. Names and values are
   * paired by index, so the values list must be at least as long. Example: names [A], values [x]
   * yields A=x plus every inherited variable as NAME=value strings.
   */
  public String[] getStartEnvironmentParams()
  {
    List names = antConfiguration.getEnvironmentNames();
    if (!names.isEmpty())
    {
      Map<String, String> env = new HashMap<String, String>(System.getenv());
      List values = antConfiguration.getEnvironmentValues();
      MacroRegistry registry = 
        ExternalToolManager.getExternalToolManager().getMacroRegistry();
      int len = names.size();
      for (int i = 0; i < len; i++)
      {
        String name = (String)(names.get(i));
        String value = (String)(values.get(i));
        value = registry.expand(value, runProcess.getContext());
        env.put(name, value);
      }
      ArrayList<String> list = new ArrayList<String>();
      for (Map.Entry<String, String> entry : env.entrySet())
      {
        list.add(entry.getKey() + "=" + entry.getValue());
      } 
      return list.toArray(new String[list.size()]);
    }
    return null;
  }

  /**
   * Order matters: JVM executable and JAXP arguments, classpath, boot classpath, JVM options and
   * the first extra options, then the Ant main class, Ant options, the last extra options, and
   * finally the targets. Returns null when no Java executable can be found.
   */
  public String[] getStartCommand() 
  {
    List list = new ArrayList();
    
    if (!addJavaExecutableName(list))
      return null;
    
    addClassPathOption(list);
    addBootClassPathOption(list);
    addJavaOptions(list);
    
    addFirstAntOptions(list);
    
    list.add(ANT_MAIN_CLASS);
    
    addAntOptions(list);
    addLastAntOptions(list);
    
    // we pass all the targets to Ant
    list.addAll(antConfiguration.getTargetList());      
    return (String[])list.toArray(new String[list.size()]);
  }

  protected boolean addJavaExecutableName(List list) 
  {
    // Prefers the SDK's bin executable and falls back to the JDK's own; if both are null nothing
    // is added and false is returned.
    JDK jdk = antConfiguration.getJDK(runProcess.getProject());
    String javaPath = jdk.getSDKBinJavaExecutableNoConsole();
    if (javaPath == null)
      javaPath = jdk.getJavaExecutableNoConsole();
    if (javaPath != null)
    {
      list.add(javaPath);
      list.addAll(JAXPProperties.getCommandLineArgs(jdk.getJavaVersion()));
      return true;
    }
    return false;
  }
  
  protected void addJavaOptions(List list) 
  {
    // The Ant process is expected to connect back on this port.
    list.add("-Djdev.ant.port="+port);

    // Find the ANT_HOME corresponding to the buildfile
    URL antHome = antConfiguration.getAntHome();
    // With no configured Ant home, the default Ant version's home is used.
    if (antHome == null)
    {
      // Fall back to the default Ant version
      AntVersion version = AntVersion.getDefaultAntVersion();
      antHome = version.getAntHome();
    }

    list.add("-Dant.home="+URLFileSystem.getPlatformPathName(antHome));

    if( antConfiguration.getUseInputFile()) {
      // -Dant.input.properties=<input.properties>
      URL inputFile = antConfiguration.getInputFile();
      String path = URLFileSystem.getPlatformPathName(inputFile);
      list.add("-Dant.input.properties=" + path);
    }
    
    String javaArgs = antConfiguration.getJavaArgs();
    if (javaArgs != null)
    {
      String[] args = 
        IdeUtil.convertStringToStringArray(javaArgs, true, true);
      for (int i = 0; i < args.length; i++)
        list.add(args[i]);
    }
  }
  
  /**
   * Returns the project's configured Ant classpath as a URLPath string.
   */
  protected String getClassPath()
  {
    Project project = runProcess.getProject();
    URLPath urlPath = antConfiguration.getAntClassPath(project);
    return urlPath.toString();
  }
 
  private void addFirstAntOptions(List list) 
  {
    // Extra options stored on the run process; being placed before the main class, they reach the
    // JVM rather than Ant.
    String[] options = (String[])
      jrunProcess.getValue(
        "Ant", null, "FirstAntCommandOptions");
 
    if (options != null)
    {
      addArrayToList(list, options);
    }
  }
  
  private void addLastAntOptions(List list) 
  {
    // These land after the Ant options but before the targets.
    String[] options = (String[])
      jrunProcess.getValue(
        "Ant", null, "LastAntCommandOptions");
 
    if (options != null)
    {
      addArrayToList(list, options);
    }
  }
  
  private void addAntOptions(List list) 
  {
    // The version comes from the configured Ant home when one is set and it yields a version,
    // otherwise from the default Ant version; it decides which version-dependent flags are passed.
    AntVersion antVersion = null;
    
    URL antHome = antConfiguration.getAntHome();
    if (antHome != null)
      antVersion = AntVersion.createAntVersion(antHome);
    if (antVersion == null)
      antVersion = AntVersion.getDefaultAntVersion();
    
    VersionNumber version = antVersion.getVersion();

    boolean isAnt15 =
      version.isAfter(new VersionNumber("1.5"));
    boolean isAnt16 =
      version.isAfter(new VersionNumber("1.6"));
      
    int outputLevel = antConfiguration.getOutputLevel();
    // MSG_ERR and MSG_WARN both map to -quiet; any other level, such as MSG_INFO, adds no flag and
    // leaves Ant's default output.
    switch (outputLevel)
    {
      case org.apache.tools.ant.Project.MSG_ERR :
      case org.apache.tools.ant.Project.MSG_WARN :
        list.add("-quiet");
        break;
      case org.apache.tools.ant.Project.MSG_VERBOSE :
        list.add("-verbose");
        break;
      case org.apache.tools.ant.Project.MSG_DEBUG :
        list.add("-debug");
        break;
    }
    // The -k flag is only passed when isAnt16 holds.
    if (isAnt16 && 
        antConfiguration.getKeepGoing())
      list.add("-k");
    list.add("-logger");
    list.add(LOGGER_CLASS);
    
    // When an input file is used, Ant's PropertyFileInputHandler answers prompts from the file
    // named by ant.input.properties; otherwise OutOfProcessInputHandler is named.
    if (isAnt15)
    {
      list.add("-inputhandler");
      if (antConfiguration.getUseInputFile()) 
        list.add(PROPERTY_FILE_INPUT_HANDLER_CLASS);
      else
        list.add(OutOfProcessInputHandler.class.getName());
    }
    
    list.add("-f");
    list.add(URLFileSystem.getPlatformPathName(antConfiguration.getBuildfile()));
     
    list.add("-Doracle.home=" + Ide.getOracleHomeDirectory());
    
    // add the properties declared by extensions, ahead of the run settings' own so those win
    Iterator extensionProperties =
      AntRegistry.getExtensionAntRegistry().getPropertyList().iterator();
    while (extensionProperties.hasNext())
    {
      PropertyInfo property = (PropertyInfo)(extensionProperties.next());
      list.add("-D"+property.getName()+"="+property.getValue());
    }

    // add properties
    MacroRegistry registry = 
      ExternalToolManager.getExternalToolManager().getMacroRegistry();
    // Names and values are walked in step, each value macro-expanded; a values list shorter than
    // names throws NoSuchElementException.
    Iterator names = antConfiguration.getPropertyNames().iterator();
    Iterator values = antConfiguration.getPropertyValues().iterator();
    while (names.hasNext())
    {
      String property = (String)(names.next());
      String value = (String)(values.next());
      value = registry.expand(value, runProcess.getContext());
      list.add("-D"+property+"="+value);
    }
      
    // add property files
    Iterator files = antConfiguration.getPropertyFiles().iterator();
    while (files.hasNext())
    {
      list.add("-propertyfile");
      list.add((String)(files.next()));
    }
  }

  /**
   * The thread is started while this thread holds portLock, and the server thread must take the
   * same lock before notifying, so the notify cannot arrive before wait has released the lock. The
   * server thread notifies after binding or on an I/O error.
   */
  private void startServer(Context context)
  {
    synchronized (portLock)
    {
      serverThread = new ServerThread(context);
      serverThread.start();
      try
      {
        portLock.wait();
      }
      catch (InterruptedException ie) { }
    }
  }
  
  private void shutdownServer()
  {
    // A connected server keeps running regardless; see finished.
    serverThread = null;
  }
  
  private class ServerThread extends Thread
  {
    /**
     * Created only once a connection is accepted; the message handlers skip logging while it is
     * null.
     */
    private AntLogDecorator logDecorator;
    private AntInputHandler inputHandler = new AntInputHandler();
    
    public ServerThread(Context context)
    {       
      super("Ant Server");
    }
    
    public void run()
    {
      Socket socket = null;
      try
      {
        // Port 0 lets the system pick a free port, and getByName(null) binds the loopback address,
        // so only local processes can connect.
        serverSocket = new ServerSocket(0, 0, InetAddress.getByName(null));
        serverSocket.setSoTimeout(SOCKET_TIMEOUT);
        synchronized (portLock)
        {
          port = serverSocket.getLocalPort();
          portLock.notify();
        }
        // Only one connection is ever accepted; a timeout just loops to recheck whether this
        // thread is still current.
        while (serverThread == this)
        {
          try
          {
            socket = serverSocket.accept();
          }
          catch (SocketTimeoutException ste) { continue; }
          
          // We got a hit!
          break;
        }
        
        // A null socket means shutdown happened before Ant connected.
        if (socket == null)
          return;
        
        logDecorator = new AntLogDecorator(runProcess.getContext(),
                                      runProcess.getLogPage());
        
        DataInputStream istream =
          new DataInputStream(socket.getInputStream());
        DataOutputStream ostream = 
          new DataOutputStream(socket.getOutputStream());
          
        // handle messages until disconnect signal is received
        while (true)
        {
          // Each message starts with a command integer; the remaining fields are read by the
          // matching handler, so an unknown command leaves its payload unread in the stream.
          int command = istream.readInt();
          switch (command) {
          case SERVER_COMMAND_MESSAGE :
            handleMessage(istream);
            break;
          case SERVER_COMMAND_TASK_MESSAGE :
            handleTaskMessage(istream);
            break;
          case SERVER_COMMAND_INPUT_REQUEST :
            handleInputRequest(istream, ostream);
            break;
          case SERVER_COMMAND_DISCONNECT :
            return;
          default :
            // unknown commands are ignored
            break;
          }
        }     
      }
      catch (IOException ioe)
      {
        // startServer may still be waiting when the socket could not be set up, so it is woken.
        synchronized (portLock)
        {
          portLock.notify();
        }
      }
      finally
      {
        try
        {
          // Both sockets are closed whichever way run ends, and close failures are ignored.
          if (serverSocket != null) 
            serverSocket.close();
          if (socket != null)
            socket.close();
        } 
        catch (IOException ioe) { }
        serverSocket = null;
      }
    }
    
    /**
     * Payload: int priority, then a UTF message.
     */
    private void handleMessage(DataInputStream istream) throws IOException
    {
      int priority = istream.readInt(); // priority
      String message = istream.readUTF(); // message
      if (logDecorator != null) 
        logDecorator.log(priority, message, null, null, 0);
    }
  
    /**
     * Payload: UTF task name, UTF file, int line, int priority, UTF message, read in exactly this
     * order.
     */
    private void handleTaskMessage(DataInputStream istream) 
      throws IOException
    {
      String task = istream.readUTF();  // task name
      String file = istream.readUTF();  // file
      int line = istream.readInt();     // line
      int priority = istream.readInt(); // priority
      String message = istream.readUTF(); // message
      if (logDecorator != null) 
        logDecorator.log(priority, message, task, file, line);
    }
        
    /**
     * Payload: UTF prompt, int choice count, then that many UTF choices; a count of 0 or less
     * leaves choices null. The reply is a boolean, followed by the UTF response only when it is
     * true.
     */
    private void handleInputRequest(DataInputStream istream, 
                                    DataOutputStream ostream)
      throws IOException
    {
      String prompt = istream.readUTF();
      int numChoices = istream.readInt();
      String[] choices = null;
      if (numChoices > 0)
      {
        choices = new String[numChoices];
        for (int i = 0; i < numChoices; i++)
        {
          choices[i] = istream.readUTF();
        }
      }
      String response = inputHandler.getInput(prompt, choices); 
      // The flag lets the Ant side tell no answer apart from an empty answer.
      ostream.writeBoolean(response != null);
      if (response != null)
        ostream.writeUTF(response);
    }
    
  }

  private void saveAll()
  {
    // Saving runs through IdeUtil.runNow only when the save-before-compile option is on; any
    // exception is swallowed, so a failed save does not stop the build from starting.
    if (Ide.getEnvironOptions().getSaveBeforeCompile())
    {
      IdeUtil.runNow(new Runnable()
        {
          public void run()
          {
            try
            {
              SaveAllCommand.saveAll();
            }
            catch (Exception e){ }
          }
        });
    }
  }
  
}
