package wood.keith.opentools.buildnumber;

import com.borland.jbuilder.build.DependencyBuilder;
import com.borland.primetime.PrimeTime;
import com.borland.primetime.build.BuildProcess;
import com.borland.primetime.build.Builder;
import com.borland.primetime.build.BuilderManager;
import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.Node;

import java.util.Properties;

/** Primary build handling class. */
public class BuildNumberBuilder extends Builder 
{
  /** 
   * Name of the target we add our processing via.
   * @see #initOpenTool(byte, byte)
   */     
  private final static String TARGET = "buildnumber";

  /** Open tool entry point. */
  public static void initOpenTool(byte major, byte minor)
  {
    // Only execute against OTAPI version 4.4 and later 4.x releases.
    if (major != 4 || minor < 4)
    { 
      // This accepts 4.4 and later 4.x releases; any major version other than 4 is rejected.
      System.out.println("BuildNumberOT not loaded: unexpected OTAPI version.");

      return;
    }
    // Print our about information at startup, but only if we're verbose.
    if (PrimeTime.isVerbose()) BuildNumberNode.printAbout(major, minor);
    
		// Register the build system.
    BuilderManager.registerBuilder(new BuildNumberBuilder());

    // Register the build-number file type, so the host makes its nodes.
    FileNode.registerFileNodeClass("buildnumber", BuildNumberNode.class);
    
    // And now add ourselves as a target.
    DependencyBuilder.registerTarget(TARGET, "compile");
  } // initOpenTool(byte, byte)
  
  /** Tell the system if this is a component we know how to compile. */
  public boolean isMakeable(Node node)
  {
    return (node instanceof BuildNumberNode);
  } // isMakeable(Node)
  
  /** 
   * Add ourselves to the target build for any node we need to process.  We 
   * hook once for each matching Node, even though we do aggregate them in a 
   * BuildTask. 
   */
  public void updateBuildProcess(BuildProcess process, Node node)
  {
    // Other node types are ignored, so the BuildNumberNode casts below always hold.
    if(! isMakeable(node))
    {
      return;
    }

    // toss an info line into the build window.
    BuildNumberNode.blat("Processing " + node.getLongDisplayName());

    // Get our build task for this build.  If the target
    // already exists, it's in place.
    BuildNumberBuildTask task = (BuildNumberBuildTask)
        process.getFirstBuildTask(TARGET,
            BuildNumberBuildTask.class);
           
    // A single task per build collects every matching node; only the first node creates it.
    if(task == null)
    {
        // If we didn't have one, make one so we can add to it.
      task  = (BuildNumberBuildTask)process.
                          createTask(
                            BuildNumberBuildTask.class,
                            TARGET);
    }
    
    // Defer the bulk of our processing to the task
    // class.
    task.addBuildSource((BuildNumberNode)node);
    
    // And now output another tracing statement.
    BuildNumberNode.blat("Task added for " + node.getLongDisplayName());

    // we need to add a build listener to the build process
    // to get the startup and final continuations.
    BuildNumberBuildListener listener = (BuildNumberBuildListener)
      process.getProperty(this);
      
    // One listener per BuildProcess, stored under this builder as the key, so actions from every
    // node in the build accumulate on it.
    if(listener == null) 
    {
      listener = new BuildNumberBuildListener();
      
      process.addBuildListener(listener);
      
      process.putProperty(this, listener);
    }

    try
    {
      Properties  props = ((BuildNumberNode)node).getProps();
      String      temp = props.getProperty("prebuild");
      
      // Blank or whitespace-only values are skipped, but the untrimmed value is what gets
      // executed.
      if(temp != null && temp.trim().length() > 0)
      {
        listener.addPreBuildAction(temp);
      }
      
      temp = props.getProperty("postbuild");
      if(temp != null && temp.trim().length() > 0)
      {
        listener.addPostBuildAction(temp);
      }
    }
    catch (Exception ex)
    {
      // By now the task and listener are already registered, so a failure reading properties drops
      // only this node's actions, and silently unless verbose.
      if (PrimeTime.isVerbose())
      {
        ex.printStackTrace();
      }
    }
  } // updateBuildProcess(BuildProcess, Node)
} // class BuildNumberBuilder
