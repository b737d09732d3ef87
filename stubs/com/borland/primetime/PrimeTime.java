package com.borland.primetime;

import com.borland.primetime.build.BuildProcess;

import java.net.URL;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.jar.Manifest;

/** Stand-in for the IDE host: loads the class path's OpenTools and builds the files given. */
public class PrimeTime
{
  /** True when started with -Dverbose=true. */
  public static boolean isVerbose()
  {
    return Boolean.getBoolean("verbose");
  } // isVerbose()

  /** Plays the host: loads the OpenTools, then builds each file argument. */
  public static void main(String[] args) throws Exception
  {
    Enumeration urls = ClassLoader.getSystemResources("META-INF/MANIFEST.MF");

    while (urls.hasMoreElements())
    {
      String tools = new Manifest(((URL)urls.nextElement()).openStream())
        .getMainAttributes().getValue("OpenTools-Build");
      StringTokenizer names = new StringTokenizer(tools == null ? "" : tools);

      while (names.hasMoreTokens())
      {
        Class.forName(names.nextToken())
          .getMethod("initOpenTool", byte.class, byte.class).invoke(null, (byte)4, (byte)4);
      }
    }
    if (!new BuildProcess().build(args))
    {
      System.exit(1);
    }
  } // main(String[])
} // class PrimeTime
