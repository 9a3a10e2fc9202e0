/*
 * Holds the Ant preferences: ARGB colors for five message levels and two target-menu flags, with
 * change notification inherited from ChangeEventSource. The setters only assign values. copyTo
 * moves all seven fields into another instance and then fires a change event on that destination.
 */
package oracle.jdevimpl.ant;

import oracle.ide.config.ChangeEventSource;
import oracle.javatools.util.Copyable;

public class AntOptions extends ChangeEventSource implements Copyable
{
  public static final String KEY_SETTINGS = "AntOptions";

  /**
   * Colors are packed ARGB ints with a full alpha byte (high byte ff), matching what Color.getRGB
   * returns when the options panel writes them back.
   */
  private int errColor            = 0xffcc0000;
  private int warnColor           = 0xffff8400;
  private int infoColor           = 0xff0000cc;
  private int verboseColor        = 0xff009900;
  private int debugColor          = 0xff848484;
  
  private boolean showOnlyMainTargets = false;
  private boolean showImportedTargets = true;

  public int getErrColor()
  {
    return errColor;
  }

  public void setErrColor(final int a_errColor)
  {
    errColor = a_errColor;
  }

  public int getWarnColor()
  {
    return warnColor;
  }

  public void setWarnColor(final int a_warnColor)
  {
    warnColor = a_warnColor;
  }

  public int getInfoColor()
  {
    return infoColor;
  }

  public void setInfoColor(final int a_infoColor)
  {
    this.infoColor = a_infoColor;
  }

  public int getVerboseColor()
  {
    return verboseColor;
  }

  public void setVerboseColor(final int a_verboseColor)
  {
    this.verboseColor = a_verboseColor;
  }

  public int getDebugColor()
  {
    return debugColor;
  }

  public void setDebugColor(final int a_debugColor)
  {
    this.debugColor = a_debugColor;
  }

  public boolean getShowOnlyMainTargets()
  {
    return showOnlyMainTargets;
  }

  public void setShowOnlyMainTargets(boolean b)
  {
    showOnlyMainTargets = b;
  }

  public boolean getShowImportedTargets()
  {
    return showImportedTargets;
  }

  public void setShowImportedTargets(boolean b)
  {
    showImportedTargets = b;
  }

  /**
   * A null destination yields a fresh instance. A non-null destination must be an AntOptions, or
   * the cast throws ClassCastException.
   */
  public Object copyTo(final Object a_dest)
  {
    AntOptions copy = (a_dest != null)
    ? (AntOptions)a_dest 
    : new AntOptions();

    copyToImpl(copy);

    return copy;
  }

  protected final void copyToImpl(final AntOptions a_copy)
  {
    a_copy.errColor = errColor;
    a_copy.warnColor = warnColor;
    a_copy.infoColor = infoColor;
    a_copy.verboseColor = verboseColor;
    a_copy.debugColor = debugColor;
    a_copy.showOnlyMainTargets = showOnlyMainTargets;
    a_copy.showImportedTargets = showImportedTargets;
    // The event fires on the copy, not on this object, and only after all seven fields are set.
    a_copy.fireChangeEvent();
  }

}
