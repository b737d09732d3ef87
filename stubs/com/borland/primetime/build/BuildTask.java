package com.borland.primetime.build;

/** Stand-in for the IDE's build task. */
public abstract class BuildTask
{
  /** Does the task's work; false when it failed. */
  public abstract boolean build(BuildProcess process);
} // class BuildTask
