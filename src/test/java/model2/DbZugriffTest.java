/*
 * Checks getProduktListe against the katalog database using three rows the test inserts itself,
 * each with an art_nr starting with dbztest so they can be told apart from existing data and
 * deleted afterwards. The pattern "%" is expected to return the two rows that have a hersteller
 * but not dbztest3, whose hersteller is null. The lowercase pattern dbztestgenelec is expected to
 * find the row with hersteller DbzTestGenelec. The @After method deletes by the dbztest prefix and
 * closes the connection.
 */
package model2;

import static org.junit.Assert.assertEquals;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Lists products through getProduktListe, as DbZugriff.main calls it, against the real katalog
 * database.
 */
public class DbZugriffTest {

    private final DbZugriff dbz = new DbZugriff();

    /**
     * Every text column is derived from artNr, so dbztest1 gets img_name dbztest1.jpg and img_pfad
     * /bilder/dbztest1.jpg, which the expected toString lines in the test repeat.
     */
    private void einfuegen(String artNr, String hersteller, int preis, int lagerstand)
            throws Exception {
        PreparedStatement ps = dbz.dbVerbindung.prepareStatement(
                "INSERT INTO produkt (art_nr, produktname, beschreibung, hersteller, preis, "
                + "img_name, img_pfad, lagerstand) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
        ps.setString(1, artNr);
        ps.setString(2, "Name " + artNr);
        ps.setString(3, "Beschreibung " + artNr);
        ps.setString(4, hersteller);
        ps.setInt(5, preis);
        ps.setString(6, artNr + ".jpg");
        ps.setString(7, "/bilder/" + artNr + ".jpg");
        ps.setInt(8, lagerstand);
        ps.executeUpdate();
        ps.close();
    }

    /** The lines of the test's own rows, in art_nr order. */
    private List<String> eigene(ArrayList<Produkt> liste) {
        List<String> zeilen = new ArrayList<String>();
        for (Produkt p : liste) {
            if (p.getArt_nr() != null && p.getArt_nr().startsWith("dbztest")) {
                zeilen.add(p.toString());
            }
        }
        // A null comparator sorts in natural String order, so the result does not depend on the
        // order in which the database returns rows.
        zeilen.sort(null);
        return zeilen;
    }

    @Test
    public void listeNachHerstellerMusterMitLagerstand() throws Exception {
        einfuegen("dbztest1", "DbzTestGenelec", 1200, 3);
        einfuegen("dbztest2", "DbzTestNeumann", 900, 7);
        einfuegen("dbztest3", null, 500, 1);

        assertEquals(List.of(
                "dbztest1; Name dbztest1; Beschreibung dbztest1; DbzTestGenelec; 1200; "
                        + "dbztest1.jpg; /bilder/dbztest1.jpg; 3",
                "dbztest2; Name dbztest2; Beschreibung dbztest2; DbzTestNeumann; 900; "
                        + "dbztest2.jpg; /bilder/dbztest2.jpg; 7"),
                eigene(dbz.getProduktListe("%")));

        ArrayList<Produkt> genelec = dbz.getProduktListe("dbztestgenelec");
        assertEquals(1, genelec.size());
        assertEquals("dbztest1", genelec.get(0).getArt_nr());
    }

    @After
    public void aufraeumen() throws Exception {
        PreparedStatement ps = dbz.dbVerbindung.prepareStatement(
                "DELETE FROM produkt WHERE art_nr LIKE ?");
        ps.setString(1, "dbztest%");
        ps.executeUpdate();
        ps.close();
        dbz.dbVerbindung.close();
    }
}
