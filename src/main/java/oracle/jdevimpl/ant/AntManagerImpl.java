/*
 * Implements the IDE's Ant service: it reads a project's Ant configuration (buildfile, default
 * target, target list), runs Ant builds, and keeps registries of listeners and generators. Every
 * public run overload funnels into the private runImpl chain. The URL forms build a new
 * AntRunConfiguration from the project's settings plus the given buildfile and target, and the
 * last runImpl starts an AntRunProcess, optionally snapshotting node timestamps so buffers are
 * reloaded when it finishes. Blocking calls wait for the process's result, while non-blocking
 * calls return -1 at once. Both registries are guarded by locking on the list itself, and the
 * getters hand out clones.
 */
package oracle.jdevimpl.ant;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.NodeUtil;
import oracle.ide.model.Project;
import oracle.ide.runner.RunProcessListener;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.ant.AntContext;
import oracle.jdeveloper.ant.AntGenerator;
import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdevimpl.ant.generator.CopyGenerator;
import oracle.jdevimpl.ant.generator.JavaCompilationGenerator;
import oracle.jdevimpl.ant.generator.LibraryGenerator;
import oracle.jdevimpl.ant.runner.AntRunProcess;

public class AntManagerImpl extends AntManager
{
  // All  AntListener instances.
  private ArrayList listeners = new ArrayList();
  // All AntGenerator instances.
  private ArrayList generators = new ArrayList();

  // construction

  public AntManagerImpl()
  {
    // Seeding here means getGenerators already returns the library, Java compilation and copy
    // generators before any caller registers one.
    registerAntGenerators();
  }


  // AntManager implementation

  public URL getProjectBuildfile(Project project)
  {
    // A null project, or one with no Ant configuration, yields null rather than an exception; the
    // two getters below follow the same rule.
    if (project != null)
    {
      AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
      if (ac != null)
        return ac.getProjectBuildfile();
    }
    return null;
  }

  public String getDefaultTarget(Project project)
  {
    if (project != null)
    {
      AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
      if (ac != null)
        return ac.getMakeTarget();
    }
    return null;
  }
  
  public List getTargetList(Project project)
  {
    if (project != null)
    {
      AntConfiguration ac = AntConfiguration.getAntConfiguration(project);
      if (ac != null)
        return ac.getTargetList();
    }
    // The fallback is the shared immutable empty list, so callers must not add to what this
    // returns.
    return Collections.EMPTY_LIST;
  }
  
  public int runAnt(Context context, URL buildfile, String target)
  {
    // Short forms block, attach no listener and reload buffers after the run unless told
    // otherwise.
    return runImpl(context, buildfile, target, true, null, true);
  }

  public int runAnt(Context context, URL buildfile, String target, boolean reloadBuffers)
  {
    return runImpl(context, buildfile, target, true, null, reloadBuffers);
  }
  
  public int runAnt(Context context, URL buildfile, String target, boolean reloadBuffers, String extraArgs)
  {
    return runImpl(context, buildfile, target, true, null, reloadBuffers, extraArgs);
  }

  public void runAntNonBlocking(Context context, URL buildfile, String target, AntListener listener)
  {
    // No waiting here: the process is started and the method returns, with the listener, if given,
    // attached to the process.
    runImpl(context, buildfile, target, false, listener, true);
  }

  public void runAntNonBlocking(Context context, URL buildfile, String target, AntListener listener, boolean reloadBuffers)
  {
    runImpl(context, buildfile, target, false, listener, reloadBuffers);
  }
  
  public void runAntNonBlocking(Context context, URL buildfile, String target, AntListener listener, boolean reloadBuffers, String extraArgs)
  {
    runImpl(context, buildfile, target, false, listener, reloadBuffers, extraArgs);
  }
  
  
  public int runAnt(Context context, AntRunConfiguration runConfiguration)
  {
    return runImpl(context, runConfiguration, true, null, true);
  }
  
  public int runAnt(Context context, AntRunConfiguration runConfiguration, boolean reloadBuffers)
  {
    return runImpl(context, runConfiguration, true, null, reloadBuffers);
  }
  
  public int runAnt(Context context, AntRunConfiguration runConfiguration, boolean reloadBuffers, String extraArgs)
  {
    return runImpl(context, runConfiguration, true, null, reloadBuffers, extraArgs);
  }
  
  public void runAntNonBlocking(Context context, AntRunConfiguration runConfiguration, AntListener listener)
  {
    runImpl(context, runConfiguration, false, listener, true);
  }
  
  public void runAntNonBlocking(Context context, AntRunConfiguration runConfiguration, AntListener listener, boolean reloadBuffers)
  {
    runImpl(context, runConfiguration, false, listener, reloadBuffers);
  }
  
  public void runAntNonBlocking(Context context, AntRunConfiguration runConfiguration, AntListener listener, boolean reloadBuffers, String extraArgs)
  {
    runImpl(context, runConfiguration, false, listener, reloadBuffers, extraArgs);
  }
  
  
  
