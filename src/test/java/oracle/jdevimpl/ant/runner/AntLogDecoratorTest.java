/*
 * Checks that the Ant preferences page is registered with the IDE settings and that its options
 * are kept. Entering and leaving the page on a settings copy leaves the live AntOptions unchanged
 * until IdeSettings.commit copies the values over. AntLogDecorator then colours log messages with
 * the committed colours. A LogPage subclass records each message for inspection, and the finally
 * block resets the shared options to their defaults.
 */
package oracle.jdevimpl.ant.runner;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.StyleConstants;

import oracle.ide.Context;
import oracle.ide.config.ClientSetting;
import oracle.ide.config.IdeSettings;
import oracle.ide.log.LogPage;
import oracle.ide.log.StyledMessage;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;

import oracle.jdevimpl.ant.AntOptions;
import oracle.jdevimpl.ant.AntOptionsPanel;
import oracle.jdevimpl.ant.AntTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Preferences > Ant: the log colours reach the run log, the target-menu options are kept. */
public class AntLogDecoratorTest
{
  @BeforeClass
  public static void start()
  {
    // The IDE is started once for the class because the settings navigables and the ClientSetting
    // store below need it running.
    AntTestSupport.startIde();
  }

  @Test
  public void preferencesKeepTheOptionsAndRecolourTheLog() throws Exception
  {
    boolean registered = false;
    // The OR across all navigables passes if any one of them shows AntOptionsPanel, wherever it
    // sits in the list.
    for (Navigable navigable : IdeSettings.getNavigables())
      registered |= navigable.getPageClass() == AntOptionsPanel.class;
    assertTrue(registered);
    // This is the live, IDE-wide options object that commit writes into and the decorator reads,
    // not the copy the page edits.
    AntOptions options =
      (AntOptions)ClientSetting.findOrCreate("oracle.jdeveloper").getData(AntOptions.KEY_SETTINGS);
    final List<StyledMessage> logged = new ArrayList<StyledMessage>();
    // Overriding log captures what the decorator sends instead of showing it; the cast assumes
    // every message it logs is a StyledMessage.
    AntLogDecorator decorator = new AntLogDecorator(new Context(), new LogPage("log")
    {
      public void log(Object message)
      {
        logged.add((StyledMessage)message);
      }
    });
    try
    {
      // The page shows the copy it is given and saves it back on exit; OK keeps the copy.
      TraversableContext tc = IdeSettings.createContext();
      AntOptions copy = (AntOptions)tc.find(AntOptions.KEY_SETTINGS);
      copy.setErrColor(0xff123456);
      copy.setShowOnlyMainTargets(true);
      copy.setShowImportedTargets(false);
      AntOptionsPanel panel = new AntOptionsPanel();
      panel.onEntry(tc);
      panel.onExit(tc);
      // Before commit the live object still holds 0xffcc0000, which shows onExit wrote only into
      // the copy held by tc.
      assertEquals(0xffcc0000, options.getErrColor());
      IdeSettings.commit(tc);
      assertEquals(0xff123456, options.getErrColor());
      assertTrue(options.getShowOnlyMainTargets());
      assertFalse(options.getShowImportedTargets());

      // The two messages use levels 0 and 2 so they get different colours; the unused arguments
      // are passed as null and 0.
      decorator.log(0, "broken", null, null, 0);
      decorator.log(2, "fine", null, null, 0);
      // new Color(0x123456) has alpha 255, so it equals the stored 0xff123456 once that value's ff
      // alpha byte is kept.
      assertEquals(new Color(0x123456), StyleConstants.getForeground(logged.get(0).getAttributes()));
      assertEquals(new Color(0x0000cc), StyleConstants.getForeground(logged.get(1).getAttributes()));
    }
    finally
    {
      // Copying a fresh AntOptions over the live one restores every default, even when an
      // assertion above fails.
      new AntOptions().copyTo(options);
    }
  }
}
