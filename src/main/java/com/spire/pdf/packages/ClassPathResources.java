/*
 * Singleton view of the application's class path as a single attribute provider. Names come from
 * getNamespaceName, and custom attribute queries go to AnnotationUtils after the requested type is
 * checked. Resources are read through either this class's loader or the thread's context loader.
 * The stream loaders copy the whole resource into a ByteArrayStream; on an IOException they log it
 * and return null instead of throwing. Type enumeration and resolution members throw
 * NotImplementedException, and findType and resolveTypeQuietly both route into resolveType.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;

@Marker
public class ClassPathResources implements GenericInfo
{
  /**
   * Created eagerly when the class loads; the private constructor keeps this the only instance.
   */
  private static ClassPathResources instance = new ClassPathResources();

  private ClassPathResources()
  {
  }

  public static ClassPathResources getInstance()
  {
    return instance;
  }

  public AttributeProvider[] getAssemblies()
  {
    throw new NotImplementedException();
  }

  public AttributeProvider getAssemblyByName(String assemblyString)
  {
    // Null and empty names are rejected before getAssemblies is consulted, each with its own
    // exception type.
    if (assemblyString == null) throw new NullValueException();
    if ("".equals(assemblyString)) throw new ArgumentException();

    AttributeProvider[] assemblies = getAssemblies();
    for (AttributeProvider assembly : assemblies)
    {
      if (assembly.getAssemblyName().equals(assemblyString)) return assembly;
    }

    throw new FileNotFoundFault();
  }

  // the whole class path stands as one assembly, named as its namespace is
  public String getName()
  {
    return getNamespaceName();
  }

  public String getNamespaceName()
  {
    return "";
  }

  public RuntimeType2[] getExportedTypes()
  {
    throw new NotImplementedException();
  }

  public RuntimeType2[] getTypes()
  {
    throw new NotImplementedException();
  }

  @Override
  public boolean isDefined(RuntimeType2 attributeType, boolean inherit)
  {
    throw new NotImplementedException();
  }

  @Override
  public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit)
  {
    if (attributeType == null) throw new NullValueException(ArgumentMessages2.decode(""));
    // A failed cast leaves type null, which the check below reports as an invalid argument.
    RuntimeType type = TypeUtil.castAs(attributeType.getUnderlyingSystemType(), RuntimeType.class);
    if (type == null)
    {
      throw new ArgumentException(EncodedStrings2.decode(""),
              ArgumentMessages2.decode(""));
    }
    return AnnotationUtils.getEventAnnotations(this, type);
  }

  @Override
  public Object[] getCustomAttributes(boolean inherit)
  {
    return AnnotationUtils.getEventAnnotations(this, TypeUtil.getType(Object.class));
  }

  public RuntimeType2 resolveTypeQuietly(String typeName, boolean throwOnError)
  {
    return resolveType(typeName, throwOnError, false);
  }

  public RuntimeType2 resolveType(String typeName, boolean throwOnError, boolean ignoreCase)
  {
    throw new NotImplementedException();
  }

  public RuntimeType2 findType(String typeName)
  {
    return resolveType(typeName, false, false);
  }

  public ModuleInfo getModule()
  {
    throw new NotImplementedException();
  }


  public File getResourceFile(String resourceName) throws URISyntaxException
  {
    ClassLoader classLoader = getClass().getClassLoader();
    URL resource = classLoader.getResource(resourceName);
    // ClassLoader.getResource returns null for a missing name, and File(URI) accepts only file:
    // URIs, so a resource packed inside a jar fails here.
    return new File(new URI(resource.toString()));
  }

  public ByteSink2 loadResourceStream(RuntimeType2 context, String resourceName)
  {
    // Class.getResourceAsStream resolves a name without a leading slash relative to the context
    // type's package.
    InputStream resIn = context.getJavaClass().getResourceAsStream(resourceName);
    ByteArrayStream output = null;
    try
    {
      output = ByteArrayStream.readAll(resIn);
    }
    catch (IOException e)
    {
      Logger.log(e.toString());
    }
    return output;
  }

  public ByteSink2 loadContextResourceStream(String resourceName)
  {
    // Names given to the context class loader are absolute and take no leading slash.
    InputStream resIn = Thread.currentThread().getContextClassLoader().getResourceAsStream(resourceName);
    ByteArrayStream output = null;
    try
    {
      output = ByteArrayStream.readAll(resIn);
    }
    catch (IOException e)
    {
      Logger.log(e.toString());
    }
    return output;
  }

  public String[] getClasspathEntries()
  {
    // Keeps each URL path once, in the order the loader returns them.
    LinkedHashSet set = new LinkedHashSet();
    try
    {
      Enumeration<URL> enu = Thread.currentThread().getContextClassLoader().getResources(EncodedStrings2.decode(""));
      while (enu.hasMoreElements())
      {
        try
        {
          URL url = enu.nextElement();
          // A failing element is logged and skipped; an exception from getResources itself leaves
          // the returned array empty.
          set.add(url.getFile());
        }
        catch (Exception e)
        {
          Logger.log(e.toString());
        }
      }
    }
    catch (Exception e)
    {
      Logger.log(e.toString());
    }
    return (String[]) set.toArray(new String[set.size()]);
  }
}
