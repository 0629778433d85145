package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

import java.util.Iterator;

/**
 * Provides access to culture-specific resources at run time.
 */
@TypeMarker
public class ResourceManager
{
    /**
     * Lock guarding resource set lookups.
     */
    public static Object cacheLock = new Object();

    public static Hashtable resourceSetCache = new Hashtable();

    public static Hashtable notFoundKeys = Hashtable.sync(new Hashtable());

    public static int schemaVersion = 1;

    public static int SIGNATURE = 0xBEEFCACE;

    private int fallbackLevel;

    private boolean ignoreCase;

    /**
     * The type used to create resource sets.
     */
    private RuntimeType2 resourceType = TypeUtil.getTypeInfo(CopyingMap.class);

    /**
     * The type the resources belong to.
     */
    private RuntimeType2 rootType;

    /**
     * The main root name.
     */
    public String baseName;

    /**
     * The main assembly of the resource.
     */
    public ClassPathResources assembly;

    /**
     * Resource sets cached by culture.
     */
    public com.spire.ms.System.Collections.Hashtable resourceSets;

    /**
     * The neutral resource culture of the main assembly.
     */
    private CultureInfo neutralCulture;

    /**
     * Location the resource files are read from.
     */
    private String locationPrefix;
    public ResourceManager()
    {
    }

    /**
     * Initializes a new instance of the ResourceManager class for the resources of the given type.
     * @param type
     */
    public ResourceManager(RuntimeType2 type)
    {
        if(type == null)
        {
            throw new NullValueException(StringDecoder.decodeString(""));
        }
        rootType = type;
        baseName = type.getName();
        assembly = type.getAssembly();
        resourceSets = ResourceManager.getCacheFor(assembly, baseName);
        neutralCulture = getNeutralCulture(assembly);
    }

    public ResourceManager(String baseName, ClassPathResources assembly)
    {
        if(baseName == null)
            throw new NullValueException(CurveNameStrings.decodeString(""));
        if(assembly == null)
            throw new NullValueException(StringDecoder.decodeString(""));
        this.baseName = baseName;
        this.assembly = assembly;
        resourceSets = ResourceManager.getCacheFor(assembly, baseName);
        neutralCulture = getNeutralCulture(assembly);
    }

    public ResourceManager(String path, ClassPathResources assembly, RuntimeType2 resourceType)
    {
        if (path == null)
        {
            throw new NullValueException(CurveNameStrings.decodeString(""));
        }
        if (assembly == null)
        {
            throw new NullValueException(StringDecoder.decodeString(""));
        }
        baseName = path;
        this.assembly = assembly;
        resourceSets = ResourceManager.getCacheFor(assembly, baseName);
        this.resourceType = this.resolveType(resourceType, true);
        this.neutralCulture = getNeutralCulture(assembly);
    }

    private ResourceManager(String path, String filePath, RuntimeType2 resourceType)
    {
        if (path == null)
        {
            throw new NullValueException(CurveNameStrings.decodeString(""));
        }
        if (filePath == null)
        {
            throw new NullValueException(StringDecoder.decodeString(""));
        }
        baseName = path;
        locationPrefix = filePath;
        this.resourceType = this.resolveType(resourceType, false);
        resourceSets = ResourceManager.getCacheFor(assembly, baseName);
    }

    private String applyNamespace(String resourceKey)
    {
        String candidate = resourceKey;
        if(rootType != null && rootType.getNamespace() != null && rootType.getNamespace().length() > 0)
            candidate = StringUtils2.concatAll(rootType.getNamespace(), "", resourceKey);
        return candidate;
    }

    private MissingManifestResourceException throwMissingResource(String resourceKey)
    {
        ModuleInfo asm;
        if(assembly != null)
            asm = assembly.getModule();
        else
            asm = null;
        String name = applyNamespace(resourceKey);
        String message = StringUtils2.concatAll(CurveNameStrings.decodeString(""),
                StringDecoder.decodeString(""),
                CurveNameStrings.decodeString(""),
                StringDecoder.decodeString(""),
                CurveNameStrings.decodeString(""),
                StringDecoder.decodeString(""));
        message = StringUtils2.format(message, name, asm != null ? asm.getName() : StringUtils2.EMPTY);
        throw new MissingManifestResourceException(message);
    }

