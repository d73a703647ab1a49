/*
 * Runs the stub server as a child JVM in a temporary folder, with scripted console lines and a
 * local file as the update source, then checks that the expected output fragments appear in order.
 */
package de.obvenor.main;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BuildSystemTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String latestVersion, String console) throws Exception {
		File latest = new File(folder.getRoot(), "latest.txt");
		// Removing the previous file means a null version leaves the update URL unreadable, which
		// the second checksForUpdates run needs.
		latest.delete();
		if (latestVersion != null) {
			Files.write(latest.toPath(), latestVersion.getBytes());
		}
		// Sharing this JVM's class path gives the child the stubs, the plugin and plugin.yml; the
		// property points UpdateChecker at the local file.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-Dupdatechecker.url=" + latest.toURI(),
				"-cp", System.getProperty("java.class.path"), "org.bukkit.Server").directory(folder.getRoot()).start();
		server.getOutputStream().write(console.getBytes());
		// Closing stdin ends the server's input loop, which then disables the plugin and exits.
		server.getOutputStream().close();
		// The \A delimiter makes one token of all output, so this blocks until the server closes
		// its stdout.
		return new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	private static void assertInOrder(String output, String... parts) {
		int at = 0;
		for (String part : parts) {
			// Each search starts one past the previous match, so the parts must appear in order; a
			// miss gives -1 + 1 = 0 and fails the assertion.
			at = output.indexOf(part, at) + 1;
			assertTrue(part + " in " + output, at > 0);
		}
	}

	@Test
	public void loadsEnablesAndDisables() throws Exception {
		assertInOrder(run("1.4", ""), "§a1.4", "LOADING", "ENABLED", "kein Update", "DISABLED", "Plugin von: §eExampleDev");
	}

	@Test
	public void checksForUpdates() throws Exception {
		assertInOrder(run("1.5", "Steve /build\n"), "Ein Update wurde gefunden!", "keine Rechte");
		assertInOrder(run(null, "Steve /build\n"), "Plugin wird deaktiviert!", "DISABLED", "Unknown command.");
	}

	@Test
	public void buildTogglesModeAndKeepsInventory() throws Exception {
		// After quit, a new Steve object joins with an empty inventory, so the final SURVIVAL
		// [STONE] requires the plugin to give back the stored items.
		assertInOrder(run("1.4", "Steve /build\nSteve op\nSteve /build now\nSteve give STONE\nSteve /build\nSteve /build\nSteve /build\nSteve quit\nSteve op\nSteve /build\n"),
				"keine Rechte", "Bitte benutze", "Steve SURVIVAL [STONE]", "Baumodus wurde §aaktiviert", "Steve CREATIVE []",
				"Baumodus wurde §cdeaktiviert", "Steve SURVIVAL [STONE]", "deaktiviert", "SURVIVAL [STONE]");
	}

	@Test
	public void blocksAndDropsOnlyInBuildMode() throws Exception {
		assertInOrder(run("1.4", "Steve break\nSteve place\nSteve drop\nSteve op\nSteve /build\nSteve break\nSteve place\nSteve drop\n"),
				"break cancelled", "place cancelled", "drop cancelled", "break allowed", "place allowed", "drop allowed");
		// Files.write needs plugins/BuildSystem to exist, so this must follow a run in the same
		// folder.
		Files.write(new File(folder.getRoot(), "plugins/BuildSystem/config.yml").toPath(), "DropItemEvent: false".getBytes());
		assertTrue(run("1.4", "Steve drop\n").contains("drop allowed"));
	}

	@Test
	public void greetsTheAuthorOnJoining() throws Exception {
		assertInOrder(run("1.4", "ExampleDev\nSteve\n"), "[ExampleDev] §8[§aBuildSystem", "Version: 1.4\nExampleDev SURVIVAL []\nSteve SURVIVAL []");
	}
}
