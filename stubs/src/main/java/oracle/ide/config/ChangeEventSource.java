// Stand-in for the host IDE: a settings object that tells listeners when it changes
package oracle.ide.config;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ChangeEventSource
{
  private final transient CopyOnWriteArrayList<ChangeListener> listeners =
    new CopyOnWriteArrayList<ChangeListener>();

  public void addChangeListener(ChangeListener listener)
  {
    listeners.addIfAbsent(listener);
  }

  protected void fireChangeEvent()
  {
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener listener : listeners)
      listener.stateChanged(event);
  }
}
