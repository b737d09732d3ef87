package wood.keith.opentools.buildnumber;

import com.borland.primetime.build.BuildListener;
import com.borland.primetime.build.BuildProcess;

import java.util.Iterator;
import java.util.Vector;

/**
 * A special build listener class used to support Pre- and Post-Build 
 * processing.
 */
class BuildNumberBuildListener extends BuildListener 
{
  /**
   * Command lines are kept in the order they were added, and that is the order they run in.
   */
  private Vector preBuildActions = new Vector(), 
                 postBuildActions = new Vector();

  /**
   * Adds an action to be executed during prebuild.
   * 
   * @param action A command line to be executed.
   */
  public void addPreBuildAction(String action)
  {
    preBuildActions.addElement(action);
  } // addPreBuildAction(String)
  
  /**
   * Adds an action to be executed during post-build.
   * 
   * @param action A command line to be executed.
   */
  public void addPostBuildAction(String action)
  {
    postBuildActions.addElement(action);
  } // addPostBuildAction(String)
    
  /**
   * Performs all prebuild actions.
   * 
   * @param process   An object describing the current build process.
   */
  public void buildStart(final BuildProcess process)
  {    
    BuildNumberNode.blat("Running preBuild actions");
    
    runActions(preBuildActions);
  } // buildStart(BuildProcess)
  
  /**
   * Performs all post-build actions.
   * 
   * @param process An object describing the current build process.
   */
  public void buildFinish(BuildProcess process)
  {
    BuildNumberNode.blat("Running postBuild actions");

    runActions(postBuildActions);
  } // buildFinish(BuildProcess)
  
  /*
   * Runs a set of actions (in a vector of Strings) and dumps their
   * return codes to the message pane.
   */
  private void runActions(Vector actions)
  {
    Iterator iter = actions.iterator(); 
    int rc = 0;
    
    while(iter.hasNext())
    {
      String      item = (String)iter.next();
      
      BuildNumberNode.blat("Running " + item);
      
      try
      {
        // The command line is split on whitespace and run directly, without a shell, so shell
        // quoting, pipes and redirection are not interpreted. Output is discarded and input
        // closed, so it can't block on a pipe.
        Process     proc = new ProcessBuilder(item.trim().split("\\s+")).redirectErrorStream(true)
          .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();

        proc.getOutputStream().close();

        // Waiting here means commands run one at a time and the build waits for each to exit.
        rc = proc.waitFor();
        
        BuildNumberNode.blat(item + " return code: " + rc);
      }
      catch (Exception ex)
      {
        // A command that fails to start or is interrupted is logged, and the loop moves on to the
        // next action.
        System.out.println("BuildNumberOT: Error running: " + item);
        ex.printStackTrace();
      }
    }

    // Clearing the list means each action runs at most once; a later call runs only actions added
    // after this one.
    actions.removeAllElements();
  } // runActions(Vector)
} // class BuildNumberBuildListener
