/*
 * Copies three server addresses out of a key-value config map into public fields; a null map, or a
 * missing key, leaves the matching field null, so readers must check each field before formatting
 * a URL or connecting.
 */
package app.model;

import java.util.Map;

/** Server-supplied addresses: the place suggestion URL formats and the street-view server. */
public class ServerConfig {
    /** Two %s slots: the query, then the region. */
    public String suggestionUrlFormat;
    /** One %s slot: the query. */
    public String abroadSuggestionUrlFormat;
    public String streetViewServer;

    public static ServerConfig from(Map<String, String> configs) {
        ServerConfig config = new ServerConfig();
        if (configs != null) {
            config.suggestionUrlFormat = configs.get("mapvr_suggestion_url");
            config.abroadSuggestionUrlFormat = configs.get("mapvr_abroad_suggestion_url");
            config.streetViewServer = configs.get("mapvr_streetview_server");
        }
        return config;
    }
}
