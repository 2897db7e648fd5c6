/*
 * Sends one guest check-in to a database stored procedure through the shared broker. It packs
 * seven arguments in call order and reports success as a boolean instead of throwing.
 */
package com.lordetor.service;

import com.lordetor.dbi.SubProParam;
import com.lordetor.dbi.IMBroker;

import java.math.BigDecimal;
import java.util.Vector;

import org.apache.log4j.Logger;

public class CheckinDao {
	static IMBroker broker = IMBroker.getInstance();

	/**
	 * The seven placeholders are filled by position from the params vector, so the order of the
	 * adds in CheckIn must match this call.
	 */
	public static final String CHECK_IN_FOLIO = "BEGIN EPMS.checkInFolio(?,?,?,?,?,?,?); END;";
	private static Logger log = Logger.getLogger(CheckinDao.class);



	public static boolean CheckIn(int folionum, String firstname, String lastname, String gioitinh, String checkindate,
			String checkoutdate, int roomsharer) {
		Vector<SubProParam> params = new Vector<SubProParam>();
		SubProParam in = new SubProParam(new BigDecimal(folionum), 0);
		params.add(in);
		in = new SubProParam(new String(firstname), 0);
		params.add(in);
		in = new SubProParam(new String(lastname), 0);
		params.add(in);
		in = new SubProParam(new String(gioitinh), 0);
		params.add(in);
		in = new SubProParam(new String(checkindate), 0);
		params.add(in);
		in = new SubProParam(new String(checkoutdate), 0);
		params.add(in);
		in = new SubProParam(new BigDecimal(roomsharer), 0);
		params.add(in);
		
		try {
			// Any exception from the broker, unchecked ones included, is logged and becomes false.
			// The vector the broker returns is assigned but not read afterwards.
			params = broker.executeSubPro(CHECK_IN_FOLIO, params);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			log.error("Connect DBI checkin filio from file error: ", e);
		}
		return false;
	}

}
