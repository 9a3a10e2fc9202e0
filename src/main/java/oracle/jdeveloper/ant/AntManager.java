package oracle.jdeveloper.ant;

import java.net.URL;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.jndi.Names;

/**
 * The AntManager provides services for accessing Ant buildfiles and
 * executing Ant targets on those buildfiles.
 * <p>
 * An alternate implementation is registered by calling:
 * <pre>
 *   AntManager.setAntManager(myAntManager);
 * </pre>
 */
public abstract class AntManager
{
    /**
     * This name is the only key shared by getAntManager and setAntManager. Whatever was last bound
     * under it is what callers receive.
     */
    private static final String ANT_MANAGER_NAME = "jdeveloper/ant-manager";

    /**
     * Obtains a reference to the {@link AntManager} service bound under
     * the Ant manager name.
     *
     * @return an AntManager
     */
    public static AntManager getAntManager()
    {
        // The bound object is cast to AntManager, so anything else bound under this name fails
        // here with a ClassCastException.
        return (AntManager)Names.lookup(Names.newInitialContext(), ANT_MANAGER_NAME);
    }
    /**
     * Registers an alternate manager, as shown in the class comment. Later calls to getAntManager
     * return whatever is bound here.
     */
    public static void setAntManager(AntManager manager)
    {
        // Binds under the same name that getAntManager looks up. A new initial context is obtained
        // on each call, so the binding is keyed by the name alone, not by the context object.
        Names.bind(Names.newInitialContext(), ANT_MANAGER_NAME, manager);
    }

    // ------------------------------------------------------------------------
    // ANT BUILDFILE METHODS
    // ------------------------------------------------------------------------

    /**
     * Obtains a URL for the Ant file configured for the given project. If the
     * project is not associated to a particular Ant file, {@code null} is
     * returned.
     *
     * @param p the Project to query
     * @return a URL to an Ant file
     */
    public abstract URL getProjectBuildfile( Project p );

    /**
     * Obtains the name of the default target that will be executed if a target
     * is not specifically given for running the build. For Ant projects that do
     * not have any default specified, the value {@code null} is returned.
     *
     * @param p the Project to consider
     * @return the Ant buildfile default target
     */
    public abstract String getDefaultTarget( Project p );

    /**
     * Obtains a list of targets in the Ant buildfile for the given project. If
     * the project cannot be associated to an Ant buildfile, or it has no
     * targets declared, a null or empty array is returned.
     *
     * @param p the Project to query
     * @return a list of targets
     */
    public abstract List getTargetList( Project p );

    // ------------------------------------------------------------------------
    // RUNNING ANT
    // ------------------------------------------------------------------------

    /**
     * Constructs and runs an Ant buildfile and default target.
     *
     * @see #runAnt(Context,URL,String,boolean)
     */
    public abstract int runAnt(Context ctx, URL u, String target);

    /**
     * Constructs an Ant process and runs it, first optionally displaying the
     * Messages log window for the user.
     *
     * @param ctx        an Ide context (the active context obtained from the
     *                   ContextManager is an adequate parameter)
     * @param u          a URL to an Ant buildfile
     * @param target     the target within the buildfile to use
     * @param showWindow if {@code true}, the Messages log window is displayed
     * @return the Ant return value
     * @see #getAntManager()
     */
    public abstract int runAnt(Context ctx, URL u, String target,
                               boolean showWindow);
    /**
     * Constructs an Ant process and runs it, first optionally displaying the
     * Messages log window for the user.
     *
     * @param ctx        an Ide context (the active context obtained from the
     *                   ContextManager is an adequate parameter)
     * @param u          a URL to an Ant buildfile
     * @param target     the target within the buildfile to use
     * @param showWindow if {@code true}, the Messages log window is displayed
     * @param extraArgs  an optional set of extra command line arguments to add
     *                   e.g. "-verbose" or "-lib mylib/0.jar"
     * @return the Ant return value
     * @see #getAntManager()
     */
    public abstract int runAnt(Context ctx, URL u, String target,
                               boolean showWindow,
                               String extraArgs);

    /**
     * Constructs and runs an Ant buildfile without blocking, and then notifies
     * the supplied AntListener when Ant finishes its work.
     *
     * @see #runAntNonBlocking(Context,URL,String,AntListener,boolean)
     */
    public abstract void runAntNonBlocking(Context ctx, 
                                           URL u, 
                                           String target, 
                                           AntListener listener);

