package wood.keith.opentools.buildnumber;

import com.borland.primetime.build.BuildProcess;
import com.borland.primetime.build.BuildTask;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/** Raises the build number of each build-number node in a build. */
public class BuildNumberBuildTask extends BuildTask
{
  /** The nodes collected for this build, in order. */
  private Vector sources = new Vector();

  /** Adds a node whose build number this task raises. */
  public void addBuildSource(BuildNumberNode node)
  {
    sources.addElement(node);
  } // addBuildSource(BuildNumberNode)

  /**
   * Adds one to each node's buildnumber and saves it to the node's file.
   * @return false when a file could not be read, raised or written.
   */
  public boolean build(BuildProcess process)
  {
    Iterator iter = sources.iterator();
    boolean  ok = true;

    while (iter.hasNext())
    {
      BuildNumberNode node = (BuildNumberNode)iter.next();

      try
      {
        Properties props = node.getProps();
        int        number = Integer.parseInt(props.getProperty("buildnumber")) + 1;

        props.setProperty("buildnumber", String.valueOf(number));
        node.setProps(props);
        BuildNumberNode.blat("Build number of " + node.getLongDisplayName() + " is now " + number);
      }
      catch (Exception ex)
      {
        BuildNumberNode.blat("Error raising the build number of " + node.getLongDisplayName());
        ex.printStackTrace();
        ok = false;
      }
    }
    return ok;
  } // build(BuildProcess)
} // class BuildNumberBuildTask
