/*
 * Loads object definitions from page files and streams into an object container and resolves
 * references between pages. Page factories are registered per file extension from outside, and the
 * loader creates one page loader per extension on first need. Each page loader gets this object as
 * listener, the shared rule container and the id attribute name. Directory loads walk the tree
 * twice, rule files first, so their rules exist before other pages are parsed. Page loaders report
 * references through objectLoaded and completion through pageLoaded. Together with loadPage, these
 * callbacks create and load referenced pages on demand and resolve references once the referenced
 * page is fully loaded. Loading and refing flags stop cycles from recursing. Factories must be
 * registered before any load.
 */
package com.telmedex.runtime.flow.loader;

import com.telmedex.runtime.flow.loader.entity.IObjectRef;
import com.telmedex.runtime.flow.util.ReflectUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <font color="#CCCCCC"><b>页面对象加载器</b></font>
 * 
 */
public abstract class AbstractObjectLoader implements IObjectLoader,IPageLoaderListener
{

    private final static Logger logger = LoggerFactory.getLogger(AbstractObjectLoader.class);

    /**
     * Keyed by extension including the dot, such as ".xml". A loader is created once per extension
     * and then reused.
     */
    private Map<String, IPageLoader> loaders = new HashMap<String, IPageLoader>();

    /**
     * Keys must match the extension exactly as getExt returns it. Stream and page lookups keep the
     * file's case, so a file "A.XML" looks up ".XML". Rule files are looked up in lower case, as
     * ".rule".
     */
    private Map<String, IPageFactory> factorys = new HashMap<String, IPageFactory>();

    /**
     * One rule container is shared by every page loader and by reference resolution.
     */
    private IRuleContainer ruleContainer = new RuleContainer();

    private IObjectContainer objectContainer;

    /**
     * Copied into each page loader when that loader is created. Changing it later through
     * setIdName does not affect loaders that already exist.
     */
    private String idName = "id";
    
    private ClassLoader classLoader;

    public AbstractObjectLoader()
    {
        // The container comes from an overridable factory method. An override runs during
        // construction, before the subclass's own field initializers.
        objectContainer = createObjectContainer();
    }

    protected IObjectContainer createObjectContainer()
    {
        return new PageObjectContainer();
    }

    public IObjectContainer getObjectContainer()
    {
        return objectContainer;
    }

    public IRuleContainer getRuleContainer()
    {
        return ruleContainer;
    }
    
    public ClassLoader getClassLoader()
    {
        if(classLoader==null)
        {
            // Resolved at call time from the calling thread whenever no loader was set explicitly.
            return Thread.currentThread().getContextClassLoader();
        }
        return classLoader;
    }
    
    public void setClassLoader(ClassLoader classLoader)
    {
        this.classLoader = classLoader;
    }

    public void setObjectContainer(IObjectContainer objectContainer)
    {
        this.objectContainer = objectContainer;
    }

    /**
     * Instantiates every class of the java package and puts it into the object container.
     */
    public void loadPackage(String packageName)
    {
        // A page for the package is registered first. Each object is then stored under its class
        // name, with the package name as its page path.
        getObjectContainer().addPage(new ObjectPage(packageName, packageName,packageName,""));
        Set<Class<?>> clazzes = ReflectUtil.getClasses(packageName,getClassLoader());
        for (Class<?> clazz : clazzes)
        {
            loadClass(packageName, clazz);
        }
    }

    protected void loadClass(String packageName, Class<?> clazz)
    {
        try
        {
            // Needs an accessible no-argument constructor. The first class that cannot be
            // instantiated, such as an interface in the package, stops the loop with
            // ObjectLoaderException, and objects stored before it remain.
            Object bean = clazz.newInstance();
            getObjectContainer().putObject(clazz.getName(), bean, packageName);
        }
        catch (Exception e)
        {
            throw new ObjectLoaderException(e);
        }
    }

    /**
     * Loads all rule files of the directory first, then the page files, the call stack: load(String dir) --->
     * importFiles(File file,String basePath) ---> loadPage(page)
     */
    public void load(String dir)
    {
        File file = new File(dir);
        // A missing path or a plain file is rejected before anything is read.
        if (!file.isDirectory())
        {
            throw new ObjectLoaderException("The load(String dir) method can only use for a directory");
        }
        try
        {
            // Rule pages and page files get the canonical path as base path, the form in which
            // page factories cut each file's absolute path down to its page path.
            importRuleFiles(file, file.getCanonicalPath());
            this.importFiles(file, file.getCanonicalPath());
        }
        catch (Exception e)
        {
            throw new ObjectLoaderException(e);
        }
    }