  public AntContext getAntContext(URL url, Project project)
  {
    try
    {
      // A node that is not an AntNode, a model that is not an AntModel, or a failure creating the
      // node all give null.
      Node node = NodeFactory.findOrCreate(url);
  
      if (!(node instanceof AntNode))
        return null;
    
      XMLSourceNode xmlNode = (XMLSourceNode)node;
      XmlModel model = xmlNode.getModel(project);
      
      if (!(model instanceof AntModel))
        return null;

      return ((AntModel)model).getAntContext();
    }
    catch (IllegalAccessException iae)
    {
      return null;
    }
    catch (InstantiationException ie)
    {
      return null;
    }
  }
  

  public void addAntListener(AntListener listener)
  {
    synchronized (listeners)
    {
      // Duplicates are ignored, so a listener added twice is stored once and a single remove drops
      // it.
      if (!listeners.contains(listener))
        listeners.add(listener);
    }
  }

  public void removeAntListener(AntListener listener)
  {
    synchronized (listeners)
    {
      listeners.remove(listener);
    }
  }

  public List getAntListeners()
  {
    synchronized (listeners)
    {
      // The shallow copy is taken under the lock, so callers can iterate it while other threads
      // add or remove listeners.
      return (List)listeners.clone();
    }
  }

  public void addAntGenerator(AntGenerator generator)
  {
    synchronized (generators)
    {
      // Same no-duplicate rule as listeners; the list's order is the order of first registration.
      if (!generators.contains(generator))
        generators.add(generator);
    }
  }

  public void removeAntGenerator(AntGenerator generator)
  {
    synchronized (generators)
    {
      generators.remove(generator);
    }
  }


  public List getGenerators()
  {
    synchronized (generators)
    {
      return (List)generators.clone();
    }
  }

  private int runImpl(Context context, URL buildfile, String target, 
                      boolean block, AntListener listener, boolean reloadBuffers)
  {
    return runImpl(context, buildfile, target, block, listener, reloadBuffers, null);
  }

  private int runImpl(Context context, URL buildfile, String target, 
                      boolean block, AntListener listener, boolean reloadBuffers,
                      String extraArgs)
  {
    AntRunConfiguration config = new AntRunConfiguration();

    // Without a project the new configuration keeps its defaults. With one, the project's settings
    // are applied through copyTo first, so the buildfile and target set below take precedence over
    // anything copyTo set.
    Project project = context.getProject();
    if (project != null)
    {
      AntRunConfiguration projectConfig = AntRunConfiguration.getInstance(project);
                             
      projectConfig.copyTo(config);
    }

    config.setBuildfile(buildfile);
    config.addTarget(target);
    return runImpl(context, config, block, listener, reloadBuffers, extraArgs);
  }

  private int runImpl(Context context, AntRunConfiguration runConfiguration,
                      boolean block, AntListener listener, boolean reloadBuffers)
  {
    return runImpl(context, runConfiguration, block, listener, reloadBuffers, null);
  }

  private int runImpl(Context context, AntRunConfiguration runConfiguration,
                      boolean block, AntListener listener, boolean reloadBuffers,
                      String extraArgs)
  {
    final AntRunProcess process = new AntRunProcess(runConfiguration, context, AntArb.getString(AntArb.ANT_TOOL_NAME));
    // The extra arguments go onto Ant's command line after the Ant options.
    if (extraArgs != null)
      process.setValue("Ant", null, "LastAntCommandOptions",
                       IdeUtil.convertStringToStringArray(extraArgs, true, true));
    if (reloadBuffers)
    {
      // Timestamps of all nodes are captured before the process starts, so that reloadBuffers gets
      // the pre-build state when the run ends.
      final Map<Node, Long> timestampMap = new HashMap<Node, Long>();
      NodeUtil.storeAllTimestamps(timestampMap);

      process.setRunProcessListener(new RunProcessListener()
      {
        // The exit code is ignored, so buffers are reloaded whether the build succeeded or failed.
        public void processFinished(int exitCode)
        {
          NodeUtil.reloadBuffers(timestampMap);
          // The listener detaches itself after its one call, so the process stops holding the
          // snapshot map.
          process.setRunProcessListener(null);
        }
      });
    }
    if (listener != null)
      process.setAntListener(listener);
    // Both listeners are attached before start so they are in place for the whole run.
    process.start();

    if (block)
    {
      try
      {
        return process.waitUntilFinished();
      }
      catch (InterruptedException ie)
      {
        // An interrupted wait yields -1, the same value the non-blocking path returns. The
        // interrupt is kept so that the caller can tell the wait was cancelled.
        Thread.currentThread().interrupt();
        return -1;
      }
    }
    // Non-blocking runs return -1 without waiting, so the return value carries no build result.
    return -1;
  }
  
  private void registerAntGenerators()
  {
    // Registration order here fixes the order in which getGenerators returns these three.
    addAntGenerator(new LibraryGenerator());
    addAntGenerator(new JavaCompilationGenerator());
    addAntGenerator(new CopyGenerator());
  }
}
