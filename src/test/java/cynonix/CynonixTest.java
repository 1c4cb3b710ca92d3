/*
 * Checks end to end that Cynonix.main stores image files from a fixed folder in the produkt table
 * of the katalog database: the test writes three small files, runs main with no arguments, then
 * looks up each row by img_name. Names starting with "aer" are expected to get fixed product
 * fields, and the others to keep null art_nr and hersteller.
 */
package cynonix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.After;
import org.junit.Test;

/**
 * Runs Cynonix.main against the real katalog database on three files in the folder that the
 * code reads.
 */
public class CynonixTest {

    private static final File ORDNER = new File("/home/teachers/demo/archiv/img/");
    private final String[] namen = {"aer_test_front.jpg", "aer_test_back.jpg", "test_genelec.jpg"};
    private final Cynonix db = new Cynonix();

    @Test
    public void mainSpeichertJedeDateiUndFuelltNurAerZeilen() throws Exception {
        ORDNER.mkdirs();
        // Each row of inhalte goes to the file with the same index in namen, so aer_test_back.jpg
        // holds the four bytes 4, 5, 6, 7; the differing lengths make any mix-up between files
        // show in the byte comparison.
        byte[][] inhalte = {{1, 2, 3}, {4, 5, 6, 7}, {8, 9}};
        for (int i = 0; i < namen.length; i++) {
            Files.write(new File(ORDNER, namen[i]).toPath(), inhalte[i]);
        }

        Cynonix.main(new String[0]);

        PreparedStatement ps = db.dbVerbindung.prepareStatement(
                "SELECT * FROM produkt WHERE img_name = ?");
        for (int i = 0; i < namen.length; i++) {
            ps.setString(1, namen[i]);
            ResultSet rs = ps.executeQuery();
            assertTrue(namen[i], rs.next());
            assertArrayEquals(inhalte[i], rs.getBytes("img_data"));
            if (namen[i].startsWith("aer")) {
                assertEquals("ag8aer", rs.getString("art_nr"));
                assertEquals("AER AG-8", rs.getString("produktname"));
                assertEquals("Aktivmonitor", rs.getString("beschreibung"));
                assertEquals("AER", rs.getString("hersteller"));
                assertEquals(66000, rs.getInt("preis"));
                assertEquals(5, rs.getInt("lagerstand"));
            } else {
                assertNull(rs.getString("art_nr"));
                assertNull(rs.getString("hersteller"));
            }
            // A second row for the same name would mean main stored that file twice.
            assertFalse(namen[i] + " only once", rs.next());
        }
        ps.close();
    }

    @After
    public void aufraeumen() throws Exception {
        PreparedStatement ps = db.dbVerbindung.prepareStatement(
                "DELETE FROM produkt WHERE img_name = ANY (?)");
        // Binding all three names as one text array lets a single DELETE remove every row the run
        // produced, even when an assertion failed part-way through.
        ps.setArray(1, db.dbVerbindung.createArrayOf("text", namen));
        ps.executeUpdate();
        ps.close();
        db.dbVerbindung.close();
        for (String name : namen) {
            new File(ORDNER, name).delete();
        }
    }
}
