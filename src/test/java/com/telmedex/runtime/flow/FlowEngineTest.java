/*
 * Checks the engine without Spring, loading templates by a class path folder name. It proves that
 * statuses and actions are wired together as shared objects, and that pages are found both in a
 * plain folder and inside a jar.
 */
package com.telmedex.runtime.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlowEngineTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadsTheTemplatesWithTheirStatusesAndActionsLinked() throws Exception {
		FlowEngine engine = new FlowEngine();
		engine.load("flows");

		IProcess process = engine.getProcess("leave");
		assertEquals("请假", process.getName());
		IAction start = process.getStart();
		assertTrue(start instanceof StartAction);
		IStatus approving = process.getStatus("approving");
		// assertSame rather than assertEquals: the start action must point at the very status
		// object the process holds.
		assertSame(approving, start.getToStatus());

		IAction pass = approving.getAction("pass");
		assertSame(approving, pass.getFromStatus());
		assertSame(process.getStatus("passed"), pass.getToStatus());
		// Without Spring the action's executer is a SpringActionExecuter that holds the executer's
		// class name as text.
		assertEquals("com.telmedex.runtime.flow.DaysExecuter",
				((SpringActionExecuter) ((FlowAction) pass).getExecuter()).getExecuter());
		assertSame(process.getStatus("rejected"), approving.getAction("reject").getToStatus());
		assertEquals(2, approving.getActions().size());
		// An unknown template gives null here, whereas startProcess throws a FlowException for
		// one.
		assertNull(engine.getProcess("unknown"));
	}

	@Test
	public void loadsTemplatesFromAFolderWithASpaceInItsNameAndFromAJar() throws Exception {
		Path page = Paths.get(getClass().getResource("/flows/leave.xml").toURI());
		// The space in the folder name is escaped in the class path URL, so this checks that the
		// engine turns it back into a real path.
		File dir = folder.newFolder("a b");
		Files.copy(page, Files.createDirectories(dir.toPath().resolve("packed")).resolve("leave.xml"));
		File jar = new File(dir, "flows.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			// The directory entry lets the class loader find packed as a resource inside the jar.
			out.putNextEntry(new JarEntry("packed/"));
			out.putNextEntry(new JarEntry("packed/leave.xml"));
			Files.copy(page, out);
		}
		for (File root : new File[] { dir, jar }) {
			ClassLoader context = Thread.currentThread().getContextClassLoader();
			try (URLClassLoader classLoader = new URLClassLoader(new URL[] { root.toURI().toURL() }, context)) {
				// The engine finds its pages through the thread's context class loader, so the
				// loader is pointed at the new root here and restored in finally for later tests.
				Thread.currentThread().setContextClassLoader(classLoader);
				FlowEngine engine = new FlowEngine();
				engine.load("packed");
				assertEquals("请假", engine.getProcess("leave").getName());
			} finally {
				Thread.currentThread().setContextClassLoader(context);
			}
		}
	}
}