    /**
     * Loads one page from the stream with the loader of the page name's extension. The page is
     * registered under the page name, so references to it and from it resolve as for a file.
     */
    public void load(InputStream input, String pageName)
    {
        // The extension keeps the name's case, so "flow.XML" needs a factory registered as ".XML".
        String ext=getExt(pageName);
        IPageFactory factory = factorys.get(ext);
        if (factory == null)
        {
            throw new ObjectLoaderException("There is no IPageFactory for file ext[" + ext + "]");
        }
        IPageLoader loader = loaders.get(ext);
        if (loader == null)
        {
            loader = factory.createLoader();
            loader.addPageLoaderListener(this);
            loader.setRuleContainer(getRuleContainer());
            loader.setIdName(idName);
            loaders.put(ext, loader);
        }
        // A stream page gets an empty base path and the page name as both its path and its name.
        // Unlike loadPage, it is registered and parsed without a modified check, even if a page
        // with that name already exists.
        IObjectPage page = factory.createPage("", pageName, pageName);
        getObjectContainer().addPage(page);
        page.resetLoadedTime();
        page.setLoadding(true);
        loader.loadPage(page, input);
    }

    /**
     * 该方法是用于重载取路径 注:重载后目前仅支持为局部重载
     */
    public void load(String absolutePath, String basePath)
    {
        File file = new File(absolutePath);
        try
        {
            // A single path is reloaded under the caller's base path. The suffix test ignores
            // case, so "x.RULE" is treated as a rule file.
            if(absolutePath.toLowerCase().endsWith(".rule"))
            {
                importRuleFiles(file, basePath);
            }
            else
            {
                importFiles(file, basePath);
            }
        }
        catch (Exception e)
        {
            throw new ObjectLoaderException(e);
        }
    }

    public void load(String[] paths)
    {
        for (String path : paths)
        {
            load(path);
        }
    }

    private String getExt(String fileName)
    {
        // The last dot anywhere in the string counts: "flow.xml" gives ".xml", "a.b.rule" gives
        // ".rule", and a path "dir.v1/page" gives ".v1/page". A name with no dot gives "".
        if(fileName.contains("."))
        {
            return fileName.substring(fileName.lastIndexOf('.'));
        }
        return "";
    }
    
