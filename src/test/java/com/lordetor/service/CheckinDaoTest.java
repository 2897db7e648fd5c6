/*
 * Tests CheckinDao and IMBroker against the database named in Config/config-dbi.properties,
 * reading checkin_folio directly over JDBC to see what was stored. Before each test every row with
 * folio 9000 or above is deleted, so test folios start absent and can be reused across runs.
 */
package com.lordetor.service;

import static org.junit.Assert.*;

import com.lordetor.dbi.IMBroker;
import com.lordetor.dbi.IMBrokerSysException;
import com.lordetor.dbi.SubProParam;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class CheckinDaoTest {

	static Connection db() throws Exception {
		Properties prop = new Properties();
		try (InputStream input = new FileInputStream("Config/config-dbi.properties")) {
			prop.load(input);
		}
		return DriverManager.getConnection(prop.getProperty("url"), prop.getProperty("user"), prop.getProperty("password"));
	}

	// The stand-in's row of a folio, its seven values joined by '|', or null.
	static String row(int folio) throws Exception {
		try (Connection conn = db(); PreparedStatement stmt = conn.prepareStatement("SELECT * FROM checkin_folio WHERE folio = ?")) {
			stmt.setInt(1, folio);
			ResultSet rs = stmt.executeQuery();
			if (!rs.next()) {
				return null;
			}
			// Columns are read by position, so the expected strings depend on the table's column
			// order; a SQL NULL would show as the text null through string concatenation.
			String values = rs.getString(1);
			for (int i = 2; i <= 7; i++) {
				values += "|" + rs.getString(i);
			}
			return values;
		}
	}

	@Before
	public void clear() throws Exception {
		try (Connection conn = db()) {
			conn.createStatement().execute("DELETE FROM checkin_folio WHERE folio >= 9000");
		}
	}

	@Test
	public void checkInStoresTheFolioOnce() throws Exception {
		assertTrue(CheckinDao.CheckIn(9001, "Lan", "Nguyen", "F", "2026-12-12", "2026-12-14", 9002));
		// Reusing folio 9001 with other values must return false, and the row check shows the
		// first guest's values were kept, including 9002 as the seventh column.
		assertFalse(CheckinDao.CheckIn(9001, "An", "Le", "M", "2026-12-13", "2026-12-15", 0));
		assertEquals("9001|Lan|Nguyen|F|2026-12-12|2026-12-14|9002", row(9001));
	}

	@Test(expected = IMBrokerSysException.class)
	public void brokerThrowsForAnUnknownSubProgram() {
		// The database rejects the unknown procedure, execute throws, and executeSubPro wraps that
		// in IMBrokerSysException; the empty vector binds no parameters.
		IMBroker.getInstance().executeSubPro("BEGIN EPMS.noSuchProcedure(?); END;", new Vector<SubProParam>());
	}

}
