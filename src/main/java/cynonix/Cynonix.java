/*
 * Loads image files into the table produkt and then writes fixed product details onto the rows
 * whose image name starts with "aer". The constructor opens the connection that both insert
 * methods and updateRows share through dbVerbindung. main calls insertPics before updateRows, so
 * the update reaches the rows that were just inserted.
 */
package cynonix;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Cynonix {

    Connection dbVerbindung;
    Statement sqlStatement;
    ResultSet ergebnisTabelle;

	/**
	 * Any failure while loading the driver or connecting is wrapped in a RuntimeException, so a
	 * Cynonix exists only with an open connection.
	 */
	public Cynonix() {
		try {
		    // Den PostgreSQL-Treiber ermitteln und laden:
		    Class.forName("org.postgresql.Driver");
		    
		    dbVerbindung = DriverManager.getConnection(
		        "jdbc:postgresql:katalog", "katalog_user", "<DB_PASSWORD>");

		    sqlStatement = dbVerbindung.createStatement(
		            ResultSet.TYPE_SCROLL_INSENSITIVE,
		            ResultSet.CONCUR_READ_ONLY);
		} catch (Exception ex) {
		    throw new RuntimeException(ex);
		}		
	}
	
	/**
	 * Stores one fixed file as a single row: img_name gets the bare file name and img_data gets
	 * the file's bytes, streamed from disk.
	 */
	void insertPic() throws Exception {
	    File file = new File("/home/teachers/demo/model2/ag8Aer.jpg");
	    try (FileInputStream fis = new FileInputStream(file);
	            PreparedStatement ps = dbVerbindung.prepareStatement("INSERT INTO produkt (img_name, img_data) VALUES (?, ?)")) {
	        ps.setString(1, file.getName());
	        // The length is passed as an int, so the byte count is exact only for files under 2
	        // GiB.
	        ps.setBinaryStream(2, fis, (int)file.length());
	        ps.executeUpdate();
	    }
	}
	
	/**
	 * One prepared statement is reused for the whole folder, and each pass resets both parameters
	 * before its INSERT, so n files give n rows.
	 */
	void insertPics() throws Exception {
	    try (PreparedStatement ps = dbVerbindung.prepareStatement("INSERT INTO produkt (img_name, img_data) VALUES (?, ?)")) {
	        File folder = new File("/home/teachers/demo/archiv/img/");
	        // listFiles returns null when the folder is missing, which makes the loop throw;
	        // subdirectories are listed too, and opening one as a stream fails.
	        File[] listOfFiles = folder.listFiles();
	        
	        for(File file: listOfFiles) {
	            try (FileInputStream fis = new FileInputStream(file)) {
	                ps.setString(1, file.getName());
	                ps.setBinaryStream(2, fis, (int)file.length());
	                ps.executeUpdate();
	            }
	        }
	    }
	}
	
	/**
	 * PostgreSQL's LIKE is case-sensitive, so only names starting with lowercase "aer" get these
	 * values; a file named "AER1.jpg" would be left unchanged.
	 */
	void updateRows() throws Exception {
	    PreparedStatement ps = dbVerbindung.prepareStatement(
	            "update produkt set " +
	                "art_nr='ag8aer', " +
	                "produktname='AER AG-8', " +
	                "beschreibung='Aktivmonitor', " +
	                "hersteller='AER', " +
	                "preis=66000, " +
	                "lagerstand=5 " +
	            "where img_name like 'aer%'");
	    ps.executeUpdate();
	    ps.close();
	}
		
	/**
	 * If insertPics throws, updateRows is skipped and the exception is only logged.
	 */
	public static void main(String[] args) {
		Cynonix dbz = new Cynonix();
		
		try {
            dbz.insertPics();
            dbz.updateRows();
        } catch (Exception ex) {
            Logger.getLogger(Cynonix.class.getName()).log(Level.SEVERE, null, ex);
        }
	}

}
