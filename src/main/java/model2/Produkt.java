/*
 * Carries one product between the query code and its callers through getter and setter pairs, with
 * no checks on any value.
 */
package model2;

/**
 * Holds one row of table produkt; getProduktListe fills every field from the column of the same
 * name, bestand from lagerstand.
 */
public class Produkt {
    private String art_nr;
    private String produktname;
    private String beschreibung;
    private String hersteller;
    /**
     * preis and bestand are int fields filled by getInt, so a NULL column arrives here as 0.
     */
    private int preis;
    private String img_name;
    /**
     * Cynonix's inserts and its update never set img_pfad, so those rows read back with img_pfad
     * null unless the table supplies a value.
     */
    private String img_pfad;
    private int bestand;
    
	public String getArt_nr() {
		return art_nr;
	}
	public void setArt_nr(String art_nr) {
		this.art_nr = art_nr;
	}
	public String getProduktname() {
		return produktname;
	}
	public void setProduktname(String produktname) {
		this.produktname = produktname;
	}
	public String getBeschreibung() {
		return beschreibung;
	}
	public void setBeschreibung(String beschreibung) {
		this.beschreibung = beschreibung;
	}
	public String getHersteller() {
		return hersteller;
	}
	public void setHersteller(String hersteller) {
		this.hersteller = hersteller;
	}
	public int getPreis() {
		return preis;
	}
	public void setPreis(int preis) {
		this.preis = preis;
	}
	public String getImg_name() {
		return img_name;
	}
	public void setImg_name(String img_name) {
		this.img_name = img_name;
	}
	public String getImg_pfad() {
		return img_pfad;
	}
	public void setImg_pfad(String img_pfad) {
		this.img_pfad = img_pfad;
	}
	public int getBestand() {
		return bestand;
	}
	public void setBestand(int bestand) {
		this.bestand = bestand;
	}
	
	/**
	 * Joins all eight fields with "; " in declaration order, and a null string prints as "null".
	 * For example, the row written by updateRows, with img_pfad null, prints as "ag8aer; AER AG-8;
	 * Aktivmonitor; AER; 66000; ag8Aer.jpg; null; 5".
	 */
	@Override
	public String toString() {
	    return art_nr + "; " + produktname + "; " + beschreibung + "; " + hersteller +
	            "; " + preis + "; " + img_name + "; " + img_pfad + "; " +
	            bestand;
	}
    
}
