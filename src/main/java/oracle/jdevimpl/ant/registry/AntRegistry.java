package oracle.jdevimpl.ant.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.net.URLPath;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;
import oracle.javatools.data.PropertyStorage;

/**
 * Stores information about antlibs, tasks, types and properties.
 */
public class AntRegistry extends HashStructureAdapter {
  // Key under which this data is stored in the project properties.
  public static final String DATA_KEY = AntRegistry.class.getName();

  // Keys under which the data is stored in our parent.
  public static final String ANTLIB_LIST = "antlibList";
  /**
   * These strings are the keys written into the stored structure. Renaming any of them leaves
   * entries saved under the old key unread.
   */
  public static final String TASK_LIST = "taskList";
  public static final String TYPE_LIST = "typeList";
  public static final String PROPERTY_LIST = "propertyList";

  // Shared instance, created on first use.
  private static AntRegistry extensionRegistry;

  /**
   * Construct an empty AntRegistry object.
   */
  public AntRegistry() {
    // The backing HashStructure is new and belongs to no project, so nothing written through this
    // object is saved with a project.
    this(HashStructure.newInstance());
  }

  /**
   * Construct an AntRegistry object using a HashStructure as the storage.
   *
   * @param hash the HashStructure object to retrieve from.
   */
  private AntRegistry(HashStructure hash) {
    super(hash);
  }

  /**
   * Retrieve a registry from the specified provider.
   *
   * @param project the PropertyStorage object provider.
   * @return AntRegistry instance.
   */
  public static AntRegistry getInstance(PropertyStorage project) {
    // Each call makes a new adapter over the structure stored under DATA_KEY in the project's
    // properties, creating that structure when absent. Two instances for the same project
    // therefore read and write the same data. DATA_KEY is the class name, so moving or renaming
    // this class changes where the data is looked up.
    return new AntRegistry(
        project.getProperties().getOrCreateHashStructure(DATA_KEY));
  }

  /**
   * Retrieve the shared extension registry, creating it on first use.
   *
   * @return the shared extension AntRegistry.
   */
  public static AntRegistry getExtensionAntRegistry() {
    // Created on the first call. Every later call returns the same object, whose storage lives
    // only in memory.
    if (extensionRegistry == null) {
      extensionRegistry = new AntRegistry();
    }
    return extensionRegistry;
  }

  /**
   * Add an antlib to the end of the antlibList.
   *
   * @param antlib the antlib to be added.
   */
  public void addAntlib(AntlibInfo antlib) {
    // The entry is copied into a fresh HashStructure, so later changes to the caller's AntlibInfo
    // do not reach the registry. Duplicates are not checked, so adding the same antlib twice
    // stores two entries.
    HashStructure hash = HashStructure.newInstance();
    AntlibInfo copy = new AntlibInfo(hash);
    antlib.copyTo(copy);
    List list = _hash.getOrCreateListStructure(ANTLIB_LIST);
    list.add(hash);
  }

  /**
   * Add a task to the end of the taskList.
   *
   * @param task the task to be added.
   */
  public void addTask(TaskInfo task) {
    // Stored as a copy, as in addAntlib. Duplicates are kept.
    HashStructure hash = HashStructure.newInstance();
    TaskInfo copy = new TaskInfo(hash);
    task.copyTo(copy);
    List list = _hash.getOrCreateListStructure(TASK_LIST);
    list.add(hash);
  }

  /**
   * Add a type to the end of the typeList.
   *
   * @param type the type to be added.
   */
  public void addType(TypeInfo type) {
    // Stored as a copy, as in addAntlib. Duplicates are kept.
    HashStructure hash = HashStructure.newInstance();
    TypeInfo copy = new TypeInfo(hash);
    type.copyTo(copy);
    List list = _hash.getOrCreateListStructure(TYPE_LIST);
    list.add(hash);
  }

  /**
   * Add a property to the end of the propertyList.
   *
   * @param property the property to be added.
   */
  public void addProperty(PropertyInfo property) {
    // Stored as a copy, as in addAntlib. Duplicates are kept.
    HashStructure hash = HashStructure.newInstance();
    PropertyInfo copy = new PropertyInfo(hash);
    property.copyTo(copy);
    List list = _hash.getOrCreateListStructure(PROPERTY_LIST);
    list.add(hash);
  }

