package app.ads;

/**
 * Plain holder for one mod entry parsed from the "DATA" array.
 */
public class ModItem {
    public String title;
    public String imageUrl;
    public String modsLink;
    public String liveryLink;
}
