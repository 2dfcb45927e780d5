/*
 * A plain holder of public fields, each copied unchanged from the constructor argument in the same
 * position, with isDownloaded kept as an int beside the boolean downloading flag.
 */
package prinefen.katakanibangbokurdistan.models;

public class Bangbezh {
    public int bookID;
    public String bookName;
    public String info;
    public int type;
    public int isDownloaded;
    public boolean downloading;
    public String link;
    public String linkht;
    public Bangbezh(int ID, String name, String infos, int t, int idDownload, boolean isDownloading, String links, String linksht) {
        bookID = ID;
        bookName = name;
        info = infos;
        type = t;
        isDownloaded = idDownload;
        downloading = isDownloading;
        link = links;
        linkht = linksht;
    }
}
