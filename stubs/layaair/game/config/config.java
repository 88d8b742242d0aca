// Stand-in for the LayaAir engine's settings: key=value lines of config.ini.
package layaair.game.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class config {
    private static final config INSTANCE = new config();
    private final Properties properties = new Properties();
    public boolean m_bCheckNetwork = true;

    public static config GetInstance() {
        return INSTANCE;
    }

    public void init(InputStream stream) {
        properties.clear();
        if (stream != null) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                properties.load(reader);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        m_bCheckNetwork = !"0".equals(getProperty("CheckNetwork", "1"));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