    private String buildResourceName(CultureInfo culture)
    {
        String name;
        if (locationPrefix != null)
        {
            name = FilePathResolver.combinePath(locationPrefix, buildResourceKey(culture));
        }
        else
        {
            name = buildResourceKey(culture);
        }
        return name;
    }

    /**
     * Creates a ResourceManager that reads its resource files from the given location.
     * @param strMainAssemblyName
     * @param strFilePath
     * @param resourceType
     * @return
     */
    public static ResourceManager create(String strMainAssemblyName, String strFilePath,
                                         RuntimeType2 resourceType)
    {
        return new ResourceManager(strMainAssemblyName, strFilePath, resourceType);
    }

    private RuntimeType2 resolveType(RuntimeType2 resourceType, boolean useResourceSet)
    {
        if (resourceType == null)
        {
            resourceType = this.resourceType;
        }
        else if (useResourceSet && !TypeUtil.getTypeInfo(ResourceSet2.class).isAssignableFrom(resourceType))
        {
            throw new ArgumentException(StringUtils2.concatAll(CurveNameStrings.decodeString(""),
                    StringDecoder.decodeString(""),
                    CurveNameStrings.decodeString("")),
                    StringDecoder.decodeString(""));
        }
        return resourceType;
    }

    /**
     * Returns the shared resource set cache for the given assembly and base name.
     * @param assembly
     * @param baseName
     * @return
     */
    public static Hashtable getCacheFor(ClassPathResources assembly, String baseName)
    {
        Hashtable cache = null;
        synchronized (resourceSetCache)
        {
            String source = StringUtils2.EMPTY;
            if(assembly != null)
                source = assembly.getNamespaceName();
            else
            {
                int nCompositeHashCode = baseName.hashCode();
                source = StringUtils2.concatAll(IntegerHelper.toDecimalString(nCompositeHashCode), 
                		CurveNameStrings.decodeString(""));
            }
            String alias;
            if(baseName != null && !StringUtils2.equalsNullSafe(baseName, StringUtils2.EMPTY))
                alias = StringUtils2.concat2(source, StringUtils2.concatAll(StringDecoder.decodeString(""), baseName));
            else
                alias = StringUtils2.concat2(source, StringUtils2.concatObjects(CurveNameStrings.decodeString(""), source.hashCode()));
            cache = TypeUtil.asType(resourceSetCache.get_Item(alias), Hashtable.class);
            if(cache == null) 
            {
                cache = Hashtable.sync(new  Hashtable());
                resourceSetCache.set_Item(alias, cache);
            }
        }
        return cache;
    }

    /**
     * Gets the neutral culture.
     * @param assembly
     */
    public static CultureInfo getNeutralCulture(ClassPathResources assembly)
    {
        CultureInfo culture = null;
        RuntimeType2 attType = TypeUtil.getTypeInfo(NeutralCultureAttribute.class);
        Object[] attributes = assembly.getCustomAttributes(attType, false);
        if (attributes.length != 0)
        {
            NeutralCultureAttribute attribute = (NeutralCultureAttribute)attributes[0];
            culture = new CultureInfo(attribute.getCultureName());
        }
        else
        {
            culture = CultureInfo.getCachedInvariant();
        }
        return culture;
    }

    private ByteSink2 findStream(ClassPathResources classPathResources, String filename)
    {
        ByteSink2 sink = null;
        filename = applyNamespace(filename);
        String[] names = classPathResources.getClasspathEntries();
        for (String str : names)
        {
            if (StringUtils2.compareCulture(filename, str, true, CultureInfo.getCachedInvariant()) == 0)
            {
                sink = classPathResources.loadContextResourceStream(str);
                return sink;
            }
        }
        return sink;
    }

    /**
     * Gets information about a custom attribute.
     * @param classPathResources
     * @return
     */
    public static Version getAttributeInfo(ClassPathResources classPathResources)
    {
        Version version = null;
        RuntimeType2 attType = TypeUtil.getTypeInfo(ResourceAttribute.class);
        Object[] attributes = classPathResources.getCustomAttributes(attType, false);
        if(attributes.length == 0)
            version = null;
        else
        {
            ResourceAttribute att = (ResourceAttribute)attributes[0];
            version = new Version(att.getVersionString());
        }
        return version;
    }

