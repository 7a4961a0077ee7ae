/*
 * Contract for one loaded page, identified by a name and a path and backed by a file. It stores
 * objects, some under string keys, and holds reference objects aside so that refAll can resolve
 * them later against another page and a rule container. A loaded time, compared with the file's
 * modification time, tells whether the page needs reloading, and loading and referencing flags
 * mark its state during a load.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.loader.entity.IObjectRef;

import java.io.File;
import java.util.List;

public interface IObjectPage {


	 public String getName();

	 public void setName(String name);

	 public void setPath(String path);

	 public String getPath();

	 public Object getObject(String name);

	 public void refAll(IObjectPage page, IRuleContainer ruleContainer);

	 public List<IObjectRef> getRefObjects();

	 public void putObject(String name, Object object);

	 public List getObjects(Class type);

	 public long getLoadedTime();

	 public void resetLoadedTime();

	 public void setLoadding(boolean loadding);

	 public boolean isLoadding();

	 public boolean isRefing();

	 public void setRefing(boolean refing);

	 public File getFile();

	 public void clear();

	 public void addObject(Object object);

	 public int size();

	 public boolean isModified();

	 public  boolean containsObject(Object object);

	 public boolean containsPath(String path);

	 public void remove(String path);

	 public void visit(IObjectVisitor visitor);

	 public void setAbsolutePath(String absolutePath);

	 public String getAbsolutePath();

	 public String getBasePath();

	 public void setBasePath(String path);

	 public String getExt();


}
