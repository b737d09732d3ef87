package wood.keith.opentools.buildnumber;

import static org.junit.Assert.*;

import com.borland.jbuilder.build.DependencyBuilder;
import com.borland.primetime.build.BuildProcess;
import com.borland.primetime.build.BuilderManager;
import com.borland.primetime.node.FileNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plug-in into the stand-in host and runs builds through it. */
public class BuildNumberBuilderTest
{
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  private ByteArrayOutputStream out = new ByteArrayOutputStream();

  /** Empties the host's registries and sends the message pane to out. */
  @Before public void setUp()
  {
    BuilderManager.builders.clear();
    FileNode.nodeClasses.clear();
    DependencyBuilder.targets.clear();
    System.setOut(new PrintStream(out, true));
  } // setUp()

  /** Only OTAPI 4.4 and later 4.x load the tool, printing the about text when verbose. */
  @Test public void loadsOnlyOn4x()
  {
    System.setProperty("verbose", "true");
    BuildNumberBuilder.initOpenTool((byte)5, (byte)4);
    BuildNumberBuilder.initOpenTool((byte)4, (byte)3);
    assertTrue(BuilderManager.builders.isEmpty() && FileNode.nodeClasses.isEmpty() && DependencyBuilder.targets.isEmpty());
    assertEquals(2, out.toString().split("not loaded", -1).length - 1);

    BuildNumberBuilder.initOpenTool((byte)4, (byte)5);
    assertTrue(BuilderManager.builders.elementAt(0) instanceof BuildNumberBuilder);
    assertEquals(BuildNumberNode.class, FileNode.nodeClasses.get("buildnumber"));
    assertEquals("compile", DependencyBuilder.targets.get("buildnumber"));
    assertTrue(out.toString().contains("OTAPI 4.5"));
  } // loadsOnlyOn4x()

  /**
   * One build raises each number, with the commands run before and after it;
   * a file without a number fails the build, but not the other files.
   */
  @Test(timeout = 60000) public void buildRaisesNumberBetweenCommands() throws Exception
  {
    String a = dir.getRoot() + "/a.buildnumber", b = dir.getRoot() + "/b.buildnumber", c = dir.getRoot() + "/c.txt",
           d = dir.getRoot() + "/d.buildnumber";

    write(a, "buildnumber=7\nprebuild=no-such-command\npostbuild=cp " + a + " " + a + ".post\n");
    write(b, "buildnumber=1\nprebuild=cp " + a + " " + a + ".pre\npostbuild=\\  \n");
    write(c, "");
    write(d, "buildnumber=x\nprebuild=seq 100000\n");
    BuildNumberBuilder.initOpenTool((byte)4, (byte)4);
    assertFalse(new BuildProcess().build(new String[] {d, a, b, c}));
    assertEquals("8", number(a));
    assertEquals("2", number(b));
    assertEquals("7", number(a + ".pre"));
    assertEquals("8", number(a + ".post"));
    assertTrue(out.toString().contains("Error running: no-such-command"));
    assertFalse(out.toString().contains("Running   "));
  } // buildRaisesNumberBetweenCommands()

  /** Writes a file. */
  private void write(String path, String text) throws Exception
  {
    Files.writeString(new File(path).toPath(), text);
  } // write(String, String)

  /** The build number in a file. */
  private String number(String path) throws Exception
  {
    return new BuildNumberNode(new File(path)).getProps().getProperty("buildnumber");
  } // number(String)
} // class BuildNumberBuilderTest
