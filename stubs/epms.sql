-- Stand-in for the hotel PMS's Oracle database: the EPMS package and its checkInFolio procedure,
-- in MariaDB's Oracle mode. Load as root: mariadb < stubs/epms.sql (safe to load again).
CREATE DATABASE IF NOT EXISTS epms;
CREATE USER IF NOT EXISTS 'epms'@'127.0.0.1' IDENTIFIED BY 'epms';
GRANT ALL ON epms.* TO 'epms'@'127.0.0.1';
USE epms;
CREATE TABLE IF NOT EXISTS checkin_folio (
	folio DECIMAL(10) PRIMARY KEY,
	firstname VARCHAR(255),
	lastname VARCHAR(255),
	gioitinh VARCHAR(50),
	checkindate VARCHAR(50),
	checkoutdate VARCHAR(50),
	roomsharer DECIMAL(10)
);
SET sql_mode=ORACLE;
DELIMITER //
CREATE OR REPLACE PACKAGE EPMS AS
	PROCEDURE checkInFolio(p_folio NUMBER, p_firstname VARCHAR2, p_lastname VARCHAR2, p_gioitinh VARCHAR2,
		p_checkindate VARCHAR2, p_checkoutdate VARCHAR2, p_roomsharer NUMBER);
END;
//
CREATE OR REPLACE PACKAGE BODY EPMS AS
	PROCEDURE checkInFolio(p_folio NUMBER, p_firstname VARCHAR2, p_lastname VARCHAR2, p_gioitinh VARCHAR2,
		p_checkindate VARCHAR2, p_checkoutdate VARCHAR2, p_roomsharer NUMBER) AS
	BEGIN
		INSERT INTO checkin_folio VALUES (p_folio, p_firstname, p_lastname, p_gioitinh, p_checkindate,
			p_checkoutdate, p_roomsharer);
	END;
END;
//
DELIMITER ;
