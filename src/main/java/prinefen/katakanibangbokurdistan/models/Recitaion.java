/*
 * Mutable holder for one recitation entry's id, name, info, type, download state and two links;
 * trimmedLink always starts as null.
 */
package prinefen.katakanibangbokurdistan.models;

public class Recitaion {

  public int bookID, type;
  public String bookName;
  public String info, trimmedLink;

  public Recitaion(int bookID, String bookName, String info, int type, int isDownloaded, boolean downloading, String link, String linkht) {
    this.bookID = bookID;
    this.bookName = bookName;
    this.info = info;
    this.type = type;
    this.isDownloaded = isDownloaded;
    this.downloading = downloading;
    this.link = link;
    this.linkht = linkht;
    trimmedLink = null;
  }

  public int isDownloaded;
  public boolean downloading;
  public String link,linkht;
}
