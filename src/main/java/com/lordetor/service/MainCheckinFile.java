/*
 * Entry point that configures log4j, trying a classpath resource first and then a file path, and
 * then runs the timed check-in job once.
 */
package com.lordetor.service;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class MainCheckinFile {
	private static Logger log = Logger.getLogger(MainCheckinFile.class);

	public static void main(String[] args) {
		Properties props = new Properties();
		// A relative resource name resolves against this class's package, and the file path is
		// used when that resource is absent. A failure here is only printed, and the job still
		// runs.
		try (InputStream in = MainCheckinFile.class.getResourceAsStream("Config/log4j.properties")) {
			if (in != null) {
				props.load(in);
				PropertyConfigurator.configure(props);
			} else {
				PropertyConfigurator.configure("Config/log4j.properties");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.info("---------------------------------------------");
		CheckinService.actionCheckinFile();

	}

}