    protected void importRuleFiles(File file, String basePath) throws Exception
    {
        if (file.isFile())
        {
            // Lower-cased and trimmed, so "X.Rule" matches ".rule".
            String ext=getExt(file.getName()).toLowerCase().trim();
            if(ext.equals(".rule"))
            {
                logger.info("Load Rule File:" + file.getAbsolutePath());
                IPageFactory factory = factorys.get(ext);
                // Without a factory for ".rule", rule files are logged and then skipped.
                if (factory != null)
                {
                    IPageLoader loader = loaders.get(ext);
                    if (loader == null)
                    {
                        loader = factory.createLoader();
                        loader.addPageLoaderListener(this);
                        loader.setRuleContainer(getRuleContainer());
                        loader.setIdName(idName);
                        loaders.put(ext, loader);
                    }
                    IObjectPage page = factory.createPage(basePath, file.getCanonicalPath(), file.getName());
                    // Rule pages are always parsed here, without the modified check that page
                    // files pass through loadPage.
                    loader.loadPage(page);
                }
            }
        }
        else if (file.isDirectory())
        {
            // Children are visited in the order listFiles returns them, which File does not
            // specify.
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                importRuleFiles(files[i], basePath);
            }
        }
    }
    
    protected void importFiles(File file, String basePath) throws Exception
    {
        if (file.isFile())
        {
            String ext=getExt(file.getName());
            IPageFactory factory = factorys.get(ext);
            // Rule files are left out here because importRuleFiles already handled them. The
            // factory lookup keeps the file's case, while the exclusion test ignores it.
            if (factory != null && !ext.toLowerCase().equals(".rule"))
            {
                IPageLoader loader = loaders.get(ext);
                if (loader == null)
                {
                    loader = factory.createLoader();
                    loader.addPageLoaderListener(this);
                    loader.setRuleContainer(getRuleContainer());
                    loader.setIdName(idName);
                    loaders.put(ext, loader);
                }
                logger.info("Load Page File:"+basePath+" "+file.getAbsolutePath());
                IObjectPage page = factory.createPage(basePath, file.getCanonicalPath(), file.getName());
                // A page already registered under this path is loaded again only when its file
                // changed, so a file first reached as a reference is not loaded twice.
                IObjectPage loaded = getObjectContainer().getPage(page.getPath());
                loadPage(loaded == null ? page : loaded);
            }
        }
        else if (file.isDirectory())
        {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                importFiles(files[i], basePath);
            }
        }
    }
    
    public void registerPageFactory(String ext, IPageFactory factory)
    {
        // Replacing a factory does not replace a page loader already created for that extension.
        factorys.put(ext, factory);
    }

    public void setIdName(String idName)
    {
        this.idName = idName;
    }

    public void addPageLoaderListener(String ext, IPageLoaderListener listener)
    {
        IPageLoader loader = loaders.get(ext);
        // Creates the loader on demand, with this object as its first listener, so the caller's
        // listener is notified after this one.
        if (loader == null)
        {
            IPageFactory factory = factorys.get(ext);
            if (factory != null)
            {
                loader = factory.createLoader();
                loader.addPageLoaderListener(this);
                loader.setRuleContainer(getRuleContainer());
                loader.setIdName(idName);
                loaders.put(ext, loader);
            }
        }
        if (loader == null)
        {
            // Thrown when the extension has neither a loader nor a factory.
            throw new ObjectLoaderException("There is no IPageFactory for file ext[" + ext + "]");
        }
        loader.addPageLoaderListener(listener);
    }

    public void removePageLoaderListener(String ext, IPageLoaderListener listener)
    {
        IPageLoader loader = loaders.get(ext);
        // Does nothing when no loader exists yet for the extension.
        if (loader != null)
        {
            loader.removePageLoaderListener(listener);
        }
    }

    /**
     * 页面加载完成后触发，让所有页面解析对该页面的引用
     */
    public void pageLoaded(IObjectPage page)
    {
        Collection<IObjectPage> pages=getObjectContainer().getPages();
        // The flag is cleared before the loop, so every registered page, including this one, may
        // now bind its references to this page through refAll.
        page.setLoadding(false);
        for(IObjectPage p:pages)
        {
            p.refAll(page,getRuleContainer());
        }
    }

    public void loadPage(IObjectPage page)
    {
        IPageLoader loader = loaders.get(page.getExt());
        // A modified page is cleared, registered again and parsed, and the container forgets
        // its old objects. Its loading flag stays set until pageLoaded clears it.
        if (page.isModified())
        {
            page.clear();
            getObjectContainer().clearCache();
            getObjectContainer().addPage(page);
            page.resetLoadedTime();
            page.setLoadding(true);
            loader.loadPage(page);
        }
        else
        {
            // For an unchanged page, its references are walked only when it is neither parsing nor
            // already walking. The refing flag ends cycles: with A referring to B and B to A,
            // walking A loads B, B's walk reaches A, and A is skipped because it is still refing.
            if(!page.isLoadding()&&!page.isRefing())
            {
                page.setRefing(true);
                List<IObjectRef> refs=page.getRefObjects();
                for (IObjectRef ref : refs)
                {
                    objectLoaded(page,ref);
                }
                page.setRefing(false);
            }
        }
    }

    /**
     * 对引用对象：被引用页面不存在时创建并加载该页面，否则加载后完成引用
     */
    public void objectLoaded(IObjectPage page, Object object)
    {
        if (object instanceof IObjectRef)
        {
            IObjectRef ref = (IObjectRef) object;
            // A reference without a page points into the page that holds it.
            if(ref.getRefPage()==null)
            {
                ref.setRefPage(page.getPath());
            }
            IObjectPage refPage = getObjectContainer().getPage(ref.getRefPage());
            // An unknown page is created from the referencing page's base path and the reference's
            // absolute path, then loaded. No doRef happens in this branch.
            if (refPage == null)
            {
                // The extension comes from the referenced page's path, so that page's factory must
                // be registered.
                String ext=getExt(ref.getRefPage());
                    IPageFactory factory = factorys.get(ext);
                    if (factory == null)
                    {
                        throw new ObjectLoaderException("There is no IPageFactory for file ext[" + ext + "]");
                    }
                    IPageLoader loader = loaders.get(ext);
                    if (loader == null)
                    {
                        loader = factory.createLoader();
                        loader.addPageLoaderListener(this);
                        loader.setRuleContainer(getRuleContainer());
                        loader.setIdName(idName);
                        loaders.put(ext, loader);
                    }
                    refPage = factory.createPage(page.getBasePath(), ref.getAbsolutePath(page.getBasePath()), ref.getRefName());
                    this.loadPage(refPage);
            }
            else if(refPage!=page)
            {
                //这里处理循环引用支持相互引用 且A,B都不存在更新的情况的处理方案
                this.loadPage(refPage);
                // The binding is done here only for a referenced page that is unchanged and not
                // still parsing. A reference to the same page is not bound in this method.
                if(!refPage.isModified()&&!refPage.isLoadding())
                {
                    ref.doRef(refPage,getRuleContainer());
                }
            }
        }
    }

}
