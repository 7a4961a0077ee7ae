/*
 * Exercises XmlObjectLoader on pages written into a fresh temporary folder for each test. The
 * pages cover rule files that define new tags, and beans nested into lists and maps with
 * properties and refs. They also cover refs across pages, reloading a changed page, loading from
 * folders, a package and a stream, a typed Config, the html fallback rules and the messages of bad
 * pages. Nested objects are found by the dotted path of their ids, such as list.act, and a ref may
 * name another page before a colon.
 */
package com.telmedex.runtime.flow.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.telmedex.runtime.flow.FlowAction;
import com.telmedex.runtime.flow.FlowProcess;
import com.telmedex.runtime.flow.FlowStatus;
import com.telmedex.runtime.flow.html.HtmlElement;
import com.telmedex.runtime.flow.html.HtmlText;
import com.telmedex.runtime.flow.loader.entity.Entry;
import com.telmedex.runtime.flow.loader.entity.ObjectAttribute;
import com.telmedex.runtime.flow.loader.entity.Text;
import com.telmedex.runtime.flow.loader.rule.ObjectAttributeIocRule;
import com.telmedex.runtime.flow.loader.rule.TextInitRule;
import com.telmedex.runtime.flow.util.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlObjectLoaderTest {

	private static final String FLOW = "com.telmedex.runtime.flow.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Creates missing parent folders so pages can sit in subfolders such as sub/b.xml, and writes
	 * the text as UTF-8.
	 */
	private File write(String path, String xml) throws IOException {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private XmlObjectLoader load() {
		XmlObjectLoader loader = new XmlObjectLoader();
		loader.load(folder.getRoot().getPath());
		return loader;
	}

	@Test
	public void ruleFilesDefineTagsThatPagesUse() throws Exception {
		// rule-new maps a tag to a class, accepting the class name under either className or
		// class. rule-property turns the title attribute into the name property, and rule-ioc
		// attaches each status to its parent through addStatus.
		write("flow.rule", "<rules>"
				+ "<rule-new name=\"process\" className=\"" + FLOW + "FlowProcess\"/>"
				+ "<rule-new name=\"status\" class=\"" + FLOW + "FlowStatus\"/>"
				+ "<rule-property name=\"title\" property=\"name\"/>"
				+ "<rule-ioc name=\"status\" method=\".addStatus\"/>"
				+ "</rules>");
		write("p.xml", "<process id=\"p\" title=\"Leave\">\n  <status id=\"s\" value=\"draft\" title=\"Draft\"/>\n</process>");

		FlowProcess process = (FlowProcess) load().getObjectContainer().getObject("p");
		assertEquals("Leave", process.getName());
		assertEquals("Draft", process.getStatus("draft").getName());
	}

	@Test
	public void buildsBeansValuesListsAndMaps() throws Exception {
		// The page nests values in a list, along with a map filled from Entry beans whose value
		// comes from an attribute or from body text. It also nests an action whose properties come
		// from attribute tags and from an ObjectAttribute bean.
		write("a.xml", "<bean class=\"java.util.ArrayList\" id=\"list\">\n"
				+ "  <string>a</string>\n  <int value=\"3\"/>\n"
				+ "  <bean class=\"java.util.HashMap\" id=\"map\">\n"
				+ "    <bean class=\"" + FLOW + "loader.entity.Entry\" key=\"k\" value=\"v\"/>\n"
				+ "    <bean class=\"" + FLOW + "loader.entity.Entry\" key=\"t\">text</bean>\n"
				+ "  </bean>\n"
				+ "  <bean class=\"" + FLOW + "FlowAction\" id=\"act\" value=\"go\">\n"
				+ "    <attribute name=\"name\" value=\"Go\"/>\n"
				+ "    <bean class=\"" + FLOW + "loader.entity.ObjectAttribute\" name=\"type\" value=\"auto\"/>\n"
				+ "    <attribute name=\"toStatus\" ref=\"list.st\"/>\n"
				+ "  </bean>\n"
				+ "  <bean class=\"" + FLOW + "FlowStatus\" id=\"st\" value=\"done\"/>\n"
				+ "</bean>");
		IObjectContainer container = load().getObjectContainer();

		List<?> list = (List<?>) container.getObject("list");
		assertEquals("a", list.get(0));
		assertEquals(3, list.get(1));
		Map<?, ?> map = (Map<?, ?>) container.getObject("list.map");
		assertEquals("v", map.get("k"));
		assertEquals("text", map.get("t"));
		FlowAction action = (FlowAction) container.getObject("list.act");
		assertEquals("Go", action.getName());
		assertEquals("auto", action.getType());
		// The ref to list.st names a status declared after the action, yet it resolves to that
		// same object.
		assertSame(container.getObject("list.st"), action.getToStatus());
		// Five entries: a, 3, the map, the action and the status; the attribute children set
		// properties on the action and do not join the list.
		assertEquals(5, list.size());
	}

	@Test
	public void refsReachIntoOtherPages() throws Exception {
		// Each page refers to the other's status with a page path, a colon and the dotted id; b's
		// ref starts with a backslash and still names a.xml.
		write("a.xml", "<bean class=\"java.util.ArrayList\" id=\"a\">"
				+ "<bean class=\"" + FLOW + "FlowAction\" id=\"go\"><attribute name=\"toStatus\" ref=\"sub/b.xml:b.st\"/></bean>"
				+ "<bean class=\"" + FLOW + "FlowStatus\" id=\"st\" value=\"a\"/></bean>");
		write("sub/b.xml", "<bean class=\"java.util.ArrayList\" id=\"b\">"
				+ "<bean class=\"" + FLOW + "FlowAction\" id=\"back\"><attribute name=\"toStatus\" ref=\"\\a.xml:a.st\"/></bean>"
				+ "<bean class=\"" + FLOW + "FlowStatus\" id=\"st\" value=\"b\"/></bean>");
		// a directory given relative to the working directory names its pages as an absolute one does
		XmlObjectLoader loader = new XmlObjectLoader();
		loader.load(new File("").getAbsoluteFile().toPath().relativize(folder.getRoot().toPath()).toString());
		IObjectContainer container = loader.getObjectContainer();

		assertEquals("b", ((FlowAction) container.getObject("a.go")).getToStatus().getValue());
		assertEquals("a", ((FlowAction) container.getObject("b.back")).getToStatus().getValue());
		// Page lookup accepts backslashes too, and the two pages are all that was loaded.
		assertNotNull(container.getPage("sub\\b.xml"));
		assertEquals(2, container.getPages().size());
	}

	@Test
	public void reloadsAChangedPage() throws Exception {
		File page = write("a.xml", "<bean class=\"" + FLOW + "FlowStatus\" id=\"st\" value=\"old\"/>");
		XmlObjectLoader loader = load();
		assertEquals("old", ((FlowStatus) loader.getObjectContainer().getObject("st")).getValue());

		write("a.xml", "<bean class=\"" + FLOW + "FlowStatus\" id=\"st\" value=\"new\"/>");
		// Moving the modified time five seconds ahead marks the rewritten page as newer, even if
		// the rewrite landed within the same timestamp tick.
		page.setLastModified(System.currentTimeMillis() + 5000);
		// Reloads the single page, given together with the root folder its name is taken against.
		loader.load(page.getPath(), folder.getRoot().getPath());
		assertEquals("new", ((FlowStatus) loader.getObjectContainer().getObject("st")).getValue());
		// The reloaded status replaced the old one rather than joining it.
		assertEquals(1, loader.getObjectContainer().size());
	}

	@Test
	public void loadsPackagesDirectoriesAndStreams() throws Exception {
		write("one/a.xml", "<bean class=\"" + FLOW + "FlowStatus\" id=\"a\" value=\"A\"/>");
		write("two/b.xml", "<bean class=\"" + FLOW + "FlowStatus\" id=\"b\" value=\"B\"/>");
		XmlObjectLoader loader = new XmlObjectLoader();
		// Pages are named against the folder they were loaded from, so two/b.xml becomes the page
		// b.xml, which the stream's ref below relies on.
		loader.load(new String[] { new File(folder.getRoot(), "one").getPath(), new File(folder.getRoot(), "two").getPath() });
		// Adds an instance of each class of the package, keyed by the class's full name.
		loader.loadPackage("com.telmedex.runtime.flow.html");
		String xml = "<bean class=\"" + FLOW + "FlowAction\" id=\"s\"><attribute name=\"toStatus\" ref=\"b.xml:b\"/></bean>";
		// The name given with a stream becomes its page path, and its extension picks the kind of
		// page.
		loader.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), "s.xml");

		IObjectContainer container = loader.getObjectContainer();
		assertEquals("A", ((FlowStatus) container.getObject("a")).getValue());
		assertSame(container.getObject("b"), ((FlowAction) container.getObject("s")).getToStatus());
		assertTrue(container.getObject(HtmlElement.class.getName()) instanceof HtmlElement);
		assertTrue(container.getObject(HtmlText.class.getName()) instanceof HtmlText);
		assertNotNull(container.getPage("s.xml"));

		assertEquals(2, container.getObjects(FlowStatus.class).size());
		List<Object> all = new ArrayList<Object>();
		for (Iterator<?> it = container.objectIterator(); it.hasNext();) {
			all.add(it.next());
		}
		// Five objects: statuses a and b, action s and the two html classes; the iterator and size
		// agree.
		assertEquals(5, all.size());
		assertEquals(5, container.size());

		// loading the package again replaces its objects, also for lookups made before
		Object element = container.getObject(HtmlElement.class.getName());
		loader.loadPackage("com.telmedex.runtime.flow.html");
		assertNotSame(element, container.getObject(HtmlElement.class.getName()));
	}

	@Test
	public void configReadsTypedValuesFromItsEntries() throws Exception {
		write("c.xml", "<bean class=\"" + FLOW + "util.Config\" id=\"cfg\">"
				+ "<bean class=\"" + FLOW + "loader.entity.NameValue\" name=\"port\" value=\"8080\"/>"
				+ "<bean class=\"" + FLOW + "loader.entity.NameValue\" name=\" rate \">0.5</bean>"
				+ "<bean class=\"" + FLOW + "loader.entity.NameValue\" name=\"on\" value=\"true\"/></bean>");
		Config config = (Config) load().getObjectContainer().getObject("cfg");
		// The test calls afterPropertySet itself before reading any value.
		config.afterPropertySet();
		assertEquals(8080, config.getInt("port"));
		// The name " rate " is found as rate, with the body text 0.5 as its value.
		assertEquals(0.5, config.getDouble("rate"), 0);
		assertTrue(config.getBoolean("on"));
		assertEquals("8080", config.getString("port"));
		assertEquals(0, config.getInt("missing"));
	}

	@Test
	public void theHtmlRulesOfTheMainBuildElementsAndTexts() throws Exception {
		write("index.xml", "<html id=\"h\"><body id=\"b\"><p>hi</p><br/></body></html>");
		XmlObjectLoader loader = new XmlObjectLoader();
		// These two rules turn tags that have no rule of their own into HtmlElement beans, and
		// text nodes into HtmlText beans.
		loader.getRuleContainer().addLoaderRule(new com.telmedex.runtime.flow.loader.rule.NewObjectRule("RULE_COMMON_NEW", HtmlElement.class.getName()));
		loader.getRuleContainer().addLoaderRule(new com.telmedex.runtime.flow.loader.rule.NewObjectRule("RULE_DOMETEXT", HtmlText.class.getName()));
		loader.load(folder.getRoot().getPath());
		HtmlElement body = (HtmlElement) loader.getObjectContainer().getObject("h.b");
		assertEquals("body", body.getName());
		HtmlElement p = (HtmlElement) body.getChildByIndex(0);
		assertEquals("p", p.getName());
		assertEquals("hi", ((HtmlText) p.getChildByIndex(0)).getValue());
		// body holds p and br, and each element keeps its tag as its name and a link back to its
		// parent.
		assertEquals(2, body.getChildSize());
		assertSame(body, p.getParent());

		// the main loads the folder of that literal name in the working directory
		File dir = new File("E:\\work\\java\\CJ_SeRisk\\webroot\\page\\xml");
		// mkdir must create the folder afresh. The finally block deletes the file first, since
		// only an empty folder can be deleted.
		assertTrue(dir.mkdir());
		try {
			Files.copy(new File(folder.getRoot(), "index.xml").toPath(), new File(dir, "index.xml").toPath());
			XmlObjectLoader.main(new String[0]);
		} finally {
			new File(dir, "index.xml").delete();
			dir.delete();
		}
	}

	@Test
	public void rulesTakeASelfClosingTextAndAWrapperForAPrimitive() throws Exception {
		Text text = new Text();
		new TextInitRule().run(text, new Dom4jXmlNode(DocumentHelper.parseText("<script/>").getRootElement()));
		// A self-closing tag gives an empty text rather than null.
		assertEquals("", text.getValue());

		DecimalFormat format = new DecimalFormat();
		ObjectAttribute digits = new ObjectAttribute();
		digits.setName("maximumFractionDigits");
		digits.setValue(1);
		// The setter takes an int while the attribute holds an Integer, and the rule still sets it
		// with no parent node given.
		new ObjectAttributeIocRule().run(format, digits, null);
		assertEquals(1, format.getMaximumFractionDigits());
	}

	@Test
	public void badPagesFailWithTheReason() throws Exception {
		// The cases are a tag with no rule-new, a bean without a class, a ref to a missing object,
		// a ref with two colons and a map child that is not an Entry.
		assertFails("<unknown id=\"u\"/>", "node[unknown] has not define a rule-new");
		assertFails("<bean id=\"b\"/>", "must has a class attribute");
		assertFails("<bean class=\"" + FLOW + "FlowAction\"><attribute name=\"toStatus\" ref=\"nope\"/></bean>",
				"there is no object[nope]");
		assertFails("<bean class=\"" + FLOW + "FlowAction\"><attribute name=\"toStatus\" ref=\"a.xml:b:c\"/></bean>",
				"The Attribute ref is wrong[a.xml:b:c]");
		assertFails("<bean class=\"java.util.HashMap\"><string>x</string></bean>", "The map's child must be a Entry");

		XmlObjectLoader loader = new XmlObjectLoader();
		try {
			// load with a single path expects a folder, so a file path is refused.
			loader.load(write("a.xml", "<int value=\"1\"/>").getPath());
			fail("loaded a file as a folder");
		} catch (ObjectLoaderException e) {
			assertTrue(e.getMessage().contains("only use for a directory"));
		}
		try {
			loader.load(new ByteArrayInputStream(new byte[0]), "a.json");
			fail("loaded a page of an unknown kind");
		} catch (ObjectLoaderException e) {
			assertEquals("There is no IPageFactory for file ext[.json]", e.getMessage());
		}
	}

	/**
	 * Each bad page gets a folder of its own, so no other page loads with it. The loader's
	 * exception wraps the LoaderException, so the cause chain is searched. If no cause matches, an
	 * AssertionError carrying the real exception is thrown.
	 */
	private void assertFails(String xml, String message) throws IOException {
		File dir = folder.newFolder();
		Files.write(new File(dir, "bad.xml").toPath(), xml.getBytes(StandardCharsets.UTF_8));
		try {
			new XmlObjectLoader().load(dir.getPath());
			fail("loaded " + xml);
		} catch (ObjectLoaderException e) {
			for (Throwable cause = e; cause != null; cause = cause.getCause()) {
				if (cause instanceof LoaderException && cause.getMessage().contains(message)) {
					return;
				}
			}
			throw new AssertionError(message, e);
		}
	}
}
