package prinefen.katakanibangbokurdistan.database;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadURL {
    /**
     * Returns the body with line breaks removed, since readLine strips them and lines are appended
     * with no separator. A malformed URL is only printed and yields ""; a read error is printed and
     * rethrown. IOException can still escape from close() in the finally block.
     */
    public String RaedTheUrl(String WebURl) throws IOException {
        String URlData = "";

        InputStream Theurl = null;
        HttpURLConnection urlConnection = null;

        try {

            URL url = new URL(WebURl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            Theurl = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(Theurl));
            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            URlData = sb.toString();
            br.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Runs even when reading fails, so the stream is closed and the connection released.
            if (Theurl != null) {
                Theurl.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return URlData;
    }
}
