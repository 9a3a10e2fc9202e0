package oracle.jdevimpl.ant;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.MenuListener;
import javax.swing.text.JTextComponent;

import example.RunAnt;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import oracle.jdeveloper.ant.AntListener;
import oracle.jdeveloper.ant.AntManager;
import oracle.jdeveloper.ant.AntRunConfiguration;

/**
 * Shared set-up for the tests: the add-in loaded through its manifest as the host loads it,
 * files written into a fresh folder, a stand-in project, and the run log captured.
 */
public final class AntTestSupport
{
  private AntTestSupport()
  {
  }

  /** Loads the add-in once (AntAddin.initialize runs through the manifest). */
  public static void startIde()
  {
    Ide.startup();
  }

  public static File newFolder() throws IOException
  {
    return Files.createTempDirectory("anttest").toFile();
  }

  public static File write(File dir, String name, String text) throws IOException
  {
    File file = new File(dir, name);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  public static URL url(File file)
  {
    return URLFactory.newFileURL(file.getAbsoluteFile());
  }

  /** A new project file in dir, made the active project. */
  public static Project project(File dir)
  {
    Project project = new Project(url(new File(dir, "test.jpr")));
    Ide.setActiveProject(project);
    return project;
  }

  public static Context context(URL buildfile, Project project) throws Exception
  {
    Context context = new Context(NodeFactory.findOrCreate(buildfile));
    context.setProject(project);
    return context;
  }

  /** Runs the job and returns what the run log printed meanwhile, the socket's tail included. */
  public static String log(Job job) throws Exception
  {
    PrintStream old = System.out;
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final PrintStream tee = new PrintStream(new OutputStream()
    {
      public void write(int b)
      {
        old.write(b);
        synchronized (bytes)
        {
          bytes.write(b);
        }
      }
    }, true);
    System.setOut(tee);
    try
    {
      job.run();
      waitForLog();
    }
    finally
    {
      System.setOut(old);
    }
    synchronized (bytes)
    {
      return bytes.toString();
    }
  }

  /** The build's log arrives over a socket after the Ant JVM ends: waits for its reader. */
  public static void waitForLog() throws InterruptedException
  {
    RunAnt.waitForLog();
  }

  /**
   * Runs the job, which may start a build without waiting for it; returns the log of that build,
   * or null when no build started within five seconds.
   */
  public static String logOfStartedBuild(final Job job) throws Exception
  {
    final CountDownLatch started = new CountDownLatch(1);
    final CountDownLatch finished = new CountDownLatch(1);
    AntListener listener = new AntListener()
    {
      public void buildStarted(AntRunConfiguration configuration)
      {
        started.countDown();
      }

      public void buildFinished(AntRunConfiguration configuration)
      {
        finished.countDown();
      }
    };
    AntManager.getAntManager().addAntListener(listener);
    try
    {
      final boolean[] ran = new boolean[1];
      String text = log(new Job()
      {
        public void run() throws Exception
        {
          job.run();
          ran[0] = started.await(5, TimeUnit.SECONDS) && finished.await(60, TimeUnit.SECONDS);
        }
      });
      return ran[0] ? text : null;
    }
    finally
    {
      AntManager.getAntManager().removeAntListener(listener);
    }
  }

  /**
   * Answers the dialogs that show from now on, one step per answer, always in the topmost modal
   * dialog: an answer clicks the enabled button whose text starts with it, and an answer "=text"
   * types text into the dialog's first editable text field. Returns what each answered dialog
   * said (its title, labels and messages), filled in as they are answered; gives up after 30 s.
   */
  public static List<String> answerDialogs(final String... answers)
  {
    final List<String> said = Collections.synchronizedList(new ArrayList<String>());
    final long end = System.currentTimeMillis() + 30000;
    final Timer timer = new Timer(200, null);
    timer.addActionListener(e ->
    {
      Dialog top = null;
      for (Window window : Window.getWindows())
      {
        if (window instanceof Dialog && window.isShowing() && ((Dialog)window).isModal())
          top = (Dialog)window;
      }
      if (said.size() >= answers.length || System.currentTimeMillis() > end)
        timer.stop();
      else if (top != null)
      {
        String answer = answers[said.size()];
        boolean typing = answer.startsWith("=");
        Component target = typing ? first(top, JTextComponent.class, null) :
                           first(top, AbstractButton.class, answer);
        if (target != null)
        {
          StringBuilder text = new StringBuilder(String.valueOf(top.getTitle()));
          describe(top, text);
          said.add(text.toString());
          // Later, so that the timer goes on answering the dialogs that the click opens.
          SwingUtilities.invokeLater(() ->
          {
            if (typing)
              ((JTextComponent)target).setText(answer.substring(1));
            else
              ((AbstractButton)target).doClick(0);
          });
        }
      }
    });
    timer.start();
    return said;
  }

  private static void describe(Container container, StringBuilder text)
  {
    for (Component component : container.getComponents())
    {
      if (component instanceof JLabel)
        text.append(" | ").append(((JLabel)component).getText());
      else if (component instanceof JOptionPane)
        text.append(" | ").append(((JOptionPane)component).getMessage());
      if (component instanceof Container && component.isShowing())
        describe((Container)component, text);
    }
  }

  private static <T extends Component> T first(Container container, Class<T> type, String text)
  {
    for (Component component : container.getComponents())
    {
      if (type.isInstance(component) && component.isShowing() && component.isEnabled() &&
          (text == null ? ((JTextComponent)component).isEditable() :
           String.valueOf(((AbstractButton)component).getText()).startsWith(text)))
        return type.cast(component);
      if (component instanceof Container)
      {
        T found = first((Container)component, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** Prepares the menu for the context, opens its submenu of that title and clicks the named item. */
  public static void clickSubmenuItem(ContextMenu menu, Context context, String submenu, String name)
  {
    menu.prepareShow(context);
    for (JMenuItem item : menu.getItems())
    {
      if (item instanceof JMenu && item.getText().equals(submenu))
      {
        for (MenuListener listener : ((JMenu)item).getMenuListeners())
          listener.menuSelected(null);
        for (Component sub : ((JMenu)item).getMenuComponents())
          if (sub instanceof JMenuItem && name.equals(((JMenuItem)sub).getText()))
            ((JMenuItem)sub).doClick();
      }
    }
  }

  public interface Job
  {
    void run() throws Exception;
  }
}
