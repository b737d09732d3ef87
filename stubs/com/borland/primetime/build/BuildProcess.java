package com.borland.primetime.build;

import com.borland.primetime.node.FileNode;
import com.borland.primetime.node.Node;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

/** Stand-in for the IDE's build process: one build of some nodes. */
public class BuildProcess
{
  private Vector    tasks = new Vector(), listeners = new Vector();
  private Hashtable properties = new Hashtable(), firstTasks = new Hashtable();

  /** The first task under the target, if it is of the class, or null. */
  public BuildTask getFirstBuildTask(String target, Class taskClass)
  {
    Object task = firstTasks.get(target);

    return taskClass.isInstance(task) ? (BuildTask)task : null;
  } // getFirstBuildTask(String, Class)

  /** Makes a task of the class under the target. */
  public BuildTask createTask(Class taskClass, String target)
  {
    try
    {
      BuildTask task = (BuildTask)taskClass.getConstructor().newInstance();

      tasks.addElement(task);
      firstTasks.putIfAbsent(target, task);
      return task;
    }
    catch (Exception ex)
    {
      throw new RuntimeException(ex);
    }
  } // createTask(Class, String)

  /** The value kept under the key for this build, or null. */
  public Object getProperty(Object key)
  {
    return properties.get(key);
  } // getProperty(Object)

  /** Keeps a value under the key for this build. */
  public void putProperty(Object key, Object value)
  {
    properties.put(key, value);
  } // putProperty(Object, Object)

  /** Adds a listener told of the build's start and finish. */
  public void addBuildListener(BuildListener listener)
  {
    listeners.addElement(listener);
  } // addBuildListener(BuildListener)

  /** Builds the files' nodes: builders update this, listeners start, tasks run, listeners finish. */
  public boolean build(String[] files) throws Exception
  {
    boolean ok = true;
    int     i, j;
    Node[]  nodes = new Node[files.length];

    for (i = 0; i < files.length; i++) nodes[i] = FileNode.open(new File(files[i]));
    for (i = 0; i < BuilderManager.builders.size(); i++)
      for (j = 0; j < nodes.length; j++) ((Builder)BuilderManager.builders.elementAt(i)).updateBuildProcess(this, nodes[j]);
    for (i = 0; i < listeners.size(); i++) ((BuildListener)listeners.elementAt(i)).buildStart(this);
    for (i = 0; i < tasks.size(); i++) ok &= ((BuildTask)tasks.elementAt(i)).build(this);
    for (i = 0; i < listeners.size(); i++) ((BuildListener)listeners.elementAt(i)).buildFinish(this);
    return ok;
  } // build(String[])
} // class BuildProcess