  /**
   * Retrieve the list of antlibs.
   *
   * @return the antlib list.
   */
  public List getAntlibList() {
    // Each element wraps the stored HashStructure rather than a copy, so setters called on a
    // returned AntlibInfo change the registry. Only the list itself is unmodifiable. With no
    // antlibs stored, the result is empty, never null.
    ArrayList antlibs = new ArrayList();
    ListStructure list = _hash.getListStructure(ANTLIB_LIST);
    if (list != null) {
      for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
        HashStructure hash = (HashStructure) iterator.next();
        antlibs.add(new AntlibInfo(hash));
      }
    }
    return Collections.unmodifiableList(antlibs);
  }

  /**
   * Set the antlib list.
   *
   * @param antlibs the antlib list.
   */
  public void setAntlibList(List antlibs) {
    // Null removes the key altogether. An empty list instead keeps an empty list structure.
    if (antlibs == null) {
      _hash.remove(ANTLIB_LIST);
      return;
    }

    // All copies are built before storage is touched. An element that is not an AntlibInfo throws
    // ClassCastException and leaves the stored list as it was.
    ArrayList hashes = new ArrayList();
    for (Iterator iterator = antlibs.iterator(); iterator.hasNext(); ) {
      AntlibInfo antlib = (AntlibInfo) iterator.next();
      HashStructure hash = HashStructure.newInstance();
      AntlibInfo copy = new AntlibInfo(hash);
      antlib.copyTo(copy);
      hashes.add(hash);
    }

    ListStructure list = _hash.getOrCreateListStructure(ANTLIB_LIST);
    // The stored list is made to match the copies, so earlier entries are replaced.
    list.mirror(hashes);
  }

  /**
   * Retrieve the list of tasks.
   *
   * @return the task list.
   */
  public List getTaskList() {
    // Same live-view rule as getAntlibList: elements write through to the registry.
    ArrayList tasks = new ArrayList();
    ListStructure list = _hash.getListStructure(TASK_LIST);
    if (list != null) {
      for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
        HashStructure hash = (HashStructure) iterator.next();
        tasks.add(new TaskInfo(hash));
      }
    }
    return Collections.unmodifiableList(tasks);
  }

  /**
   * Set the task list.
   *
   * @param tasks the task list.
   */
  public void setTaskList(List tasks) {
    if (tasks == null) {
      _hash.remove(TASK_LIST);
      return;
    }

    // Copies are built first, so a non-TaskInfo element fails before the stored list changes.
    ArrayList hashes = new ArrayList();
    for (Iterator iterator = tasks.iterator(); iterator.hasNext(); ) {
      TaskInfo task = (TaskInfo) iterator.next();
      HashStructure hash = HashStructure.newInstance();
      TaskInfo copy = new TaskInfo(hash);
      task.copyTo(copy);
      hashes.add(hash);
    }

    ListStructure list = _hash.getOrCreateListStructure(TASK_LIST);
    list.mirror(hashes);
  }

  /**
   * Retrieve the list of types.
   *
   * @return the type list.
   */
  public List getTypeList() {
    // Same live-view rule as getAntlibList: elements write through to the registry.
    ArrayList types = new ArrayList();
    ListStructure list = _hash.getListStructure(TYPE_LIST);
    if (list != null) {
      for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
        HashStructure hash = (HashStructure) iterator.next();
        types.add(new TypeInfo(hash));
      }
    }
    return Collections.unmodifiableList(types);
  }

  /**
   * Set the type list.
   *
   * @param types the type list.
   */
  public void setTypeList(List types) {
    if (types == null) {
      _hash.remove(TYPE_LIST);
      return;
    }

    // Copies are built first, so a non-TypeInfo element fails before the stored list changes.
    ArrayList hashes = new ArrayList();
    for (Iterator iterator = types.iterator(); iterator.hasNext(); ) {
      TypeInfo type = (TypeInfo) iterator.next();
      HashStructure hash = HashStructure.newInstance();
      TypeInfo copy = new TypeInfo(hash);
      type.copyTo(copy);
      hashes.add(hash);
    }

    ListStructure list = _hash.getOrCreateListStructure(TYPE_LIST);
    list.mirror(hashes);
  }

  /**
   * Retrieve the list of properties.
   *
   * @return the property list.
   */
  public List getPropertyList() {
    // Same live-view rule as getAntlibList: elements write through to the registry.
    ArrayList properties = new ArrayList();
    ListStructure list = _hash.getListStructure(PROPERTY_LIST);
    if (list != null) {
      for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
        HashStructure hash = (HashStructure) iterator.next();
        properties.add(new PropertyInfo(hash));
      }
    }
    return Collections.unmodifiableList(properties);
  }

  /**
   * Set the property list.
   *
   * @param properties the property list.
   */
  public void setPropertyList(List properties) {
    if (properties == null) {
      _hash.remove(PROPERTY_LIST);
      return;
    }

    // Copies are built first, so a non-PropertyInfo element fails before the stored list changes.
    ArrayList hashes = new ArrayList();
    for (Iterator iterator = properties.iterator(); iterator.hasNext(); ) {
      PropertyInfo property = (PropertyInfo) iterator.next();
      HashStructure hash = HashStructure.newInstance();
      PropertyInfo copy = new PropertyInfo(hash);
      property.copyTo(copy);
      hashes.add(hash);
    }

    ListStructure list = _hash.getOrCreateListStructure(PROPERTY_LIST);
    list.mirror(hashes);
  }

  /**
   * Returns the union of the classpaths for all defined antlibs, tasks,
   * and types.
   *
   * @return the union of the classpaths.
   */
  public URLPath getClassPath() {
    // Entries are appended in the order antlibs, tasks, types. Properties add nothing, since
    // PropertyInfo has no classpath. An empty registry gives an empty URLPath.
    URLPath classpath = new URLPath();
    for (Iterator iterator = getAntlibList().iterator(); iterator.hasNext(); ) {
      AntlibInfo antlib = (AntlibInfo) iterator.next();
      classpath.add(antlib.getClassPath());
    }
    for (Iterator iterator = getTaskList().iterator(); iterator.hasNext(); ) {
      TaskInfo task = (TaskInfo) iterator.next();
      classpath.add(task.getClassPath());
    }
    for (Iterator iterator = getTypeList().iterator(); iterator.hasNext(); ) {
      TypeInfo type = (TypeInfo) iterator.next();
      classpath.add(type.getClassPath());
    }
    return classpath;
  }
}
