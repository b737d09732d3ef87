package com.borland.primetime.build;

import com.borland.primetime.node.Node;

/** Stand-in for the IDE's builder. */
public abstract class Builder
{
  /** True for the nodes this builder builds. */
  public abstract boolean isMakeable(Node node);

  /** Adds what the node needs to the build. */
  public abstract void updateBuildProcess(BuildProcess process, Node node);
} // class Builder
