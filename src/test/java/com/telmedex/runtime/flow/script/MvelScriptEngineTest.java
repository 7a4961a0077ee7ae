/*
 * Writes logic beans as XML into a temporary folder, loads them with XmlObjectLoader, and runs
 * them through MvelScriptEngine with a bind that holds days, names and an empty seen list. A
 * branch records that it ran through a one-element Foreach that leaves the variable branch in the
 * bind. Further checks run scripts from a stream and against a delegate object, and check that an
 * Else with no If before it, or a script that cannot run, stops execution with an exception.
 */
package com.telmedex.runtime.flow.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.telmedex.runtime.flow.loader.XmlObjectLoader;
import com.telmedex.runtime.flow.loader.entity.IBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MvelScriptEngineTest {

	/**
	 * Package prefix for the entity class names written into each bean's class attribute.
	 */
	private static final String ENTITY = "com.telmedex.runtime.flow.loader.entity.";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MvelScriptEngine engine = new MvelScriptEngine();

	/**
	 * Every call rewrites the same logic.xml, so only the latest body is loaded; the loader reads
	 * the whole folder and the bean with id logic is returned.
	 */
	private IBean load(String body) throws Exception {
		Files.write(new File(folder.getRoot(), "logic.xml").toPath(),
				("<bean class=\"" + ENTITY + "Logic\" id=\"logic\">" + body + "</bean>").getBytes(StandardCharsets.UTF_8));
		XmlObjectLoader loader = new XmlObjectLoader();
		loader.load(folder.getRoot().getPath());
		return (IBean) loader.getObjectContainer().getObject("logic");
	}

	/**
	 * Looping over a one-element list leaves branch bound to that single name, which marks the
	 * branch that was taken.
	 */
	private static String mark(String branch) {
		return "<bean class=\"" + ENTITY + "Foreach\" value=\"['" + branch + "']\" var=\"branch\"/>";
	}

	private IVarBind run(IBean logic, int days) throws Exception {
		// No delegate object is given for these runs.
		IVarBind bind = engine.createBind(null);
		bind.setVariable("days", days);
		bind.setVariable("names", Arrays.asList("a", "b"));
		bind.setVariable("seen", new ArrayList<Object>());
		logic.excute(engine, bind, null);
		return bind;
	}

	@Test
	public void takesTheBranchThatTheVariablesSelect() throws Exception {
		// Inside the attributes, comparisons and && are written as &lt;, &gt; and &amp;; in the
		// Else branch an If with no children only serves to evaluate seen.add(n + days) for each
		// name.
		IBean logic = load("\n<bean class=\"" + ENTITY + "If\" test=\"days &lt;= 3\">" + mark("short") + "</bean>\n"
				+ "<bean class=\"" + ENTITY + "ElseIf\" test=\"days &lt;= 10 &amp;&amp; days &gt; 3\">" + mark("medium") + "</bean>\n"
				+ "<bean class=\"" + ENTITY + "Else\">" + mark("long")
				+ "<bean class=\"" + ENTITY + "Foreach\" value=\"names\" var=\"n\">"
				+ "<bean class=\"" + ENTITY + "If\" test=\"seen.add(n + days)\"/></bean></bean>\n");

		// 2 passes the first test, 5 fails it and passes the second (5 <= 10 and 5 > 3), and 20
		// fails both, so it falls to Else.
		assertEquals("short", run(logic, 2).getVariable("branch"));
		assertEquals("medium", run(logic, 5).getVariable("branch"));
		IVarBind bind = run(logic, 20);
		assertEquals("long", bind.getVariable("branch"));
		// n + days joins a name and the number as text, so "a" with 20 gives "a20".
		assertEquals(Arrays.asList("a20", "b20"), bind.getVariable("seen"));
		// The loop variable stays in the bind after the loop, holding the last element.
		assertEquals("b", bind.getVariable("n"));
	}

	@Test
	public void theDelegateAndAStreamServeScripts() {
		// With "text" as delegate, an unqualified call such as length() resolves against it and
		// gives 4.
		IVarBind bind = engine.createBind("text");
		bind.setVariable("x", 4);
		// The stream's script "x * 2" is evaluated with x bound to 4; "s" is the name passed with
		// the script.
		assertEquals(8, engine.execute(new ByteArrayInputStream("x * 2".getBytes(StandardCharsets.UTF_8)), "s", bind));
		assertEquals(4, engine.execute("length()", "s", bind));
	}

	@Test
	public void anElseWithoutIfAndAFailingScriptStopTheRun() throws Exception {
		try {
			// The Else here sits alone inside a Foreach with no If before it.
			run(load("<bean class=\"" + ENTITY + "Foreach\" value=\"names\" var=\"n\"><bean class=\"" + ENTITY + "Else\"/></bean>"), 1);
			fail("an Else without If ran");
		} catch (Exception e) {
			assertEquals("the ElseIf or Else must has a If Node!", e.getMessage());
		}
		try {
			// nothing is not bound in the bind, so evaluating the test fails and the engine's
			// RunScriptException propagates out of run.
			run(load("<bean class=\"" + ENTITY + "If\" test=\"nothing.here()\"/>"), 1);
			fail("a failing script ran");
		} catch (RunScriptException e) {
			// the engine's failure reaches the caller
		}
	}
}
