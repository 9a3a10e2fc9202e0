// Stand-in for the host IDE: a handler of IdeActions
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller
{
  /** Performs the action; returns true when this controller handled it. */
  boolean handleEvent(IdeAction action, Context context);

  /** Updates the action's state (enabled, name); returns true when this controller owns it. */
  boolean update(IdeAction action, Context context);
}
