package com.borland.primetime.build;

import java.util.Vector;

/** Stand-in for the IDE's builder registry. */
public class BuilderManager
{
  /** The registered builders, in order. */
  public static Vector builders = new Vector();

  /** Registers a builder for every build. */
  public static void registerBuilder(Builder builder)
  {
    builders.addElement(builder);
  } // registerBuilder(Builder)
} // class BuilderManager