    /**
     * Constructs an Ant buildfile without blocking execution, and then
     * notifies the supplied AntListener when Ant finishes its work.
     *
     * @param ctx        an Ide context (the active context obtained from the
     *                   ContextManager is an adequate parameter)
     * @param u          a URL to an Ant buildfile
     * @param target     the target within the buildfile to use
     * @param listener   called back when Ant is finished; arguments
     *                   include the Ant process and the return value; this
     *                   callback runs on the thread of the Ant process, not the
     *                   AWT thread
     * @param showWindow if {@code true}, the Messages log window is displayed
     * @see #getAntManager()
     */
    public abstract void runAntNonBlocking(Context ctx, 
                                           URL u, 
                                           String target,
                                           AntListener listener, 
                                           boolean showWindow);
    /**
     * Constructs an Ant buildfile without blocking execution, and then
     * notifies the supplied AntListener when Ant finishes its work.
     *
     * @param ctx        an Ide context (the active context obtained from the
     *                   ContextManager is an adequate parameter)
     * @param u          a URL to an Ant buildfile
     * @param target     the target within the buildfile to use
     * @param listener   called back when Ant is finished; arguments
     *                   include the Ant process and the return value; this
     *                   callback runs on the thread of the Ant process, not the
     *                   AWT thread
     * @param showWindow if {@code true}, the Messages log window is displayed
     * @param extraArgs  an optional set of extra command line arguments to add
     *                   e.g. "-verbose" or "-lib mylib/0.jar"
     * @see #getAntManager()
     */
    public abstract void runAntNonBlocking(Context ctx, 
                                           URL u, 
                                           String target,
                                           AntListener listener, 
                                           boolean showWindow,
                                           String extraArgs);


    // ------------------------------------------------------------------------
    // RUN CONFIGURATION
    // ------------------------------------------------------------------------
    public abstract int runAnt(Context ctx,
                               AntRunConfiguration antRunConfiguration);

    /**
     * These overloads take an AntRunConfiguration in place of a buildfile URL and target. The
     * blocking forms return the int result directly.
     */
    public abstract int runAnt(Context ctx,
                               AntRunConfiguration antRunConfiguration,
                               boolean showMessages);

    /**
     * The extraArgs string holds further command line arguments, in the same single-string form as
     * the URL-based overloads.
     */
    public abstract int runAnt(Context ctx,
                               AntRunConfiguration antRunConfiguration,
                               boolean showMessages,
                               String extraArgs);

    /**
     * The non-blocking forms return nothing, so any result of the run can reach the caller only
     * through the listener.
     */
    public abstract void runAntNonBlocking(Context ctx,
                                           AntRunConfiguration antRunConfiguration,
                                           AntListener listener);

    /**
     * The showMessages flag is passed alongside the listener. Callers needing a result still rely
     * on the listener, since this method returns nothing.
     */
    public abstract void runAntNonBlocking(Context ctx,
                                           AntRunConfiguration antRunConfiguration,
                                           AntListener listener,
                                           boolean showMessages);

    /**
     * This is the widest non-blocking overload, taking the configuration, listener, message flag
     * and extra command line arguments together.
     */
    public abstract void runAntNonBlocking(Context ctx,
                                           AntRunConfiguration antRunConfiguration,
                                           AntListener listener,
                                           boolean showMessages,
                                           String extraArgs);

    // ------------------------------------------------------------------------
    // MISC
    // ------------------------------------------------------------------------

    public abstract AntContext getAntContext(URL file, Project project);

    // ------------------------------------------------------------------------
    // LISTENERS AND GENERATORS
    // ------------------------------------------------------------------------

    /**
     * Adds the given AntListener to the set of registered listeners. This
     * listener will be notified of Ant run starting and ending.
     *
     * @param l an AntListener
     */
    public abstract void addAntListener(AntListener l);

    /**
     * Removes the given AntListener from the set of registered listeners.
     *
     * @param l an AntListener
     */
    public abstract void removeAntListener(AntListener l);

    /**
     * Adds an AntGenerator that will be consulted when the Ant manager needs to
     * instantiate an Ant buildfile for a project, or detect whether or not the
     * Ant buildfile is out of date for some reason.
     *
     * @param generator an AntGenerator
     */
    public abstract void addAntGenerator(AntGenerator generator);

    /**
     * Removes an AntGenerator from the set of registered generators, if it is
     * registered.
     *
     * @param generator an AntGenerator
     */
    public abstract void removeAntGenerator(AntGenerator generator);
}
