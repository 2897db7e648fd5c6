/*
 * Executes a SQL statement on a database whose url, user and password are read from
 * Config/config-dbi.properties on every call, binding each parameter's value by position. Callers
 * share the single instance from getInstance, and any failure, from a missing file to a database
 * error, is rethrown as IMBrokerSysException carrying the SQL text.
 */
package com.lordetor.dbi;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;
import java.util.Vector;

/**
 * Runs sub-programs on the database named by url, user and password in Config/config-dbi.properties.
 */
public class IMBroker {
	private static IMBroker instance = new IMBroker();

	public static IMBroker getInstance() {
		return instance;
	}

	public Vector<SubProParam> executeSubPro(String sql, Vector<SubProParam> params) {
		Properties prop = new Properties();
		try (InputStream input = new FileInputStream("Config/config-dbi.properties")) {
			prop.load(input);
			try (Connection conn = DriverManager.getConnection(prop.getProperty("url"), prop.getProperty("user"),
					prop.getProperty("password")); PreparedStatement stmt = conn.prepareStatement(sql)) {
				// JDBC placeholders count from 1, so element i binds to placeholder i + 1.
				for (int i = 0; i < params.size(); i++) {
					stmt.setObject(i + 1, params.get(i).getValue());
				}
				stmt.execute();
			}
		} catch (Exception e) {
			throw new IMBrokerSysException("Execute sub-program error: " + sql, e);
		}
		return params;
	}

}