    /**
     * Controls behavior when attempting to retrieve a resource. If true, then case is ignored; if false, the case must match.
     * @param value
     */
    public void setIgnoreCase(boolean value)
    {
        ignoreCase = value;
    }

    /**
     * Gets the RootName property for the ResourceManager.
     * @return
     */
    public String getBaseName()
    {
        return baseName;
    }

    /**
     * Returns a stream from a resource.
     * 
     * @param name
     *            A string representing the name of the resource to search for.
     * @return The stream of the requested resource.
     */
    public ByteSink2 getStream(String name)
    {
        return getStreamInCulture(name, (CultureInfo)null);
    }

    /**
     * Controls behavior when attempting to retrieve a resource. If true, then case is ignored; if false, the case must match.
     * @return
     */
    public boolean isIgnoreCase()
    {
        return ignoreCase;
    }

    /**
     * Returns the value of the specified string resource.
     * @param name
     * @param culture
     * @return
     */
	public String getStringInCulture(String name, CultureInfo culture)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (culture == null)
        {
            culture = CultureInfo.getSystemCulture();
        }
        synchronized (cacheLock)
        {
            String value;
            ResourceSet2 rs = getResourceSet(culture, true, true);
            if (rs != null)
            {
                value = rs.getStringValue(name, ignoreCase);
                if (value != null)
                    return value;
            }
            // Walk up the parent cultures until the neutral or invariant culture is reached
            while (true)
            {
                culture = culture.getParentCulture();
                ResourceSet2 parentSet = getResourceSet(culture, true, true);
                if (parentSet != null)
                {
                    value = parentSet.getStringValue(name, ignoreCase);
                    if (value != null)
                        break;
                }
                if (culture.equals(neutralCulture) || culture.equals(CultureInfo.getCachedInvariant()))
                {
                    value = null;
                    break;
                }
            }
            return value;
        }
    }

    /**
     * Returns the resource set for a culture, loading it or falling back to parent cultures as requested.
     * @param culture
     * @param createIfNotExists
     * @param tryParents
     * @return
     */
    public ResourceSet2 getResourceSet(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
    {
        if (culture == null)
        {
            throw new NullValueException("key");
        }
        if (this.resourceSets == null)
        {
            throw new NullValueException();
        }
        ResourceSet2 resourceSet = (ResourceSet2)resourceSets.get_Item(culture);
        if(resourceSet == null)
        {
            if(notFoundKeys.contains(culture))
                resourceSet = null;
            else
            {
                if(assembly != null)
                {
                    CultureInfo lookForCulture;
                    if(culture.equals(neutralCulture))
                        lookForCulture = CultureInfo.getCachedInvariant();
                    else
                        lookForCulture = culture;
                    String resourceFileName = buildResourceKey(lookForCulture);
                    if(!lookForCulture.equals(CultureInfo.getCachedInvariant()))
                        throw new NotImplementedException();
                    ByteSink2 stream = assembly.loadResourceStream(rootType, resourceFileName);
                    if(stream == null)
                        stream = findStream(assembly, resourceFileName);
                    if(stream != null && createIfNotExists)
                        resourceSet = (ResourceSet2)InstanceFactory.createFromStream(resourceType, new Object[]{stream});
                    else if(lookForCulture.equals(CultureInfo.getCachedInvariant()))
                        throw throwMissingResource(resourceFileName);
                } else
                if(locationPrefix != null || baseName != null)
                {
                    String fileName = buildResourceName(culture);
                    if(createIfNotExists && FileUtil.isExistingFile(fileName))
                        resourceSet = (ResourceSet2)InstanceFactory.createFromPath(resourceType, new Object[] {fileName});
                    else
                    if(culture.equals(CultureInfo.getCachedInvariant()))
                    {
                        String msg = StringUtils2.concatAll(StringDecoder.decodeString(""),
                                CurveNameStrings.decodeString(""),
                                StringDecoder.decodeString(""),
                                CurveNameStrings.decodeString(""));
                        msg = StringUtils2.format(msg,
                                SystemEnvironment.lineSeparator,
                                baseName,
                                StringDecoder.decodeString(""),
                                buildResourceKey(culture));
                        throw new MissingManifestResourceException(msg);
                    }
                }
                if(resourceSet == null && tryParents && !culture.equals(CultureInfo.getCachedInvariant()))
                    resourceSet = getResourceSet(culture.getParentCulture(), createIfNotExists, tryParents);
                if(resourceSet != null)
                    resourceSets.set_Item(culture, resourceSet);
                else
                    notFoundKeys.set_Item(culture, culture);
            }
        }
        return resourceSet;
    }

    /**
     * Returns the value of the specified string resource.
     * @param name
     * @return
     */
    public String getString(String name)
    {
        return getStringInCulture(name, null);
    }

    /**
     * Tells the ResourceManager to call the Close method on all ResourceSets currently in the cache, and remove those ResourceSets.
     */
    public void releaseResourceSets()
    {
        synchronized(this)
        {
            if(resourceSets == null)
                throw new NullValueException();
            for (Iterator iterator = resourceSets.getValues().iterator(); iterator.hasNext();)
            {
                ((ResourceSet2)iterator.next()).close();
            }
            resourceSets.clear();
        }
    }

    /**
     * Returns the value of the specified non-string resource.
     * @param name
     * @param culture
     * @return
     */
    public Object getObjectInCulture(String name, CultureInfo culture)
    {
        if(name == null)
            throw new NullValueException("");
        if(culture == null)
            culture = CultureInfo.getSystemCulture();
        synchronized(cacheLock)
        {
            Object value;
            ResourceSet2 rs = getResourceSet(culture, true, true);
            if(rs != null)
            {
                value = rs.getObjectValue(name, ignoreCase);
                if(value != null)
                    return value;
            }
            // Walk up the parent cultures until the neutral or invariant culture is reached
            while(true)
            {
                culture = culture.getParentCulture();
                ResourceSet2 parentSet = getResourceSet(culture, true, true);
                if(parentSet != null)
                {
                    value = parentSet.getObjectValue(name, ignoreCase);
                    if(value != null)
                        break;
                }
                if(culture.equals(neutralCulture) || culture.equals(CultureInfo.getCachedInvariant()))
                {
                    value = null;
                    break;
                }
            }
            return value;
        }
    }

    /**
     * Retrieves the resource set for a particular culture, loading it if it hasn't been loaded yet and loadIfExists is true.
     * @param culture
     * @param loadIfExists
     * @param tryParents
     */
    public ResourceSet2 getResourceSetSync(CultureInfo culture, boolean loadIfExists, boolean tryParents)
    {
        if(culture == null)
            throw new NullValueException(CurveNameStrings.decodeString(""));
        synchronized(cacheLock)
        {
            return getResourceSet(culture, loadIfExists, tryParents);
        }
    }

    /**
     * Returns the type of ResourceSet the resource manager uses to construct resource sets.
     * @return
     */
    public RuntimeType2 getResourceType()
    {
        return resourceType;
    }

    /**
     * Returns the value of the specified non-string resource.
     * @param name
     * @return
     */
    public Object getObject(String name)
    {
        return getObjectInCulture(name, null);
    }
	
    public ByteSink2 getStreamInCulture(String name, CultureInfo culture)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (culture == null)
        {
            culture = CultureInfo.getSystemCulture();
        }
        ResourceSet2 set = null;
        synchronized (cacheLock)
        {
            set = getResourceSet(culture, true, true);
        }
        return set.getStreamValue(name, ignoreCase);
    }

    /**
     * Gets the resource key to the internal resource file.
     * @param culture
     * @return
     */
    public String buildResourceKey(CultureInfo culture)
    {
        if(culture == null)
            throw new NullValueException();
        if(culture.equals(CultureInfo.getCachedInvariant()))
            return StringUtils2.concatAll(baseName, StringDecoder.decodeString(""));
        else
            return StringUtils2.concatAll(baseName, "", culture.getName(),
            		CurveNameStrings.decodeString(""));
    }
}
