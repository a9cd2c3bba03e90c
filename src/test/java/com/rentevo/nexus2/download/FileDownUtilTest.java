/*
 * Robolectric tests that run FileDownUtil.GetFileFromHttp against an HttpServer on a free local
 * port. They cover a plain file, a zip that is unpacked and then removed, three failures, and a
 * download cut off by pausing the game screen. Each test builds a SkeletonLauncher, whose files
 * directory receives the downloads, and registers ample free space so the space check passes
 * unless a test lowers it.
 */
package com.rentevo.nexus2.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;

import com.rentevo.projectn.global.SkeletonLauncher;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Downloads from a local HTTP server into the game's internal storage. */
@RunWith(RobolectricTestRunner.class)
public class FileDownUtilTest {
	private static final byte[] DATA = "level data".getBytes();

	private ActivityController<SkeletonLauncher> screen;
	private File files;
	private HttpServer server;
	private String url;
	/**
	 * requested opens once /slow has sent its headers; paused holds the body back until the test
	 * has paused the screen.
	 */
	private final CountDownLatch requested = new CountDownLatch(1);
	private final CountDownLatch paused = new CountDownLatch(1);

	@Before
	public void start() throws Exception {
		screen = Robolectric.buildActivity(SkeletonLauncher.class).setup();
		files = screen.get().getFilesDir();
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		// Port 0 lets the system choose a free port, which is read back below to build url.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serve("/data.bin", DATA);
		serve("/pack.zip", zip("pack/", "pack/maps/", "pack/maps/town.map"));
		serve("/slip.zip", zip("../outside.txt"));
		server.createContext("/slow", exchange -> {
			exchange.sendResponseHeaders(200, DATA.length);
			requested.countDown();
			try {
				// Waits at most 5 seconds, so the response still ends if the test never releases
				// it.
				paused.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			exchange.getResponseBody().write(DATA);
			exchange.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private void serve(String path, byte[] body) {
		server.createContext(path, exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
	}

	/** A zip of the entries, folders ending in "/", each file holding DATA. */
	private static byte[] zip(String... entries) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (String entry : entries) {
				zip.putNextEntry(new ZipEntry(entry));
				if (!entry.endsWith("/")) {
					zip.write(DATA);
				}
			}
		}
		return bytes.toByteArray();
	}

	@Test
	public void aFileIsSavedInInternalStorage() throws Exception {
		// The return value is the count of bytes written, and the folder path is taken relative to
		// the files directory.
		assertEquals(DATA.length, FileDownUtil.GetFileFromHttp(url + "/data.bin", "data/", "data.bin", DATA.length));
		assertArrayEquals(DATA, Files.readAllBytes(new File(files, "data/data.bin").toPath()));
		assertTrue(FileDownUtil.DeleteFolder("data"));
		assertFalse(new File(files, "data").exists());
	}

	@Test
	public void aZipWithFoldersIsUnzippedAndDeleted() throws Exception {
		int size = zip("pack/", "pack/maps/", "pack/maps/town.map").length;
		// The expected size passed in is the zip's own length, and the call returns it after
		// unpacking the nested folders.
		assertEquals(size, FileDownUtil.GetFileFromHttp(url + "/pack.zip", "res/", "pack.zip", size));
		assertArrayEquals(DATA, Files.readAllBytes(new File(files, "res/pack/maps/town.map").toPath()));
		assertFalse(new File(files, "res/pack.zip").exists());
		// The progress reports post to the main looper, so it must idle before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(size, progress.getMax());
		// The dialog took the zip's length as its maximum and was dismissed on success.
		assertFalse(progress.isShowing());
	}

	@Test
	public void failuresReturnTheirErrorAndLeaveNothing() {
		// The server answers 404 for a path it has no context for, and no partial file is left
		// behind.
		assertEquals(FileDownUtil.ERROR_DOWNLOAD_FAIL, FileDownUtil.GetFileFromHttp(url + "/missing.bin", "data/", "missing.bin", 10));
		assertFalse(new File(files, "data/missing.bin").exists());
		// An entry that climbs out of the target folder fails the unzip; neither the target folder
		// nor a file beside it may remain.
		assertEquals(FileDownUtil.ERROR_UNZIP_FAIL, FileDownUtil.GetFileFromHttp(url + "/slip.zip", "res/", "slip.zip", 100));
		assertFalse(new File(files, "res").exists());
		assertFalse(new File(files, "outside.txt").exists());
		// Zero free and available blocks gives ERROR_SPACE.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 0, 0);
		assertEquals(FileDownUtil.ERROR_SPACE, FileDownUtil.GetFileFromHttp(url + "/data.bin", "data/", "data.bin", DATA.length));
	}

	@Test
	public void pausingTheScreenStopsTheDownload() throws Exception {
		int[] result = new int[1];
		// The call blocks, so it runs on its own thread while the test steers the server.
		Thread engine = new Thread(() -> result[0] = FileDownUtil.GetFileFromHttp(url + "/slow", "data/", "slow.bin", DATA.length));
		engine.start();
		// Pausing only after the request has reached the server puts the pause in the middle of
		// the transfer.
		assertTrue(requested.await(5, TimeUnit.SECONDS));
		screen.pause();
		paused.countDown();
		engine.join();
		assertEquals(FileDownUtil.ERROR_FAIL, result[0]);
		assertFalse(new File(files, "data/slow.bin").exists());
		// While the screen stays paused, a new download fails too.
		assertEquals(FileDownUtil.ERROR_FAIL, FileDownUtil.GetFileFromHttp(url + "/data.bin", "data/", "data.bin", DATA.length));
		screen.resume();
		// After the resume, the same download succeeds.
		assertEquals(DATA.length, FileDownUtil.GetFileFromHttp(url + "/data.bin", "data/", "data.bin", DATA.length));
	}
}
