package com.borland.primetime.node;

import java.io.File;
import java.util.Hashtable;

/** Stand-in for the IDE's file node and its extension registry. */
public class FileNode extends Node
{
  /** Node classes by file extension. */
  public static Hashtable nodeClasses = new Hashtable();

  /** The file under this node. */
  protected File file;

  /** A node on the given file. */
  public FileNode(File file)
  {
    this.file = file;
  } // FileNode(File)

  /** Registers the node class for a file extension. */
  public static void registerFileNodeClass(String extension, Class nodeClass)
  {
    nodeClasses.put(extension, nodeClass);
  } // registerFileNodeClass(String, Class)

  /** Opens a file as a node of its extension's class, else a plain file node. */
  public static FileNode open(File file) throws Exception
  {
    String name = file.getName();
    Class  type = (Class)nodeClasses.get(name.substring(name.lastIndexOf('.') + 1));

    return type == null ? new FileNode(file)
      : (FileNode)type.getConstructor(File.class).newInstance(file);
  } // open(File)

  /** The file's path. */
  public String getLongDisplayName()
  {
    return file.getPath();
  } // getLongDisplayName()
} // class FileNode
