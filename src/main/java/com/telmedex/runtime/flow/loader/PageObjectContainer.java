/*
 * Stores pages in a map keyed by their path strings. Object lookups scan the pages and record hits
 * in beanCache, and type queries gather a list from every page into typeCaches. Each mutation
 * clears the caches its change can affect.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.util.FileUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds pages keyed by relative path, with lookup caches that removePage, removeObject and
 * putObject invalidate.
 */
public class PageObjectContainer implements IObjectContainer {

	/**
	 * The first page added for a path keeps the key; addPage rejects later pages that share that
	 * path.
	 */
	private Map<String,IObjectPage> pages = new HashMap<String,IObjectPage>();
	/**
	 * Stores only successful lookups, so a key found in no page is searched for again on every
	 * call.
	 */
	private Map<String,Object> beanCache = new HashMap<String,Object>();
	/**
	 * Lists returned by getObjects are stored here and handed out as the same instance, so a
	 * caller's edits show up in later calls.
	 */
	private Map<Class,List>  typeCaches = new HashMap<Class,List> ();

	@Override
	public void addObject(Object object,String pagePath) {
		for(IObjectPage page : pages.values()) {
			// pagePath is trimmed before comparison, so ' flow/a' matches a page whose path is
			// 'flow/a'.
			if(page.getPath().equals(pagePath.trim())) {
				page.addObject(object);
			}
		}
		// beanCache is left alone because page.addObject adds no key.
		typeCaches.clear();
	}

	@Override
	public Object getObject(String path) {
		Object result = beanCache.get(path);
		if(result == null) {
			 // Pages are scanned in HashMap order, so if two pages share a key, which one is
			 // cached is not defined by when they were added.
			 for (IObjectPage page: pages.values()) {
				 result = page.getObject(path);
				 if(result!=null) {
					 beanCache.put(path, result);
					 break;
				 }
			}
		}
		return result;
	}

	@Override
	public IObjectPage getContainedPageByValue(Object object) {
		for (IObjectPage page: pages.values()) {
			// Returns the first page whose containsObject matches, or null when none does.
			if(page.containsObject(object)) {
				return page;
			}
		}
		return null;
	}

	@Override
	public IObjectPage getContainedPageByKey(String path) {
		for (IObjectPage page: pages.values()) {
			if(page.containsPath(path)) {
				return page;
			}
		}
		return null;
	}

	@Override
	public List getObjects(Class type) {
	    // The cached list is returned directly until addObject, putObject or removeObject clears
	    // the type caches.
	    List result = typeCaches.get(type);
	    if(result==null) {
        result = new ArrayList();
        for (IObjectPage page: pages.values()) {
            result.addAll(page.getObjects(type));
        }
        typeCaches.put(type, result);
	    }
        return result;
	}

	@Override
	public Iterator objectIterator() {
		List result = new ArrayList();
		for (IObjectPage page: pages.values()) {
			result.addAll(page.getObjects(Object.class));
		}
		return result.iterator();
	}

	@Override
	public void putObject(String path, Object object,String pagePath) {
		System.out.println("page put:"+pagePath+" "+path + " "+object);
		// Uses pagePath as an exact map key without FileUtil.formatPath, unlike getPage; an
		// unknown pagePath leaves page null, and the next call throws NullPointerException.
		IObjectPage page = pages.get(pagePath);
		page.putObject(path, object);
		// Like removeObject, forgets what the caches hold, so lookups see the new object.
		beanCache.remove(path);
		typeCaches.clear();
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectContainer#size()
	 */
	@Override
	public int size() {
		int size = 0;
		for (IObjectPage page: pages.values()) {
			// Sums the list sizes, so references and objects stored under keys only are not
			// counted.
			size += page.size();
		}
		return size;
	}

	@Override
	public boolean addPage(IObjectPage page) {
		// Does not replace an existing page: a second page with the same path returns false and is
		// dropped.
		if(!pages.containsKey(page.getPath())) {
			pages.put(page.getPath(), page);
			return true;
		}
		return false;
	}

	@Override
	public void removeObject(String path,String pagePath) {
		IObjectPage page = pages.get(pagePath);
		page.remove(path);
		beanCache.remove(path);
		typeCaches.clear();
	}

	@Override
	public void visit(IObjectVisitor visitor) {
		for(IObjectPage page: pages.values()) {
			page.visit(visitor);
		}

	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectContainer#getPage(java.lang.String)
	 */
	@Override
	public IObjectPage getPage(String path) {
		// This is the only lookup that runs the path through FileUtil.formatPath first.
		path =  FileUtil.formatPath(path);
		return pages.get(path);
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectContainer#clearCache()
	 */
	@Override
	public void clearCache() {
		beanCache.clear();
		typeCaches.clear();
	}

	/* (non-Javadoc)
	 * @see com.telmedex.runtime.flow.loader.IObjectContainer#removePage(java.lang.String)
	 */
	@Override
	public void removePage(String path) {
		pages.remove(path);
		// Both caches are cleared because they may hold objects or type lists drawn from the
		// removed page.
		clearCache();
	}

	@Override
	public Collection<IObjectPage> getPages() {
		// Returns the map's live values view, so removing through it also removes the page from
		// the container.
		return pages.values();
	}

}
