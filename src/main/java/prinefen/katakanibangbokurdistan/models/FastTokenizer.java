/*
 * Splits a string on a fixed delimiter one token at a time, keeping a position that each call
 * moves past the next delimiter.
 */
package prinefen.katakanibangbokurdistan.models;

public class FastTokenizer
{
    private final String str;
    private int start = 0;
    private final String delim;
    private final int dsize;
    public FastTokenizer(final String str, final String delim)
    {
        this.str = str;
        this.delim = delim;
        this.dsize = delim.length();
    }

    public String nextString()
    {
        int end = str.indexOf(this.delim, this.start);
        if (end<0)
            end = str.length();
        try {
            return this.str.substring(this.start, end);
        } finally {
            // Advances even past the end: "12,,3" on "," yields "12", "", "3", and a fourth call
            // throws because start exceeds the length.
            this.start= end + this.dsize;
        }
    }

    public int nextInt()
    {
        final String s = this.nextString();
        if (s.isEmpty())
            return 0;
        else
            return FastParser.parseInt(s);
    }

}
