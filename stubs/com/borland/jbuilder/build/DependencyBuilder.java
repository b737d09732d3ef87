package com.borland.jbuilder.build;

import java.util.Hashtable;

/** Stand-in for the IDE's dependency builder: it only records targets. */
public class DependencyBuilder
{
  /** The target each registered target depends on, by name. */
  public static Hashtable targets = new Hashtable();

  /** Registers a target that runs with the given one. */
  public static void registerTarget(String target, String dependsOn)
  {
    targets.put(target, dependsOn);
  } // registerTarget(String, String)
} // class DependencyBuilder
