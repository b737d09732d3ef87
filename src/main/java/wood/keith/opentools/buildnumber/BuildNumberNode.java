package wood.keith.opentools.buildnumber;

import com.borland.primetime.node.FileNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/** The node of a ".buildnumber" properties file: buildnumber, prebuild, postbuild. */
public class BuildNumberNode extends FileNode
{
  /** A node on the given build-number file. */
  public BuildNumberNode(File file)
  {
    super(file);
  } // BuildNumberNode(File)

  /** Writes one line to the message pane. */
  static void blat(String message)
  {
    System.out.println("BuildNumberOT: " + message);
  } // blat(String)

  /** Writes the tool's name and the OTAPI version it runs on. */
  static void printAbout(byte major, byte minor)
  {
    blat("Build Number OpenTool, on OTAPI " + major + "." + minor);
  } // printAbout(byte, byte)

  /** Reads the file's properties afresh. */
  Properties getProps() throws Exception
  {
    Properties props = new Properties();

    try (FileInputStream in = new FileInputStream(file))
    {
      props.load(in);
    }
    return props;
  } // getProps()

  /** Writes the properties back to the file. */
  void setProps(Properties props) throws Exception
  {
    try (FileOutputStream out = new FileOutputStream(file))
    {
      props.store(out, null);
    }
  } // setProps(Properties)
} // class BuildNumberNode
