/*
 * Drives the map page inside an AgentWeb view by calling its JavaScript functions centerAndZoom,
 * zoomIn and zoomOut, which the loaded page must define.
 */
package app.mapkit;

import com.just.agentweb.AgentWeb;

/** AgentWeb 包装器：提供简洁的地图 JS 方法调用。 */
public class WebMapController {

    public AgentWeb agentWeb;

    public WebMapController(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void centerAndZoom(double lng, double lat) {
        // Longitude goes first, and both values are written as Java double text.
        agentWeb.getJsAccess().callJs("centerAndZoom(" + lng + "," + lat + ");");
    }

    public void zoomIn() {
        agentWeb.getJsAccess().callJs("zoomIn();");
    }

    public void zoomOut() {
        agentWeb.getJsAccess().callJs("zoomOut();");
    }
}
