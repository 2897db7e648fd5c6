/*
 * Reads the first sheet of a legacy .xls workbook with Apache POI into nested lists of cells. A
 * read failure is only logged, and the rows gathered so far are returned, so a missing file gives
 * an empty list.
 */
package com.lordetor.service;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;

public class ReadWriteExcel {
	private static Logger log = Logger.getLogger(ReadWriteExcel.class);

	// Rows of the first sheet, each a list of its cells at their column positions (null where blank).
	public static List readFileExcel(String filename) {
		List sheetData = new ArrayList();
		try (InputStream input = new FileInputStream(filename); HSSFWorkbook workbook = new HSSFWorkbook(input)) {
			HSSFSheet sheet = workbook.getSheetAt(0);
			// The iterator yields only rows present in the file, so absent rows leave no gap.
			for (Row row : sheet) {
				List data = new ArrayList();
				// getLastCellNum is one past the last used column, or -1 for a row without cells,
				// which then becomes an empty list.
				for (int j = 0; j < row.getLastCellNum(); j++) {
					data.add(row.getCell(j));
				}
				sheetData.add(data);
			}
		} catch (Exception e) {
			log.error("Read excel file error: ", e);
		}
		return sheetData;
	}

}
