/*
 * Reads a properties file for a start time and a spreadsheet name, sleeps until that time, then
 * checks in each data row of the sheet through CheckinDao. actionCheckinFile drives the sequence:
 * it loads the config, gets the delay from checkTime, and then calls checkinFile. Row 0 of the
 * sheet is skipped as a header, and columns 0 to 6 map in order to the stored procedure's
 * arguments.
 */
package com.lordetor.service;

import com.lordetor.eod.util.UnicodeConverter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.ss.usermodel.DataFormatter;

public class CheckinService {
	private static Logger log = Logger.getLogger(CheckinService.class);

	public static void actionCheckinFile() {
		log.info("Begin checkin folio from file!");
		String filename = "";
		String datetime = "";
		Properties prop = new Properties();

		// If the config cannot be read, datetime and filename both stay empty. An empty datetime
		// fails to parse in checkTime, so there is no delay.
		try (InputStream input = new FileInputStream("Config/config-checkinfile.properties")) {
			prop.load(input);
			datetime = prop.getProperty("datetime", "");
			filename = prop.getProperty("filename");
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("Read properties file error: ", ex);
		}

		long delay = checkTime(datetime);
		log.info("Time delay: " + delay);
		try {
			Thread.sleep(delay);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Delay for checkin from file error: ", e);
		}

		log.info("Checkin folio from filename: " + filename);
		checkinFile(filename);
	}

	// Milliseconds from now until the configured date-time ("yyyy-MM-dd'T'HH:mm" or "yyyy-MM-dd HH:mm"); 0 once it has passed
	public static long checkTime(String datetime) {
		long ms = 0;
		DateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = new Date();
		
		Date datefile;
		try {
			// Replacing T lets both accepted forms parse with one pattern. A value that does not
			// parse leaves ms at 0, so the job runs at once.
			datefile = dateformat.parse(datetime.replace("T", " "));
			ms = Math.max(0, datefile.getTime() - date.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ms;
	}

	public static boolean checkinFile(String filename) {
		boolean flag = true;
		DataFormatter df = new DataFormatter();
		List sheetData = ReadWriteExcel.readFileExcel(filename);
		// Starts at 1 to skip the header row. Cells are turned into their displayed text first, so
		// a numeric folio cell showing 1234 becomes "1234" before parseInt. A cell that is not an
		// integer throws out of the loop and stops the remaining rows.
		for (int i = 1; i < sheetData.size(); i++) {
			List list = (List) sheetData.get(i);
			int folio = Integer.parseInt(df.formatCellValue( (HSSFCell) list.get(0)) );
			// Only the two name columns pass through UnicodeConverter.encodeUnicode. Gender and
			// both dates reach the procedure as the cell's formatted text.
			String firstname = UnicodeConverter.encodeUnicode(df.formatCellValue( (HSSFCell) list.get(1)) );
			String lastname = UnicodeConverter.encodeUnicode(df.formatCellValue( (HSSFCell) list.get(2)) );
			String gioitinh = df.formatCellValue( (HSSFCell) list.get(3));
			String checkindate = df.formatCellValue( (HSSFCell) list.get(4));
			String checkoutdate = df.formatCellValue( (HSSFCell) list.get(5));
			int roomsharer = Integer.parseInt(df.formatCellValue( (HSSFCell) list.get(6)) );
			log.info("Checkin: (" + folio + " - " + firstname + " - " + lastname + " - " + gioitinh + " - " + checkindate + " - " + checkoutdate
					+ " - " + roomsharer + ")");
			// Every row is sent; false when any row failed, and an empty sheet returns true.
			flag = CheckinDao.CheckIn(folio, firstname, lastname,gioitinh, checkindate,checkoutdate, roomsharer) && flag;
		}
		return flag;
	}

}
