package com.borland.primetime.build;

/** Stand-in for the IDE's build listener: it does nothing. */
public class BuildListener
{
  /** Called as the build starts. */
  public void buildStart(BuildProcess process)
  {
  } // buildStart(BuildProcess)

  /** Called as the build finishes. */
  public void buildFinish(BuildProcess process)
  {
  } // buildFinish(BuildProcess)
} // class BuildListener
