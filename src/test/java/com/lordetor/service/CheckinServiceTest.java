/*
 * Tests CheckinService and the MainCheckinFile program end to end, writing .xls sheets into a
 * JUnit temporary folder and checking stored rows through CheckinDaoTest.row. Each test first runs
 * CheckinDaoTest's cleanup, so folios 9000 and above are absent, and every sheet starts with the
 * one-cell HEADER row.
 */
package com.lordetor.service;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CheckinServiceTest {
	static final Object[] HEADER = { "folio" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// Writes rows to the first sheet; numbers as numeric cells, null as a missing cell.
	static void writeSheet(File file, Object[]... rows) throws Exception {
		try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			workbook.createSheet();
			for (int i = 0; i < rows.length; i++) {
				HSSFRow row = workbook.getSheetAt(0).createRow(i);
				for (int j = 0; j < rows[i].length; j++) {
					if (rows[i][j] instanceof Integer) {
						row.createCell(j).setCellValue((Integer) rows[i][j]);
					} else if (rows[i][j] != null) {
						row.createCell(j).setCellValue((String) rows[i][j]);
					}
				}
			}
			workbook.write(out);
		}
	}

	@Before
	public void clear() throws Exception {
		// JUnit runs CheckinDaoTest's @Before only for that class, so it is called here directly.
		new CheckinDaoTest().clear();
	}

	@Test
	public void mainChecksInTheConfiguredSheet() throws Exception {
		// The child JVM runs with the temporary folder as its working directory, so it reads this
		// Config folder: the project's two config files plus a check-in config with an empty
		// datetime and the sheet name in.xls.
		File config = tmp.newFolder("Config");
		for (String name : new String[] { "log4j.properties", "config-dbi.properties" }) {
			Files.copy(Paths.get("Config", name), config.toPath().resolve(name));
		}
		Files.write(config.toPath().resolve("config-checkinfile.properties"), "datetime=\nfilename=in.xls\n".getBytes());
		writeSheet(new File(tmp.getRoot(), "in.xls"), HEADER, new Object[] { 9021, "Hà", "Mai", "F", "2026-12-12", "2026-12-14", 0 });
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				System.getProperty("java.class.path"), MainCheckinFile.class.getName()).directory(tmp.getRoot()).inheritIO().start();
		assertEquals(0, p.waitFor());
		assertEquals("9021|H\\u00e0|Mai|F|2026-12-12|2026-12-14|0", CheckinDaoTest.row(9021));
	}

	@Test
	public void checkTimeReadsBothFormsAndGivesNoWaitForAnUnparsableOrPastValue() {
		long delay = CheckinService.checkTime("2099-01-01T10:00");
		assertTrue(delay > 0);
		// The T and space forms must give delays within 1000 ms of each other, as the clock moves
		// between calls.
		assertEquals(delay, CheckinService.checkTime("2099-01-01 10:00"), 1000);
		assertEquals(0, CheckinService.checkTime("soon"));
		assertEquals(0, CheckinService.checkTime("2000-01-01 10:00"));
	}

	@Test
	public void checkinFileSendsEveryRowAndFailsWhenAnyRowFails() throws Exception {
		File sheet = tmp.newFile("checkin.xls");
		Object[] row = { 9011, "An", "Le", "M", "2026-12-12", "2026-12-13", 0 };
		writeSheet(sheet, HEADER, row, row, new Object[] { 9012, "Bình", "Võ", "F", "2026-12-12", null, 9011 });
		// The repeated 9011 row makes the call return false, yet the later 9012 row is still
		// stored, with its missing end date cell showing as empty.
		assertFalse(CheckinService.checkinFile(sheet.getPath()));
		assertEquals("9012|B\\u00ecnh|V\\u00f5|F|2026-12-12||9011", CheckinDaoTest.row(9012));
		// A missing file must not throw; the result is not checked.
		CheckinService.checkinFile(new File(tmp.getRoot(), "missing.xls").getPath());
	}

}
