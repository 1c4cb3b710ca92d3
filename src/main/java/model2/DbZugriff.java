/*
 * Reads the rows of produkt whose manufacturer matches a pattern and turns each row into a
 * Produkt. The constructor opens the connection, getProduktListe runs the parameterised query on
 * it, and main prints every product.
 */
package model2;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;

public class DbZugriff {

    Connection dbVerbindung;
    Statement sqlStatement;
    private String filterHersteller = "%";

	public DbZugriff() {
		try {
		    // Den PostgreSQL-Treiber ermitteln und laden:
		    Class.forName("org.postgresql.Driver");
		    
		    dbVerbindung = DriverManager.getConnection(
		        "jdbc:postgresql:katalog", "katalog_user", "<DB_PASSWORD>");
		} catch (Exception ex) {
		    throw new RuntimeException(ex);
		}
		this.filterHersteller = "%";
	}
    
    /**
     * hersteller is an ILIKE pattern, so it matches case-insensitively and treats % and _ as
     * wildcards. For example, "aer" matches "AER" exactly, while "a%" matches any name starting
     * with a. Passing null matches no row, and the result is then an empty list rather than null.
     */
    ArrayList<Produkt> getProduktListe(String hersteller) 
            throws Exception {
        ArrayList<Produkt> produktListe = new ArrayList<Produkt>();

        try (PreparedStatement ps = dbVerbindung.prepareStatement(
                "SELECT * FROM produkt WHERE hersteller ILIKE ?; ")) {
            ps.setString(1, hersteller);
            ResultSet rs = ps.executeQuery();

            while (rs.next()) {
                Produkt produkt = new Produkt();
                produkt.setArt_nr(rs.getString("art_nr"));
                produkt.setProduktname(rs.getString("produktname"));
                produkt.setBeschreibung(rs.getString("beschreibung"));
                produkt.setHersteller(rs.getString("hersteller"));
                // getInt returns 0 for a NULL preis or lagerstand, so a missing value cannot be
                // told apart from zero.
                produkt.setPreis(rs.getInt("preis"));
                produkt.setImg_name(rs.getString("img_name"));
                produkt.setImg_pfad(rs.getString("img_pfad"));
                produkt.setBestand(rs.getInt("lagerstand"));

                produktListe.add(produkt);
            }

            rs.close();
        }

        return produktListe;
    }
	
	public static void main(String[] args) {
		DbZugriff dbz = new DbZugriff();
		
		try {
		    ArrayList<Produkt> testliste;
		    // "%" matches every row whose hersteller is not NULL.
		    testliste = dbz.getProduktListe("%");
		    for (Produkt element : testliste) {
		        System.out.println(element.toString());
		    }
		} catch (Exception ex) {
		    ex.printStackTrace();
		}

	}

}
