package com.borland.primetime.node;

/** Stand-in for the IDE's node. */
public abstract class Node
{
  /** The name shown for this node. */
  public abstract String getLongDisplayName();
} // class Node
