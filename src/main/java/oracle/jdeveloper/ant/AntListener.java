package oracle.jdeveloper.ant;

/**
 * Notified when an Ant run starts and when it finishes.
 *
 * @see AntManager#addAntListener(AntListener)
 */
public interface AntListener
{
    /**
     * Called before the Ant process is started.
     *
     * @param antRunConfiguration the configuration of the run.
     */
    public void buildStarted(AntRunConfiguration antRunConfiguration);

    /**
     * Called when the Ant process has finished.
     *
     * @param antRunConfiguration the configuration of the run.
     */
    public void buildFinished(AntRunConfiguration antRunConfiguration);
}
